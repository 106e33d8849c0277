/*
 * Accepts a host name only when it is non-null and the platform's default HttpsURLConnection
 * verifier accepts it for the session.
 */
package com.seltatra.record.basic.net.security;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class ArbitraryHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String name, SSLSession session) {
        return name != null && HttpsURLConnection.getDefaultHostnameVerifier().verify(name, session);
    }
}
