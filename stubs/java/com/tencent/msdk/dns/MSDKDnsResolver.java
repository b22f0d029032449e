// Stand-in for Tencent HTTPDNS (com.tencent.msdk.dns, not served). The DNS service is not to be had: the resolver keeps
// its settings and names are left to the system resolver.
package com.tencent.msdk.dns;

import android.content.Context;

public class MSDKDnsResolver {
    private static final MSDKDnsResolver INSTANCE = new MSDKDnsResolver();
    private Context context;
    private DnsConfig config;

    public static MSDKDnsResolver getInstance() {
        return INSTANCE;
    }

    public void init(Context context, DnsConfig config) {
        this.context = context.getApplicationContext();
        this.config = config;
    }
}
