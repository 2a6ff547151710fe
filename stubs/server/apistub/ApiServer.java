/*
 * Stand-in for the app's API server, which can't be had here: a small HTTP server on 127.0.0.1
 * over the data file stubs/server/data.json. Requests are GET /api.php with query parameters whose
 * values are URL-safe Base64 of UTF-8 (the protocol's encoding, RequestParamUtil.encode); "r" names
 * the route. Every answer is computed from the request (filter, sort, page) as
 * {"status":0,"data":...}; a bad request gets a non-zero status. Times in the data file are
 * offsets in seconds from now.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Binds an HttpServer to an OS-chosen loopback port and sends each /api.php request to handle,
 * which decodes the query and answers editor/page with HTML built from the data file's editor
 * entry and every other route with JSON picked by answer. Goods routes run in three steps: goods
 * filters the data file's goods array, sort orders that list in place (sales or creation offset
 * descending, price or price-to-original ratio ascending), and page cuts 20-item pages numbered
 * from 1. Round and rush answers copy their entries and replace offsets with GMT+8 time strings.
 * Any IllegalArgumentException becomes status 1 with its message, still sent as HTTP 200.
 */
public class ApiServer {

    private static final int PAGE_SIZE = 20;

    private final HttpServer server;
    private final JsonObject data;

    private ApiServer(JsonObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api.php", this::handle);
        server.start();
    }

    /**
     * Starts the server on a free port and points the app at it (system property api.base).
     */
    public static ApiServer start() throws IOException {
        String file = System.getProperty("api.data", "stubs/server/data.json");
        String json = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        ApiServer apiServer = new ApiServer(new JsonParser().parse(json).getAsJsonObject());
        System.setProperty("api.base", apiServer.getBaseUrl());
        return apiServer;
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        String html = null;
        try {
            Map<String, String> query = decodeQuery(exchange.getRequestURI().getRawQuery());
            String route = require(query, "r");
            if (route.equals("editor/page")) {
                html = editorPage();
            } else {
                answer.add("data", answer(route, query));
                answer.addProperty("status", 0);
            }
        } catch (IllegalArgumentException e) {
            answer.addProperty("status", 1);
            answer.addProperty("msg", e.getMessage());
        }
        byte[] body = (html != null ? html : answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                (html != null ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> decodeQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                throw new IllegalArgumentException("bad parameter " + pair);
            }
            try {
                String value = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                query.put(pair.substring(0, eq),
                        new String(Base64.getUrlDecoder().decode(value), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalArgumentException(e.getMessage());
            }
        }
        return query;
    }

    private static String require(Map<String, String> query, String name) {
        String value = query.get(name);
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("missing parameter " + name);
        }
        return value;
    }

    private JsonElement answer(String route, Map<String, String> query) {
        switch (route) {
            case "index/title":
                return data.get("title");
            case "index/head":
                return data.get("head");
            case "index/classify":
            case "snap/categories":
                return data.get("classify");
            case "index/float":
                return data.get("float_ad");
            case "nine/tags":
                return data.get("nine_tags");
            case "discount/categories":
                return data.get("discount_categories");
            case "search/hot":
                return data.get("hot_words");
            case "search/category":
                return data.get("search_categories");
            case "search/relative":
                return relativeWords(require(query, "keyword"));
            case "app/version":
                return field(data.getAsJsonObject("versions"), require(query, "type"));
            case "ddq/rounds":
                return rounds();
            case "ddq/every":
                return everyRush();
            case "goods/new":
                return page(sort(goods("", null), "new"), query);
            case "goods/category":
                return page(sort(goods("cid", require(query, "cid")), query.get("sort")), query);
            case "goods/nine":
                return page(sort(goods("tags", nineTag(require(query, "tag"))), query.get("sort")), query);
            case "ddq/goods":
                return page(goods("round", require(query, "round")), query);
            case "rush/goods":
                return page(goods("rush", "true"), query);
            case "snap/goods":
                return page(sort(goods("cid", require(query, "cid")), "sales"), query);
            case "discount/goods":
                return page(sort(goods("cid", require(query, "cid")), "discount"), query);
            case "search/goods":
                return page(sort(goods("title", require(query, "keyword")), query.get("sort")), query);
            default:
                throw new IllegalArgumentException("unknown route " + route);
        }
    }

    /**
     * The 9.9 tag itself, or the tag of a 9.9 tag name (the 9.9 tab sends the names).
     */
    private String nineTag(String tag) {
        for (JsonElement element : data.getAsJsonArray("nine_tags")) {
            if (element.getAsJsonObject().get("name").getAsString().equals(tag)) {
                return element.getAsJsonObject().get("tag").getAsString();
            }
        }
        return tag;
    }

    /**
     * The hot words, search categories and goods titles that hold the keyword, each once.
     */
    private JsonArray relativeWords(String keyword) {
        JsonArray candidates = new JsonArray();
        candidates.addAll(data.getAsJsonArray("hot_words"));
        candidates.addAll(data.getAsJsonArray("search_categories"));
        for (JsonObject item : goods("", null)) {
            candidates.add(item.get("title"));
        }
        JsonArray words = new JsonArray();
        for (JsonElement word : candidates) {
            if (word.getAsString().contains(keyword) && !words.contains(word)) {
                words.add(word);
            }
        }
        return words;
    }

    private static JsonElement field(JsonObject object, String name) {
        if (!object.has(name)) {
            throw new IllegalArgumentException("unknown " + name);
        }
        return object.get(name);
    }

    /**
     * Goods whose field matches the value: the title holds it, a list field has it as an entry,
     * any other field equals it. An empty field name keeps every item.
     */
    private List<JsonObject> goods(String field, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("goods")) {
            JsonObject item = element.getAsJsonObject();
            JsonElement own = item.get(field);
            boolean match;
            if (field.isEmpty()) {
                match = true;
            } else if (own == null) {
                match = false;
            } else if (own.isJsonArray()) {
                match = own.getAsJsonArray().contains(new JsonPrimitive(value));
            } else if (field.equals("title")) {
                match = own.getAsString().contains(value);
            } else {
                match = own.getAsString().equals(value);
            }
            if (match) {
                list.add(item);
            }
        }
        return list;
    }

    private static List<JsonObject> sort(List<JsonObject> list, String order) {
        if (order == null || order.isEmpty()) {
            return list;
        }
        switch (order) {
            case "sales":
                list.sort(Comparator.comparingInt((JsonObject o) -> o.get("sales").getAsInt()).reversed());
                break;
            case "price":
                list.sort(Comparator.comparingDouble(o -> o.get("price").getAsDouble()));
                break;
            case "discount":
                list.sort(Comparator.comparingDouble(
                        o -> o.get("price").getAsDouble() / o.get("original_price").getAsDouble()));
                break;
            case "new":
                list.sort(Comparator.comparingLong((JsonObject o) -> o.get("created_offset").getAsLong()).reversed());
                break;
            default:
                throw new IllegalArgumentException("unknown sort " + order);
        }
        return list;
    }

    private static JsonArray page(List<JsonObject> list, Map<String, String> query) {
        int page;
        try {
            page = Integer.parseInt(query.getOrDefault("page", "1"));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("bad page");
        }
        if (page < 1) {
            throw new IllegalArgumentException("bad page");
        }
        JsonArray array = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(list.size(), page * PAGE_SIZE); i++) {
            array.add(list.get(i));
        }
        return array;
    }

    private static String time(long offsetSeconds) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return format.format(new Date(System.currentTimeMillis() + offsetSeconds * 1000));
    }

    /**
     * Rounds in time order: status 0 ended, 1 on now (the last that has begun), 2 to come.
     */
    private JsonArray rounds() {
        JsonArray rounds = new JsonArray();
        int current = -1;
        JsonArray source = data.getAsJsonArray("rounds");
        for (int i = 0; i < source.size(); i++) {
            if (source.get(i).getAsJsonObject().get("offset").getAsLong() <= 0) {
                current = i;
            }
        }
        for (int i = 0; i < source.size(); i++) {
            JsonObject round = source.get(i).getAsJsonObject().deepCopy();
            round.addProperty("round_time", time(round.remove("offset").getAsLong()));
            round.addProperty("status", i < current ? 0 : i == current ? 1 : 2);
            rounds.add(round);
        }
        return rounds;
    }

    /**
     * The every-day rush goods that start later, each with its start time and the server time.
     */
    private JsonArray everyRush() {
        JsonArray list = new JsonArray();
        long now = System.currentTimeMillis() / 1000;
        for (JsonObject item : goods("", null)) {
            if (item.has("start_offset")) {
                JsonObject rush = item.deepCopy();
                rush.addProperty("start_time", time(rush.remove("start_offset").getAsLong()));
                rush.addProperty("server_time", now);
                list.add(rush);
            }
        }
        return list;
    }

    private String editorPage() {
        JsonObject editor = data.getAsJsonObject("editor");
        StringBuilder html = new StringBuilder("<html><head><title>")
                .append(editor.get("title").getAsString()).append("</title></head><body>");
        for (JsonElement paragraph : editor.getAsJsonArray("paragraphs")) {
            html.append("<p>").append(paragraph.getAsString()).append("</p>");
        }
        return html.append("</body></html>").toString();
    }
}
