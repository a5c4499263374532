/*
 * Stand-in backend server for the app: a small HTTP server on 127.0.0.1 that serves every
 * endpoint of the app's Retrofit services (app.main.core.network.api.ApiService and CompilerApi)
 * from the data files in stubs/server/data, doing the work itself: accounts, progress, codes,
 * purchases, certificates and what the app submits are kept in memory while it runs.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Starts once per JVM through {@link #start(String)} and answers on the port of the base URL it is
 * given (the app's {@code api_base_url}). The static accessors let tests read what the server
 * issued and received.
 * <p>
 * Robolectric loads test classes again in each of its sandboxes. So that every copy of this class
 * shares one server, a copy that is not the system class loader's hands each static call to the
 * system class loader's copy; the accessors therefore return plain JDK types only.
 */
public final class BackendServer {

    /** Kinds of received bodies that {@link #received(String)} lists. */
    public static final String FEEDBACK = "feedback";
    public static final String RATING = "rating";
    public static final String NEED_HELP = "needHelp";
    public static final String TOPIC = "topic";
    public static final String PURCHASE = "purchase";
    public static final String CERTIFICATE = "certificate";
    public static final String COMPILE = "compile";

    private static HttpServer server;
    private static ExecutorService executor;
    private static String runningUrl;
    private static volatile Store store = new Store();
    private static Catalogue catalogue;
    private static final List<Route> routes = new ArrayList<>();
    private static final List<String> requestLog = Collections.synchronizedList(new ArrayList<>());
    private static final Map<String, Integer> failures = new ConcurrentHashMap<>();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final String baseUrl;
    private final int port;

    private BackendServer(String baseUrl) {
        this.baseUrl = baseUrl;
        this.port = URI.create(baseUrl).getPort();
    }

    /** The base URL the server answers on, ending in "/". */
    public String baseUrl() {
        return baseUrl;
    }

    public int port() {
        return port;
    }

    // ------------------------------------------------------------------ public entry points

    /**
     * Starts the server on 127.0.0.1 at the port of baseUrl, unless it already runs in this JVM,
     * and returns it. baseUrl is the app's api_base_url, e.g. "http://127.0.0.1:18080/".
     */
    public static BackendServer start(String baseUrl) {
        Class<?> system = systemCopy();
        if (system != null) {
            return new BackendServer((String) call(system, "startHere", new Class<?>[]{String.class}, baseUrl));
        }
        return new BackendServer(startHere(baseUrl));
    }

    /** Stops the server if it runs. */
    public static void stop() {
        Class<?> system = systemCopy();
        if (system != null) {
            call(system, "stop", new Class<?>[0]);
            return;
        }
        synchronized (BackendServer.class) {
            if (server != null) {
                server.stop(0);
                executor.shutdownNow();
                server = null;
                runningUrl = null;
            }
        }
    }

    /** Forgets accounts, codes, progress and everything received, as after a fresh start. */
    public static void reset() {
        Class<?> system = systemCopy();
        if (system != null) {
            call(system, "reset", new Class<?>[0]);
            return;
        }
        store = new Store();
        requestLog.clear();
        failures.clear();
    }

    /**
     * Answers the next request for this path (as "/auth/login") with this status and no body, as
     * a server that is down or overloaded would.
     */
    public static void failNext(String path, int status) {
        Class<?> system = systemCopy();
        if (system != null) {
            call(system, "failNext", new Class<?>[]{String.class, int.class}, path, status);
            return;
        }
        failures.put(path, status);
    }

    /** The last password-recovery code issued for this email, or null. */
    public static String recoveryCode(String email) {
        Class<?> system = systemCopy();
        if (system != null) {
            return (String) call(system, "recoveryCode", new Class<?>[]{String.class}, email);
        }
        return store.lastRecoveryCode(email);
    }

    /** The OTP code waiting to be verified for this phone number, or null. */
    public static String otpCode(String phone) {
        Class<?> system = systemCopy();
        if (system != null) {
            return (String) call(system, "otpCode", new Class<?>[]{String.class}, phone);
        }
        return store.lastOtp(phone);
    }

    /** Whether this phone number was verified with an OTP code. */
    public static boolean phoneVerified(String phone) {
        Class<?> system = systemCopy();
        if (system != null) {
            return (Boolean) call(system, "phoneVerified", new Class<?>[]{String.class}, phone);
        }
        return store.isVerified(phone);
    }

    /** The account with this email as LoginData (userid, name, email, token, ...), or null. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> account(String email) {
        Class<?> system = systemCopy();
        if (system != null) {
            return (Map<String, Object>) call(system, "account", new Class<?>[]{String.class}, email);
        }
        Store.Account account = store.accountByEmail(email);
        return account == null ? null : toMap(store.loginData(account));
    }

    /** The learning progress stored for a user: one LanguageItem per language. */
    @SuppressWarnings("unchecked")
    public static List<Object> progress(String userId) {
        Class<?> system = systemCopy();
        if (system != null) {
            return (List<Object>) call(system, "progress", new Class<?>[]{String.class}, userId);
        }
        Store.Account account = store.account(userId);
        return account == null ? new ArrayList<>() : toList(store.progressOf(account));
    }

    /** The bodies received of one kind ({@link #FEEDBACK}, {@link #RATING}, ...), oldest first. */
    @SuppressWarnings("unchecked")
    public static List<Object> received(String kind) {
        Class<?> system = systemCopy();
        if (system != null) {
            return (List<Object>) call(system, "received", new Class<?>[]{String.class}, kind);
        }
        JsonArray bodies = new JsonArray();
        for (JsonObject body : store.received(kind)) {
            bodies.add(body);
        }
        return toList(bodies);
    }

    /** Every request handled so far, as "METHOD /path status". */
    @SuppressWarnings("unchecked")
    public static List<String> requests() {
        Class<?> system = systemCopy();
        if (system != null) {
            return (List<String>) call(system, "requests", new Class<?>[0]);
        }
        synchronized (requestLog) {
            return new ArrayList<>(requestLog);
        }
    }

    /**
     * Runs the server alone: {@code java backend.BackendServer [baseUrl]}. Without an argument it
     * takes the app's api_base_url from src/main/res/values/strings.xml.
     */
    public static void main(String[] args) throws Exception {
        String baseUrl = args.length > 0 ? args[0] : appBaseUrl();
        BackendServer running = start(baseUrl);
        System.out.println("[backend] serving " + running.baseUrl() + " (Ctrl-C to stop)");
        Thread.currentThread().join();
    }

    private static String appBaseUrl() throws IOException {
        for (File d = new File(System.getProperty("user.dir")).getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File strings = new File(d, "src/main/res/values/strings.xml");
            if (strings.isFile()) {
                String xml = new String(Files.readAllBytes(strings.toPath()), StandardCharsets.UTF_8);
                Matcher m = Pattern.compile("name=\"api_base_url\"[^>]*>\\s*([^<\\s]+)\\s*<").matcher(xml);
                if (m.find()) {
                    return m.group(1);
                }
            }
        }
        throw new IllegalStateException("api_base_url not found; pass the base URL as the argument");
    }

    // ------------------------------------------------------------------ server

    private static synchronized String startHere(String baseUrl) {
        if (server != null) {
            return runningUrl;
        }
        String url = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        URI uri = URI.create(url);
        if (uri.getPort() <= 0) {
            throw new IllegalArgumentException("The base URL needs a port: " + baseUrl);
        }
        try {
            catalogue = new Catalogue(Catalogue.findDataDir(), url);
            routes.clear();
            Endpoints.register(new Router(), catalogue);
            HttpServer created = HttpServer.create(new InetSocketAddress("127.0.0.1", uri.getPort()), 0);
            created.createContext("/", BackendServer::handle);
            executor = Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "backend-server");
                thread.setDaemon(true);
                return thread;
            });
            created.setExecutor(executor);
            // The dispatcher thread takes the daemon flag of the thread that starts it, so a
            // daemon starter lets the JVM end without a stop().
            Thread starter = new Thread(created::start, "backend-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            server = created;
            runningUrl = url;
            System.out.println("[backend] stand-in server on " + url + " with data from " + Catalogue.findDataDir());
            return url;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("The stand-in server could not start on " + url, e);
        }
    }

    static Store store() {
        return store;
    }

    static String runningBaseUrl() {
        return runningUrl;
    }

    static Gson gson() {
        return GSON;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        String path = exchange.getRequestURI().getRawPath();
        try {
            Request request = new Request(exchange);
            Integer failure = failures.remove(path);
            reply = failure != null ? new Reply(failure, "text/plain", new byte[0]) : dispatch(request);
        } catch (Store.Refused refused) {
            reply = Reply.refused(refused.getMessage());
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            JsonObject body = new JsonObject();
            body.addProperty("message", "UNSUCCESS");
            body.addProperty("reason", "Server error: " + e);
            reply = Reply.json(500, body);
        }
        requestLog.add(exchange.getRequestMethod() + " " + path + " " + reply.status);
        System.out.println("[backend] " + exchange.getRequestMethod() + " " + path + " -> " + reply.status);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static Reply dispatch(Request request) throws IOException {
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> params = route.match(request.path);
            if (params != null) {
                pathKnown = true;
                if (route.method.equals(request.method)) {
                    request.pathParams.putAll(params);
                    return route.handler.handle(request);
                }
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("message", "Not Found");
        body.addProperty("reason", pathKnown ? "Method not allowed" : "No such endpoint: " + request.path);
        return Reply.json(pathKnown ? 405 : 404, body);
    }

    // ------------------------------------------------------------------ routing

    /** Handles one request. */
    interface Handler {
        Reply handle(Request request) throws IOException;
    }

    /** Registers the endpoints: paths are relative to the base URL and may hold {name} parts. */
    static final class Router {
        Router add(String method, String path, Handler handler) {
            routes.add(new Route(method, path, handler));
            return this;
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.parts = trim(path).split("/", -1);
            this.handler = handler;
        }

        Map<String, String> match(String path) {
            String[] given = trim(path).split("/", -1);
            if (given.length != parts.length) {
                return null;
            }
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{") && parts[i].endsWith("}")) {
                    params.put(parts[i].substring(1, parts[i].length() - 1), decode(given[i]));
                } else if (!parts[i].equals(given[i])) {
                    return null;
                }
            }
            return params;
        }

        private static String trim(String path) {
            String p = path.startsWith("/") ? path.substring(1) : path;
            return p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
        }
    }

    /**
     * One request: its path and query, and its body as JSON, form fields or multipart parts.
     * {@link #param(String)} looks a name up in the path, the query, the form or multipart fields
     * and then the top level of a JSON body.
     */
    static final class Request {
        final String method;
        final String path;
        final Map<String, String> pathParams = new LinkedHashMap<>();
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> fields = new LinkedHashMap<>();
        final byte[] body;
        private JsonElement json;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod().toUpperCase();
            path = exchange.getRequestURI().getRawPath();
            parseForm(exchange.getRequestURI().getRawQuery(), query);
            body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            String text = new String(body, StandardCharsets.UTF_8);
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(text, fields);
            } else if (type != null && type.startsWith("multipart/")) {
                parseMultipart(type, text, fields);
            } else if (!text.trim().isEmpty()) {
                try {
                    json = new JsonParser().parse(text);
                } catch (RuntimeException notJson) {
                    json = null;
                }
            }
        }

        /** The JSON body as an object; an empty object when the body is none. */
        JsonObject json() {
            return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }

        /** The JSON body as sent (an object, an array or a plain value), or null. */
        JsonElement jsonElement() {
            return json;
        }

        String param(String name) {
            if (pathParams.containsKey(name)) {
                return pathParams.get(name);
            }
            if (query.containsKey(name)) {
                return query.get(name);
            }
            if (fields.containsKey(name)) {
                return fields.get(name);
            }
            JsonElement value = json().get(name);
            if (value == null || value.isJsonNull()) {
                return null;
            }
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }

        /** A body field whether it came as JSON, form or multipart: the whole object for JSON. */
        JsonObject bodyObject() {
            if (!fields.isEmpty()) {
                JsonObject object = new JsonObject();
                for (Map.Entry<String, String> field : fields.entrySet()) {
                    object.addProperty(field.getKey(), field.getValue());
                }
                return object;
            }
            return json();
        }

        int intParam(String name, int fallback) {
            String value = param(name);
            try {
                return value == null ? fallback : Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }

        private static void parseForm(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                into.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }

        // Text parts only: name="x" headers, then the value up to the next boundary.
        private static void parseMultipart(String type, String text, Map<String, String> into) {
            int at = type.indexOf("boundary=");
            if (at < 0) {
                return;
            }
            String boundary = "--" + type.substring(at + 9).replace("\"", "").trim();
            for (String part : text.split(Pattern.quote(boundary))) {
                int headerEnd = part.indexOf("\r\n\r\n");
                int nameAt = part.indexOf("name=\"");
                if (headerEnd < 0 || nameAt < 0 || nameAt > headerEnd) {
                    continue;
                }
                String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
                String value = part.substring(headerEnd + 4);
                if (value.endsWith("\r\n")) {
                    value = value.substring(0, value.length() - 2);
                }
                into.put(name, value);
            }
        }
    }

    /** One answer: status, content type and bytes. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }

        static Reply ok(JsonElement body) {
            return json(200, body);
        }

        /** {message: "SUCCESS"} with the extra fields of more, if any. */
        static Reply success(JsonObject more) {
            JsonObject body = new JsonObject();
            body.addProperty("message", "SUCCESS");
            if (more != null) {
                for (Map.Entry<String, JsonElement> field : more.entrySet()) {
                    body.add(field.getKey(), field.getValue());
                }
            }
            return json(200, body);
        }

        /** HTTP 400 with a BaseResponse {message: "UNSUCCESS", reason}. */
        static Reply refused(String reason) {
            JsonObject body = new JsonObject();
            body.addProperty("message", "UNSUCCESS");
            body.addProperty("reason", reason);
            return json(400, body);
        }

        static Reply notFound(String reason) {
            JsonObject body = new JsonObject();
            body.addProperty("message", "Not Found");
            body.addProperty("reason", reason);
            return json(404, body);
        }

        static Reply bytes(String contentType, byte[] body) {
            return new Reply(200, contentType, body);
        }
    }

    // ------------------------------------------------------------------ helpers

    static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException | IllegalArgumentException e) {
            return value;
        }
    }

    /** A JSON object as LinkedHashMaps, ArrayLists, Strings, Booleans, Longs and Doubles. */
    static Map<String, Object> toMap(JsonObject object) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            map.put(entry.getKey(), plain(entry.getValue()));
        }
        return map;
    }

    static List<Object> toList(JsonArray array) {
        List<Object> list = new ArrayList<>();
        for (JsonElement element : array) {
            list.add(plain(element));
        }
        return list;
    }

    private static Object plain(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            return toMap(element.getAsJsonObject());
        }
        if (element.isJsonArray()) {
            return toList(element.getAsJsonArray());
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            double d = primitive.getAsDouble();
            return d == Math.rint(d) && Math.abs(d) < 1e15 ? (Object) primitive.getAsLong() : (Object) d;
        }
        return primitive.getAsString();
    }

    // The system class loader's copy of this class, when this copy is another loader's; else null.
    private static Class<?> systemCopy() {
        ClassLoader system = ClassLoader.getSystemClassLoader();
        if (BackendServer.class.getClassLoader() == system) {
            return null;
        }
        try {
            Class<?> copy = Class.forName(BackendServer.class.getName(), true, system);
            return copy == BackendServer.class ? null : copy;
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }

    private static Object call(Class<?> target, String name, Class<?>[] types, Object... args) {
        try {
            Method method = target.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(null, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
