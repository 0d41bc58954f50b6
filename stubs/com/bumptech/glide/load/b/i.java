// Stand-in for Glide 4 (image loading): only the members this app calls.
package com.bumptech.glide.load.b;

/**
 * DiskCacheStrategy: kept; nothing is cached on disk.
 */
public final class i {
    // ALL
    public static final i a = new i();
    // RESOURCE
    public static final i d = new i();

    private i() {
    }
}
