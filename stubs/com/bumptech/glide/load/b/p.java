// Stand-in for Glide 4 (image loading): only the members this app calls.
package com.bumptech.glide.load.b;

/**
 * GlideException.
 */
public final class p extends Exception {
    public p(String message, Throwable cause) {
        super(message, cause);
    }
}
