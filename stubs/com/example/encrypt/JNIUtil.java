// Stand-in for the native decryption library's key access: the native library is not part of
// this build, so no key is given.
package com.example.encrypt;

import android.content.Context;

/**
 * Gives the key for Decryptor; here, none.
 */
public class JNIUtil {

    private JNIUtil() {
    }

    /**
     * Returns null: there is no native key in this build.
     */
    public static String a(Context context) {
        return null;
    }
}
