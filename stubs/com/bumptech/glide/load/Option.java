// Stand-in for Glide 4 (image loading): only the members this app calls.
package com.bumptech.glide.load;

/**
 * Type only.
 */
public final class Option<T> {
    private Option() {
    }
}
