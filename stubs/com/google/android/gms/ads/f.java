// Stand-in for the AdMob SDK's ad size: only the banner size the app uses.
package com.google.android.gms.ads;

/**
 * A banner size.
 */
public final class f {
    /** The standard banner. */
    public static final f g = new f();

    private f() {
    }
}
