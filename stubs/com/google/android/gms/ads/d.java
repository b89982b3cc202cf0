// Stand-in for the AdMob SDK's ad request: it carries nothing, since no request is sent.
package com.google.android.gms.ads;

/**
 * An ad request, built by e.a().
 */
public class d {

    d() {
    }
}
