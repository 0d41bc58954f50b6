// The glue Glide's annotation processor would generate for this app's Glide module: Glide looks
// this class up by name and builds its request managers with the factory it hands out, so that
// Glide.with(..) returns the app's GlideRequestManager (GlideHelper casts to it).
package com.bumptech.glide;

import java.util.Collections;
import java.util.Set;

final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        return new GeneratedRequestManagerFactory();
    }
}
