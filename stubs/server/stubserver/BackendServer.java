/*
 * Part of the backend replacement standing in for the product's server (REST API of network.RetrofitService.API,
 * which can't be had here): a small server on this machine that keeps its state in memory and answers from what
 * clients sent before and from its seed data. Answers carry success, errMessage, data and serverTime as the app's
 * AMResponse reads them. A call whose x-access-token is unknown gets HTTP 456, which the app treats as a forced
 * logout. It also runs the chat server (ChatServer) and publishes to RabbitMQ (Rabbit).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    /** One call: what the app sent. */
    public static class Call {
        public String method;
        public String path;
        public List<String> params = new ArrayList<>();
        public String token;
        public JsonObject body;
        public byte[] raw;
        public String contentType;
        /** The file part of a multipart call. */
        public byte[] file;
        public String fileName;
        public String fileType;
    }

    /** An answer that is a file, sent as is. */
    public static class Blob {
        final String type;
        final byte[] bytes;

        Blob(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    public interface Handler {
        Object handle(Call call) throws ApiError;
    }

    /** An answer with success false and this errMessage. */
    public static class ApiError extends Exception {
        public final Object data;
        public int status = 200;

        public ApiError(String message) {
            this(message, null);
        }

        public ApiError(String message, Object data) {
            super(message);
            this.data = data;
        }

        /** An answer with this HTTP status (456: the token is unknown). */
        public static ApiError status(int status, String message) {
            ApiError e = new ApiError(message);
            e.status = status;
            return e;
        }
    }

    private static class Route {
        String method;
        Pattern pattern;
        Handler handler;
    }

    private final List<Route> routes = new ArrayList<>();
    private final Gson gson = new Gson();
    private HttpServer http;
    public final State state = new State();
    public final Rabbit rabbit = new Rabbit(state);
    public final ChatServer chat = new ChatServer(state, rabbit);

    public BackendServer() {
        new Api(this, state, rabbit, chat).register();
    }

    /** A path such as "user/{userId}"; each {name} part is handed over in Call.params. */
    public void route(String method, String path, Handler handler) {
        Route route = new Route();
        route.method = method;
        route.pattern = Pattern.compile("^/" + path.replaceAll("\\{[^/]+\\}", "([^/]+)") + "$");
        route.handler = handler;
        routes.add(route);
    }

    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::serve);
        http.start();
        // the seed publisher's message: the start of her terms pages' address, which the app ends with "en.html"...
        state.publishers.get("seoyeon").addProperty("message", baseUrl() + "publish/terms/seoyeon/");
        return http.getAddress().getPort();
    }

    /** Starts the socket.io chat server (0: any free port) and answers its port. */
    public int startChat(int port) {
        return chat.start(port);
    }

    public void stop() {
        http.stop(0);
        chat.stop();
        rabbit.close();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    Gson gson() {
        return gson;
    }

    public String chatUrl() {
        return "http://127.0.0.1:" + chat.port() + "/";
    }

    private void serve(HttpExchange exchange) throws IOException {
        Call call = new Call();
        call.method = exchange.getRequestMethod();
        call.path = exchange.getRequestURI().getPath();
        call.token = exchange.getRequestHeaders().getFirst("x-access-token");
        call.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        call.raw = readAll(exchange.getRequestBody());
        if (call.contentType != null && call.contentType.startsWith("application/json") && call.raw.length > 0) {
            JsonElement body = JsonParser.parseString(new String(call.raw, StandardCharsets.UTF_8));
            call.body = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        } else {
            call.body = new JsonObject();
        }
        if (call.contentType != null && call.contentType.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : new String(call.raw, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    call.body.addProperty(java.net.URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        if (call.contentType != null && call.contentType.startsWith("multipart/")) {
            readFilePart(call);
        }
        if (call.token != null) {
            boolean known;
            synchronized (state) {
                known = state.tokens.containsKey(call.token);
            }
            if (!known) {
                send(exchange, 456, "text/plain", "unknown token".getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(call.path);
            if (route.method.equals(call.method) && m.matches()) {
                for (int i = 1; i <= m.groupCount(); i++) {
                    call.params.add(java.net.URLDecoder.decode(m.group(i), "UTF-8"));
                }
                JsonObject answer = new JsonObject();
                try {
                    Object data;
                    synchronized (state) {
                        data = route.handler.handle(call);
                    }
                    if (data instanceof Blob) {
                        send(exchange, 200, ((Blob) data).type, ((Blob) data).bytes);
                        return;
                    }
                    answer.addProperty("success", true);
                    answer.add("data", gson.toJsonTree(data));
                } catch (ApiError e) {
                    if (e.status != 200) {
                        send(exchange, e.status, "text/plain", e.getMessage().getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                    answer.addProperty("success", false);
                    answer.addProperty("errMessage", e.getMessage());
                    answer.add("data", gson.toJsonTree(e.data));
                }
                answer.addProperty("serverTime", now());
                send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        send(exchange, 404, "text/plain", ("no route " + call.method + " " + call.path).getBytes(StandardCharsets.UTF_8));
    }

    /** The server's clock in UTC, as the app's DateFormats parse it. */
    public static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    /** Finds the part of a multipart body that carries a file name and keeps its bytes. */
    private static void readFilePart(Call call) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(call.contentType);
        if (!b.find()) {
            return;
        }
        String text = new String(call.raw, StandardCharsets.ISO_8859_1);
        String boundary = "--" + b.group(1);
        int start = text.indexOf(boundary);
        while (start >= 0) {
            int headEnd = text.indexOf("\r\n\r\n", start);
            int next = text.indexOf("\r\n" + boundary, headEnd < 0 ? start : headEnd);
            if (headEnd < 0 || next < 0) {
                return;
            }
            String head = text.substring(start, headEnd);
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (name.find()) {
                call.fileName = name.group(1);
                Matcher type = Pattern.compile("(?i)Content-Type:\\s*([^\r\n]+)").matcher(head);
                call.fileType = type.find() ? type.group(1).trim() : "application/octet-stream";
                call.file = java.util.Arrays.copyOfRange(call.raw, headEnd + 4, next);
                return;
            }
            start = next + 2;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = new BackendServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 3000);
        server.startChat(args.length > 1 ? Integer.parseInt(args[1]) : 3001);
        System.out.println("backend replacement at " + server.baseUrl() + ", chat server at " + server.chatUrl());
    }
}
