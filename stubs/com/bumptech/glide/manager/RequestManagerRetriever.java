// Stand-in for Glide 4 (image loading): only the members this app calls.
package com.bumptech.glide.manager;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class RequestManagerRetriever {

    /**
     * Implemented by the app's generated glue to build its own RequestManager subclass.
     */
    public interface RequestManagerFactory {
        RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode,
                             Context context);
    }
}
