// Stand-in for Glide 4 (image loading): only the members this app calls.
package com.bumptech.glide;

public enum Priority {
}
