package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's API server, which cannot be had here: a small HTTP server on loopback that
 * answers each request from a data folder. The route is the request's "r" parameter (query, form or
 * multipart body), else its path; the answer is the file "route.json" in the folder, or 404 when
 * there is none (or "route.sort-S.json" when the request asks for sort order S, "route.modelId-M.json"
 * when it asks for module M, and that file is there). A request with a "keyword" gets the goods at "data" whose
 * title holds it. A list route is paged when the request names a page: the array at "data" (or
 * "data.list") is cut to that page. The collection list "center/collection-list.json" is the one that
 * center/add-collection and center/del-collection change (their "id": one id, or ids joined by commas):
 * an added goods takes title, first picture and price from "details/details.json" and comes first.
 * "integral/sign-in" sets hasSign 1 in "integral/get-center-integral.json"; when it is 1 already, the
 * answer is "integral/sign-in.signed.json".
 */
public class ApiStandIn {
    private static final Pattern PART = Pattern.compile(
            "name=\"([^\"]+)\"[^\\r\\n]*\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n(.*?)\\r\\n--", Pattern.DOTALL);

    private final HttpServer server;
    private final File dataDir;

    private ApiStandIn(File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static ApiStandIn start(File dataDir) throws IOException {
        return new ApiStandIn(dataDir);
    }

    /** Base URL for the app's "api.base" setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseQuery(exchange.getRequestURI().getRawQuery(), params);
        String body = read(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(body, params);
        } else if (type != null && type.startsWith("multipart/")) {
            Matcher m = PART.matcher(body);
            while (m.find()) {
                params.put(m.group(1), m.group(2));
            }
        }
        String route = params.get("r");
        if (route == null || route.isEmpty()) {
            route = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        }
        File file = new File(dataDir, route + ".json");
        File sorted = new File(dataDir, route + ".sort-" + params.get("sort") + ".json");
        if (sorted.isFile()) {
            file = sorted;
        }
        File module = new File(dataDir, route + ".modelId-" + params.get("modelId") + ".json");
        if (module.isFile()) {
            file = module;
        }
        if (route.equals("integral/sign-in") && !signIn()) {
            file = new File(dataDir, route + ".signed.json");
        }
        if (!file.isFile()) {
            send(exchange, 404, "{\"status\":-1,\"msg\":\"no data for " + route + "\"}");
            return;
        }
        if (route.equals("center/add-collection") || route.equals("center/del-collection")) {
            changeCollection(route.equals("center/add-collection"), params.get("id"));
        }
        JsonElement answer = readJson(file);
        String keyword = params.get("keyword");
        if (keyword != null) {
            JsonArray found = new JsonArray();
            for (JsonElement goods : answer.getAsJsonObject().getAsJsonArray("data")) {
                if (goods.getAsJsonObject().get("title").getAsString().contains(keyword)) {
                    found.add(goods);
                }
            }
            answer.getAsJsonObject().add("data", found);
        }
        send(exchange, 200, page(answer, params).toString());
    }

    private synchronized void changeCollection(boolean add, String ids) throws IOException {
        File file = new File(dataDir, "center/collection-list.json");
        JsonObject list = file.isFile() ? readJson(file).getAsJsonObject() : JsonParser.parseString("{status:0,data:[]}").getAsJsonObject();
        List<String> changed = Arrays.asList(ids.split(","));
        JsonArray goods = new JsonArray();
        if (add) {
            JsonObject entry = new JsonObject();
            File details = new File(dataDir, "details/details.json");
            if (details.isFile()) {
                JsonObject detail = readJson(details).getAsJsonObject().getAsJsonObject("data");
                entry.add("title", detail.get("title"));
                entry.add("pic", detail.getAsJsonArray("pic_list").get(0));
                entry.add("price", detail.get("price"));
            }
            entry.addProperty("id", ids);
            goods.add(entry);
        }
        for (JsonElement old : list.getAsJsonArray("data")) {
            if (!changed.contains(old.getAsJsonObject().get("id").getAsString())) {
                goods.add(old);
            }
        }
        list.add("data", goods);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), list.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Sets hasSign 1 in the point info "integral/get-center-integral.json"; false when it was 1 already. */
    private synchronized boolean signIn() throws IOException {
        File file = new File(dataDir, "integral/get-center-integral.json");
        if (!file.isFile()) {
            return true;
        }
        JsonObject info = readJson(file).getAsJsonObject();
        if (info.getAsJsonObject("data").get("hasSign").getAsInt() == 1) {
            return false;
        }
        info.getAsJsonObject("data").addProperty("hasSign", 1);
        Files.write(file.toPath(), info.toString().getBytes(StandardCharsets.UTF_8));
        return true;
    }

    private static JsonElement readJson(File file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    private static JsonElement page(JsonElement answer, Map<String, String> params) {
        String page = first(params, "page", "pageNo", "page_no");
        if (page == null || !answer.isJsonObject()) {
            return answer;
        }
        JsonObject holder = answer.getAsJsonObject();
        String key = "data";
        if (holder.has(key) && holder.get(key).isJsonObject()) {
            holder = holder.getAsJsonObject(key);
            key = "list";
        }
        if (!holder.has(key) || !holder.get(key).isJsonArray()) {
            return answer;
        }
        String size = first(params, "pageSize", "page_size", "size");
        int perPage = size == null ? 20 : Integer.parseInt(size);
        int from = (Math.max(Integer.parseInt(page), 1) - 1) * perPage;
        JsonArray all = holder.getAsJsonArray(key);
        JsonArray part = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + perPage); i++) {
            part.add(all.get(i));
        }
        holder.add(key, part);
        return answer;
    }

    private static String first(Map<String, String> params, String... names) {
        for (String name : names) {
            if (params.containsKey(name)) {
                return params.get(name);
            }
        }
        return null;
    }

    private static void parseQuery(String query, Map<String, String> params) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
