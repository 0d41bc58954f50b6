// Stand-in for OkGo 3 (HTTP helper): only the members this app calls.
package com.d.a.g;

import javax.net.ssl.SSLSocketFactory;

/**
 * HttpsUtils. The app discards the result, so this returns the platform's default factory
 * (it does not build a trust-all one).
 */
public class a_2 {

    // getSslSocketFactory()
    public static SSLSocketFactory a() {
        return (SSLSocketFactory) SSLSocketFactory.getDefault();
    }
}
