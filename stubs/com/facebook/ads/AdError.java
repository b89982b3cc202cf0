// Stand-in for the Facebook Audience Network SDK's ad error: a code and a message.
package com.facebook.ads;

/**
 * Why an ad did not load.
 */
public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
