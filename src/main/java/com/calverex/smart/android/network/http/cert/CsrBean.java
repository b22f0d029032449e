/*
 * Holds the three string fields parsed from the certificate response; the refresh code only checks
 * whether the parsed bean is null and reads none of them.
 */
package com.calverex.smart.android.network.http.cert;

public class CsrBean {

    private String cert;
    private String issueAppCert;
    private String issueDevCert;

    public String getCert() {
        return cert;
    }

    public void setCert(String cert) {
        this.cert = cert;
    }

    public String getIssueAppCert() {
        return issueAppCert;
    }

    public void setIssueAppCert(String issueAppCert) {
        this.issueAppCert = issueAppCert;
    }

    public String getIssueDevCert() {
        return issueDevCert;
    }

    public void setIssueDevCert(String issueDevCert) {
        this.issueDevCert = issueDevCert;
    }

}
