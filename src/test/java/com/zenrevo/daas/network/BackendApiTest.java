/*
 * Calls the app's ApiService through Retrofit and OkHttp against BackendServer, one scenario per
 * test: password login with an optional certificate, repair reports with a picture, visitor
 * passwords, remote door opening, and token expiry. api() builds a client that trusts only the
 * ca.pem asset and sends the token field as the Authorization header. logIn() sets that field, so
 * every call after it in the same test is authenticated. api() also loads the ca field, which the
 * login test later uses to check the issued certificate, so api() must run first. JUnit makes a
 * new instance for each test, so each test starts with no token.
 */
package com.zenrevo.daas.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenrevo.daas.common.entity.MyAccessCardResponse;
import com.zenrevo.daas.network.contants.MessageID;
import com.zenrevo.daas.network.model.Result;
import com.zenrevo.daas.network.model.ResultInfo;
import com.zenrevo.daas.network.request.ApplyPasswordParam;
import com.zenrevo.daas.network.request.LoginParam;
import com.zenrevo.daas.network.request.OpenDoorParam;
import com.zenrevo.daas.network.request.RepairLaunchParam;
import com.zenrevo.daas.network.response.LoginResponse;
import com.zenrevo.daas.network.response.OpenDoorResponse;
import com.zenrevo.daas.network.response.PasswordResponse;
import com.zenrevo.daas.network.response.RepairDetailResponse;
import com.zenrevo.daas.network.response.RepairListResponse;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import com.zenrevo.daas.testsupport.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendServer;

/**
 * The app's ApiService against the stand-in back end, over the URLs as the code names them
 * (https://api.portal.example, port 443): the run's hosts file and proxy carry them to the stand-in.
 * The client is built as NetHelper builds it, trusting the CA asset the app ships.
 */
@RunWith(AppTestRunner.class)
public class BackendApiTest {
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();

    /**
     * Holds the header value, a token type, a space and an access token. It is null until logIn()
     * runs, and while null, requests go out without the header.
     */
    private String token;
    private X509Certificate ca;

    private ApiService api() throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("ca.pem")) {
            ca = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
        }
        // A keystore of the default type, loaded empty, holds only the shipped CA, so the trust
        // manager accepts only server chains that lead to it.
        KeyStore trust = KeyStore.getInstance(KeyStore.getDefaultType());
        trust.load(null, null);
        trust.setCertificateEntry("ca", ca);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trust);
        // OkHttp needs this trust manager alongside the socket factory to check server chains.
        X509TrustManager tm = (X509TrustManager) tmf.getTrustManagers()[0];
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(null, new TrustManager[]{tm}, null);
        // The interceptor reads token on each request rather than once when the client is built,
        // so a login after api() changes the header of every later call on the same client.
        OkHttpClient client = new OkHttpClient.Builder().sslSocketFactory(tls.getSocketFactory(), tm)
                .addInterceptor(chain -> chain.proceed(token == null ? chain.request()
                        : chain.request().newBuilder().header("Authorization", token).build()))
                .build();
        return new Retrofit.Builder().client(client).baseUrl(BuildConfig.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class);
    }

    /**
     * Builds a password-grant login for the app scope. The public key goes as Base64 of its
     * encoded form only when a key is given; a login without one gets no certificate back, as the
     * expiry test asserts.
     */
    private static LoginParam password(String phone, String password, KeyPair key) {
        LoginParam p = new LoginParam();
        p.setScope("app");
        p.setGrant_type("app_password");
        p.setUsername(phone);
        p.setPassword(password);
        if (key != null) p.setPublic_key(Base64.getEncoder().encodeToString(key.getPublic().getEncoded()));
        return p;
    }

    private static KeyPair rsa() throws Exception {
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        // Each call gives a new 2048-bit RSA pair, so each login submits its own key.
        gen.initialize(2048);
        return gen.generateKeyPair();
    }

    /** Logs an account in, with a key for its login certificate where given, as LoginPresenter does. */
    private LoginResponse logIn(ApiService api, String phone, KeyPair key) throws Exception {
        // If the login fails, data is null and the next line throws, which stops the test at once.
        LoginResponse data = api.login(password(phone, "Test1234", key)).execute().body().getData();
        // For a type T and token A, the header becomes "T A".
        token = data.getToken_type() + " " + data.getAccess_token();
        return data;
    }

    /**
     * A successful login returns access and refresh tokens plus a PEM certificate over the
     * submitted key, signed by the shipped CA. A wrong password still gets a body, with the
     * message set, a code other than S_SUCC and null data.
     */
    @Test
    public void passwordLoginGetsTokenAndCertificateAndWrongPasswordComesBackAsMessage() throws Exception {
        ApiService api = api();
        KeyPair key = rsa();
        Result<LoginResponse> ok = api.login(password("13800000001", "Test1234", key)).execute().body();
        assertEquals(MessageID.S_SUCC, ok.getCode());
        assertFalse(ok.getData().getAccess_token().isEmpty());
        assertFalse(ok.getData().getRefresh_token().isEmpty());
        // The certificate arrives as PEM text and is parsed from its ASCII bytes; verify throws if
        // the CA key did not sign it.
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(ok.getData().getCertificate().getBytes(StandardCharsets.US_ASCII)));
        cert.verify(ca.getPublicKey());
        assertEquals(key.getPublic(), cert.getPublicKey());

        Result<LoginResponse> wrong = api.login(password("13800000001", "wrong-password", null)).execute().body();
        assertEquals("用户名或密码错误", wrong.getMessage());
        assertTrue(wrong.getCode() != MessageID.S_SUCC);
        assertNull(wrong.getData());
    }

    @Test
    public void launchedRepairWithPictureShowsInListAndDetail() throws Exception {
        ApiService api = api();
        logIn(api, "13800000001", null);
        // The picture is uploaded first as a form part named picture. The key it returns goes into
        // picKeys, and both the list and the detail must show that same single key.
        MultipartBody picture = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("picture", "leak.jpg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3})).build();
        String pic = api.repairPicture(picture).execute().body().getData();
        RepairLaunchParam repair = new RepairLaunchParam();
        repair.setCommunityId(1);
        repair.setContent("厨房水管漏水");
        repair.setPicKeys(Collections.singletonList(pic));
        assertEquals(MessageID.S_SUCC, api.repairLaunch(repair).execute().body().getCode());

        // The test expects the repair it just launched at index 0, with status 0.
        List<RepairListResponse> list = api.getRepairList(null, 10, 0).execute().body().getData();
        assertEquals("厨房水管漏水", list.get(0).getContent());
        assertEquals(0, list.get(0).getStatus());
        RepairDetailResponse detail = api.getRepairDetail(list.get(0).getId()).execute().body().getData();
        assertEquals("阳光花园", detail.getCommunity());
        assertEquals(Collections.singletonList(pic), detail.getPics());
    }

    /**
     * Asks for a visitor password for room 1101 with type 2 and days 3, and expects it as the last
     * listed entry. It then revokes that entry by id and checks that no remaining entry has the
     * id.
     */
    @Test
    public void visitorPasswordIsListedUntilRevoked() throws Exception {
        ApiService api = api();
        logIn(api, "13800000001", rsa());
        ApplyPasswordParam apply = new ApplyPasswordParam();
        apply.setRoomId(1101);
        apply.setType(2);
        apply.setDays(3);
        String password = api.applyPassword(apply).execute().body().getData().getPassword();
        List<PasswordResponse> passes = api.getAccessPasswords().execute().body().getData();
        PasswordResponse pass = passes.get(passes.size() - 1);
        assertEquals(password, pass.getPassword());

        assertEquals(MessageID.S_SUCC, api.accessRemovePassword(pass.getId()).execute().body().getCode());
        // An empty list also passes, since only the revoked id has to be gone.
        for (PasswordResponse left : api.getAccessPasswords().execute().body().getData()) {
            assertTrue(left.getId() != pass.getId());
        }
    }

    /**
     * The command carries the card's digest and counter "1". The first call returns result 1 and
     * counter 1. Sending the same command again returns result -1 with the counter still 1.
     */
    @Test
    public void remoteOpeningCountsUpAndRefusesAReplayedCounter() throws Exception {
        ApiService api = api();
        logIn(api, "13800000001", rsa());
        // The account logged in with a key, so it holds a certificate and its access-card call
        // succeeds.
        MyAccessCardResponse card = api.getMyAccessCard(1).execute().body().getData().get(0);
        OpenDoorParam.OpenDoorCommandParam command = new OpenDoorParam.OpenDoorCommandParam();
        command.setClientType(2);
        command.setCounter("1");
        command.setEqDigest(card.getDigest());
        OpenDoorParam open = new OpenDoorParam();
        open.setCommandData(command);
        OpenDoorResponse opened = api.openDoor(open).execute().body().getData();
        assertEquals(1f, opened.getResult(), 0f);
        assertEquals(1f, opened.getCounter(), 0f);

        OpenDoorResponse replay = api.openDoor(open).execute().body().getData();
        assertEquals(-1f, replay.getResult(), 0f);
        assertEquals(1f, replay.getCounter(), 0f);
    }

    /**
     * Runs one session from start to end. No token gives HTTP 401, and a keyless login gives no
     * certificate, so access-card calls return CER_NOFIND. The refresh grant works while the
     * session lasts; after logout the same refresh token returns LOGIN_OVERTIME and the old access
     * token gets 401.
     */
    @Test
    public void missingOrRevokedTokenIs401AndAccessControlWithoutCertificateIsCertNotFound() throws Exception {
        ApiService api = api();
        // token is still null here, so this request carries no Authorization header.
        Response<Result<ArrayList<MyAccessCardResponse>>> anonymous = api.getMyAccessCard(1).execute();
        assertEquals(401, anonymous.code());

        LoginResponse session = logIn(api, "13800000002", null);
        assertNull(session.getCertificate());
        assertEquals(MessageID.CER_NOFIND, api.getMyAccessCard(1).execute().body().getCode());

        LoginParam refresh = new LoginParam();
        refresh.setGrant_type("refresh_token");
        refresh.setRefresh_token(session.getRefresh_token());
        assertEquals(MessageID.S_SUCC, api.login(refresh).execute().body().getCode());

        ResultInfo out = api.logout().execute().body();
        assertEquals(MessageID.S_SUCC, out.getCode());
        assertEquals(MessageID.LOGIN_OVERTIME, api.login(refresh).execute().body().getCode());
        assertEquals(401, api.getUserInfo(new com.zenrevo.daas.network.request.SyncInfoParam()).execute().code());
        // The banner call also fails with the old token, seen here as a non-null error body.
        assertNotNull(api.getBanners().execute().errorBody());
    }
}
