// Stand-in for the IPTV panel the app signs in to and streams from (an XC-style player_api server with
// its activation-code, trial and device pages), which cannot be had here. It runs on 127.0.0.1:18080 and
// computes every answer from panel/data.json; trial accounts live in memory.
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
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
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
    private static HttpServer server;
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
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18080), 50);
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

    /** Stops the panel this class started, until start() is called again. */
    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
        started = false;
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
        Object answer;
        try {
            synchronized (PanelServer.class) {
                answer = answer(path, query);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] body = answer instanceof Integer ? new byte[0]
                : answer instanceof byte[] ? (byte[]) answer : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(answer instanceof Integer ? (Integer) answer : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A JSONObject/JSONArray, String (text), byte[] (file) or Integer (a bare HTTP status). */
    private static Object answer(String path, Map<String, String> q) throws JSONException, IOException {
        String[] parts = path.split("/");
        switch (path) {
            case "/debug/requests":
                return new JSONArray(new ArrayList<>(REQUESTS));
            case "/player_api.php":
                return playerApi(q);
            case "/playlist.m3u": {
                StringBuilder text = new StringBuilder("#EXTM3U\n");
                JSONArray playlist = data.getJSONArray("playlist");
                for (int i = 0; i < playlist.length(); i++) {
                    JSONObject c = playlist.getJSONObject(i);
                    text.append("#EXTINF:-1 tvg-logo=\"").append(c.getString("logo")).append("\" group-title=\"")
                            .append(c.getString("group")).append("\",").append(c.getString("name")).append('\n')
                            .append(URL).append(c.getString("stream")).append('\n');
                }
                return text.toString();
            }
            case "/api/code.php":
                return credentials(data.getJSONObject("codes").optString(q.get("code"), null), "Invalid code");
            case "/api/device.php":
                return credentials(data.getJSONObject("devices").optString(q.get("device_id"), null), "Device not registered");
            case "/api/trial.php": {
                JSONObject trials = data.getJSONObject("trials");
                String device = q.getOrDefault("device_id", "");
                if (trials.has(device)) return credentials(null, "Trial already used");
                String user = "trial" + (trials.length() + 1);
                data.getJSONArray("accounts").put(new JSONObject().put("username", user).put("password", user + "pw")
                        .put("exp_date", now() + 86400));
                trials.put(device, user);
                return credentials(user, null);
            }
            case "/api/config.php":
                return data.getJSONObject("config");
            case "/files/ad.png":
                return read(PanelServer.class.getResourceAsStream("/panel/ad.png"));
            case "/files/1Mo.dat":
                return new byte[1000000];
            default:
                return parts.length == 5 && parts[1].matches("live|movie|series") ? stream(parts) : 404;
        }
    }

    private static Object playerApi(Map<String, String> q) throws JSONException {
        JSONObject account = login(q.get("username"), q.get("password"));
        String action = q.get("action");
        if (action == null) {
            // Only auth, status, username and password go into user_info, and no server_info
            // object is sent, whereas an XC-style panel's sign-in answer also carries server_info
            // and more account fields such as exp_date.
            JSONObject user = new JSONObject().put("auth", account == null ? 0 : 1);
            if (account != null) {
                user.put("status", active(account) ? "Active" : "Expired").put("username", account.getString("username"))
                        .put("password", account.getString("password"));
            }
            return new JSONObject().put("user_info", user);
        }
        if (!active(account)) return 401;
        if (action.matches("get_(live|vod|series)_categories")) return data.getJSONArray(action.substring(4));
        if (action.matches("get_(live_streams|radio_streams|vod_streams|series)")) {
            return streams(data.getJSONArray(action.substring(4)), q);
        }
        switch (action) {
            case "get_vod_info": {
                JSONObject vod = find("vod_streams", "stream_id", q.get("vod_id"));
                if (vod == null) return new JSONObject();
                return new JSONObject().put("info", new JSONObject(vod.toString()).put("movie_image", vod.opt("stream_icon")))
                        .put("movie_data", vod);
            }
            case "get_series_info":
                return new JSONObject().put("episodes", data.getJSONObject("episodes").optJSONObject(q.get("series_id")));
            case "get_short_epg":
                return shortEpg(q);
            default:
                return new JSONArray();
        }
    }

    /** A list action: category, search, sort (on the field named, as text) and page as asked. */
    private static JSONArray streams(JSONArray all, Map<String, String> q) throws JSONException {
        String category = q.get("category_id");
        String search = q.getOrDefault("search", "").toLowerCase();
        String sort = q.get("sort");
        List<JSONObject> items = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            JSONObject item = all.getJSONObject(i);
            if ((category == null || category.equals(item.optString("category_id")))
                    && item.getString("name").toLowerCase().contains(search)) items.add(item);
        }
        if (sort != null) items.sort(Comparator.comparing(item -> item.optString(sort).toLowerCase()));
        if ("1".equals(q.get("desc"))) Collections.reverse(items);
        int limit = Integer.parseInt(q.getOrDefault("limit", "1000"));
        int from = Math.min(items.size(), (Integer.parseInt(q.getOrDefault("page", "1")) - 1) * limit);
        return new JSONArray(items.subList(from, Math.min(items.size(), from + limit)));
    }

    /** The channel's programmes laid end to end from a start before now, from the one on now on. */
    private static JSONObject shortEpg(Map<String, String> q) throws JSONException {
        JSONArray listings = new JSONArray();
        JSONArray programmes = data.getJSONObject("epg").optJSONArray(q.get("stream_id"));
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
                    listings.put(new JSONObject().put("title", Base64.getEncoder().encodeToString(
                                    p.getString("title").getBytes(StandardCharsets.UTF_8)))
                            .put("start_timestamp", String.valueOf(start)).put("stop_timestamp", String.valueOf(stop)));
                }
                start = stop;
            }
        }
        return new JSONObject().put("epg_listings", listings);
    }

    /**
     * /live|movie|series/U/P/ID.ext: whatever the extension, a 3 s tone in WAV (16-bit PCM, 8 kHz, mono)
     * whose pitch follows the id; an HTTP error for a broken channel or an id that the data does not hold.
     */
    private static Object stream(String[] parts) throws JSONException {
        if (!active(login(parts[2], parts[3]))) return 403;
        String id = parts[4].replaceFirst("\\.[^.]*$", "");
        JSONObject live = parts[1].equals("live") ? find("live_streams", "stream_id", id) : null;
        if (live != null && live.optBoolean("broken")) return 503;
        boolean known = switch (parts[1]) {
            case "live" -> live != null || find("radio_streams", "stream_id", id) != null;
            case "movie" -> find("vod_streams", "stream_id", id) != null;
            default -> data.getJSONObject("episodes").toString().contains("\"id\":\"" + id + "\"");
        };
        if (!known) return 404;
        int samples = 3 * 8000, hz = 200 + Integer.parseInt(id) % 100 * 8;
        ByteBuffer wav = ByteBuffer.allocate(44 + 2 * samples).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + 2 * samples).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(2 * samples);
        for (int i = 0; i < samples; i++) wav.putShort((short) (8000 * Math.sin(2 * Math.PI * hz * i / 8000)));
        return wav.array();
    }

    private static JSONObject find(String key, String idField, String id) throws JSONException {
        JSONArray list = data.getJSONArray(key);
        for (int i = 0; i < list.length(); i++) {
            if (String.valueOf(list.getJSONObject(i).get(idField)).equals(id)) return list.getJSONObject(i);
        }
        return null;
    }

    /** The account with this name and password, expired or not; null if there is none. */
    private static JSONObject login(String username, String password) throws JSONException {
        JSONObject account = find("accounts", "username", username);
        return account != null && account.getString("password").equals(password) ? account : null;
    }

    private static boolean active(JSONObject account) throws JSONException {
        return account != null && account.getLong("exp_date") > now();
    }

    /** The sign-in details of the named account, or the failure message when there is none. */
    private static JSONObject credentials(String username, String failure) throws JSONException {
        JSONObject account = find("accounts", "username", username);
        if (account == null) return new JSONObject().put("status", "0").put("message", failure);
        return new JSONObject().put("status", "1").put("url", URL).put("username", username)
                .put("password", account.getString("password"));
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
