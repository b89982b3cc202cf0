// Stand-in for the AdMob SDK's ad size: only the banner size the app uses.
package com.google.android.gms.ads;

/**
 * A banner size.
 */
public final class AdSize {
    /** The banner as wide as the screen. */
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
