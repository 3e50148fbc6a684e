// Stand-in for the IPTV panel the app signs in to and streams from (an XC-style player_api server with
// its activation-code, trial and device pages), which cannot be had here. It runs on 127.0.0.1:18080 and
// computes every answer from panel/data.json; trial accounts and device registrations live in memory.
package panel;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PanelServer {
    public static final String URL = "http://127.0.0.1:18080";

    private static final List<String> REQUESTS = Collections.synchronizedList(new ArrayList<>());
    private static boolean started;
    private static JSONObject data;

    private PanelServer() {
    }

    /**
     * Starts the panel once. Robolectric loads this class again in each sandbox: when the port is already
     * bound, the panel started by another loader is the one that answers.
     */
    public static synchronized void start() {
        if (started) return;
        try {
            data = new JSONObject(new String(read(PanelServer.class.getResourceAsStream("/panel/data.json")),
                    StandardCharsets.UTF_8));
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18080), 50);
            server.createContext("/", PanelServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread thread = new Thread(r, "panel");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
        } catch (BindException alreadyRunning) {
            // started by this class under another class loader
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
        started = true;
    }

    /** The request paths with their queries seen so far by the running panel, in order. */
    public static List<String> requests() {
        try {
            JSONArray array = new JSONArray(new String(read(new java.net.URL(URL + "/debug/requests").openStream()),
                    StandardCharsets.UTF_8));
            List<String> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(array.getString(i));
            return list;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        start();
        System.out.println("Panel on " + URL);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath();
        if (!path.equals("/debug/requests")) REQUESTS.add(uri.getRawQuery() == null ? path : path + "?" + uri.getQuery());
        Map<String, String> query = new HashMap<>();
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                int eq = pair.indexOf('=');
                query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        int status = 200;
        String type = "application/json";
        byte[] body;
        try {
            Object answer;
            synchronized (PanelServer.class) {
                answer = answer(path, query);
            }
            if (answer instanceof Integer) {
                status = (Integer) answer;
                body = new byte[0];
            } else if (answer instanceof byte[]) {
                body = (byte[]) answer;
                type = path.endsWith(".png") ? "image/png" : "application/octet-stream";
            } else {
                body = answer.toString().getBytes(StandardCharsets.UTF_8);
                if (answer instanceof StringBuilder) type = path.equals("/") ? "text/html" : "audio/x-mpegurl";
            }
        } catch (JSONException e) {
            status = 500;
            body = e.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) out.write(body);
        }
    }

    /** A JSONObject/JSONArray, StringBuilder (text), byte[] (file) or Integer (a bare HTTP status). */
    private static Object answer(String path, Map<String, String> q) throws JSONException, IOException {
        String[] parts = path.split("/");
        switch (path) {
            case "/debug/requests":
                return new JSONArray(new ArrayList<>(REQUESTS));
            case "/player_api.php":
                return playerApi(q);
            case "/get.php":
                return m3u(q);
            case "/playlist.m3u": {
                StringBuilder text = new StringBuilder("#EXTM3U\n");
                JSONArray playlist = data.getJSONArray("playlist");
                for (int i = 0; i < playlist.length(); i++) {
                    JSONObject c = playlist.getJSONObject(i);
                    extinf(text, c.getString("name"), c.getString("logo"), c.getString("group"), URL + c.getString("stream"));
                }
                return text;
            }
            case "/api/code.php": {
                JSONObject account = account(data.getJSONObject("codes").optString(q.getOrDefault("code", ""), null));
                return account == null ? failure("Invalid code") : credentials(account);
            }
            case "/api/trial.php": {
                JSONObject trials = trials();
                String device = q.getOrDefault("device_id", "");
                if (trials.has(device)) return failure("Trial already used");
                int n = trials.length() + 1;
                JSONObject account = new JSONObject().put("username", "trial" + n).put("password", "trial" + n + "pw")
                        .put("exp_date", now() + 86400).put("max_connections", "1");
                data.getJSONArray("accounts").put(account);
                trials.put(device, account.getString("username"));
                return credentials(account).put("exp_date", String.valueOf(account.getLong("exp_date")));
            }
            case "/api/device.php": {
                JSONObject devices = data.getJSONObject("devices");
                String device = q.getOrDefault("device_id", "");
                if (q.containsKey("register")) {
                    JSONObject account = login(q.get("register"), q.get("password"));
                    if (account == null) return failure("Invalid account");
                    devices.put(device, account.getString("username"));
                    return credentials(account);
                }
                JSONObject account = account(devices.optString(device, null));
                return account == null ? failure("Device not registered") : credentials(account);
            }
            case "/api/config.php":
                return new JSONObject().put("ad_image", URL + "/files/ad.png").put("ad_link", URL + "/");
            case "/files/ad.png":
                return read(PanelServer.class.getResourceAsStream("/panel/ad.png"));
            case "/files/1Mo.dat":
                return new byte[1000000];
            case "/":
                return new StringBuilder("<html><body><h1>Panel</h1></body></html>");
            default:
                if (parts.length == 5 && (parts[1].equals("live") || parts[1].equals("movie") || parts[1].equals("series"))) {
                    return stream(parts);
                }
                return 404;
        }
    }

    private static Object playerApi(Map<String, String> q) throws JSONException {
        JSONObject account = login(q.get("username"), q.get("password"));
        boolean active = account != null && account.getLong("exp_date") > now();
        String action = q.get("action");
        if (action == null) {
            if (account == null) return new JSONObject().put("user_info", new JSONObject().put("auth", 0));
            JSONObject user = new JSONObject().put("auth", 1).put("status", active ? "Active" : "Expired")
                    .put("username", account.getString("username")).put("password", account.getString("password"))
                    .put("exp_date", String.valueOf(account.getLong("exp_date")))
                    .put("max_connections", account.getString("max_connections"));
            JSONObject server = new JSONObject().put("url", "127.0.0.1").put("port", "18080")
                    .put("server_protocol", "http").put("timestamp_now", now());
            return new JSONObject().put("user_info", user).put("server_info", server);
        }
        if (!active) return 401;
        switch (action) {
            case "get_live_categories":
            case "get_vod_categories":
            case "get_series_categories": {
                JSONArray categories = data.getJSONArray(action.substring(4));
                JSONArray out = new JSONArray();
                for (int i = 0; i < categories.length(); i++) {
                    out.put(new JSONObject(categories.getJSONObject(i).toString()).put("parent_id", 0));
                }
                return out;
            }
            case "get_live_streams":
                return streams("live_streams", "live", q);
            case "get_radio_streams":
                return streams("radio_streams", "radio_streams", q);
            case "get_vod_streams":
                return streams("vod_streams", "movie", q);
            case "get_series":
                return streams("series", null, q);
            case "get_vod_info": {
                JSONObject vod = find("vod_streams", "stream_id", q.get("vod_id"));
                if (vod == null) return new JSONObject();
                JSONObject info = new JSONObject().put("name", vod.get("name")).put("plot", vod.get("plot"))
                        .put("movie_image", vod.get("stream_icon")).put("rating", vod.get("rating"))
                        .put("duration", vod.get("duration")).put("genre", vod.get("genre"));
                JSONObject movie = new JSONObject().put("stream_id", vod.get("stream_id")).put("name", vod.get("name"))
                        .put("container_extension", vod.get("container_extension")).put("category_id", vod.get("category_id"));
                return new JSONObject().put("info", info).put("movie_data", movie);
            }
            case "get_series_info": {
                JSONObject series = find("series", "series_id", q.get("series_id"));
                if (series == null) return new JSONObject();
                JSONObject info = new JSONObject().put("name", series.get("name")).put("cover", series.get("cover"))
                        .put("plot", series.get("plot")).put("rating", series.get("rating"));
                JSONObject seasons = data.getJSONObject("episodes").optJSONObject(String.valueOf(series.get("series_id")));
                JSONObject episodes = new JSONObject();
                if (seasons != null) {
                    for (Iterator<String> it = seasons.keys(); it.hasNext(); ) {
                        String season = it.next();
                        JSONArray list = new JSONArray(seasons.getJSONArray(season).toString());
                        for (int i = 0; i < list.length(); i++) list.getJSONObject(i).put("season", Integer.parseInt(season));
                        episodes.put(season, list);
                    }
                }
                return new JSONObject().put("info", info).put("episodes", episodes);
            }
            case "get_short_epg":
                return shortEpg(q);
            default:
                return new JSONArray();
        }
    }

    /** A list action: category, search, sort and page as asked; num counts from 1 before paging. */
    private static JSONArray streams(String key, String streamType, Map<String, String> q) throws JSONException {
        JSONArray all = data.getJSONArray(key);
        String category = q.get("category_id");
        String search = q.getOrDefault("search", "").toLowerCase();
        List<JSONObject> items = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            JSONObject item = new JSONObject(all.getJSONObject(i).toString());
            item.remove("epg");
            if (category != null && !category.isEmpty() && !category.equals(item.getString("category_id"))) continue;
            if (!item.getString("name").toLowerCase().contains(search)) continue;
            if (streamType != null) item.put("stream_type", streamType);
            items.add(item);
        }
        String sort = q.get("sort");
        if ("name".equals(sort)) {
            items.sort(Comparator.comparing(item -> item.optString("name").toLowerCase()));
        } else if ("added".equals(sort)) {
            items.sort(Comparator.comparingLong(item -> Long.parseLong(item.optString("added", item.optString("last_modified", "0")))));
        } else if ("rating".equals(sort)) {
            items.sort(Comparator.comparingDouble(item -> item.optDouble("rating", 0)));
        }
        if ("1".equals(q.get("desc"))) Collections.reverse(items);
        int limit = Integer.parseInt(q.getOrDefault("limit", "0"));
        int from = limit > 0 ? (Integer.parseInt(q.getOrDefault("page", "1")) - 1) * limit : 0;
        JSONArray out = new JSONArray();
        for (int i = from; i < items.size() && (limit <= 0 || i < from + limit); i++) out.put(items.get(i).put("num", i + 1));
        return out;
    }

    /** The channel's programmes laid end to end from a start before now, from the one on now on. */
    private static JSONObject shortEpg(Map<String, String> q) throws JSONException {
        JSONArray listings = new JSONArray();
        JSONObject channel = find("live_streams", "stream_id", q.get("stream_id"));
        JSONArray programmes = channel == null ? null : channel.optJSONArray("epg");
        if (programmes != null) {
            int limit = Integer.parseInt(q.getOrDefault("limit", "4"));
            long cycle = 0;
            for (int i = 0; i < programmes.length(); i++) cycle += programmes.getJSONObject(i).getLong("minutes") * 60;
            long now = now();
            long start = now - now % cycle;
            for (int i = 0; i < programmes.length() * 2 && listings.length() < limit; i++) {
                JSONObject p = programmes.getJSONObject(i % programmes.length());
                long stop = start + p.getLong("minutes") * 60;
                if (stop > now) {
                    listings.put(new JSONObject().put("title", base64(p.getString("title")))
                            .put("description", base64(p.getString("description")))
                            .put("start_timestamp", String.valueOf(start)).put("stop_timestamp", String.valueOf(stop)));
                }
                start = stop;
            }
        }
        return new JSONObject().put("epg_listings", listings);
    }

    private static Object m3u(Map<String, String> q) throws JSONException {
        JSONObject account = login(q.get("username"), q.get("password"));
        if (account == null || account.getLong("exp_date") <= now()) return 401;
        String ext = "m3u8".equals(q.get("output")) ? ".m3u8" : ".ts";
        StringBuilder text = new StringBuilder("#EXTM3U\n");
        JSONArray channels = data.getJSONArray("live_streams");
        for (int i = 0; i < channels.length(); i++) {
            JSONObject c = channels.getJSONObject(i);
            JSONObject category = find("live_categories", "category_id", c.getString("category_id"));
            extinf(text, c.getString("name"), c.getString("stream_icon"), category.getString("category_name"),
                    URL + "/live/" + q.get("username") + "/" + q.get("password") + "/" + c.get("stream_id") + ext);
        }
        return text;
    }

    private static void extinf(StringBuilder text, String name, String logo, String group, String url) {
        text.append("#EXTINF:-1 tvg-name=\"").append(name).append("\" tvg-logo=\"").append(logo)
                .append("\" group-title=\"").append(group).append("\",").append(name).append('\n').append(url).append('\n');
    }

    /** /live|movie|series/U/P/ID.ext: 32 KB of MPEG-TS null packets for a known id. */
    private static Object stream(String[] parts) throws JSONException {
        JSONObject account = login(parts[2], parts[3]);
        if (account == null || account.getLong("exp_date") <= now()) return 403;
        String id = parts[4].contains(".") ? parts[4].substring(0, parts[4].lastIndexOf('.')) : parts[4];
        boolean known;
        if (parts[1].equals("live")) {
            known = find("live_streams", "stream_id", id) != null || find("radio_streams", "stream_id", id) != null;
        } else if (parts[1].equals("movie")) {
            known = find("vod_streams", "stream_id", id) != null;
        } else {
            known = data.getJSONObject("episodes").toString().contains("\"id\":\"" + id + "\"");
        }
        if (!known) return 404;
        byte[] bytes = new byte[188 * 174];
        for (int i = 0; i < bytes.length; i += 188) {
            bytes[i] = 0x47;
            bytes[i + 1] = 0x1F;
            bytes[i + 2] = (byte) 0xFF;
            bytes[i + 3] = 0x10;
        }
        return bytes;
    }

    private static JSONObject find(String key, String idField, String id) throws JSONException {
        JSONArray list = data.getJSONArray(key);
        for (int i = 0; i < list.length(); i++) {
            if (String.valueOf(list.getJSONObject(i).get(idField)).equals(id)) return list.getJSONObject(i);
        }
        return null;
    }

    private static JSONObject account(String username) throws JSONException {
        return username == null ? null : find("accounts", "username", username);
    }

    /** The account with this name and password, expired or not; null if there is none. */
    private static JSONObject login(String username, String password) throws JSONException {
        JSONObject account = account(username);
        return account != null && account.getString("password").equals(password) ? account : null;
    }

    private static JSONObject trials() throws JSONException {
        if (!data.has("trials")) data.put("trials", new JSONObject());
        return data.getJSONObject("trials");
    }

    private static JSONObject credentials(JSONObject account) throws JSONException {
        return new JSONObject().put("status", "1").put("url", URL).put("username", account.getString("username"))
                .put("password", account.getString("password"));
    }

    private static JSONObject failure(String message) throws JSONException {
        return new JSONObject().put("status", "0").put("message", message);
    }

    private static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static byte[] read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            input.transferTo(out);
            return out.toByteArray();
        }
    }
}
