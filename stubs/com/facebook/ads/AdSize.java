// Stand-in for the Facebook Audience Network SDK's banner size: only the size the app uses.
package com.facebook.ads;

/**
 * A banner size.
 */
public final class AdSize {
    /** The 50 dp high banner. */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
