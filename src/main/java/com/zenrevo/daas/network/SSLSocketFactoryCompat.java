/*
 * Wraps the platform's default TLS socket factory and turns on TLS 1.2 and 1.3 in each socket it
 * hands out, where the socket supports them. The constructor builds the delegate once from a TLS
 * context set up with the default key managers, trust managers and random source. Every
 * createSocket overload gets its socket from the delegate and passes it through enableTls before
 * returning it. The cipher suite queries go straight to the delegate unchanged.
 */
package com.zenrevo.daas.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * The platform's TLS socket factory with TLS 1.2 (and 1.3 where the platform has it) switched on
 * in every socket, for older systems that leave them off by default.
 */
public class SSLSocketFactoryCompat extends SSLSocketFactory {

    /**
     * Only names the socket also reports as supported get enabled, so listing TLSv1.3 does no harm
     * where the platform lacks it.
     */
    private static final List<String> WANTED = Arrays.asList("TLSv1.2", "TLSv1.3");

    private final SSLSocketFactory delegate;

    public SSLSocketFactoryCompat() throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, null, null);
        delegate = context.getSocketFactory();
    }

    /**
     * Adds to the enabled list instead of replacing it, so protocols already on stay on. Example:
     * enabled {TLSv1} and supported {TLSv1, TLSv1.1, TLSv1.2} end as {TLSv1, TLSv1.2}. A socket
     * that is not an SSLSocket comes back untouched.
     */
    private Socket enableTls(Socket socket) {
        if (socket instanceof SSLSocket) {
            SSLSocket ssl = (SSLSocket) socket;
            // Copied into an ArrayList because the list Arrays.asList returns has a fixed size,
            // and add would throw on it.
            List<String> protocols = new ArrayList<>(Arrays.asList(ssl.getEnabledProtocols()));
            for (String protocol : ssl.getSupportedProtocols()) {
                if (WANTED.contains(protocol) && !protocols.contains(protocol)) {
                    protocols.add(protocol);
                }
            }
            ssl.setEnabledProtocols(protocols.toArray(new String[0]));
        }
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over the already connected socket s; with autoClose true, closing the
        // returned socket also closes s.
        return enableTls(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTls(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls(delegate.createSocket(address, port, localAddress, localPort));
    }
}
