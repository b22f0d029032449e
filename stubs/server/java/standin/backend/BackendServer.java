/*
 * Stand-in for the app's own REST back end (gateway.example, api.portal.example, ...), which
 * cannot be had. It runs in-process on local ports: an HTTPS server (JDK com.sun.net.httpserver)
 * answering every path of Routes, and an HTTP proxy that tunnels the app's connections to it.
 * The run points the app there without touching its URLs: the JVM's hosts file
 * (-Djdk.net.hosts.file, set in pom.xml, written here) maps the back end's host names to
 * 127.0.0.1, and the proxy settings (https.proxyHost/Port, set here while the server runs) carry
 * the URLs' default port 443 to the proxy. TLS uses a certificate signed by the CA the build made;
 * the app trusts that CA through its own asset (see Certs and README).
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Provider;
import java.security.Security;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLPeerUnverifiedException;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;

public final class BackendServer {
    /** Every host the app's code names for its own back end; the proxy tunnels only these. */
    static final String[] HOSTS = {"api.portal.example", "gateway.example", "api.service.example",
            "api.daas.example", "api.example", "api.vendor.example", "api.doorportal.example",
            "api.gate-service.example", "api.guard-portal.example", "api.guard-service.example",
            "mtls-gateway.example", "static.example", "static.portal.example", "stage.static.portal.example",
            "static.service.example", "stage.static.service.example", "dev.static.service.example",
            "static.vendor.example", "account.app.example", "qa.portal.example", "api.service-one.example",
            "stage.api.service-one.example", "dev.api.service-one.example", "static.service-one.example",
            "api.service-two.example", "stage.api.service-two.example", "dev.api.service-two.example",
            "account.service-two.example", "vendor.example", "vendor-cn.example", "pool.ntp.org", "sip.portal.example"};
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    /** Where the build put the CA, and where the stand-in writes its outbox (SMS and captcha codes). */
    static final File DIR = new File(System.getProperty("standin.dir", "target/stand-in"));

    private static BackendServer running;

    private final HttpsServer https;
    private final HttpServer http;
    private final ServerSocket proxy;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stand-in backend");
        t.setDaemon(true);
        return t;
    });
    private final Set<Socket> tunnels = ConcurrentHashMap.newKeySet();
    final Routes routes = new Routes();

    private BackendServer() throws Exception {
        Certs certs = new Certs(new File(DIR, "ca.p12").getPath());
        routes.certs = certs;
        SSLContext tls = certs.serverContext(HOSTS);
        initJsse(tls);
        InetAddress local = InetAddress.getLoopbackAddress();
        https = HttpsServer.create(new InetSocketAddress(local, 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls) {
            @Override
            public void configure(HttpsParameters params) {
                SSLParameters p = tls.getDefaultSSLParameters();
                p.setWantClientAuth(true); // the login certificate, where the client has one
                params.setSSLParameters(p);
            }
        });
        http = HttpServer.create(new InetSocketAddress(local, 0), 0);
        for (HttpServer s : Arrays.asList(https, http)) {
            s.createContext("/", this::handle);
            s.setExecutor(pool);
            s.start();
        }
        proxy = new ServerSocket(0, 50, local);
        pool.execute(this::accept);
    }

    /**
     * JSSE sets up its key-exchange groups once per JVM. A provider put before the JDK's (Robolectric
     * puts Conscrypt first) cannot describe or make keys for some of them (F2m curves, x25519), so
     * they are set up with the JDK's providers alone and kept to the groups both can serve.
     */
    private static void initJsse(SSLContext tls) {
        Provider[] all = Security.getProviders();
        int ahead = 0;
        while (ahead < all.length && !"SUN".equals(all[ahead].getName())) Security.removeProvider(all[ahead++].getName());
        try {
            System.setProperty("jdk.tls.namedGroups", "secp256r1,secp384r1,secp521r1,ffdhe2048");
            tls.createSSLEngine().getSupportedCipherSuites();
        } finally {
            for (int i = ahead - 1; i >= 0; i--) Security.insertProviderAt(all[i], 1);
        }
    }

    /** Starts the stand-in (fresh seed data) and points this JVM's HTTP(S) traffic at it. */
    public static synchronized void start() {
        if (running != null) return;
        try {
            writeHostsFile();
            running = new BackendServer();
            String port = String.valueOf(running.proxy.getLocalPort());
            for (String scheme : new String[]{"https", "http"}) {
                System.setProperty(scheme + ".proxyHost", "127.0.0.1");
                System.setProperty(scheme + ".proxyPort", port);
            }
        } catch (Exception e) {
            throw new IllegalStateException("stand-in back end did not start", e);
        }
    }

    public static synchronized void stop() {
        if (running == null) return;
        for (String key : new String[]{"https.proxyHost", "https.proxyPort", "http.proxyHost", "http.proxyPort"}) {
            System.clearProperty(key);
        }
        running.https.stop(0);
        running.http.stop(0);
        try {
            running.proxy.close();
        } catch (IOException ignored) {
        }
        for (Socket s : running.tunnels) close(s);
        running.pool.shutdownNow();
        running = null;
    }

    /**
     * The extras JSON of a push with this code to the account with the phone, signed with the
     * back end's push key (see Routes.push); a run or test hands it to the JPush stand-in.
     */
    public static synchronized String push(String phone, String code) {
        try {
            return running.routes.push(phone, code);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A JUnit rule: the stand-in runs around the tests of a class (use with @ClassRule). */
    public static TestRule rule() {
        return new ExternalResource() {
            @Override
            protected void before() {
                start();
            }

            @Override
            protected void after() {
                stop();
            }
        };
    }

    /** The hosts file the JVM was handed: 127.0.0.1 for every back-end host, nothing else resolves. */
    private static void writeHostsFile() throws IOException {
        String path = System.getProperty("jdk.net.hosts.file");
        if (path == null) return;
        File file = new File(path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), ("127.0.0.1 localhost " + String.join(" ", HOSTS) + "\n").getBytes(StandardCharsets.UTF_8));
    }

    // ----------------------------------------------------------------- proxy: CONNECT host:443

    private void accept() {
        while (!proxy.isClosed()) {
            try {
                Socket client = proxy.accept();
                pool.execute(() -> tunnel(client));
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void tunnel(Socket client) {
        tunnels.add(client);
        try {
            InputStream in = client.getInputStream();
            String head = readHead(in);
            String[] line = head.split("\r\n", 2)[0].split(" ");
            boolean connect = "CONNECT".equals(line[0]);
            String host = connect ? line[1].replaceAll(":\\d+$", "") : URI.create(line[1]).getHost();
            if (line.length < 3 || !Arrays.asList(HOSTS).contains(host)) {
                client.getOutputStream().write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                close(client);
                return;
            }
            Socket server = new Socket(InetAddress.getLoopbackAddress(),
                    (connect ? https : http).getAddress().getPort());
            tunnels.add(server);
            if (connect) {
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            } else {
                server.getOutputStream().write(head.getBytes(StandardCharsets.ISO_8859_1));
            }
            pool.execute(() -> pipe(server, client));
            pipe(client, server);
        } catch (IOException e) {
            close(client);
        }
    }

    /** Copies one direction; when either side ends, both sockets close. */
    private void pipe(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException ignored) {
        } finally {
            close(from);
            close(to);
            tunnels.remove(from);
            tunnels.remove(to);
        }
    }

    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            head.write(b);
            byte[] h = head.toByteArray();
            int n = h.length;
            if (n >= 4 && h[n - 4] == '\r' && h[n - 3] == '\n' && h[n - 2] == '\r' && h[n - 1] == '\n') break;
        }
        return head.toString(StandardCharsets.ISO_8859_1);
    }

    private static void close(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }

    // ----------------------------------------------------------------- requests

    private void handle(HttpExchange ex) {
        try {
            Req req = new Req(ex);
            Reply reply;
            try {
                reply = routes.dispatch(req);
            } catch (Exception e) {
                e.printStackTrace();
                reply = Reply.fail(Routes.FAIL, "服务器错误").status(500);
            }
            byte[] body = reply.bytes();
            ex.getResponseHeaders().set("Content-Type", reply.type);
            if (reply.location != null) ex.getResponseHeaders().set("Location", reply.location);
            if (reply.cookie != null) ex.getResponseHeaders().set("Set-Cookie", reply.cookie);
            ex.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) ex.getResponseBody().write(body);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    /** One request: method, path, query, headers, body (JSON or multipart) and the TLS client certificate. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final HttpExchange ex;
        final byte[] body;
        Certificate clientCert;
        Doc user;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                            kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
                }
            }
            body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) parseMultipart(type.replaceAll(".*boundary=", ""));
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                // a web page's form: its fields join the query
                for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                    String[] kv = pair.split("=", 2);
                    if (kv[0].isEmpty()) continue;
                    query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                            kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
                }
            }
            if (ex instanceof HttpsExchange) {
                try {
                    clientCert = ((HttpsExchange) ex).getSSLSession().getPeerCertificates()[0];
                } catch (SSLPeerUnverifiedException none) {
                    clientCert = null;
                }
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** The JSON body as a document (empty when there is none). */
        Doc json() {
            Doc d = body.length == 0 ? null : GSON.fromJson(new String(body, StandardCharsets.UTF_8), Doc.class);
            return d == null ? new Doc() : d;
        }

        long param(String name) {
            return Long.parseLong(params.get(name));
        }

        /** Query value as a number, or the fallback when it is missing. */
        long q(String name, long fallback) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? fallback : Long.parseLong(v);
        }

        private void parseMultipart(String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + boundary)) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                String name = head.replaceAll("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
                String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                if (head.contains("filename=")) {
                    files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    query.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }
    }

    /** What goes back: the portal's {code, message, data} envelope, plain JSON, or bytes. */
    static final class Reply {
        int status = 200;
        String type = "application/json; charset=utf-8";
        String location;
        String cookie;
        private Object json;
        private byte[] raw;

        static Reply ok(Object data) {
            return envelope(Routes.SUCC, "success", data);
        }

        static Reply fail(int code, String message) {
            return envelope(code, message, null);
        }

        private static Reply envelope(int code, String message, Object data) {
            Doc d = new Doc().with("code", code).with("message", message);
            if (data != null) d.with("data", data);
            return json(d);
        }

        /** A body that is the JSON of the value itself (the family API). */
        static Reply json(Object value) {
            Reply r = new Reply();
            r.json = value;
            return r;
        }

        static Reply bytes(String type, byte[] data) {
            Reply r = new Reply();
            r.type = type;
            r.raw = data;
            return r;
        }

        Reply status(int status) {
            this.status = status;
            return this;
        }

        byte[] bytes() {
            if (raw != null) return raw;
            return json == null ? new byte[0] : GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        }
    }

    /** A JSON object kept in memory; the stand-in's records are these. */
    static final class Doc extends LinkedHashMap<String, Object> {
        Doc with(String key, Object value) {
            put(key, value);
            return this;
        }

        String s(String key) {
            Object v = get(key);
            if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
            return v == null ? null : String.valueOf(v);
        }

        long l(String key) {
            Object v = get(key);
            if (v instanceof Number) return ((Number) v).longValue();
            return v == null || v.toString().isEmpty() ? 0 : Long.parseLong(v.toString());
        }

        int i(String key) {
            return (int) l(key);
        }

        @SuppressWarnings("unchecked")
        List<Object> list(String key) {
            return (List<Object>) get(key);
        }

        @SuppressWarnings("unchecked")
        <T> T as(String key) {
            return (T) get(key);
        }
    }
}
