// Stand-in for the native decryption library: it decodes nothing. The app's data assets are
// hidden by that library; no decoder and no key are written here.
package com.example.encrypt;

/**
 * Always fails, so the data loaders print the error and return empty collections.
 */
public class Decryptor {

    private Decryptor() {
    }

    /**
     * Decodes nothing: always throws an IllegalStateException.
     */
    public static String decrypt(String key, String data) {
        throw new IllegalStateException("The native decryption library (com.example.encrypt) is not part of this build: the hidden data is not decoded");
    }
}
