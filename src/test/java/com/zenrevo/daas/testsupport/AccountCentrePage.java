package com.zenrevo.daas.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the pages of the account centre (a sign-in service) in the app's WebViews, which
 * Robolectric does not run: what a browser does with them. It fetches the URL the app loaded from
 * the back-end stand-in (keeping the cookies in the WebView's CookieManager), shows its sign-in
 * form to be filled, and hands every redirect to the app's WebViewClient as a page navigation
 * does; a page's JsBridge calls are made on the object the app added.
 */
public final class AccountCentrePage {
    private final WebView webView;
    private final OkHttpClient client;
    private String handled;
    /** The sign-in form the page shows: its action and hidden fields, or null. */
    private Map<String, String> form;
    private String formAction;

    public AccountCentrePage(WebView webView) {
        this.webView = webView;
        this.client = client();
    }

    /** Loads what the app asked the WebView for since the last call; true when a sign-in form shows. */
    public boolean pump() {
        String url = shadowOf(webView).getLastLoadedUrl();
        if (url == null || url.equals(handled)) return form != null;
        handled = url;
        open(url);
        return form != null;
    }

    public boolean showsSignIn() {
        return form != null;
    }

    /** Types the account and password into the form and taps its button. */
    public void signIn(String phone, String password) {
        if (form == null) throw new AssertionError("the page shows no sign-in form");
        FormBody.Builder body = new FormBody.Builder().add("username", phone).add("password", password);
        for (Map.Entry<String, String> hidden : form.entrySet()) body.add(hidden.getKey(), hidden.getValue());
        form = null;
        follow(new Request.Builder().url(formAction).post(body.build()).build());
    }

    /** The object the app added to the page under {@code name} (JsBridge). */
    public Object bridge(String name) {
        return shadowOf(webView).getJavascriptInterface(name);
    }

    private void open(String url) {
        follow(new Request.Builder().url(url).get().build());
    }

    private void follow(Request request) {
        try (Response response = client.newCall(request).execute()) {
            String location = response.header("Location");
            if (response.isRedirect() && location != null) {
                navigate(location);
                return;
            }
            String html = response.body() == null ? "" : response.body().string();
            if (html.contains("<form")) {
                formAction = request.url().resolve(attr(html, "<form", "action")).toString();
                form = new LinkedHashMap<>();
                int at = 0;
                while ((at = html.indexOf("type='hidden'", at)) >= 0) {
                    int start = html.lastIndexOf("<input", at);
                    String tag = html.substring(start, html.indexOf('>', at));
                    form.put(attr(tag, "<input", "name"), attr(tag, "<input", "value"));
                    at++;
                }
            }
            WebViewClient app = shadowOf(webView).getWebViewClient();
            if (app != null) app.onPageFinished(webView, request.url().toString());
        } catch (IOException e) {
            throw new AssertionError("account centre page: " + e, e);
        }
    }

    /** A navigation of the page: the app's client may take it over, else the WebView loads it. */
    private void navigate(String url) {
        WebViewClient app = shadowOf(webView).getWebViewClient();
        if (app != null && app.shouldOverrideUrlLoading(webView, request(url))) return;
        webView.loadUrl(url);
    }

    private static WebResourceRequest request(final String url) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return true;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    private static String attr(String html, String tag, String name) {
        int start = html.indexOf(tag);
        int at = html.indexOf(name + "='", start);
        if (at < 0) return "";
        at += name.length() + 2;
        return html.substring(at, html.indexOf('\'', at));
    }

    /** A browser's client: trusts the CA the app ships, keeps cookies where the WebView keeps them. */
    static OkHttpClient client() {
        try {
            KeyStore trust = KeyStore.getInstance(KeyStore.getDefaultType());
            trust.load(null, null);
            try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("ca.pem")) {
                trust.setCertificateEntry("ca", CertificateFactory.getInstance("X.509").generateCertificate(in));
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trust);
            X509TrustManager tm = (X509TrustManager) tmf.getTrustManagers()[0];
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(null, new TrustManager[]{tm}, null);
            return new OkHttpClient.Builder().sslSocketFactory(tls.getSocketFactory(), tm)
                    .followRedirects(false).followSslRedirects(false)
                    .cookieJar(new CookieJar() {
                        @Override
                        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                            for (Cookie c : cookies) CookieManager.getInstance().setCookie(url.toString(), c.toString());
                        }

                        @Override
                        public List<Cookie> loadForRequest(HttpUrl url) {
                            List<Cookie> out = new ArrayList<>();
                            String all = CookieManager.getInstance().getCookie(url.toString());
                            if (all == null) return out;
                            for (String one : all.split(";\\s*")) {
                                Cookie c = Cookie.parse(url, one);
                                if (c != null) out.add(c);
                            }
                            return out;
                        }
                    }).build();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
