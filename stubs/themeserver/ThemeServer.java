// Stand-in (stubs/): the theme server, which cannot be had here; see the class comment.
package themeserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Stand-in for the theme server (the real one can't be had): a small HTTP server on 127.0.0.1 that
 * answers from the data folder stubs/themeserver/data (categories, themes with their pack zips,
 * cool fonts, redeem apps). JSON answers are {"data": ...}; an unknown key or a bad request is an
 * HTTP error with {"error": ...}. URLs in answers are built from the request's Host.
 * Endpoints: api/categories, api/themes?key=&page=, api/theme?key=, api/fonts?page=, api/apps,
 * packs/KEY.zip, packs/KEY/ENTRY.png (an image inside a pack), images/NAME.png.
 */
public final class ThemeServer {
    public static final Path DATA = Paths.get("stubs/themeserver/data");
    private static final int THEME_PAGE_SIZE = 4;
    private static final int FONT_PAGE_SIZE = 10;
    private static final Gson GSON = new Gson();
    private final HttpServer server;

    private ThemeServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on 127.0.0.1:port (0 = a free port). */
    public static ThemeServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ThemeServer themeServer = new ThemeServer(server);
        server.createContext("/", themeServer::handle);
        server.start();
        return themeServer;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Usage: ThemeServer [port] (default 8080); prints the base URL and serves until stopped. */
    public static void main(String[] args) throws IOException {
        ThemeServer themeServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(themeServer.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String path = uri.getPath();
            Map<String, String> query = query(uri.getRawQuery());
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort()) + "/";
            switch (path) {
                case "/api/categories":
                    sendData(exchange, json("categories.json"));
                    return;
                case "/api/themes": {
                    String key = query.get("key");
                    boolean known = false;
                    for (JsonElement category : json("categories.json").getAsJsonArray()) {
                        known |= category.getAsJsonObject().get("key").getAsString().equals(key);
                    }
                    if (!known) {
                        sendError(exchange, 404, "unknown category key");
                        return;
                    }
                    JsonArray inCategory = new JsonArray();
                    for (JsonElement theme : json("themes.json").getAsJsonArray()) {
                        if (theme.getAsJsonObject().getAsJsonArray("categories").contains(new JsonPrimitive(key))) {
                            inCategory.add(pageItem(theme.getAsJsonObject(), base));
                        }
                    }
                    sendData(exchange, page(inCategory, query.get("page"), THEME_PAGE_SIZE));
                    return;
                }
                case "/api/theme": {
                    JsonObject theme = findTheme(query.get("key"));
                    if (theme == null) {
                        sendError(exchange, 404, "unknown theme key");
                        return;
                    }
                    String key = theme.get("key").getAsString();
                    JsonObject answer = new JsonObject();
                    answer.addProperty("key", key);
                    answer.add("name", theme.get("name"));
                    answer.add("description", theme.get("description"));
                    answer.add("pkg_name", theme.get("pkg_name"));
                    answer.addProperty("icon", base + "packs/" + key + "/ic_icon.png");
                    answer.addProperty("preview", base + "packs/" + key + "/keyboard_preview.png");
                    answer.addProperty("download_url", base + "packs/" + key + ".zip");
                    sendData(exchange, answer);
                    return;
                }
                case "/api/fonts": {
                    JsonObject entity = new JsonObject();
                    entity.add("list", page(json("fonts.json").getAsJsonArray(), query.get("page"), FONT_PAGE_SIZE));
                    sendData(exchange, entity);
                    return;
                }
                case "/api/apps": {
                    JsonArray apps = new JsonArray();
                    for (JsonElement element : json("apps.json").getAsJsonArray()) {
                        JsonObject app = element.getAsJsonObject().deepCopy();
                        app.addProperty("thumbUrl", base + "images/" + app.remove("thumb").getAsString());
                        apps.add(app);
                    }
                    sendData(exchange, apps);
                    return;
                }
                default:
                    break;
            }
            String[] parts = path.split("/");
            if (parts.length == 3 && parts[1].equals("packs") && parts[2].endsWith(".zip")
                    && findTheme(parts[2].substring(0, parts[2].length() - 4)) != null) {
                send(exchange, 200, "application/zip", Files.readAllBytes(DATA.resolve("packs").resolve(parts[2])));
            } else if (parts.length == 4 && parts[1].equals("packs") && findTheme(parts[2]) != null) {
                try (ZipFile zip = new ZipFile(DATA.resolve("packs").resolve(parts[2] + ".zip").toFile())) {
                    ZipEntry entry = zip.getEntry(parts[3]);
                    if (entry == null) {
                        sendError(exchange, 404, "no such image");
                        return;
                    }
                    try (InputStream in = zip.getInputStream(entry)) {
                        send(exchange, 200, "image/png", in.readAllBytes());
                    }
                }
            } else if (parts.length == 3 && parts[1].equals("images") && Files.isRegularFile(DATA.resolve("images").resolve(parts[2]))) {
                send(exchange, 200, "image/png", Files.readAllBytes(DATA.resolve("images").resolve(parts[2])));
            } else {
                sendError(exchange, 404, "not found");
            }
        } catch (RuntimeException e) {
            sendError(exchange, 400, "bad request: " + e.getMessage());
        } finally {
            exchange.close();
        }
    }

    private static JsonObject pageItem(JsonObject theme, String base) {
        String key = theme.get("key").getAsString();
        JsonObject item = new JsonObject();
        item.add("title", theme.get("name"));
        item.addProperty("thumbUrl", base + "packs/" + key + "/keyboard_preview.png");
        item.addProperty("key", key);
        item.add("pkgName", theme.get("pkg_name"));
        return item;
    }

    /** Page number from 1; a page past the end is empty; a page below 1 or not a number is a bad request. */
    private static JsonArray page(JsonArray all, String pageParam, int size) {
        int page = Integer.parseInt(pageParam);
        if (page < 1) {
            throw new IllegalArgumentException("page " + page);
        }
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(page * size, all.size()); i++) {
            result.add(all.get(i));
        }
        return result;
    }

    private static JsonObject findTheme(String key) throws IOException {
        for (JsonElement theme : json("themes.json").getAsJsonArray()) {
            if (theme.getAsJsonObject().get("key").getAsString().equals(key)) {
                return theme.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonElement json(String file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(DATA.resolve(file)), StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static void sendData(HttpExchange exchange, JsonElement data) throws IOException {
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void sendError(HttpExchange exchange, int code, String message) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", message);
        send(exchange, code, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
