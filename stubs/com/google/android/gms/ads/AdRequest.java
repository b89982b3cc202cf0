// Stand-in for the AdMob SDK's ad request and its builder: it carries nothing, since no request
// is sent; test devices are accepted and ignored.
package com.google.android.gms.ads;

/**
 * An ad request, built by AdRequest.Builder.
 */
public class AdRequest {

    AdRequest() {
    }

    public static class Builder {

        /**
         * Adds a test device; the id is not kept, since no request is sent.
         */
        public Builder addTestDevice(String testDeviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
