// Stand-in for OkGo 3 (HTTP helper): only the members this app calls.
package com.lzy.okgo.https;

import javax.net.ssl.SSLSocketFactory;

/**
 * The app discards the result, so this returns the platform's default factory (it does not build
 * a trust-all one).
 */
public class HttpsUtils {

    public static SSLSocketFactory getSslSocketFactory() {
        return (SSLSocketFactory) SSLSocketFactory.getDefault();
    }
}
