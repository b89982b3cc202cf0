// Stand-in for the Facebook Audience Network SDK's interstitial listener.
package com.facebook.ads;

/**
 * Interstitial events: a(ad) loaded, a(ad, error) failed, e(ad) dismissed; b(ad), c(ad) and d(ad)
 * are other events. The stand-in sends only a(ad, error).
 */
public interface w {

    void a(a_2 ad);

    void a(a_2 ad, b_2 error);

    void b(a_2 ad);

    void c(a_2 ad);

    void d(a_2 ad);

    void e(a_2 ad);
}
