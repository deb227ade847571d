package server;

import app.network.ApiService;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on loopback that answers every call
 * that the app's API (app.network.ApiService) declares, from records kept in memory and loaded from a JSON data file.
 *
 * The data file is an object of tables: {"popups": [...], "ca_list": [...], "users": [...], "configuration": {...}}.
 * A GET "get/x" answers the table "x", narrowed by the request's parameters that name a field of the records (with
 * "id" a lookup by id) and paged by "start" (10 a page); the answer takes the shape that the call declares (a list,
 * an object with "data", or one record). A POST stores its fields as a new record of the table named by its path
 * and answers it with its new id (a POST "get/x" looks up the first record of x matching the posted fields instead,
 * 404 when none; "buy/x" with a course_id also marks that course bought); "login/..." signs a user in and answers the user with a fresh token; "delete/x"
 * removes the record of table x with the posted id; "upload/x" keeps a Base64 "file" and answers the "url" (files/x/id)
 * that serves it back; "generate/dynamic_link" also answers the short "link" (link/id) it made, "initiate/payment" the
 * "order_id" (order_<id>). "send/otp" issues
 * a 4-digit code for the phone into the table "otp" (the test reads it as the
 * SMS would); "login/verify_otp" signs in the user of that phone only with the last code issued, else 401. A request
 * whose Authorization token belongs to no user gets 401.
 */
public final class StandInApiServer {

    private static final int PAGE = 10;

    private final HttpServer http;
    private final JsonObject tables;
    private final Gson gson = new Gson();

    private StandInApiServer(JsonObject tables) throws IOException {
        this.tables = tables;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on a free loopback port with the records of dataFile. */
    public static StandInApiServer start(File dataFile) throws IOException {
        String text = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
        return new StandInApiServer(JsonParser.parseString(text).getAsJsonObject());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The records of a table, as they stand now (posts included). */
    public synchronized JsonArray table(String name) {
        JsonElement table = tables.get(name);
        if (table == null || !table.isJsonArray()) {
            table = new JsonArray();
            tables.add(name, table);
        }
        return table.getAsJsonArray();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        if (token != null && !token.isEmpty() && findUser("token", token) == null) {
            send(exchange, 401, error("Unauthorized"));
            return;
        }
        if (path.startsWith("files/")) {
            sendFile(exchange, path);
            return;
        }
        Method call = findCall(exchange.getRequestMethod(), path);
        if (call == null) {
            send(exchange, 404, error("No such call: " + path));
            return;
        }
        if ("POST".equals(exchange.getRequestMethod())) {
            JsonObject record = body.trim().startsWith("{")
                    ? JsonParser.parseString(body).getAsJsonObject() : toJson(parseForm(body));
            params.forEach(record::addProperty);
            if (path.startsWith("get/")) {
                // a POST "get/x" looks up the first record of table x matching the posted fields (a coupon by its code)
                Map<String, String> fields = new LinkedHashMap<>();
                record.entrySet().stream().filter(e -> e.getValue().isJsonPrimitive())
                        .forEach(e -> fields.put(e.getKey(), e.getValue().getAsString()));
                JsonArray found = select(tableName(path), fields);
                send(exchange, found.size() > 0 ? 200 : 404, found.size() > 0 ? found.get(0) : error("No match"));
                return;
            }
            JsonElement answer = post(path, record);
            send(exchange, answer == null ? 401 : 200, answer == null ? error("Wrong code") : answer);
        } else {
            send(exchange, 200, shape(answerType(call), select(tableName(path), params)));
        }
    }

    private JsonElement post(String path, JsonObject record) {
        if (path.equals("send/otp")) {
            // issues a one-time code for the phone, kept in "otp" (not sent back, as an SMS would carry it)
            record.addProperty("otp", String.format("%04d", new java.util.Random().nextInt(10000)));
            table("otp").add(record);
            JsonObject answer = new JsonObject();
            answer.addProperty("status", 200);
            answer.addProperty("message", "OTP sent");
            return answer;
        }
        if (path.equals("login/verify_otp") && !otpMatches(record)) {
            return null;
        }
        if (path.startsWith("login/")) {
            String email = record.has("email") ? record.get("email").getAsString() : null;
            JsonObject user = email == null ? null : findUser("email", email);
            record.remove("otp");
            if (user == null && record.has("userid") && findUser("userid", record.get("userid").getAsString()) != null) {
                // a signed-in user completing the profile keeps the account, with the fields sent
                user = findUser("userid", record.get("userid").getAsString());
                for (String key : record.keySet()) {
                    user.add(key, record.get(key));
                }
            } else if (user == null && record.has("phone")) {
                user = findUser("phone", record.get("phone").getAsString());
            }
            if (user == null) {
                user = record.deepCopy();
                user.addProperty("userid", String.valueOf(table("users").size() + 1));
                table("users").add(user);
            }
            user.addProperty("token", UUID.randomUUID().toString());
            return user;
        }
        if (path.startsWith("buy/") && record.has("course_id")) {
            // an enrolment: the course reads as bought (isPaid "1") wherever it is listed
            for (Map.Entry<String, JsonElement> t : tables.entrySet()) {
                for (JsonElement e : t.getValue().isJsonArray() ? t.getValue().getAsJsonArray() : new JsonArray()) {
                    if (e.isJsonObject() && record.get("course_id").equals(e.getAsJsonObject().get("id"))) {
                        e.getAsJsonObject().addProperty("isPaid", "1");
                    }
                }
            }
        }
        if (path.startsWith("delete/")) {
            return delete(tableName(path), record.has("id") ? record.get("id").getAsString() : "");
        }
        JsonArray table = table(tableName(path));
        record.addProperty("id", nextId(table));
        table.add(record);
        JsonObject answer = record.deepCopy();
        if (path.startsWith("upload/")) {
            // "upload/x" keeps the Base64 "file" and answers the address that serves it back
            answer.remove("file");
            answer.addProperty("url", url() + "files/" + tableName(path) + "/" + record.get("id").getAsString());
        }
        if (path.equals("generate/dynamic_link")) {
            // stands in for the dynamic-links service: a short link named after the stored record
            answer.addProperty("link", url() + "link/" + record.get("id").getAsString());
        }
        if (path.startsWith("initiate/")) {
            // stands in for the payment gateway's order: "initiate/payment" answers the order id it made
            answer.addProperty("order_id", "order_" + record.get("id").getAsString());
        }
        answer.addProperty("status", 200);
        answer.addProperty("message", "Saved");
        return answer;
    }

    /** The last code issued to the record's phone is the posted otp. */
    private boolean otpMatches(JsonObject record) {
        String code = null;
        for (JsonElement issued : table("otp")) {
            JsonObject otp = issued.getAsJsonObject();
            if (record.has("phone") && otp.get("phone").getAsString().equals(record.get("phone").getAsString())) {
                code = otp.get("otp").getAsString();
            }
        }
        return code != null && record.has("otp") && code.equals(record.get("otp").getAsString());
    }

    /** One more than the largest numeric id of the table, so ids stay unique after deletions. */
    private static String nextId(JsonArray table) {
        long max = 0;
        for (JsonElement element : table) {
            JsonElement id = element.isJsonObject() ? element.getAsJsonObject().get("id") : null;
            if (id != null && id.isJsonPrimitive() && id.getAsString().matches("\\d+")) {
                max = Math.max(max, Long.parseLong(id.getAsString()));
            }
        }
        return String.valueOf(max + 1);
    }

    /** "delete/x" removes the record of table x with the given id; status 404 when there is none. */
    private JsonObject delete(String tableName, String id) {
        JsonArray table = table(tableName);
        for (int i = 0; i < table.size(); i++) {
            JsonElement recordId = table.get(i).getAsJsonObject().get("id");
            if (recordId != null && recordId.getAsString().equals(id)) {
                table.remove(i);
                JsonObject answer = new JsonObject();
                answer.addProperty("status", 200);
                answer.addProperty("message", "Deleted");
                return answer;
            }
        }
        JsonObject answer = error("No record " + id + " in " + tableName);
        answer.addProperty("status", 404);
        return answer;
    }

    /** "files/x/id" answers the decoded Base64 "file" of record id in table x (an upload). */
    private void sendFile(HttpExchange exchange, String path) throws IOException {
        String[] parts = path.split("/");
        if (parts.length == 3) {
            for (JsonElement element : table(parts[1])) {
                JsonObject record = element.getAsJsonObject();
                if (parts[2].equals(record.get("id").getAsString()) && record.has("file")) {
                    byte[] bytes = java.util.Base64.getDecoder().decode(record.get("file").getAsString());
                    exchange.sendResponseHeaders(200, bytes.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(bytes);
                    }
                    return;
                }
            }
        }
        send(exchange, 404, error("No such file: " + path));
    }

    /** The records of the table that match every parameter naming one of their fields, paged by "start". */
    private JsonArray select(String tableName, Map<String, String> params) {
        JsonElement table = tables.get(tableName);
        JsonArray matching = new JsonArray();
        if (table == null) {
            return matching;
        }
        if (!table.isJsonArray()) {
            matching.add(table);
            return matching;
        }
        for (JsonElement element : table.getAsJsonArray()) {
            JsonObject record = element.getAsJsonObject();
            boolean keep = true;
            for (Map.Entry<String, String> param : params.entrySet()) {
                JsonElement value = record.get(param.getKey());
                if (value != null && value.isJsonPrimitive() && !param.getValue().isEmpty()
                        && !param.getValue().equals("-1") && !value.getAsString().equals(param.getValue())) {
                    keep = false;
                }
            }
            if (keep) {
                matching.add(record);
            }
        }
        String start = params.get("start");
        if (start != null && start.matches("\\d+")) {
            int from = Integer.parseInt(start);
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(from + PAGE, matching.size()); i++) {
                page.add(matching.get(i));
            }
            return page;
        }
        return matching;
    }

    /** The records in the form the call declares: a list, an object holding them as "data", or the first one. */
    private JsonElement shape(Type answer, JsonArray records) {
        Class<?> raw = answer instanceof ParameterizedType
                ? (Class<?>) ((ParameterizedType) answer).getRawType() : (Class<?>) answer;
        if (List.class.isAssignableFrom(raw) || raw == JsonArray.class) {
            return records;
        }
        for (java.lang.reflect.Field field : raw.getDeclaredFields()) {
            if (field.getName().equals("data") && List.class.isAssignableFrom(field.getType())) {
                JsonObject wrapper = new JsonObject();
                wrapper.addProperty("status", 200);
                wrapper.add("data", records);
                return wrapper;
            }
        }
        return records.size() > 0 ? records.get(0) : new JsonObject();
    }

    private static Method findCall(String httpMethod, String path) {
        for (Method method : ApiService.class.getMethods()) {
            GET get = method.getAnnotation(GET.class);
            POST post = method.getAnnotation(POST.class);
            String declared = get != null ? get.value() : post != null ? post.value() : null;
            if (path.equals(declared) && (get != null) == "GET".equals(httpMethod)) {
                return method;
            }
        }
        return null;
    }

    private static Type answerType(Method call) {
        return ((ParameterizedType) call.getGenericReturnType()).getActualTypeArguments()[0];
    }

    /** "get/ca_list" reads the table "ca_list"; "insert/leads" stores into "leads". */
    private static String tableName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private JsonObject findUser(String field, String value) {
        for (JsonElement user : table("users")) {
            JsonElement v = user.getAsJsonObject().get(field);
            if (v != null && v.getAsString().equals(value)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private static Map<String, String> parseForm(String form) {
        Map<String, String> values = new LinkedHashMap<>();
        if (form == null || form.isEmpty()) {
            return values;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            values.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return values;
    }

    private static JsonObject toJson(Map<String, String> values) {
        JsonObject object = new JsonObject();
        values.forEach((k, v) -> object.add(k, new JsonPrimitive(v)));
        return object;
    }

    private static JsonObject error(String message) {
        JsonObject object = new JsonObject();
        object.addProperty("message", message);
        return object;
    }

    private void send(HttpExchange exchange, int status, JsonElement answer) throws IOException {
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
