// Stand-in for Glide 4 (image loading): only the members this app calls.
package com.bumptech.glide.c;

/**
 * AppGlideModule: the app's module extends it and adds nothing.
 */
public abstract class a_2 {
}
