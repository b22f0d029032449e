// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.android.user.bean;

public class SignKeyPair {
    private String publicSignKey;
    private String privateSignKey;

    public String getPublicSignKey() { return publicSignKey; }
    public void setPublicSignKey(String publicSignKey) { this.publicSignKey = publicSignKey; }

    public String getPrivateSignKey() { return privateSignKey; }
    public void setPrivateSignKey(String privateSignKey) { this.privateSignKey = privateSignKey; }
}
