// Stand-in for the app's servers: MockWebServer on 127.0.0.1 (443 and 85 https, 80 http) with one routing Dispatcher.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import okhttp3.HttpUrl;
import okhttp3.internal.tls.OkHostnameVerifier;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * The backend stand-in. {@link #start()} binds the ports the app's URLs name and answers by path and method from the
 * route table; each area adds its routes with {@link #route}. Answers use the app's shape
 * {"code":0,"msg":"success","data":...}; 1000 means the login is lost.
 */
public class Backend {

    /** Folder of the hosts file and data/, relative to the repo root (the test JVM's working directory). */
    public static final File DIR = new File(System.getProperty("backend.dir", "stubs/backend"));
    public static final String COOKIE = "JSESSIONID";
    public static final int SUCCESS = 0;
    public static final int LOST_LOGIN = 1000;

    /** Key under which the servers of a Backend from another class loader (another Robolectric sandbox) are kept. */
    private static final String SERVERS_KEY = "backend.servers";
    private static final String CERT_KEY = "backend.certificate";
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Map<String, Handler> ROUTES = new LinkedHashMap<>();
    private static Backend instance;

    private final List<MockWebServer> servers = new ArrayList<>();
    /** The list of servers this Backend last put under SERVERS_KEY. */
    private Object published;
    private final State state = new State();

    public interface Handler {
        MockResponse handle(Req req) throws Exception;
    }

    /**
     * Starts the stand-in once per class loader; later calls return the running one, listening again when a Backend of
     * another class loader has taken the ports since.
     */
    public static synchronized Backend start() {
        if (instance == null) {
            try {
                instance = new Backend();
                instance.listen();
            } catch (Exception e) {
                instance = null;
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        } else if (System.getProperties().get(SERVERS_KEY) != instance.published) {
            try {
                instance.servers.clear();
                instance.listen();
            } catch (Exception e) {
                throw new IllegalStateException("backend stand-in did not listen again", e);
            }
        }
        return instance;
    }

    public static State state() {
        return start().state;
    }

    /**
     * Adds or replaces a route. Method "*" takes every method; a path ending in "*" takes every path below it.
     */
    public static synchronized void route(String method, String path, Handler handler) {
        ROUTES.put(method.toUpperCase(Locale.ROOT) + " " + path, handler);
    }

    private Backend() {
        AppRoutes.install();
        AccountRoutes.install();
        ShellRoutes.install();
        MineRoutes.install();
        CourseRoutes.install();
        QuestionBankRoutes.install();
        AiRoutes.install();
        StoreRoutes.install();
        PurchaseRoutes.install();
        CommunityRoutes.install();
        ExamRoutes.install();
        LiveRoutes.install();
        ClassroomRoutes.install();
    }

    @SuppressWarnings("unchecked")
    private void listen() throws Exception {
        // Trust first: the store and the default SSLContext must be in place before the app's first request.
        HeldCertificate.Builder builder = new HeldCertificate.Builder()
                .commonName("localhost")
                .addSubjectAlternativeName("127.0.0.1")
                .addSubjectAlternativeName(address())
                // The OSS SDK checks its endpoint's name, which the hosts file must not resolve (Robolectric then takes
                // it for an IP and the SDK refuses https to an IP); its bucket's name is in the hosts file.
                .addSubjectAlternativeName("oss-cn-beijing.aliyuncs.com");
        for (String host : hosts()) {
            builder.addSubjectAlternativeName(host);
        }
        // One certificate a JVM: the app's TLS clients of an earlier sandbox trust it already.
        String pem = System.getProperty(CERT_KEY);
        HeldCertificate certificate = pem != null ? HeldCertificate.decode(pem) : builder.build();
        System.setProperty(CERT_KEY, certificate.certificatePem() + certificate.privateKeyPkcs8Pem());
        trust(certificate);

        // A server left by a Backend of another class loader holds the ports: close it.
        Object previous = System.getProperties().get(SERVERS_KEY);
        if (previous instanceof List) {
            for (Object server : (List<Object>) previous) {
                ((Closeable) server).close();
            }
        }
        HandshakeCertificates serverCertificates = new HandshakeCertificates.Builder()
                .heldCertificate(certificate)
                .build();
        Dispatcher dispatcher = new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return Backend.this.dispatch(request);
            }
        };
        InetAddress loopback = InetAddress.getByName(address());
        for (int port : new int[]{443, 80, 85}) {
            MockWebServer server = new MockWebServer();
            if (port != 80) {
                server.useHttps(serverCertificates.sslSocketFactory(), false);
            }
            server.setDispatcher(dispatcher);
            server.start(loopback, port);
            servers.add(server);
        }
        published = new ArrayList<Object>(servers);
        System.getProperties().put(SERVERS_KEY, published);
    }

    /**
     * Writes the certificate into a PKCS12 trust store under target/, points javax.net.ssl at it and makes a context
     * that trusts it the JVM default.
     */
    private static void trust(HeldCertificate certificate) throws Exception {
        File file = new File(System.getProperty("java.io.tmpdir"), "backend-truststore.p12").getAbsoluteFile();
        file.getParentFile().mkdirs();
        char[] password = "backend".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setCertificateEntry("backend", certificate.certificate());
        try (OutputStream out = new FileOutputStream(file)) {
            store.store(out, password);
        }
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(password));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

        SSLContext context = new HandshakeCertificates.Builder()
                .addTrustedCertificate(certificate.certificate())
                .build()
                .sslContext();
        SSLContext.setDefault(context);
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        // Android's default verifier checks the certificate's names (the JDK's refuses all); the OSS SDK uses it.
        HttpsURLConnection.setDefaultHostnameVerifier(OkHostnameVerifier.INSTANCE);
    }

    /** The hosts file the JVM resolves names with (another loopback address lets builds run side by side). */
    private static File hostsFile() {
        return new File(System.getProperty("jdk.net.hosts.file", new File(DIR, "hosts").getPath()));
    }

    /** The address the hosts file points the names at: the servers listen there. */
    static String address() throws IOException {
        for (String line : Files.readAllLines(hostsFile().toPath())) {
            String[] words = line.replaceAll("#.*", "").trim().split("\\s+");
            if (words.length > 1) {
                return words[0];
            }
        }
        return "127.0.0.1";
    }

    /** Host names of the hosts file. */
    static Set<String> hosts() throws IOException {
        Set<String> hosts = new LinkedHashSet<>();
        for (String line : Files.readAllLines(hostsFile().toPath())) {
            String[] words = line.replaceAll("#.*", "").trim().split("\\s+");
            for (int i = 1; i < words.length; i++) {
                hosts.add(words[i]);
            }
        }
        return hosts;
    }

    private MockResponse dispatch(RecordedRequest request) {
        state.arrived(request.getRequestLine());
        Req req = new Req(request, state);
        Handler handler;
        synchronized (Backend.class) {
            handler = find(req.method, req.path);
        }
        MockResponse response;
        if (handler == null) {
            System.err.println("backend: no route for " + req.method + " " + req.host + req.path);
            response = json(404, failBody(404, "no route: " + req.method + " " + req.path));
        } else {
            try {
                response = handler.handle(req);
            } catch (Exception e) {
                e.printStackTrace();
                response = json(500, failBody(500, String.valueOf(e)));
            }
        }
        // Every answer carries the server time (LocalTimeUtil reads it).
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return response.setHeader("Date", format.format(new Date()));
    }

    private static Handler find(String method, String path) {
        for (String key : new String[]{method + " " + path, "* " + path}) {
            if (ROUTES.containsKey(key)) {
                return ROUTES.get(key);
            }
        }
        Handler found = null;
        int longest = -1;
        for (Map.Entry<String, Handler> entry : ROUTES.entrySet()) {
            String key = entry.getKey();
            String routeMethod = key.substring(0, key.indexOf(' '));
            String routePath = key.substring(key.indexOf(' ') + 1);
            if (routePath.endsWith("*") && (routeMethod.equals(method) || routeMethod.equals("*"))
                    && path.startsWith(routePath.substring(0, routePath.length() - 1)) && routePath.length() > longest) {
                found = entry.getValue();
                longest = routePath.length();
            }
        }
        return found;
    }

    // ---- answers ----

    /** {"code":0,"msg":"success","data":data}; data may be a JsonElement, a String, a number, a Map, a List or null. */
    public static MockResponse ok(Object data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", SUCCESS);
        body.addProperty("msg", "success");
        body.add("data", GSON.toJsonTree(data));
        return json(200, body);
    }

    /** The order parameters the Alipay and WeChat Pay SDKs take; paying through them never completes here. */
    public static JsonObject payment(String tradeNo, double amount) {
        JsonObject pay = new JsonObject();
        pay.addProperty("orderInfo", "out_trade_no=" + tradeNo + "&total_amount=" + amount);
        pay.addProperty("appid", "wx-test");
        pay.addProperty("partnerid", "partner");
        pay.addProperty("prepayid", "prepay-" + tradeNo);
        pay.addProperty("package", "Sign=WXPay");
        pay.addProperty("noncestr", "nonce");
        pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.addProperty("sign", "unsigned");
        return pay;
    }

    /** {"code":code,"msg":msg,"data":null} with HTTP 200, as the app's server answers a refused call. */
    public static MockResponse fail(int code, String msg) {
        return json(200, failBody(code, msg));
    }

    private static JsonObject failBody(int code, String msg) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        body.add("data", null);
        return body;
    }

    public static MockResponse json(int status, JsonElement body) {
        return new MockResponse()
                .setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(body));
    }

    /** Wraps a handler that needs a logged-in user: without a valid session cookie it answers code 1000. */
    public static Handler loggedIn(Handler handler) {
        return req -> req.user() == null ? fail(LOST_LOGIN, "登录已失效，请重新登录") : handler.handle(req);
    }

    /** Parses a data file under stubs/backend/data/ (a fresh copy on each call). */
    public static JsonElement load(String name) {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(new File(new File(DIR, "data"), name).toPath()),
                    StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("backend data file " + name, e);
        }
    }

    public static Gson gson() {
        return GSON;
    }

    /**
     * One request as the handlers read it: path without query, parameters from the query, a form body or a JSON
     * body, and the user of the session cookie.
     */
    public static final class Req {
        public final RecordedRequest raw;
        public final HttpUrl url;
        /** Host name the app called (the Host header, or :authority on HTTP/2, without port). */
        public final String host;
        public final String method;
        public final String path;
        public final String body;
        private final State state;

        Req(RecordedRequest raw, State state) {
            this.raw = raw;
            this.state = state;
            this.url = raw.getRequestUrl();
            String hostHeader = raw.getHeader(raw.getHeader("Host") != null ? "Host" : ":authority");
            this.host = hostHeader == null ? url.host() : hostHeader.replaceAll(":\\d+$", "");
            this.method = raw.getMethod();
            this.path = url.encodedPath();
            // Read from a copy: the raw body stays for handlers of binary uploads.
            this.body = raw.getBody().clone().readUtf8();
        }

        /** A query parameter, else a form field, else a top-level field of a JSON body; null when absent. */
        public String param(String name) {
            String value = url.queryParameter(name);
            if (value != null) {
                return value;
            }
            String trimmed = body.trim();
            if (trimmed.startsWith("{")) {
                JsonElement field = json().get(name);
                return field == null || field.isJsonNull() ? null
                        : field.isJsonPrimitive() ? field.getAsString() : field.toString();
            }
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && decode(pair.substring(0, eq)).equals(name)) {
                    return decode(pair.substring(eq + 1));
                }
            }
            return null;
        }

        public int intParam(String name, int fallback) {
            String value = param(name);
            try {
                return value == null ? fallback : Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        public JsonObject json() {
            return body.trim().startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
        }

        public String cookie(String name) {
            String header = raw.getHeader("Cookie");
            if (header == null) {
                return null;
            }
            for (String part : header.split(";")) {
                String[] pair = part.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals(name)) {
                    return pair[1];
                }
            }
            return null;
        }

        /** The logged-in user of this request's session cookie, or null. */
        public JsonObject user() {
            return state.session(cookie(COOKIE));
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (IOException e) {
                return s;
            }
        }
    }
}
