package com.zenrevo.daas.security.utils;

import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.utils.Md5Utils;
import com.zenrevo.daas.common.utils.log.LogUtil;

import java.net.Socket;
import java.security.KeyStore;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509KeyManager;

/**
 * TLS for the app's own back end: the server must chain to the CA that KeyStoreUtil stored, and
 * while a client certificate is wanted the user's certificate from the keystore is offered.
 */
public class SSLUtils {

    private static boolean needCert = true;

    /**
     * Whether the socket factories built from now on offer the user's client certificate.
     */
    public static void setNeedCert(boolean need) {
        needCert = need;
    }

    /**
     * Null when no CA is stored, so that the platform's default TLS is used.
     */
    public static SSLSocketFactory initSslSocketFactory() {
        try {
            Certificate ca = KeyStoreUtil.getCertificate(KeyStoreUtil.ALIAS_CA);
            if (ca == null) {
                return null;
            }
            KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
            trusted.load(null, null);
            trusted.setCertificateEntry("ca", ca);
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trusted);

            KeyManager[] keyManagers = null;
            String alias = "abb_app_alias_" + Md5Utils.getMd5Result(UserDb.getUserPhone(BaseApplication.getContext()));
            if (needCert && KeyStoreUtil.getCertificate(alias) != null && KeyStoreUtil.getPrivate(alias) != null) {
                keyManagers = new KeyManager[]{new ClientKeyManager(alias)};
            }
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keyManagers, tmf.getTrustManagers(), null);
            return context.getSocketFactory();
        } catch (Exception e) {
            LogUtil.e("SSLUtils", "no TLS setup: " + e);
            return null;
        }
    }

    /**
     * Offers the key and certificate kept under one keystore alias.
     */
    private static class ClientKeyManager implements X509KeyManager {
        private final String alias;

        ClientKeyManager(String alias) {
            this.alias = alias;
        }

        @Override
        public String chooseClientAlias(String[] keyType, Principal[] issuers, Socket socket) {
            return alias;
        }

        @Override
        public String[] getClientAliases(String keyType, Principal[] issuers) {
            return new String[]{alias};
        }

        @Override
        public X509Certificate[] getCertificateChain(String alias) {
            Certificate certificate = KeyStoreUtil.getCertificate(alias);
            return certificate == null ? null : new X509Certificate[]{(X509Certificate) certificate};
        }

        @Override
        public PrivateKey getPrivateKey(String alias) {
            return KeyStoreUtil.getPrivate(alias);
        }

        @Override
        public String[] getServerAliases(String keyType, Principal[] issuers) {
            return null;
        }

        @Override
        public String chooseServerAlias(String keyType, Principal[] issuers, Socket socket) {
            return null;
        }
    }
}
