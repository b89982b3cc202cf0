// Stand-in for the AdMob SDK's ad request builder: test devices are accepted and ignored.
package com.google.android.gms.ads;

/**
 * Builds a d.
 */
public class e {

    public e() {
    }

    /**
     * Adds a test device; the id is not kept, since no request is sent.
     */
    public e b(String testDeviceId) {
        return this;
    }

    public d a() {
        return new d();
    }
}
