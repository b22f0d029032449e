// Stand-in for Tencent HTTPDNS (com.tencent.msdk.dns, not served): the resolver's settings.
package com.tencent.msdk.dns;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Builder collects the settings, and build hands them to final fields. Unset values stay null or
 * false, and without preLookupDomains the domains are an empty list.
 */
public class DnsConfig {
    final String dnsId;
    final String token;
    final boolean https;
    final List<String> preLookupDomains;
    final boolean cachedIpEnable;

    private DnsConfig(Builder b) {
        dnsId = b.dnsId;
        token = b.token;
        https = b.https;
        preLookupDomains = b.domains;
        cachedIpEnable = b.cachedIpEnable;
    }

    public static class Builder {
        private String dnsId;
        private String token;
        private boolean https;
        private List<String> domains = Collections.emptyList();
        private boolean cachedIpEnable;

        public Builder dnsId(String dnsId) {
            this.dnsId = dnsId;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder https() {
            this.https = true;
            return this;
        }

        public Builder preLookupDomains(String... domains) {
            this.domains = Arrays.asList(domains);
            return this;
        }

        public Builder setCachedIpEnable(boolean enable) {
            this.cachedIpEnable = enable;
            return this;
        }

        public DnsConfig build() {
            return new DnsConfig(this);
        }
    }
}
