/*
 * Accepts a TLS session only if the platform default verifier matches the certificate to the host
 * actually connected and also to at least one fixed service hostname. A certificate valid for the
 * requested host but for none of the listed names is rejected.
 */
package com.zenrevo.daas.security.utils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class TrustXHostnameVerifier implements HostnameVerifier {
    /**
     * 证书须对实际连接的主机名有效，且对任一已知服务域名有效，方可通过校验。
     */

    @Override
    public boolean verify(String hostname, SSLSession session) {
        HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
        // The && short-circuits, so the listed names are tried only after the real hostname
        // passes, and the first listed match ends the checks.
        return hv.verify(hostname, session)
                && ((hv.verify("api.service-one.example", session))
                || (hv.verify("stage.api.service-one.example", session))
                || (hv.verify("dev.api.service-one.example", session))
                || (hv.verify("static.service-one.example", session))
                || (hv.verify("api.service-two.example", session))
                || (hv.verify("stage.api.service-two.example", session))
                || (hv.verify("dev.api.service-two.example", session))
                || (hv.verify("api.service-two.example", session))
                || (hv.verify("account.service-two.example", session)));
    }
}
