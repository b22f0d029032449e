/*
 * Stand-in for the app's own back end: the routing table and the records it keeps in memory
 * (accounts, a community with rooms, doors and keys, notices, repairs, homes, ...), seeded with a
 * test account. What one call writes the next call reads. Replies carry the body codes the app's
 * callbacks check: 10000 success, 401 login overtime, -20000 certificate not found.
 */
package standin.backend;

import standin.backend.BackendServer.Doc;
import standin.backend.BackendServer.Reply;
import standin.backend.BackendServer.Req;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

final class Routes {
    static final int SUCC = 10000;
    static final int LOGIN_OVERTIME = 401;
    static final int CER_NOFIND = -20000;
    static final int FAIL = 10001;
    static final int CODE_WRONG = 10002;
    static final int CONSTRUCTION_DONE = 11008;
    static final String AUTH = "/api-auth";
    static final String PORTAL = "/api-app-portal/v1";
    static final String FAMILY = "/api-app-portal-family/family/api/v1";
    static final String BUILD = "/api-app-portal-construction/construction/api/v1/app/construction/constructor";
    static final String KNX = "/api-app-portal-knx/v2";
    static final String STATIC = "https://static.portal.example";
    /** The seeded test account. */
    static final String TEST_PHONE = "13800000001";
    static final String TEST_PASSWORD = "Test1234";

    interface Handler {
        Reply handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            while (m.find()) names.add(m.group(1));
            this.pattern = Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)"));
            this.handler = handler;
        }
    }

    Certs certs;
    private final List<Route> table = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long ids = 100000;

    private final List<Doc> users = new ArrayList<>();
    private final List<Doc> cities = new ArrayList<>();
    private final List<Doc> communities = new ArrayList<>();
    private final List<Doc> units = new ArrayList<>();
    private final List<Doc> rooms = new ArrayList<>();
    private final List<Doc> doors = new ArrayList<>();
    /** Who may open a room's doors: holder, resident or virtual resident, with the key's validity. */
    private final List<Doc> keys = new ArrayList<>();
    private final List<Doc> passwords = new ArrayList<>();
    private final List<Doc> invites = new ArrayList<>();
    private final List<Doc> applications = new ArrayList<>();
    private final List<Doc> notices = new ArrayList<>();
    private final List<Doc> repairs = new ArrayList<>();
    private final List<Doc> complaints = new ArrayList<>();
    private final List<Doc> skus = new ArrayList<>();
    private final List<Doc> orders = new ArrayList<>();
    private final List<Doc> openLogs = new ArrayList<>();
    private final List<Doc> alarms = new ArrayList<>();
    private final List<Doc> families = new ArrayList<>();
    private final List<Doc> familyInvites = new ArrayList<>();
    private final List<Doc> constructions = new ArrayList<>();
    private final List<Doc> runLogs = new ArrayList<>();
    /** Technical-support signings of KNX gateways, newest last. */
    private final List<Doc> signings = new ArrayList<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, Long> refreshTokens = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Long> loginCodes = new HashMap<>();
    /** Browsers signed in at the account centre: the "aas" cookie's value, the account. */
    private final Map<String, Long> centreSessions = new HashMap<>();
    private final Map<String, byte[]> pictures = new HashMap<>();
    private final Map<String, Long> counters = new HashMap<>();
    /** Signs the pushes; the app gets the public half at login (serverPublicKey) and checks pushes with it. */
    private final KeyPair pushKeys;

    Routes() {
        try {
            KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
            gen.initialize(2048);
            pushKeys = gen.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        seed();
        auth();
        user();
        community();
        access();
        notices();
        services();
        family();
        construction();
        knx();
        files();
    }

    synchronized Reply dispatch(Req r) throws Exception {
        for (Route route : table) {
            Matcher m = route.pattern.matcher(r.path);
            if (!route.method.equals(r.method) || !m.matches()) continue;
            for (int i = 0; i < route.names.size(); i++) r.params.put(route.names.get(i), m.group(i + 1));
            Reply denied = guard(r);
            return denied != null ? denied : route.handler.handle(r);
        }
        return Reply.json(new Doc().with("message", "no such path: " + r.method + " " + r.path)).status(404);
    }

    /**
     * Portal, family and construction paths need the bearer token of a login; access-control paths
     * also the login certificate (where the client presents one, it must be the current one).
     */
    private Reply guard(Req r) {
        String p = r.path;
        boolean portal = p.startsWith(PORTAL + "/") && !p.startsWith(PORTAL + "/auth/")
                || p.startsWith(BUILD) || p.startsWith(KNX + "/") || p.equals(AUTH + "/v1/oauth/logout");
        if (!portal && !p.startsWith(FAMILY)) return null;
        String auth = r.header("Authorization");
        Long id = auth == null ? null : tokens.get(auth.trim().replaceAll("^.*\\s", ""));
        r.user = id == null ? null : find(users, "appUserId", id);
        if (r.user == null) {
            return portal ? Reply.fail(LOGIN_OVERTIME, "登录已失效，请重新登录").status(401) : Reply.json(null).status(401);
        }
        if (p.startsWith(PORTAL + "/ac/")) {
            Object cert = r.user.get("cert");
            if (cert == null || r.clientCert != null && !r.clientCert.equals(cert)) {
                return Reply.fail(CER_NOFIND, "证书不存在，请重新登录");
            }
        }
        return null;
    }

    private void on(String method, String path, Handler handler) {
        table.add(new Route(method, path, handler));
    }

    // ================================================================= auth: /api-auth

    private void auth() {
        on("GET", AUTH + "/validata/code/{deviceId}", r -> {
            String code = digits(4);
            captchas.put(r.params.get("deviceId"), code);
            outbox("captcha " + r.params.get("deviceId") + " " + code);
            return Reply.bytes("image/png", captcha(code));
        });
        on("POST", AUTH + "/sms/send", r -> {
            String captcha = captchas.remove(String.valueOf(r.header("device_id")));
            if (captcha == null || !captcha.equals(r.header("valid_code"))) return Reply.fail(CODE_WRONG, "图形验证码错误");
            String phone = r.json().s("mobile");
            if (phone == null || !phone.matches("1\\d{10}")) return Reply.fail(FAIL, "手机号码格式不正确");
            String code = digits(6);
            smsCodes.put(phone, code);
            outbox("sms " + phone + " " + code);
            return Reply.ok(code);
        });
        on("POST", AUTH + "/oauth/token", r -> {
            Doc p = r.json();
            Doc u;
            switch (String.valueOf(p.s("grant_type"))) {
                case "app_password":
                    u = find(users, "phone", p.s("username"));
                    if (u == null || !u.s("password").equals(p.s("password"))) return Reply.fail(FAIL, "用户名或密码错误");
                    break;
                case "app_sms_code":
                    if (!takeSms(p.s("device_id"), p.s("valid_code"))) return Reply.fail(CODE_WRONG, "验证码错误");
                    u = find(users, "phone", p.s("device_id"));
                    if (u == null) u = account(p.s("device_id"), null, "用户" + p.s("device_id").substring(7));
                    break;
                case "refresh_token":
                    // the refresh token stays valid until the account logs out (several screens may refresh at once)
                    Long id = refreshTokens.get(String.valueOf(p.s("refresh_token")));
                    u = id == null ? null : find(users, "appUserId", id);
                    if (u == null) return Reply.fail(LOGIN_OVERTIME, "登录已失效，请重新登录");
                    return session(u, p.s("public_key"), p.s("refresh_token"));
                default:
                    return Reply.fail(FAIL, "不支持的登录方式");
            }
            return session(u, p.s("public_key"));
        });
        on("POST", AUTH + "/oauth/app-user/reset-password", r -> {
            Doc p = r.json();
            Doc u = find(users, "phone", p.s("mobilePhone"));
            if (u == null) return Reply.fail(FAIL, "该手机号未注册");
            if (!takeSms(p.s("mobilePhone"), p.s("authCode"))) return Reply.fail(CODE_WRONG, "验证码错误");
            if (p.s("passwd") == null || p.s("passwd").length() < 6) return Reply.fail(FAIL, "密码至少6位");
            u.put("password", p.s("passwd"));
            revoke(u);
            return Reply.ok("success");
        });
        on("POST", AUTH + "/v1/oauth/logout", r -> {
            revoke(r.user);
            return Reply.ok(null);
        });
        // the sign-in page the login-state uri points at, and the code it hands back for login-from-aas
        on("GET", PORTAL + "/auth/login-state", r -> {
            String auth = r.header("Authorization");
            boolean in = auth != null && tokens.containsKey(auth.trim().replaceAll("^.*\\s", ""));
            return Reply.ok(new Doc().with("status", in)
                    .with("uri", "https://account.app.example/oauth/authorize?client_id=app&response_type=code&state=" + digits(8)));
        });
        // a browser signed in here (its "aas" cookie) is sent straight back with a new code
        on("GET", "/oauth/authorize", r -> {
            Long signedIn = centreSessions.get(cookie(r, "aas"));
            Doc u = signedIn == null ? null : find(users, "appUserId", signedIn);
            return u == null ? signInPage(r, "") : backToApp(r, u);
        });
        on("POST", "/oauth/authorize", r -> {
            Doc u = find(users, "phone", r.query.get("username"));
            if (u == null || !u.s("password").equals(r.query.get("password"))) return signInPage(r, "用户名或密码错误");
            String session = UUID.randomUUID().toString();
            centreSessions.put(session, u.l("appUserId"));
            Reply back = backToApp(r, u);
            back.cookie = "aas=" + session + "; Path=/; Secure";
            return back;
        });
        // the vendor cloud, a client of the account centre, learns whose code it was handed: the account's phone number
        on("POST", "/oauth/token", r -> {
            Long id = loginCodes.remove(String.valueOf(r.query.get("code")));
            if (id == null || !"authorization_code".equals(r.query.get("grant_type"))) return Reply.fail(FAIL, "授权码无效");
            return Reply.ok(new Doc().with("username", find(users, "appUserId", id).s("phone")));
        });
        on("POST", PORTAL + "/auth/login-from-aas", r -> {
            Doc p = r.json();
            Long id = loginCodes.remove(String.valueOf(p.s("authCode")));
            if (id == null) return Reply.fail(FAIL, "授权码无效");
            return session(find(users, "appUserId", id), p.s("public_key"));
        });
    }

    private Reply backToApp(Req r, Doc u) {
        String code = UUID.randomUUID().toString();
        loginCodes.put(code, u.l("appUserId"));
        Reply back = Reply.bytes("text/plain", new byte[0]).status(302);
        back.location = r.query.get("redirect_uri") + "?code=" + code + "&state=" + r.query.get("state");
        return back;
    }

    private static String cookie(Req r, String name) {
        String all = r.header("Cookie");
        if (all == null) return null;
        for (String c : all.split(";\\s*")) {
            if (c.startsWith(name + "=")) return c.substring(name.length() + 1);
        }
        return null;
    }

    private Reply signInPage(Req r, String error) {
        String html = "<html><body><p>" + error + "</p><form method='post' action='/oauth/authorize'>"
                + "<input name='username'/><input name='password' type='password'/>"
                + "<input type='hidden' name='state' value='" + r.query.getOrDefault("state", "") + "'/>"
                + "<input type='hidden' name='redirect_uri' value='" + r.query.getOrDefault("redirect_uri", "") + "'/>"
                + "<button>登录</button></form></body></html>";
        return Reply.bytes("text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private Reply session(Doc u, String csr) throws Exception {
        return session(u, csr, UUID.randomUUID().toString());
    }

    /** Tokens for the account; a CSR in public_key gets the login certificate signed. */
    private Reply session(Doc u, String csr, String refresh) throws Exception {
        if (csr != null && !csr.isEmpty()) {
            SubjectPublicKeyInfo key = Certs.publicKeyOf(csr);
            if (key == null) return Reply.fail(FAIL, "证书请求无效");
            u.put("publicKey", key);
            u.put("cert", certs.sign(key, u.s("phone"), null, 365));
        }
        String access = UUID.randomUUID().toString();
        tokens.put(access, u.l("appUserId"));
        refreshTokens.put(refresh, u.l("appUserId"));
        Doc d = new Doc().with("access_token", access).with("token_type", "bearer").with("refresh_token", refresh)
                .with("expires_in", 7200).with("scope", "app").with("openid", u.s("openId")).with("aes256Key", u.s("aesKey"))
                .with("serverPublicKey", Base64.getEncoder().encodeToString(pushKeys.getPublic().getEncoded()));
        if (u.get("cert") != null) d.with("certificate", Certs.pem((X509Certificate) u.get("cert")));
        return Reply.ok(d);
    }

    private void revoke(Doc u) {
        Long id = u.l("appUserId");
        tokens.values().removeIf(id::equals);
        refreshTokens.values().removeIf(id::equals);
    }

    private boolean takeSms(String phone, String code) {
        return code != null && code.equals(smsCodes.get(phone)) && smsCodes.remove(phone) != null;
    }

    // ================================================================= user

    private void user() {
        on("POST", PORTAL + "/user/sync-info", r -> {
            Doc u = r.user;
            u.put("regId", r.json().s("regId"));
            X509Certificate cert = (X509Certificate) u.get("cert");
            boolean renew = cert != null && cert.getNotAfter().getTime() - System.currentTimeMillis() < 30L * 86_400_000L;
            return Reply.ok(new Doc().with("appUserId", u.l("appUserId")).with("mobilePhone", u.s("phone"))
                    .with("nickName", u.s("nickName")).with("openId", u.s("openId")).with("unionIdAas", u.s("unionIdAas"))
                    .with("email", u.s("email")).with("countryShortName", "CN").with("regCycle", 0).with("regType", 1)
                    .with("sipIp", "sip.portal.example").with("sipNum", u.s("sipNum")).with("sipNumPwd", u.s("sipPwd"))
                    .with("sipPort", "5060").with("sipPorts", "5060,5061").with("headPictureUrl", u.s("headPictureUrl"))
                    .with("jgTags", List.of("community_1")).with("jgAlias", u.s("unionIdAas").replace("-", ""))
                    .with("certRenewFlag", renew));
        });
        on("POST", PORTAL + "/user/modify", r -> {
            String nick = r.query.get("nickName");
            if (nick != null && !nick.isEmpty()) r.user.put("nickName", nick);
            byte[] head = r.files.get("headPic");
            if (head != null) r.user.put("headPictureUrl", picture(head));
            return Reply.ok(null);
        });
        on("POST", PORTAL + "/user/modify-mobile-phone", r -> {
            Doc p = r.json();
            if (find(users, "phone", p.s("mobilePhone")) != null) return Reply.fail(FAIL, "该手机号已注册");
            if (!takeSms(p.s("mobilePhone"), p.s("authCode"))) return Reply.fail(CODE_WRONG, "验证码错误");
            r.user.put("phone", p.s("mobilePhone"));
            return Reply.ok(null);
        });
        on("POST", PORTAL + "/user/modify-password", r -> {
            Doc p = r.json();
            if (!takeSms(r.user.s("phone"), p.s("authCode"))) return Reply.fail(CODE_WRONG, "验证码错误");
            if (p.s("passwd") == null || p.s("passwd").length() < 6) return Reply.fail(FAIL, "密码至少6位");
            r.user.put("password", p.s("passwd"));
            return Reply.ok(null);
        });
        on("DELETE", PORTAL + "/user/cancel", r -> {
            revoke(r.user);
            users.remove(r.user);
            keys.removeIf(k -> k.l("userId") == r.user.l("appUserId"));
            return Reply.ok(null);
        });
        on("POST", PORTAL + "/user/face-pic", r -> {
            byte[] face = r.files.get("facePic");
            // a JPEG or PNG picture (the camera's empty frame is none)
            boolean picture = face != null && face.length > 4 && (face[0] == (byte) 0xFF && face[1] == (byte) 0xD8
                    || face[0] == (byte) 0x89 && face[1] == 'P' && face[2] == 'N' && face[3] == 'G');
            if (!picture) {
                return Reply.fail(FAIL, "请上传人脸照片");
            }
            String url = picture(face);
            Doc person = person(r, r.q("appUserId", r.user.l("appUserId")));
            person.put("faceUrl", url);
            person.put("faceTerm", plusDays(365));
            return Reply.ok(url);
        });
        on("DELETE", PORTAL + "/user/face-pic", r -> {
            Doc person = person(r, r.q("appUserId", r.user.l("appUserId")));
            person.remove("faceUrl");
            person.remove("faceTerm");
            return Reply.ok(null);
        });
        on("POST", PORTAL + "/user/renew-cert", r -> {
            Long id = refreshTokens.get(String.valueOf(r.json().s("refresh_token")));
            if (id == null || id != r.user.l("appUserId")) return Reply.fail(LOGIN_OVERTIME, "登录已失效，请重新登录");
            SubjectPublicKeyInfo key = (SubjectPublicKeyInfo) r.user.get("publicKey");
            if (key == null) return Reply.fail(CER_NOFIND, "证书不存在，请重新登录");
            X509Certificate cert = certs.sign(key, r.user.s("phone"), null, 365);
            r.user.put("cert", cert);
            return Reply.ok(Certs.pem(cert));
        });
        on("GET", PORTAL + "/user/identity", r -> {
            Doc u = r.user;
            return Reply.ok(new Doc().with("name", u.s("realName")).with("gender", u.get("gender"))
                    .with("birthday", u.s("birthday")).with("idNumber", u.s("idNumber"))
                    .with("hasFacePic", u.get("faceUrl") == null ? 0 : 1).with("facePicKey", u.s("faceUrl")));
        });
        on("PUT", PORTAL + "/user/identity-renew", r -> {
            Doc p = r.json();
            if (p.s("idNumber") == null || !p.s("idNumber").matches("\\d{17}[\\dXx]")) return Reply.fail(FAIL, "身份证号码格式不正确");
            r.user.with("realName", p.s("name")).with("gender", p.get("gender") == null ? null : p.i("gender"))
                    .with("birthday", p.s("birthday")).with("idNumber", p.s("idNumber"));
            return Reply.ok(null);
        });
        on("GET", PORTAL + "/user/grant-identities", r -> Reply.ok(myCommunities(r.user).stream()
                .map(c -> new Doc().with("id", c.l("id")).with("community", c.s("name"))
                        .with("status", granted(r.user, c.l("id")) ? 1 : 0)).collect(Collectors.toList())));
        on("PUT", PORTAL + "/user/grant-identity/{communityId}", r -> {
            r.user.list("grants").add(r.param("communityId"));
            return Reply.ok(null);
        });
    }

    /** The account itself, or a resident of a room the account holds (for faces taken on their behalf). */
    private Doc person(Req r, long appUserId) {
        Doc u = find(users, "appUserId", appUserId);
        return u != null ? u : r.user;
    }

    // ================================================================= config and community

    private void community() {
        on("GET", PORTAL + "/config/banners", r -> Reply.ok(List.of(STATIC + "/banners/1.png", STATIC + "/banners/2.png")));
        on("GET", PORTAL + "/config/ntp-server-address", r -> Reply.ok("pool.ntp.org"));
        on("GET", PORTAL + "/config/cities", r -> {
            Map<String, List<Doc>> byLetter = new LinkedHashMap<>();
            cities.stream().sorted(Comparator.comparing(c -> c.s("letter")))
                    .forEach(c -> byLetter.computeIfAbsent(c.s("letter"), k -> new ArrayList<>())
                            .add(new Doc().with("id", c.l("id")).with("name", c.s("name"))));
            List<Doc> out = new ArrayList<>();
            byLetter.forEach((letter, items) -> out.add(new Doc().with("letter", letter).with("items", items)));
            return Reply.ok(out);
        });
        on("GET", PORTAL + "/config/city", r -> {
            double lat = Double.parseDouble(r.query.getOrDefault("lat", "0"));
            double lon = Double.parseDouble(r.query.getOrDefault("lon", "0"));
            Doc city = cities.stream().min(Comparator.comparingDouble(c -> distance(c, lat, lon))).orElseThrow();
            return Reply.ok(new Doc().with("id", city.l("id")).with("name", city.s("name")));
        });
        on("GET", PORTAL + "/community/list", r -> {
            long city = r.q("cityId", 0);
            String name = r.query.getOrDefault("community", "");
            String lat = r.query.get("lat");
            String lon = r.query.get("lon");
            List<Doc> found = communities.stream()
                    .filter(c -> (city == 0 || c.l("cityId") == city) && c.s("name").contains(name))
                    .map(c -> new Doc().with("id", c.l("id")).with("name", c.s("name")).with("grant", granted(r.user, c.l("id")) ? 0 : 1)
                            .with("distance", lat == null || lon == null ? 0 : Math.round(distance(c, Double.parseDouble(lat), Double.parseDouble(lon)))))
                    .sorted(Comparator.comparingLong(c -> c.l("distance"))).collect(Collectors.toList());
            return Reply.ok(page(found, r));
        });
        on("GET", PORTAL + "/community/building", r -> {
            long community = r.q("communityId", 0);
            Map<Long, Doc> partitions = new LinkedHashMap<>();
            Map<Long, Doc> tenements = new LinkedHashMap<>();
            for (Doc u : units) {
                if (u.l("communityId") != community) continue;
                Doc p = partitions.computeIfAbsent(u.l("partitionId"), k -> new Doc().with("id", k)
                        .with("name", u.s("partition")).with("items", new ArrayList<>()));
                Doc t = tenements.computeIfAbsent(u.l("tenementId"), k -> {
                    Doc d = new Doc().with("id", k).with("name", u.s("tenement")).with("items", new ArrayList<>());
                    p.list("items").add(d);
                    return d;
                });
                t.list("items").add(new Doc().with("id", u.l("id")).with("name", u.s("name")));
            }
            return Reply.ok(new ArrayList<>(partitions.values()));
        });
        on("GET", PORTAL + "/community/unit-rooms", r -> Reply.ok(rooms.stream().filter(x -> x.l("unitId") == r.q("unitId", 0))
                .map(x -> new Doc().with("id", x.l("id")).with("name", x.s("name"))).collect(Collectors.toList())));
    }

    // ================================================================= access control: /ac

    private void access() {
        on("GET", PORTAL + "/ac/access-rooms", r -> {
            String type = r.query.get("residentType");
            List<Doc> out = new ArrayList<>();
            for (Doc c : myCommunities(r.user)) {
                List<Doc> rs = new ArrayList<>();
                for (Doc k : keys) {
                    Doc room = find(rooms, "id", k.l("roomId"));
                    if (k.l("userId") != r.user.l("appUserId") || unitOf(room).l("communityId") != c.l("id")
                            || type != null && !type.isEmpty() && !type.equals(k.s("type"))) continue;
                    Doc unit = unitOf(room);
                    Doc video = orders.stream().filter(o -> o.l("roomId") == room.l("id") && o.i("goods") == 2 && paid(o)).reduce((a, b) -> b).orElse(null);
                    rs.add(new Doc().with("id", room.l("id")).with("name", room.s("name")).with("community", c.s("name"))
                            .with("videoTerm", video == null || !"ROOM_HOLDER".equals(k.s("type")) ? null : video.s("deadline"))
                            .with("partition", unit.s("partition")).with("tenement", unit.s("tenement")).with("unit", unit.s("name"))
                            .with("normalResidentCount", count(room, "NORMAL_RESIDENT")).with("virtualResidentCount", count(room, "VIRTUAL_RESIDENT"))
                            .with("resident", keyView(k)));
                }
                if (!rs.isEmpty()) {
                    out.add(new Doc().with("id", c.l("id")).with("name", c.s("name")).with("phone", c.s("phone"))
                            .with("cardBg", c.s("cardBg")).with("showPropertyMenu", c.get("showPropertyMenu"))
                            .with("openDoorType", List.of("CALL_OPEN", "BLUETOOTH_OPEN", "REMOTE_OPEN", "PASSWORD_OPEN")).with("accessRooms", rs));
                }
            }
            return Reply.ok(out);
        });
        on("GET", PORTAL + "/ac/is-holder-rooms", r -> Reply.ok(myKeys(r.user, "ROOM_HOLDER").stream().map(k -> {
            Doc room = find(rooms, "id", k.l("roomId"));
            Doc unit = unitOf(room);
            Doc video = orders.stream().filter(o -> o.l("roomId") == room.l("id") && o.i("goods") == 2 && paid(o)).reduce((a, b) -> b).orElse(null);
            return new Doc().with("id", room.l("id")).with("name", room.s("name")).with("communityId", community(unit).l("id")).with("community", community(unit).s("name"))
                    .with("partition", unit.s("partition")).with("tenement", unit.s("tenement")).with("unit", unit.s("name"))
                    .with("term", video == null ? null : video.s("deadline"));
        }).collect(Collectors.toList())));
        on("GET", PORTAL + "/ac/my-ac-card", r -> Reply.ok(cards(r.user, r.q("communityId", 0))));
        on("GET", PORTAL + "/ac/user-community-devices", r -> Reply.ok(cards(r.user, r.q("communityId", 0))));
        on("PUT", PORTAL + "/ac/my-ac-card", r -> {
            Doc p = r.json();
            for (Object o : p.list("cardSortList")) {
                Doc entry = BackendServer.GSON.fromJson(BackendServer.GSON.toJson(o), Doc.class);
                r.user.<Map<String, Long>>as("cardSort").put(entry.s("sn"), entry.l("sort"));
            }
            return Reply.json(p);
        });
        on("GET", PORTAL + "/ac/user-all-community-ac", r -> {
            List<Doc> out = new ArrayList<>();
            for (Doc c : myCommunities(r.user)) {
                for (Doc d : doors) {
                    if (d.l("communityId") == c.l("id")) {
                        out.add(new Doc().with("serialNumber", d.s("sn")).with("communityName", c.s("name"))
                                .with("pointName", d.s("point")).with("communityId", c.l("id")).with("sipNum", d.s("sipNum")));
                    }
                }
            }
            String sip = r.query.get("deviceSipNumber");
            if (sip != null && !sip.isEmpty()) out.removeIf(d -> !sip.equals(d.s("sipNum")));
            return Reply.ok(out);
        });
        on("GET", PORTAL + "/ac/available-devices/{communityId}", r -> Reply.ok(doors.stream()
                .filter(d -> d.l("communityId") == r.param("communityId"))
                .map(d -> new Doc().with("id", d.l("id")).with("point", d.s("point")).with("status", d.i("status")))
                .collect(Collectors.toList())));
        on("POST", PORTAL + "/ac/open-door", this::openDoor);
        on("GET", PORTAL + "/ac/room-resident", r -> {
            long roomId = r.q("roomId", 0);
            if (holderKey(r.user, roomId) == null) return Reply.fail(FAIL, "您不是该房间的户主");
            List<Doc> out = new ArrayList<>();
            for (Doc k : keys) {
                if (k.l("roomId") != roomId || "ROOM_HOLDER".equals(k.s("type"))) continue;
                Doc u = find(users, "appUserId", k.l("userId"));
                out.add(keyView(k).with("name", k.s("nickName") != null ? k.s("nickName") : u == null ? k.s("name") : u.s("nickName"))
                        .with("phone", u == null ? k.s("phone") : u.s("phone")).with("appUserId", k.l("userId"))
                        .with("faceUrl", u == null ? k.s("faceUrl") : u.s("faceUrl")).with("allowFaceManage", true));
            }
            return Reply.ok(out);
        });
        on("PUT", PORTAL + "/ac/update", r -> {
            Doc p = r.json();
            Doc k = find(keys, "id", p.l("id"));
            if (k == null || holderKey(r.user, k.l("roomId")) == null) return Reply.fail(FAIL, "您不是该房间的户主");
            if (p.s("nickName") != null) k.put("nickName", p.s("nickName"));
            if (p.get("keyStatus") != null) k.put("status", p.i("keyStatus"));
            for (String[] f : new String[][]{{"termStart", "begin"}, {"termEnd", "end"}, {"periodStart", "timeBegin"}, {"periodEnd", "timeEnd"}}) {
                if (p.s(f[0]) != null) k.put(f[1], p.s(f[0]));
            }
            return Reply.ok(null);
        });
        on("DELETE", PORTAL + "/ac/remove-key/{id}", r -> {
            Doc k = find(keys, "id", r.param("id"));
            if (k == null) return Reply.fail(FAIL, "钥匙不存在");
            if (k.l("userId") != r.user.l("appUserId") && holderKey(r.user, k.l("roomId")) == null) return Reply.fail(FAIL, "您不是该房间的户主");
            keys.remove(k);
            return Reply.ok(null);
        });
        on("GET", PORTAL + "/ac/residents/{communityId}", r -> {
            List<Doc> out = new ArrayList<>();
            for (Doc k : keys) {
                Doc room = find(rooms, "id", k.l("roomId"));
                if (unitOf(room).l("communityId") != r.param("communityId") || holderKey(r.user, room.l("id")) == null
                        && k.l("userId") != r.user.l("appUserId")) continue;
                Doc u = find(users, "appUserId", k.l("userId"));
                out.add(new Doc().with("name", u == null ? k.s("name") : u.s("nickName")).with("phone", u == null ? k.s("phone") : u.s("phone"))
                        .with("appUserId", k.l("userId")).with("isFictitious", u != null && u.get("idNumber") != null ? 1 : 0)
                        .with("faceUrl", u == null ? null : u.s("faceUrl")).with("isCollect", u != null && u.get("faceUrl") != null ? 1 : 0));
            }
            return Reply.ok(out);
        });
        on("POST", PORTAL + "/ac/invite", r -> {
            Doc p = r.json();
            Doc room = find(rooms, "id", p.l("roomId"));
            if (room == null || holderKey(r.user, room.l("id")) == null) return Reply.fail(FAIL, "您不是该房间的户主");
            if (p.i("isFictitious") == 1) {
                keys.add(key(0, room.l("id"), "VIRTUAL_RESIDENT", p.s("termStart"), p.s("termEnd"))
                        .with("name", p.s("name")).with("phone", p.s("phone")).with("timeBegin", p.s("periodStart")).with("timeEnd", p.s("periodEnd")));
                return Reply.ok(null);
            }
            if (p.s("phone") == null || !p.s("phone").matches("1\\d{10}")) return Reply.fail(FAIL, "手机号码格式不正确");
            invites.add(new Doc().with("id", id()).with("inviterId", r.user.l("appUserId")).with("roomId", room.l("id"))
                    .with("phone", p.s("phone")).with("name", p.s("name")).with("type", 2).with("residentType", p.s("residentType"))
                    .with("begin", p.s("termStart")).with("end", p.s("termEnd")).with("timeBegin", p.s("periodStart"))
                    .with("timeEnd", p.s("periodEnd")).with("status", 0).with("time", now()));
            return Reply.ok(null);
        });
        on("GET", PORTAL + "/ac/invite-log", r -> Reply.ok(invites.stream()
                .filter(i -> i.l("inviterId") == r.user.l("appUserId") && i.get("hiddenByInviter") == null)
                .map(i -> roomRow(i).with("status", i.i("status")).with("phone", i.s("phone"))).collect(Collectors.toList())));
        on("DELETE", PORTAL + "/ac/invite/{id}", r -> {
            Doc i = find(invites, "id", r.param("id"));
            if (i == null || i.l("inviterId") != r.user.l("appUserId")) return Reply.fail(FAIL, "邀请不存在");
            if (i.i("status") == 0) invites.remove(i);
            else i.put("hiddenByInviter", true);
            return Reply.ok(null);
        });
        on("GET", PORTAL + "/ac/invited", r -> Reply.ok(page(invites.stream()
                .filter(i -> i.s("phone").equals(r.user.s("phone")) && i.get("hiddenByInvitee") == null).map(i -> {
                    Doc inviter = find(users, "appUserId", i.l("inviterId"));
                    long community = unitOf(find(rooms, "id", i.l("roomId"))).l("communityId");
                    return roomRow(i).with("type", i.i("type")).with("status", i.i("status"))
                            .with("grant", granted(r.user, community) ? 0 : 1).with("holderPhone", inviter == null ? null : inviter.s("phone"));
                }).collect(Collectors.toList()), r)));
        on("PUT", PORTAL + "/ac/invited-operate", r -> {
            Doc p = r.json();
            Doc i = find(invites, "id", p.l("id"));
            if (i == null || !i.s("phone").equals(r.user.s("phone"))) return Reply.fail(FAIL, "邀请不存在");
            if (i.i("status") != 0) {
                i.put("hiddenByInvitee", true);
                return Reply.ok(null);
            }
            i.put("status", p.i("operate") == 1 ? 1 : 2);
            i.put("answered", now());
            if (p.i("operate") == 1) {
                keys.add(key(r.user.l("appUserId"), i.l("roomId"), i.i("type") == 1 ? "ROOM_HOLDER" : "NORMAL_RESIDENT", i.s("begin"), i.s("end"))
                        .with("timeBegin", i.s("timeBegin")).with("timeEnd", i.s("timeEnd")));
                r.user.list("grants").add(unitOf(find(rooms, "id", i.l("roomId"))).l("communityId"));
            }
            return Reply.ok(null);
        });
        on("GET", PORTAL + "/ac/passwords", r -> Reply.ok(passwords.stream()
                .filter(p -> p.l("userId") == r.user.l("appUserId") && p.s("deadline").compareTo(now()) >= 0)
                .collect(Collectors.toList())));
        on("POST", PORTAL + "/ac/apply-password", r -> {
            Doc p = r.json();
            Doc k = myKeys(r.user, null).stream().filter(x -> x.l("roomId") == p.l("roomId")).findFirst().orElse(null);
            if (k == null) return Reply.fail(FAIL, "您没有该房间的钥匙");
            Doc room = find(rooms, "id", k.l("roomId"));
            Doc pw = new Doc().with("id", id()).with("userId", r.user.l("appUserId")).with("roomId", room.l("id"))
                    .with("password", digits(6)).with("type", p.i("type") == 1 ? 1 : 2)
                    .with("deadline", p.i("type") == 1 ? plusDays(1) + " 00:00:00" : plusDays(Math.max(1, p.i("days"))) + " 00:00:00")
                    .with("address", community(unitOf(room)).s("name") + " " + roomName(room)).with("showVistorQrcode", true);
            passwords.add(pw);
            return Reply.ok(pw);
        });
        on("DELETE", PORTAL + "/ac/remove-password/{id}", r -> {
            Doc pw = find(passwords, "id", r.param("id"));
            if (pw == null || pw.l("userId") != r.user.l("appUserId")) return Reply.fail(FAIL, "密码不存在");
            passwords.remove(pw);
            return Reply.ok(null);
        });
        on("POST", PORTAL + "/ac/apply-key", r -> {
            Doc p = r.json();
            Doc room = find(rooms, "id", p.l("roomId"));
            if (room == null) return Reply.fail(FAIL, "房间不存在");
            if (myKeys(r.user, null).stream().anyMatch(k -> k.l("roomId") == room.l("id"))) return Reply.fail(FAIL, "您已有该房间的钥匙");
            applications.add(new Doc().with("id", id()).with("userId", r.user.l("appUserId")).with("roomId", room.l("id"))
                    .with("type", p.i("type")).with("grant", p.i("hasGrant")).with("explain", p.s("explain"))
                    .with("result", 0).with("handle", 0).with("time", now()));
            if (p.i("hasGrant") == 1) r.user.list("grants").add(unitOf(room).l("communityId"));
            return Reply.ok(null);
        });
        on("GET", PORTAL + "/ac/apply-key-log", r -> Reply.ok(page(applications.stream()
                .filter(a -> holderKey(r.user, a.l("roomId")) != null && a.get("hiddenByHolder") == null).map(a -> {
                    Doc applicant = find(users, "appUserId", a.l("userId"));
                    return roomRow(a).with("phone", applicant == null ? null : applicant.s("phone")).with("explain", a.s("explain"))
                            .with("result", a.i("result")).with("handle", a.i("handle"))
                            .with("grant", Boolean.FALSE.equals(community(unitOf(find(rooms, "id", a.l("roomId")))).get("holderReview")) ? 0 : 1);
                }).collect(Collectors.toList()), r)));
        on("PUT", PORTAL + "/ac/apply-key-operate", r -> {
            Doc p = r.json();
            Doc a = find(applications, "id", p.l("id"));
            if (a == null || holderKey(r.user, a.l("roomId")) == null) return Reply.fail(FAIL, "申请不存在");
            if (a.i("result") != 0) return Reply.fail(FAIL, "该申请已处理");
            if (Boolean.FALSE.equals(community(unitOf(find(rooms, "id", a.l("roomId")))).get("holderReview"))) {
                return Reply.fail(FAIL, "物业已关闭户主审核权限");
            }
            a.with("result", p.i("operate") == 1 ? 1 : 2).with("handle", 2).with("answered", now());
            if (p.i("operate") == 1) {
                keys.add(key(a.l("userId"), a.l("roomId"), a.i("type") == 1 ? "ROOM_HOLDER" : "NORMAL_RESIDENT", today(), "2099-12-31"));
            }
            return Reply.ok(null);
        });
        on("GET", PORTAL + "/ac/my-apply-key-log", r -> Reply.ok(page(applications.stream()
                .filter(a -> a.l("userId") == r.user.l("appUserId") && a.get("hiddenByApplicant") == null)
                .map(a -> roomRow(a).with("result", a.i("result")).with("handle", a.i("handle")).with("explain", a.s("explain")))
                .collect(Collectors.toList()), r)));
        on("DELETE", PORTAL + "/ac/apply-key/{id}", r -> {
            Doc a = find(applications, "id", r.param("id"));
            if (a == null) return Reply.fail(FAIL, "申请不存在");
            if (a.l("userId") == r.user.l("appUserId")) a.put("hiddenByApplicant", true);
            else if (holderKey(r.user, a.l("roomId")) != null) a.put("hiddenByHolder", true);
            else return Reply.fail(FAIL, "申请不存在");
            return Reply.ok(null);
        });
        on("PUT", PORTAL + "/ac/call-switch", r -> {
            Doc k = myKeys(r.user, null).stream().filter(x -> x.l("roomId") == r.q("roomId", 0)).findFirst().orElse(null);
            if (k == null) return Reply.fail(FAIL, "您没有该房间的钥匙");
            k.put("callSwitch", (int) r.q("callSwitch", 0));
            return Reply.ok(null);
        });
        on("GET", PORTAL + "/ac/call-switchs", r -> Reply.ok(myKeys(r.user, null).stream().map(k -> {
            Doc room = find(rooms, "id", k.l("roomId"));
            Doc unit = unitOf(room);
            return new Doc().with("callSwitch", k.i("callSwitch")).with("communityName", community(unit).s("name"))
                    .with("partitionName", unit.s("partition")).with("tenementName", unit.s("tenement"))
                    .with("unitName", unit.s("name")).with("roomId", room.l("id")).with("roomName", room.s("name"));
        }).collect(Collectors.toList())));
        on("GET", PORTAL + "/log/open-door", r -> {
            long roomId = r.q("roomId", 0);
            int[] days = {1, 3, 5, 15, 30};
            String since = plusDays(-days[Math.max(1, Math.min(days.length, (int) r.q("term", 5))) - 1]);
            String type = r.query.getOrDefault("openDoorType", "");
            return Reply.ok(page(openLogs.stream().filter(l -> l.l("roomId") == roomId && l.s("time").compareTo(since) >= 0
                    && (type.isEmpty() || type.equals(l.s("type")))).sorted(Comparator.comparing((Doc l) -> l.s("time")).reversed())
                    .collect(Collectors.toList()), r));
        });
    }

    /**
     * A door opens for a key that is on and valid today. The counter must grow from one opening to
     * the next (-1 and the server's counter otherwise, so the app can catch up).
     */
    private Reply openDoor(Req r) {
        Doc p = r.json();
        Doc cmd = p.get("commandData") == null ? new Doc()
                : BackendServer.GSON.fromJson(BackendServer.GSON.toJson(p.get("commandData")), Doc.class);
        String digest = cmd.s("eqDigest") != null ? cmd.s("eqDigest") : p.s("eqDigest");
        Doc door = find(doors, "digest", digest);
        if (door == null) return Reply.fail(FAIL, "门禁设备不存在");
        List<Doc> held = myKeys(r.user, null).stream().filter(x -> unitOf(find(rooms, "id", x.l("roomId"))).l("communityId") == door.l("communityId"))
                .collect(Collectors.toList());
        if (held.isEmpty()) return Reply.fail(FAIL, "您没有该门禁的钥匙");
        String counterKey = r.user.l("appUserId") + "/" + digest;
        long last = counters.getOrDefault(counterKey, 0L);
        long counter = cmd.l("counter");
        // any key of the community that lets the user in opens the door; else the first key says why not
        Doc k = held.stream().filter(x -> keyRefusal(x) == 1).findFirst().orElse(held.get(0));
        float result = counter <= last ? -1 : keyRefusal(k);
        if (result == 1) {
            counters.put(counterKey, counter);
            last = counter;
            openLogs.add(new Doc().with("roomId", k.l("roomId")).with("time", now()).with("point", door.s("point"))
                    .with("loginName", r.user.s("phone")).with("type", "REMOTE_OPEN").with("picUrl", STATIC + "/banners/1.png"));
        }
        return Reply.ok(new Doc().with("result", result).with("counter", last).with("cache", false));
    }

    /** 1 when the key lets its holder in now; -2 disabled, -3 expired, -4 not yet valid or outside its hours. */
    private static float keyRefusal(Doc k) {
        String time = new SimpleDateFormat("HH:mm").format(new Date());
        if (k.i("status") != 1) return -2;
        if (today().compareTo(k.s("end")) > 0) return -3;
        String from = k.s("timeBegin");
        String to = k.s("timeEnd");
        boolean hours = from != null && !from.isEmpty() && to != null && !to.isEmpty();
        if (today().compareTo(k.s("begin")) < 0 || hours && (time.compareTo(from) < 0 || time.compareTo(to) > 0)) return -4;
        return 1;
    }

    /** The user's cards in a community: one per door, valid as the user's key there, in the user's order. */
    private List<Doc> cards(Doc user, long communityId) {
        Doc k = myKeys(user, null).stream().filter(x -> unitOf(find(rooms, "id", x.l("roomId"))).l("communityId") == communityId)
                .findFirst().orElse(null);
        List<Doc> out = new ArrayList<>();
        if (k == null) return out;
        Map<String, Long> sort = user.as("cardSort");
        for (Doc d : doors) {
            if (d.l("communityId") != communityId) continue;
            out.add(new Doc().with("id", d.l("id")).with("sn", d.s("sn")).with("name", d.s("point")).with("digest", d.s("digest"))
                    .with("btMac", d.s("btMac")).with("supportBluetooth", d.get("supportBluetooth"))
                    .with("term", k.s("begin") + "-" + k.s("end")).with("sort", sort.getOrDefault(d.s("sn"), d.l("id")))
                    .with("openNum", openLogs.stream().filter(l -> d.s("point").equals(l.s("point"))).count()));
        }
        out.sort(Comparator.comparingLong(c -> c.l("sort")));
        return out;
    }

    // ================================================================= notices and messages

    private void notices() {
        on("GET", PORTAL + "/notice/list", r -> Reply.ok(page(notices.stream().filter(n -> n.l("communityId") == r.q("communityId", 0))
                .sorted(Comparator.comparing((Doc n) -> n.s("time")).reversed()).collect(Collectors.toList()), r)));
        // one row per community with notices, under the community's id (the app opens its notices and keys its red dot by it)
        on("GET", PORTAL + "/notice/communities", r -> {
            List<Doc> out = new ArrayList<>();
            for (Doc c : myCommunities(r.user)) {
                notices.stream().filter(n -> n.l("communityId") == c.l("id")).max(Comparator.comparing(n -> n.s("time")))
                        .ifPresent(n -> out.add(new Doc().with("id", c.l("id")).with("communityId", c.l("id"))
                                .with("community", c.s("name")).with("title", n.s("title")).with("time", n.s("time"))));
            }
            return Reply.ok(out);
        });
        on("GET", PORTAL + "/notice/home", r -> {
            long community = r.q("communityId", 0);
            Doc n = notices.stream().filter(x -> myCommunities(r.user).stream().anyMatch(c -> c.l("id") == x.l("communityId"))
                            && (community == 0 || x.l("communityId") == community))
                    .max(Comparator.comparing(x -> x.s("time"))).orElse(null);
            return Reply.ok(n == null ? new Doc() : new Doc().with("id", n.l("id")).with("communityId", n.l("communityId"))
                    .with("title", n.s("title")).with("time", n.s("time")));
        });
        on("GET", PORTAL + "/notice/apply-result", r -> Reply.ok(page(applications.stream()
                .filter(a -> a.l("userId") == r.user.l("appUserId") && a.i("result") != 0)
                .map(a -> roomRow(a).with("result", a.i("result")).with("handle", a.i("handle")).with("explain", a.s("explain"))
                        .with("time", a.s("answered"))).collect(Collectors.toList()), r)));
        on("GET", PORTAL + "/notice/invite-result", r -> Reply.ok(page(invites.stream()
                .filter(i -> i.l("inviterId") == r.user.l("appUserId") && i.i("status") != 0)
                .map(i -> roomRow(i).with("result", i.i("status") == 1 ? 1 : 0).with("phone", i.s("phone")).with("time", i.s("answered")))
                .collect(Collectors.toList()), r)));
        on("GET", PORTAL + "/notice/tips", r -> {
            long me = r.user.l("appUserId");
            Map<Long, Long> newest = new HashMap<>();
            for (Doc c : myCommunities(r.user)) {
                notices.stream().filter(n -> n.l("communityId") == c.l("id")).mapToLong(n -> n.l("id")).max()
                        .ifPresent(id -> newest.put(c.l("id"), id));
            }
            return Reply.ok(new Doc()
                    .with("applyResultId", lastId(applications, a -> a.l("userId") == me && a.i("result") != 0))
                    .with("inviteResultId", lastId(invites, i -> i.l("inviterId") == me && i.i("status") != 0))
                    .with("applyId", lastId(applications, a -> a.i("result") == 0 && holderKey(r.user, a.l("roomId")) != null))
                    .with("inviteId", lastId(invites, i -> i.i("status") == 0 && i.s("phone").equals(r.user.s("phone"))))
                    .with("alarmId", lastId(alarms, a -> a.l("userId") == me))
                    .with("communityNotifyMap", newest));
        });
        on("GET", PORTAL + "/alarm/list", r -> Reply.ok(page(alarms.stream().filter(a -> a.l("userId") == r.user.l("appUserId"))
                .sorted(Comparator.comparing((Doc a) -> a.s("alarmTime")).reversed()).collect(Collectors.toList()), r)));
    }

    /**
     * The extras of a push with this code to the account with the phone, as the app's push
     * receiver reads them: a fresh nonce and sigBroadcastMsg, the push key's SHA256withRSA
     * signature of the fields the app checks, in the order it checks them. 20005 (the account is
     * taken over) and 10010 (a private message) carry those fields AES-GCM encrypted under the
     * account's key; 10001 and 10010 name the account's first community.
     */
    synchronized String push(String phone, String code) throws Exception {
        Doc u = find(users, "phone", phone);
        String id = String.valueOf(u.l("appUserId"));
        String nonce = String.valueOf(random.nextLong() & Long.MAX_VALUE);
        Doc c = code.equals("10001") || code.equals("10010") ? myCommunities(u).get(0) : new Doc();
        Doc signed = new Doc();
        Doc extras = new Doc().with("code", code);
        if (code.equals("20005")) {
            signed.with("code", code).with("id", id).with("nonce", nonce);
            extras.with("encrypt", gcm(u.s("aesKey"), text(new Doc().with("id", id).with("nonce", nonce))));
        } else if (code.equals("10001")) {
            signed.with("communityName", c.s("name")).with("code", code).with("id", id)
                    .with("communityId", String.valueOf(c.l("id"))).with("nonce", nonce);
            extras.putAll(signed);
        } else if (code.equals("10010")) {
            byte[] key = Base64.getEncoder().encode(((SubjectPublicKeyInfo) u.get("publicKey")).getEncoded());
            StringBuilder digest = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(key)) digest.append(String.format("%02x", b & 0xff));
            signed.with("code", code).with("communityId", String.valueOf(c.l("id"))).with("communityName", c.s("name"))
                    .with("id", id).with("publicKeyDigest", digest.toString()).with("nonce", nonce);
            Doc secret = new Doc();
            secret.putAll(signed);
            secret.remove("code");
            extras.with("encrypt", gcm(u.s("aesKey"), text(secret)));
        } else {
            signed.with("code", code).with("nonce", nonce);
            extras.with("nonce", nonce);
        }
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(pushKeys.getPrivate());
        signer.update(text(signed).getBytes(StandardCharsets.UTF_8));
        return text(extras.with("sigBroadcastMsg", Base64.getEncoder().encodeToString(signer.sign())));
    }

    /** JSON of string fields as the app's JSONObject writes it (it escapes '/' too). */
    private static String text(Doc fields) {
        StringBuilder out = new StringBuilder("{");
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            if (out.length() > 1) out.append(',');
            quote(out, e.getKey()).append(':');
            quote(out, String.valueOf(e.getValue()));
        }
        return out.append('}').toString();
    }

    private static StringBuilder quote(StringBuilder out, String value) {
        out.append('"');
        for (char ch : value.toCharArray()) {
            if (ch == '"' || ch == '\\' || ch == '/') out.append('\\').append(ch);
            else if (ch < 0x20) out.append(String.format("\\u%04x", (int) ch));
            else out.append(ch);
        }
        return out.append('"');
    }

    /** AES-256-GCM under the key text: Base64 of the 12-byte IV, the ciphertext and the tag. */
    private String gcm(String key, String plain) throws Exception {
        byte[] iv = new byte[12];
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new GCMParameterSpec(128, iv));
        byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        byte[] all = Arrays.copyOf(iv, 12 + body.length);
        System.arraycopy(body, 0, all, 12, body.length);
        return Base64.getEncoder().encodeToString(all);
    }

    // ================================================================= repairs, complaints, services, orders, logs

    private void services() {
        for (String kind : new String[]{"repair", "complaint"}) {
            List<Doc> store = kind.equals("repair") ? repairs : complaints;
            on("POST", PORTAL + "/" + kind + "/picture", r -> {
                byte[] pic = r.files.get("picture");
                return pic == null ? Reply.fail(FAIL, "请选择图片") : Reply.ok(picture(pic));
            });
            on("POST", PORTAL + "/" + kind + "/launch", r -> {
                Doc p = r.json();
                if (p.s("content") == null || p.s("content").trim().isEmpty()) return Reply.fail(FAIL, "请填写内容");
                if (find(communities, "id", p.l("communityId")) == null) return Reply.fail(FAIL, "小区不存在");
                store.add(new Doc().with("id", id()).with("userId", r.user.l("appUserId")).with("communityId", p.l("communityId"))
                        .with("content", p.s("content")).with("time", now()).with("status", 0)
                        .with("pics", p.get("picKeys") == null ? new ArrayList<>() : p.list("picKeys")));
                return Reply.ok(null);
            });
            on("GET", PORTAL + "/" + kind + "/list", r -> {
                long status = r.q("status", -1);
                return Reply.ok(page(store.stream().filter(x -> x.l("userId") == r.user.l("appUserId") && (status < 0 || x.i("status") == status))
                        .sorted(Comparator.comparing((Doc x) -> x.s("time")).reversed()).collect(Collectors.toList()), r));
            });
            on("GET", PORTAL + "/" + kind + "/detail/{id}", r -> {
                Doc x = find(store, "id", r.param("id"));
                if (x == null || x.l("userId") != r.user.l("appUserId")) return Reply.fail(FAIL, "记录不存在");
                return Reply.ok(new Doc().with("id", x.l("id")).with("community", find(communities, "id", x.l("communityId")).s("name"))
                        .with("content", x.s("content")).with("time", x.s("time")).with("status", x.i("status"))
                        .with("solve", x.s("solve")).with("pics", x.get("pics")));
            });
        }
        on("GET", PORTAL + "/prod/face", r -> Reply.ok(new Doc().with("isCollect", r.user.get("faceUrl") == null ? 0 : 1)
                .with("communitys", myCommunities(r.user).stream().map(c -> {
                    Doc o = lastOrder(r.user, c.l("id"), 1);
                    return new Doc().with("id", c.l("id")).with("name", c.s("name")).with("isOpen", o == null ? 0 : 1)
                            .with("deadline", o == null ? null : o.s("deadline"));
                }).collect(Collectors.toList()))));
        on("GET", PORTAL + "/prod/sku", r -> Reply.ok(skus.stream().filter(s -> s.l("communityId") == r.q("communityId", 0)
                && s.i("type") == r.q("type", 1)).collect(Collectors.toList())));
        on("POST", PORTAL + "/order/face-submit", r -> order(r, r.json(), 1));
        on("POST", PORTAL + "/order/video-submit", r -> order(r, r.json(), 2));
        on("GET", PORTAL + "/order/list", r -> Reply.ok(orders.stream().filter(o -> o.l("userId") == r.user.l("appUserId")
                && o.i("goods") == r.q("goods", 1)).collect(Collectors.toList())));
        on("POST", PORTAL + "/log/run-log", r -> {
            byte[] log = r.files.get("logFile");
            if (log == null) return Reply.fail(FAIL, "请选择日志文件");
            runLogs.add(new Doc().with("userId", r.user.l("appUserId")).with("size", log.length).with("time", now()));
            return Reply.ok(null);
        });
    }

    /**
     * An order starts unpaid and the stand-in never marks one paid: payment is the pay providers'
     * part, and their stand-ins answer unpaid. Only a paid order opens the face or video service.
     */
    private Reply order(Req r, Doc p, int goods) {
        Doc sku = find(skus, "id", p.l("skuId"));
        if (sku == null || sku.i("type") != goods) return Reply.fail(FAIL, "商品不存在");
        Doc community = find(communities, "id", sku.l("communityId"));
        Doc room = p.l("roomId") == 0 ? null : find(rooms, "id", p.l("roomId"));
        String orderNum = "NO" + System.currentTimeMillis() + digits(3);
        int months = sku.i("months");
        orders.add(new Doc().with("orderNum", orderNum).with("userId", r.user.l("appUserId")).with("goods", goods)
                .with("communityId", community.l("id")).with("roomId", room == null ? 0 : room.l("id"))
                .with("account", r.user.s("phone")).with("community", community.s("name")).with("room", room == null ? null : room.s("name"))
                .with("position", room == null ? null : roomName(room)).with("term", months).with("price", sku.get("price"))
                .with("payType", p.i("payType")).with("time", now()).with("deadline", months == 0 ? "2099-12-31" : plusDays(30 * months))
                .with("paid", false));
        // the pay order of the chosen way: 1 WeChat, 2 Alipay
        return Reply.ok(new Doc().with("alipay", p.i("payType") != 2 ? null : new Doc().with("orderString", "out_trade_no=" + orderNum + "&total_amount=" + sku.get("price")))
                .with("wechat", p.i("payType") != 1 ? null : new Doc().with("appId", "wx-stand-in").with("partnerId", "1900000000").with("prepayId", "wx" + orderNum)
                        .with("noncestr", digits(16)).with("timestamp", String.valueOf(System.currentTimeMillis() / 1000))
                        .with("extend", "Sign=WXPay").with("sign", digits(32))));
    }

    private static boolean paid(Doc order) {
        return Boolean.TRUE.equals(order.get("paid"));
    }

    private Doc lastOrder(Doc user, long communityId, int goods) {
        return orders.stream().filter(o -> o.l("userId") == user.l("appUserId") && o.l("communityId") == communityId
                && o.i("goods") == goods && paid(o) && o.s("deadline").compareTo(today()) >= 0).reduce((a, b) -> b).orElse(null);
    }

    // ================================================================= homes: the family API (plain JSON, HTTP status)

    private void family() {
        // Every home the user belongs to, owned or joined: the app switches between all of them.
        on("GET", FAMILY + "/familys", r -> Reply.json(myFamilies(r.user)));
        on("GET", FAMILY + "/familys/relation/members", r -> Reply.json(myFamilies(r.user)));
        on("POST", FAMILY + "/familys", r -> {
            Doc p = r.json();
            if (p.s("name") == null || p.s("name").trim().isEmpty()) return Reply.json("家庭名称不能为空").status(400);
            Doc f = new Doc().with("familyId", String.valueOf(id())).with("name", p.s("name")).with("geoName", p.s("geoName"))
                    .with("lat", p.get("lat")).with("lon", p.get("lon")).with("clientId", "app").with("status", "NORMAL")
                    .with("homeStatus", 1).with("tuyaFamilyId", id()).with("members", new ArrayList<>());
            f.list("members").add(member(r.user, p.s("ownerName") != null ? p.s("ownerName") : r.user.s("nickName"), "OWNER"));
            families.add(f);
            return Reply.json(f.s("familyId"));
        });
        on("GET", FAMILY + "/familys/{familyId}", r -> {
            Doc f = family(r, false);
            return f == null ? Reply.json(null).status(404) : Reply.json(List.of(familyView(f, r.user)));
        });
        on("PUT", FAMILY + "/familys/{familyId}", r -> {
            Doc f = family(r, true);
            if (f == null) return Reply.json(null).status(403);
            Doc p = r.json();
            for (String k : new String[]{"name", "geoName", "lat", "lon"}) {
                if (p.get(k) != null) f.put(k, p.get(k));
            }
            return Reply.json(f.s("familyId"));
        });
        on("DELETE", FAMILY + "/familys/{familyId}", r -> {
            Doc f = family(r, false);
            if (f == null) return Reply.json(null).status(404);
            Doc me = memberOf(f, r.user);
            if ("OWNER".equals(me.s("role"))) families.remove(f);
            else f.list("members").remove(me);
            return Reply.json(f.s("familyId"));
        });
        on("PUT", FAMILY + "/familys/{familyId}/members/{memberId}", r -> {
            Doc f = family(r, true);
            Doc m = f == null ? null : memberById(f, r.params.get("memberId"));
            if (m == null) return Reply.json(null).status(404);
            Doc p = r.json();
            if (p.s("name") != null) m.put("name", p.s("name"));
            if (p.s("role") != null && !"OWNER".equals(m.s("role")) && !"OWNER".equals(p.s("role"))) m.put("role", p.s("role"));
            return Reply.json(m.s("memberId"));
        });
        on("DELETE", FAMILY + "/familys/{familyId}/members/{memberId}", r -> {
            Doc f = family(r, false);
            Doc m = f == null ? null : memberById(f, r.params.get("memberId"));
            if (m == null) return Reply.json(null).status(404);
            boolean self = m.l("uid") == r.user.l("appUserId");
            if (!self && !isAdmin(memberOf(f, r.user)) || "OWNER".equals(m.s("role"))) return Reply.json(null).status(403);
            f.list("members").remove(m);
            return Reply.json(m.s("memberId"));
        });
        on("POST", FAMILY + "/familys/{familyId}/invitations", r -> {
            Doc f = family(r, true);
            if (f == null) return Reply.json(null).status(403);
            Doc p = r.json();
            if (p.s("phone") == null || p.s("phone").isEmpty()) return Reply.json("手机号不能为空").status(400);
            Doc invitee = find(users, "phone", p.s("phone"));
            if (invitee != null && memberOf(f, invitee) != null || familyInvites.stream().anyMatch(i -> i.s("familyId").equals(f.s("familyId"))
                    && i.i("status") == 0 && i.s("phone").equals(p.s("phone")))) return Reply.json("成员已存在").status(409);
            Doc inv = new Doc().with("invitationId", String.valueOf(id())).with("familyId", f.s("familyId"))
                    .with("phone", p.s("phone")).with("countryCode", p.s("countryCode")).with("name", p.s("name"))
                    .with("role", Boolean.TRUE.equals(p.get("admin")) ? "ADMIN" : "MEMBER")
                    .with("expiredTime", plusDays(Math.max(1, p.i("expiredDay"))) + " 00:00:00").with("status", 0);
            familyInvites.add(inv);
            return Reply.json(inv.s("invitationId"));
        });
        on("GET", FAMILY + "/familys/{familyId}/invitations", r -> {
            Doc f = family(r, false);
            if (f == null) return Reply.json(null).status(404);
            return Reply.json(familyInvites.stream().filter(i -> i.s("familyId").equals(f.s("familyId")) && i.i("status") == 0)
                    .map(this::invitationView).collect(Collectors.toList()));
        });
        on("PUT", FAMILY + "/familys/{familyId}/invitations/{invitationId}", r -> {
            Doc f = family(r, true);
            Doc inv = f == null ? null : find(familyInvites, "invitationId", r.params.get("invitationId"));
            if (inv == null) return Reply.json(null).status(404);
            if (inv.i("status") != 0) return Reply.json("邀请已处理").status(409);
            Doc p = r.json();
            for (String k : new String[]{"name", "phone", "countryCode"}) {
                if (p.s(k) != null) inv.put(k, p.s(k));
            }
            if (p.get("admin") != null) inv.put("role", Boolean.TRUE.equals(p.get("admin")) ? "ADMIN" : "MEMBER");
            if (p.i("expiredDay") > 0) inv.put("expiredTime", plusDays(p.i("expiredDay")) + " 00:00:00");
            return Reply.json(inv.s("invitationId"));
        });
        on("DELETE", FAMILY + "/invitations/{invitationId}", r -> {
            Doc inv = find(familyInvites, "invitationId", r.params.get("invitationId"));
            if (inv == null) return Reply.json(null).status(404);
            familyInvites.remove(inv);
            return Reply.json(inv.s("invitationId"));
        });
        on("GET", FAMILY + "/invitations", r -> Reply.json(familyInvites.stream()
                .filter(i -> i.i("status") == 0 && i.s("phone").equals(r.user.s("phone")) && i.s("expiredTime").compareTo(now()) >= 0)
                .map(i -> invitationView(i).with("familyName", find(families, "familyId", i.s("familyId")).s("name")))
                .collect(Collectors.toList())));
        for (String answer : new String[]{"accept", "decline"}) {
            on("POST", FAMILY + "/invitations/{invitationId}/" + answer, r -> {
                Doc inv = find(familyInvites, "invitationId", r.params.get("invitationId"));
                if (inv == null || inv.i("status") != 0 || !inv.s("phone").equals(r.user.s("phone"))) return Reply.json(null).status(404);
                inv.put("status", answer.equals("accept") ? 1 : 2);
                Doc f = find(families, "familyId", inv.s("familyId"));
                if (answer.equals("accept") && f != null && memberOf(f, r.user) == null) {
                    f.list("members").add(member(r.user, inv.s("name"), inv.s("role")));
                }
                return Reply.json(inv.s("invitationId"));
            });
        }
        on("PUT", FAMILY + "/familys/{familyId}/owner", r -> transferOwner(r, memberById(family(r, false), r.json().s("memberId"))));
        on("POST", FAMILY + "/familys/{familyId}/owner", r -> {
            Doc f = family(r, false);
            Doc to = f == null ? null : find(users, "phone", r.json().s("phone"));
            return transferOwner(r, to == null ? null : memberOf(f, to));
        });
        // the vendor cloud, which keeps a home under the id the back end made it with, learns its name and place (server to server)
        on("GET", "/vendor/homes/{tuyaFamilyId}", r -> {
            Doc f = find(families, "tuyaFamilyId", r.param("tuyaFamilyId"));
            return f == null ? Reply.fail(FAIL, "家庭不存在") : Reply.ok(new Doc().with("name", f.s("name"))
                    .with("geoName", f.s("geoName")).with("lat", f.get("lat")).with("lon", f.get("lon")));
        });
        on("POST", FAMILY + "/familys/code", r -> {
            Doc p = r.json();
            Doc f = find(families, "transferCode", p.s("code"));
            if (f == null) return Reply.json("家庭码无效").status(400);
            return Reply.json(takeOver(f, r.user, p.s("ownerName")));
        });
    }

    private Reply transferOwner(Req r, Doc to) {
        Doc f = family(r, false);
        if (f == null || to == null) return Reply.json(null).status(404);
        Doc me = memberOf(f, r.user);
        if (!"OWNER".equals(me.s("role"))) return Reply.json(null).status(403);
        me.put("role", "ADMIN");
        to.put("role", "OWNER");
        return Reply.json(f.s("familyId"));
    }

    /** The user becomes the owner of a home handed over with its transfer code (an installer's work). */
    private String takeOver(Doc f, Doc user, String ownerName) {
        f.remove("transferCode");
        for (Object m : f.list("members")) ((Doc) m).put("role", "ADMIN");
        Doc me = memberOf(f, user);
        if (me == null) f.list("members").add(member(user, ownerName != null ? ownerName : user.s("nickName"), "OWNER"));
        else me.put("role", "OWNER");
        f.list("members").removeIf(m -> ((Doc) m).get("installer") != null);
        return f.s("familyId");
    }

    private List<Doc> myFamilies(Doc user) {
        return families.stream().filter(f -> memberOf(f, user) != null).map(f -> familyView(f, user)).collect(Collectors.toList());
    }

    private Doc familyView(Doc f, Doc user) {
        List<Doc> members = new ArrayList<>();
        for (Object o : f.list("members")) {
            Doc m = (Doc) o;
            Doc u = find(users, "appUserId", m.l("uid"));
            members.add(new Doc().with("memberId", m.s("memberId")).with("familyId", f.s("familyId")).with("uid", u == null ? null : u.s("unionIdAas"))
                    .with("name", m.s("name")).with("role", m.s("role")).with("phone", u == null ? null : u.s("phone")).with("countryCode", "86")
                    .with("userDetail", new Doc().with("phone", u == null ? null : u.s("phone")).with("identityImage", u == null ? null : u.s("headPictureUrl"))));
        }
        Doc me = memberOf(f, user);
        return new Doc().with("familyId", f.s("familyId")).with("name", f.s("name")).with("clientId", f.s("clientId"))
                .with("geoName", f.s("geoName")).with("lat", f.get("lat")).with("lon", f.get("lon")).with("status", f.s("status"))
                .with("role", me == null ? null : me.s("role")).with("tuyaFamilyId", f.l("tuyaFamilyId"))
                .with("homeStatus", f.i("homeStatus")).with("memberList", members);
    }

    private Doc invitationView(Doc i) {
        return new Doc().with("invitationId", i.s("invitationId")).with("familyId", i.s("familyId")).with("name", i.s("name"))
                .with("phone", i.s("phone")).with("countryCode", i.s("countryCode")).with("role", i.s("role"))
                .with("expiredTime", i.s("expiredTime"));
    }

    /** The family of the path, if the user is a member (and an owner or admin where asked). */
    private Doc family(Req r, boolean admin) {
        Doc f = find(families, "familyId", r.params.get("familyId"));
        Doc me = f == null ? null : memberOf(f, r.user);
        return me == null || admin && !isAdmin(me) ? null : f;
    }

    private Doc member(Doc user, String name, String role) {
        return new Doc().with("memberId", String.valueOf(id())).with("uid", user.l("appUserId")).with("name", name).with("role", role);
    }

    private Doc memberOf(Doc f, Doc user) {
        return f == null ? null : (Doc) f.list("members").stream().filter(m -> ((Doc) m).l("uid") == user.l("appUserId")).findFirst().orElse(null);
    }

    private Doc memberById(Doc f, String memberId) {
        return f == null ? null : (Doc) f.list("members").stream().filter(m -> ((Doc) m).s("memberId").equals(memberId)).findFirst().orElse(null);
    }

    private static boolean isAdmin(Doc member) {
        return member != null && ("OWNER".equals(member.s("role")) || "ADMIN".equals(member.s("role")));
    }

    // ================================================================= construction mode

    private void construction() {
        on("POST", BUILD + "/verifyConstructionCode", r -> {
            Doc p = r.json();
            Doc c = constructions.stream().filter(x -> x.s("code").equals(p.s("constructionCode"))
                    && roomName(find(rooms, "id", x.l("roomId"))).endsWith(String.valueOf(p.s("roomName")))).findFirst().orElse(null);
            if (c == null) return Reply.fail(FAIL, "施工码或房间号不正确");
            if ("COMPLETED".equals(c.s("status"))) return Reply.fail(CONSTRUCTION_DONE, "11008 该房间已完成施工");
            return Reply.ok(constructionView(c));
        });
        on("POST", BUILD + "/tuyaFamilyId", r -> {
            Doc c = find(constructions, "roomId", r.json().l("roomId"));
            if (c == null) return Reply.fail(FAIL, "房间不存在");
            if ("COMPLETED".equals(c.s("status"))) return Reply.fail(CONSTRUCTION_DONE, "11008 该房间已完成施工");
            if (c.get("familyId") == null) {
                Doc room = find(rooms, "id", c.l("roomId"));
                Doc f = new Doc().with("familyId", String.valueOf(id())).with("name", roomName(room)).with("clientId", "construction")
                        .with("status", "NORMAL").with("homeStatus", 1).with("tuyaFamilyId", id()).with("members", new ArrayList<>())
                        .with("geoName", community(unitOf(room)).s("name"));
                f.list("members").add(member(r.user, r.user.s("nickName"), "OWNER").with("installer", true));
                families.add(f);
                c.with("familyId", f.s("familyId")).with("tuyaFamilyId", f.l("tuyaFamilyId"));
            }
            c.with("status", "IN_CONSTRUCTION").with("installer", r.user.l("appUserId")).with("updateTime", now());
            return Reply.ok(constructionView(c));
        });
        on("GET", BUILD + "/consturctionState", r -> {
            Doc c = constructions.stream().filter(x -> "IN_CONSTRUCTION".equals(x.s("status")) && x.l("installer") == r.user.l("appUserId"))
                    .findFirst().orElse(null);
            return Reply.ok(c == null ? new Doc().with("constructionStatus", "NONE") : constructionView(c));
        });
        on("POST", BUILD + "/completeConstruction", r -> {
            Doc c = find(constructions, "roomId", r.json().l("roomId"));
            if (c == null || !"IN_CONSTRUCTION".equals(c.s("status")) || c.l("installer") != r.user.l("appUserId")) {
                return Reply.fail(CONSTRUCTION_DONE, "11008 该房间不在施工中");
            }
            c.with("status", "COMPLETED").with("updateTime", now());
            Doc f = find(families, "familyId", c.s("familyId"));
            f.put("transferCode", digits(10)); // the app takes 10-character codes
            outbox("transfer-code " + roomName(find(rooms, "id", c.l("roomId"))) + " " + f.s("transferCode"));
            return Reply.ok(null);
        });
        on("GET", BUILD + "/constructHistoryForApp", r -> {
            String keyword = r.query.getOrDefault("keyword", "");
            List<Doc> records = constructions.stream().filter(c -> c.l("installer") == r.user.l("appUserId"))
                    .map(c -> new Doc().with("roomInfo", roomName(find(rooms, "id", c.l("roomId"))))
                            .with("state", "COMPLETED".equals(c.s("status")) ? "已完成" : "施工中").with("updateTime", c.s("updateTime").replace(" ", "T")))
                    .filter(c -> c.s("roomInfo").contains(keyword)).sorted(Comparator.comparing((Doc c) -> c.s("updateTime")))
                    .collect(Collectors.toList());
            if (!Boolean.parseBoolean(r.query.getOrDefault("isAsc", "true"))) java.util.Collections.reverse(records);
            int size = (int) r.q("pageSize", 20);
            int from = (int) Math.min(records.size(), (r.q("pageNumber", 1) - 1) * size);
            return Reply.ok(new Doc().with("total", records.size()).with("records", records.subList(from, Math.min(records.size(), from + size))));
        });
        on("POST", BUILD + "/customerReceptFamily", r -> {
            Doc p = r.json();
            Doc f = find(families, "transferCode", p.s("transferFamilyCode"));
            if (f == null) return Reply.fail(FAIL, "家庭码无效");
            return Reply.ok(takeOver(f, r.user, p.s("ownerName")));
        });
    }

    private Doc constructionView(Doc c) {
        Doc room = find(rooms, "id", c.l("roomId"));
        Doc unit = unitOf(room);
        return new Doc().with("id", room.l("id")).with("roomId", room.l("id")).with("name", room.s("name"))
                .with("communityName", community(unit).s("name")).with("tenementName", unit.s("tenement")).with("unitName", unit.s("name"))
                .with("tuyaFamilyId", c.get("tuyaFamilyId") == null ? "0" : c.s("tuyaFamilyId"))
                .with("constructionStatus", c.s("status"));
    }

    // ================================================================= KNX technical support: /api-app-portal-knx/v2

    /** The maintenance company that services KNX gateways, to which a home signs a gateway over. */
    private static final Doc KNX_COMPANY = new Doc().with("companyName", "阳光花园智能家居维保中心").with("companyContact", "0755-88880000");

    private void knx() {
        on("GET", KNX + "/gateways/{gatewayId}/technical-support", r -> {
            Doc last = latestSigning(r.params.get("gatewayId"));
            Doc status = new Doc().with("gatewayOrganizationDto", KNX_COMPANY);
            if (last != null) status.with("uuid", last.s("uuid")).with("technicalSupportStatus", last.s("status"));
            return Reply.ok(status);
        });
        on("POST", KNX + "/accept/families/{familyId}/gateways/{gatewayId}/technical-support", r -> {
            if (family(r, true) == null) return Reply.fail(FAIL, "无权限");
            Doc last = latestSigning(r.params.get("gatewayId"));
            if (last != null && "ACCEPTED".equals(last.s("status"))) return Reply.fail(FAIL, "已授权");
            signings.add(new Doc().with("uuid", UUID.randomUUID().toString()).with("familyId", r.params.get("familyId"))
                    .with("gatewayId", r.params.get("gatewayId")).with("status", "ACCEPTED"));
            return Reply.ok(new Doc().with("message", "ACCEPTED"));
        });
        on("POST", KNX + "/revoke/technical-support/{uuid}", r -> {
            Doc signing = find(signings, "uuid", r.params.get("uuid"));
            if (signing == null) return Reply.fail(FAIL, "授权不存在");
            if (memberOf(find(families, "familyId", signing.s("familyId")), r.user) == null) return Reply.fail(FAIL, "无权限");
            signing.put("status", "REVOKED");
            return Reply.ok(new Doc().with("message", "REVOKED"));
        });
    }

    private Doc latestSigning(String gatewayId) {
        Doc last = null;
        for (Doc d : signings) if (gatewayId.equals(d.s("gatewayId"))) last = d;
        return last;
    }

    // ================================================================= static files: help, scene icons, pictures

    private void files() {
        on("GET", "/help/helpHA.json", r -> Reply.json(new Doc().with("name", "智能家居").with("questionList", List.of(
                new Doc().with("name", "设备配网").with("urlBase", STATIC + "/help/network/").with("questionList", List.of(
                        new Doc().with("name", "网关如何配网？").with("url", "gateway.html"),
                        new Doc().with("name", "子设备添加失败怎么办？").with("url", "sub-device.html"))),
                new Doc().with("name", "场景与自动化").with("urlBase", STATIC + "/help/scene/").with("questionList", List.of(
                        new Doc().with("name", "如何创建场景？").with("url", "create.html")))))));
        on("GET", "/sceneIcon/sceneIcon.json", r -> Reply.json(new Doc().with("sceneIcon",
                Arrays.stream(new String[]{"回家", "离家", "睡眠", "起床", "观影", "用餐"})
                        .map(n -> new Doc().with("name", n).with("url", "https://static.example/sceneIcon/" + n + ".png"))
                        .collect(Collectors.toList()))));
        on("GET", "/pictures/{key}", r -> {
            byte[] pic = pictures.get(r.params.get("key"));
            return pic == null ? Reply.json(null).status(404) : Reply.bytes("image/jpeg", pic);
        });
        on("GET", "/(?:banners|sceneIcon|help)/.+\\.png", r -> Reply.bytes("image/png", png(r.path.hashCode(), null)));
    }

    // ================================================================= seed

    private void seed() {
        cities.add(new Doc().with("id", 1L).with("name", "深圳").with("letter", "S").with("lat", 22.543).with("lon", 114.058));
        cities.add(new Doc().with("id", 2L).with("name", "上海").with("letter", "S").with("lat", 31.230).with("lon", 121.474));
        cities.add(new Doc().with("id", 3L).with("name", "北京").with("letter", "B").with("lat", 39.904).with("lon", 116.407));
        communities.add(new Doc().with("id", 1L).with("name", "阳光花园").with("cityId", 1L).with("lat", 22.540).with("lon", 114.050)
                .with("phone", "0755-88886666").with("cardBg", STATIC + "/banners/card.png").with("showPropertyMenu", true));
        communities.add(new Doc().with("id", 2L).with("name", "海景公寓").with("cityId", 1L).with("lat", 22.520).with("lon", 113.930)
                .with("phone", "0755-66668888").with("cardBg", STATIC + "/banners/card.png").with("showPropertyMenu", false));
        units.add(new Doc().with("id", 11L).with("name", "1单元").with("communityId", 1L).with("partitionId", 1L).with("partition", "A区")
                .with("tenementId", 101L).with("tenement", "1栋"));
        units.add(new Doc().with("id", 12L).with("name", "2单元").with("communityId", 1L).with("partitionId", 1L).with("partition", "A区")
                .with("tenementId", 101L).with("tenement", "1栋"));
        units.add(new Doc().with("id", 21L).with("name", "1单元").with("communityId", 2L).with("partitionId", 2L).with("partition", "B区")
                .with("tenementId", 201L).with("tenement", "8栋"));
        long[][] roomSeed = {{1101, 11}, {1102, 11}, {1201, 11}, {1202, 11}, {2101, 12}, {2102, 12}, {8801, 21}};
        for (long[] x : roomSeed) {
            rooms.add(new Doc().with("id", x[0]).with("name", String.valueOf(x[0] % 1000)).with("unitId", x[1]));
        }
        doors.add(new Doc().with("id", 1L).with("communityId", 1L).with("sn", "SN-1-0001").with("point", "南门").with("digest", "eq-1-0001")
                .with("btMac", "A0:B1:C2:D3:E4:01").with("supportBluetooth", true).with("status", 1).with("sipNum", "8001"));
        doors.add(new Doc().with("id", 2L).with("communityId", 1L).with("sn", "SN-1-0002").with("point", "1栋1单元").with("digest", "eq-1-0002")
                .with("btMac", "").with("supportBluetooth", false).with("status", 1).with("sipNum", "8002"));
        doors.add(new Doc().with("id", 3L).with("communityId", 2L).with("sn", "SN-2-0001").with("point", "正门").with("digest", "eq-2-0001")
                .with("btMac", "").with("supportBluetooth", false).with("status", 1).with("sipNum", "8101"));
        Doc me = account(TEST_PHONE, TEST_PASSWORD, "测试用户");
        Doc neighbour = account("13800000002", TEST_PASSWORD, "邻居");
        Doc tenant = account("13800000003", TEST_PASSWORD, "租客");
        keys.add(key(me.l("appUserId"), 1101, "ROOM_HOLDER", "2024-01-01", "2099-12-31"));
        keys.add(key(neighbour.l("appUserId"), 1102, "ROOM_HOLDER", "2024-01-01", "2099-12-31"));
        // a resident of the test account's room whose lease (and key) ran out
        keys.add(key(tenant.l("appUserId"), 1101, "NORMAL_RESIDENT", "2024-01-01", "2024-12-31"));
        me.list("grants").add(1L);
        notices.add(new Doc().with("id", 1L).with("communityId", 1L).with("title", "停水通知").with("type", 1)
                .with("content", "因管道检修，本周六 9:00-12:00 停水。").with("time", "2025-06-01 09:00:00").with("maxLine", 3));
        notices.add(new Doc().with("id", 2L).with("communityId", 1L).with("title", "消防演练").with("type", 1)
                .with("content", "下周三下午在中心广场进行消防演练。").with("time", "2025-06-10 15:00:00").with("maxLine", 3));
        for (long community : new long[]{1, 2}) {
            for (int type = 1; type <= 2; type++) {
                int[][] options = {{1, 1, 30}, {2, 3, 80}, {4, 12, 288}};
                for (int[] o : options) {
                    skus.add(new Doc().with("id", community * 100 + type * 10 + o[0]).with("communityId", community).with("type", type)
                            .with("monthType", o[0]).with("months", o[1]).with("price", (float) o[2]).with("select", false));
                }
            }
        }
        alarms.add(new Doc().with("id", 1L).with("userId", me.l("appUserId")).with("title", "门磁告警").with("content", "1栋1单元门未关闭超过5分钟")
                .with("alarmTime", "2025-06-12 21:05:00").with("operateStatus", 0));
        alarms.add(new Doc().with("id", 2L).with("userId", me.l("appUserId")).with("title", "烟感告警").with("content", "客厅烟雾浓度超标")
                .with("alarmTime", "2025-06-13 07:40:00").with("operateStatus", 1));
        Doc home = new Doc().with("familyId", "5001").with("name", "我的家").with("geoName", "深圳市南山区").with("lat", 22.540).with("lon", 114.050)
                .with("clientId", "app").with("status", "NORMAL").with("homeStatus", 1).with("tuyaFamilyId", 1001L).with("members", new ArrayList<>());
        home.list("members").add(member(me, "测试用户", "OWNER"));
        families.add(home);
        constructions.add(new Doc().with("code", "CC202501").with("roomId", 1201L).with("status", "NOT_STARTED").with("updateTime", "2025-06-01 10:00:00"));
        constructions.add(new Doc().with("code", "CC202502").with("roomId", 1202L).with("status", "NOT_STARTED").with("updateTime", "2025-06-01 10:00:00"));
    }

    private Doc account(String phone, String password, String nick) {
        long id = 10000 + users.size() + 1;
        Doc u = new Doc().with("appUserId", id).with("phone", phone).with("password", password).with("nickName", nick)
                .with("openId", "open-" + id).with("unionIdAas", UUID.nameUUIDFromBytes(phone.getBytes()).toString())
                .with("email", phone + "@mail.example").with("aesKey", digits(32)).with("sipNum", String.valueOf(id))
                .with("sipPwd", digits(8)).with("grants", new ArrayList<>()).with("cardSort", new HashMap<String, Long>());
        users.add(u);
        return u;
    }

    private Doc key(long userId, long roomId, String type, String begin, String end) {
        return new Doc().with("id", id()).with("userId", userId).with("roomId", roomId).with("type", type).with("status", 1)
                .with("begin", begin == null ? today() : begin).with("end", end == null ? "2099-12-31" : end)
                .with("timeBegin", "00:00").with("timeEnd", "23:59").with("callSwitch", 1);
    }

    // ================================================================= helpers

    private Doc keyView(Doc k) {
        return new Doc().with("id", k.l("id")).with("type", k.s("type")).with("status", k.i("status")).with("faceTerm", k.s("faceTerm"))
                .with("vaildDate", new Doc().with("begin", k.s("begin")).with("end", k.s("end")))
                .with("vaildTime", new Doc().with("begin", k.s("timeBegin")).with("end", k.s("timeEnd")));
    }

    /** id, time, community and room of a record that names a room. */
    private Doc roomRow(Doc x) {
        Doc room = find(rooms, "id", x.l("roomId"));
        return new Doc().with("id", x.l("id")).with("time", x.s("time")).with("community", community(unitOf(room)).s("name"))
                .with("room", roomName(room));
    }

    private List<Doc> myKeys(Doc user, String type) {
        return keys.stream().filter(k -> k.l("userId") == user.l("appUserId") && (type == null || type.equals(k.s("type"))))
                .collect(Collectors.toList());
    }

    private Doc holderKey(Doc user, long roomId) {
        return myKeys(user, "ROOM_HOLDER").stream().filter(k -> k.l("roomId") == roomId).findFirst().orElse(null);
    }

    private List<Doc> myCommunities(Doc user) {
        return communities.stream().filter(c -> myKeys(user, null).stream()
                .anyMatch(k -> unitOf(find(rooms, "id", k.l("roomId"))).l("communityId") == c.l("id"))).collect(Collectors.toList());
    }

    private boolean granted(Doc user, long communityId) {
        return user.list("grants").stream().anyMatch(g -> ((Number) g).longValue() == communityId);
    }

    private long count(Doc room, String type) {
        return keys.stream().filter(k -> k.l("roomId") == room.l("id") && type.equals(k.s("type"))).count();
    }

    private Doc unitOf(Doc room) {
        return find(units, "id", room.l("unitId"));
    }

    private Doc community(Doc unit) {
        return find(communities, "id", unit.l("communityId"));
    }

    private String roomName(Doc room) {
        Doc unit = unitOf(room);
        return unit.s("tenement") + unit.s("name") + room.s("name");
    }

    private static Doc find(List<Doc> list, String key, Object value) {
        if (list == null || value == null) return null;
        for (Doc d : list) {
            Object v = d.get(key);
            if (v != null && (v instanceof Number && value instanceof Number
                    ? ((Number) v).longValue() == ((Number) value).longValue() : String.valueOf(v).equals(String.valueOf(value)))) {
                return d;
            }
        }
        return null;
    }

    private static Long lastId(List<Doc> list, Predicate<Doc> which) {
        return list.stream().filter(which).map(d -> d.l("id")).max(Long::compare).orElse(null);
    }

    private static List<Doc> page(List<Doc> list, Req r) {
        int offset = (int) Math.min(list.size(), r.q("offset", 0));
        int limit = (int) r.q("limit", list.size());
        return new ArrayList<>(list.subList(offset, Math.min(list.size(), offset + limit)));
    }

    private static double distance(Doc place, double lat, double lon) {
        double dLat = Math.toRadians(((Number) place.get("lat")).doubleValue() - lat);
        double dLon = Math.toRadians(((Number) place.get("lon")).doubleValue() - lon) * Math.cos(Math.toRadians(lat));
        return 6_371_000 * Math.sqrt(dLat * dLat + dLon * dLon);
    }

    private long id() {
        return ++ids;
    }

    private String digits(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) s.append(random.nextInt(10));
        return s.toString();
    }

    private String picture(byte[] data) {
        String key = "pic-" + id() + ".jpg";
        pictures.put(key, data);
        return STATIC + "/pictures/" + key;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String today() {
        return plusDays(0);
    }

    private static String plusDays(int days) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + days * 86_400_000L));
    }

    /** The stand-in's outbox: the texts a real back end would send (SMS, captcha) go to a file and stdout. */
    private static void outbox(String line) {
        System.out.println("[stand-in back end] " + line);
        BackendServer.DIR.mkdirs();
        try (Writer w = new FileWriter(new File(BackendServer.DIR, "outbox.log"), true)) {
            w.write(line + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The captcha's digits drawn as seven-segment figures (no fonts needed). */
    private static byte[] captcha(String code) throws IOException {
        return png(0x2F6FD0, code);
    }

    private static byte[] png(int seed, String digits) throws IOException {
        int w = digits == null ? 64 : 24 * digits.length() + 8;
        BufferedImage img = new BufferedImage(w, 40, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(digits == null ? (seed & 0x7F7F7F) | 0x404040 : 0xF4F4F4));
        g.fillRect(0, 0, w, 40);
        // segments a..g of each figure
        int[] masks = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        int[][] seg = {{2, 0, 12, 3}, {14, 2, 3, 14}, {14, 18, 3, 14}, {2, 32, 12, 3}, {0, 18, 3, 14}, {0, 2, 3, 14}, {2, 16, 12, 3}};
        g.setColor(new java.awt.Color(seed));
        for (int i = 0; digits != null && i < digits.length(); i++) {
            int mask = masks[digits.charAt(i) - '0'];
            for (int s = 0; s < 7; s++) {
                if ((mask >> s & 1) == 1) g.fillRect(8 + 24 * i + seg[s][0], 3 + seg[s][1], seg[s][2], seg[s][3]);
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
