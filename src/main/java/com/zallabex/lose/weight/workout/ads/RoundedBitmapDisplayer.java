/*
 * Universal Image Loader displayer that shows each loaded bitmap as a RoundedDrawable with the
 * given corner radius and margin, and accepts only ImageView targets.
 */
package com.zallabex.lose.weight.workout.ads;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public class RoundedBitmapDisplayer implements BitmapDisplayer {
    protected final int cornerRadius;
    protected final int margin;

    public RoundedBitmapDisplayer(int cornerRadius, int margin) {
        this.cornerRadius = cornerRadius;
        this.margin = margin;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        // Any target that is not an ImageViewAware throws instead of being displayed.
        if (!(imageAware instanceof ImageViewAware)) {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }

        // A new drawable is made for each bitmap, so radius and margin are fixed per displayer
        // while the shader belongs to each image.
        imageAware.setImageDrawable(new RoundedDrawable(bitmap, cornerRadius, margin));
    }
}
