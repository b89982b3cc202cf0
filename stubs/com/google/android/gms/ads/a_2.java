// Stand-in for the AdMob SDK's ad listener: the callbacks are empty; the project's listeners
// extend it and call super.
package com.google.android.gms.ads;

/**
 * Ad events: a(int) failed to load, b() loaded, c() closed.
 */
public class a_2 {

    public void a(int errorCode) {
    }

    public void b() {
    }

    public void c() {
    }
}
