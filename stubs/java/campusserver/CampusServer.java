/*
 * Replacement for the campus web service that the app calls (the real one can't be had here).
 * Each app method is a POST to /<base>/<method> with a JSON body; the answer is computed from the
 * state loaded from the seed files (every *.json of the seed folder, their top-level lists joined)
 * and kept in memory, in the JSON shape the app's models read:
 * code 200 with data on success, another code with msg on a refused request.
 */
package campusserver;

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
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CampusServer {

    /** The base path under which the app's methods are served. */
    public static final String BASE = "/zhxy";

    /** One method of the service. */
    public interface Method {
        Object call(Request request);
    }

    /** What a method is called with: its JSON parameters and the caller's login token. */
    public class Request {
        public final JsonObject params;
        public final String token;

        Request(JsonObject params, String token) {
            this.params = params;
            this.token = token;
        }

        public String str(String key) {
            JsonElement value = params.get(key);
            return value == null || value.isJsonNull() ? "" : value.getAsString();
        }

        public int num(String key, int def) {
            String value = str(key);
            return value.isEmpty() ? def : (int) Double.parseDouble(value);
        }

        /** The parent logged in with this request's token, or null. */
        public JsonObject parent() {
            String userId = tokens.get(token);
            return userId == null ? null : find("parents", "user_id", userId);
        }

        /** The student named by the parameter, when it is a child of the logged-in parent; else null. */
        public JsonObject child(String key) {
            JsonObject parent = parent();
            String id = str(key);
            if (parent == null || !parent.getAsJsonArray("children").contains(new JsonPrimitive(id))) {
                return null;
            }
            return find("students", "student_user_id", id);
        }

        /** The answer when child() finds no such child: not logged in, or not this parent's child. */
        public JsonObject refusal() {
            return parent() == null ? notLoggedIn() : fail(201, "没有该学生");
        }
    }

    final Gson gson = new GsonBuilder().serializeNulls().create();
    final JsonObject state;
    final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Method> methods = new HashMap<>();
    private HttpServer server;

    public CampusServer(File seedFolder) throws IOException {
        state = new JsonObject();
        File[] seeds = seedFolder.listFiles((dir, name) -> name.endsWith(".json"));
        Arrays.sort(seeds);
        for (File seed : seeds) {
            try (Reader reader = Files.newBufferedReader(seed.toPath(), StandardCharsets.UTF_8)) {
                for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                    state.add(entry.getKey(), entry.getValue());
                }
            }
        }
        AccountApi.install(this);
        ExamApi.install(this);
        MineApi.install(this);
        CourseApi.install(this);
        LeaveApi.install(this);
        ClassApi.install(this);
        CameraApi.install(this);
        WalletApi.install(this);
        NoticeApi.install(this);
    }

    public void register(String name, Method method) {
        methods.put(name, method);
    }

    /** The method registered under the name, or null. */
    public Method method(String name) {
        return methods.get(name);
    }

    /** Starts serving on 127.0.0.1 at the given port (0: any free one) and returns the base URL. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(BASE + "/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(BASE.length() + 1);
        Method method = methods.get(name);
        String body = read(exchange.getRequestBody());
        int status = 200;
        String reply;
        if (method == null) {
            status = 404;
            reply = "no such method: " + name;
        } else {
            JsonObject params = body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            // A page (GET name?key=value&...) takes its parameters from the query.
            String query = exchange.getRequestURI().getQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] keyValue = pair.split("=", 2);
                params.addProperty(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
            }
            String token = params.has("token") && !params.get("token").isJsonNull()
                    ? params.get("token").getAsString() : exchange.getRequestHeaders().getFirst("token");
            Object answer;
            synchronized (this) {
                answer = method.call(new Request(params, token));
            }
            reply = answer instanceof String ? (String) answer : gson.toJson(answer);
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (name.endsWith(".jsp") ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) != -1; ) {
            buffer.write(chunk, 0, n);
        }
        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    }

    /** The first object of a seed list whose field has the given value, or null. */
    public JsonObject find(String list, String field, String value) {
        for (JsonElement element : state.getAsJsonArray(list)) {
            JsonObject object = element.getAsJsonObject();
            if (object.has(field) && object.get(field).getAsString().equals(value)) {
                return object;
            }
        }
        return null;
    }

    public String newToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    public static JsonObject ok(Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.addProperty("msg", "成功");
        if (data != null) {
            reply.add("data", data instanceof JsonElement ? (JsonElement) data : new Gson().toJsonTree(data));
        }
        return reply;
    }

    /** A success whose data is the given list. */
    public static JsonObject okList(JsonArray list) {
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    public static JsonObject fail(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }

    /** The answer to a request that needs a login and has none. */
    public static JsonObject notLoggedIn() {
        return fail(401, "登录已失效，请重新登录");
    }

    /** A list field of an object, created empty when missing. */
    public static JsonArray list(JsonObject object, String field) {
        if (!object.has(field)) {
            object.add(field, new JsonArray());
        }
        return object.getAsJsonArray(field);
    }

    /** Serves the seed folder given as the first argument (stubs/data) at the port given as the second (8080). */
    public static void main(String[] args) throws IOException {
        String seeds = args.length > 0 ? args[0] : "stubs/data";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        System.out.println("campus server at " + new CampusServer(new File(seeds)).start(port));
    }
}
