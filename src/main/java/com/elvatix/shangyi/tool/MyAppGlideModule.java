/*
 * Empty AppGlideModule subclass that adds no options or components of its own.
 */
package com.elvatix.shangyi.tool;

public class MyAppGlideModule extends com.bumptech.glide.module.AppGlideModule {
}
