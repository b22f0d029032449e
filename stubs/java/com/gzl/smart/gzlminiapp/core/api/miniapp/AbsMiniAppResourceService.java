// Stand-in for the vendor mini-app package (com.gzl.smart.gzlminiapp, not served): the host's service that says where a mini-app's local resources lie.
package com.gzl.smart.gzlminiapp.core.api.miniapp;

public abstract class AbsMiniAppResourceService {
    public abstract String getMiniAppLocalResourcePath(String miniAppId, String extraId, String source);
}
