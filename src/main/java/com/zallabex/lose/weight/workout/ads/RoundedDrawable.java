/*
 * Draws a bitmap as a rounded rectangle, cropped to its centered square and scaled to fill the
 * drawable's bounds less a margin. The constructor fixes the source square and a clamped shader.
 * onBoundsChange maps that square onto the current bounds through the shader's matrix, and draw
 * paints one rounded rectangle with it.
 */
package com.zallabex.lose.weight.workout.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class RoundedDrawable extends Drawable {
    protected final float cornerRadius;
    protected final int margin;

    /**
     * Centered square of the bitmap, in bitmap pixels, shrunk by margin on each side.
     */
    protected final RectF imageRect;
    /**
     * Destination area in drawable coordinates, set by onBoundsChange; it stays empty until bounds
     * are first set, so draw paints nothing before then.
     */
    protected final RectF bounds = new RectF();

    protected final BitmapShader shader;
    protected final Paint paint;

    public RoundedDrawable(Bitmap bitmap, int cornerRadius, int margin) {

        final int width = bitmap.getWidth(), height = bitmap.getHeight();
        final int origin = Math.min(width, height);

        this.cornerRadius = cornerRadius;
        this.margin = margin;

        this.shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // For a 200x100 bitmap with margin 4: origin is 100, so the rect is (100-50+4, 50-50+4,
        // 100+50-4, 50+50-4) = (54, 4, 146, 96), a 92-pixel square; integer division drops the
        // half pixel for odd sizes.
        this.imageRect = new RectF(width/2-origin/2+margin, height/2-origin/2+margin,width/2+origin/2-margin,height/2+origin/2-margin);

        this.paint = new Paint();
        // Anti-aliasing smooths the curved corners.
        this.paint.setAntiAlias(true);
        this.paint.setShader(this.shader);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
    }

    @Override
    public int getOpacity() {
        // Translucent because the area outside the rounded shape is left unpainted.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The margin is applied again in drawable space, so the image is inset from the edges as
        // well as cropped in the bitmap; only width and height are used, so the rect always starts
        // at the margin, not at the Rect's left and top.
        this.bounds.set(margin, margin, bounds.width()-margin, bounds.height()-margin);
        Matrix matrix = new Matrix();
        // FILL scales each axis separately; the source is square, so bounds that are not square
        // stretch the image.
        matrix.setRectToRect(imageRect, this.bounds, Matrix.ScaleToFit.FILL);
        shader.setLocalMatrix(matrix);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }
}
