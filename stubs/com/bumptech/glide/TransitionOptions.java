// Stand-in for Glide 4 (image loading): only the members this app calls.
package com.bumptech.glide;

/**
 * Kept by the builder; images appear without animation.
 */
public abstract class TransitionOptions<CHILD extends TransitionOptions<CHILD, TranscodeType>, TranscodeType> {
}
