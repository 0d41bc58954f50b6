// Stand-in for Glide 4 (image loading): only the members this app calls.
package com.bumptech.glide.load.resource.a;

/**
 * DownsampleStrategy (type only).
 */
public abstract class j {
}
