// The glue Glide's annotation processor would generate for this app's Glide module: it makes
// Glide.with(..) return the app's GlideRequestManager (GlideHelper casts to it).
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.elvatix.shangyi.tool.GlideRequestManager;

final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {

    @Override
    public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode,
                                Context context) {
        return new GlideRequestManager(glide, lifecycle, treeNode, context);
    }
}
