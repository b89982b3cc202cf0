package com.zallabex.lose.weight.workout.ads;

import android.graphics.Bitmap;

/**
 * Wraps each loaded bitmap in a RoundedDrawable with the given radius and margin.
 */
public class RoundedBitmapDisplayer implements com.c.a.b.c.a_2 {
    protected final int cornerRadius;
    protected final int margin;

    public RoundedBitmapDisplayer(int cornerRadius, int margin) {
        this.cornerRadius = cornerRadius;
        this.margin = margin;
    }

    @Override
    public void a(Bitmap bitmap, com.c.a.b.e.a_2 imageAware, com.c.a.b.a.g loadedFrom) {
        // Any other imageAware type throws IllegalArgumentException and the image is not shown.
        if (!(imageAware instanceof com.c.a.b.e.b_2)) {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }

        imageAware.a(new RoundedDrawable(bitmap, cornerRadius, margin));
    }
}
