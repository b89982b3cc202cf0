// Stand-in for the Facebook Audience Network SDK's banner listener.
package com.facebook.ads;

/**
 * Banner events: a(ad) loaded, a(ad, error) failed; b(ad) and c(ad) are other events. The
 * stand-in sends only a(ad, error).
 */
public interface c {

    void a(a_2 ad);

    void a(a_2 ad, b_2 error);

    void b(a_2 ad);

    void c(a_2 ad);
}
