// Stand-in for the app's server (http://203.0.113.10/api/v1/, which can't be reached here): a small
// working server on the JDK's HTTP server and Gson, for every endpoint of ApiInterface plus
// getnewsbynewsid/<id> and /media/<file>. Its stories, ads, banners and coupons come from seed.json
// beside it, with "{server}" standing for its own address. Applied coupons and device records are
// held in memory for as long as it runs.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiStubServer implements HttpHandler {

    public static final String API = "/api/v1/";

    /** The running server; a test may add a context of its own to answer one path otherwise. */
    public final HttpServer httpServer;
    private final JsonObject seed;
    /** Device id, then coupon id, to the time that coupon was applied on that device. */
    private final Map<String, Map<String, String>> usedCoupons = new HashMap<>();
    private final List<JsonElement> devices = new ArrayList<>();

    /** Starts on 127.0.0.1 at the given port (0: any free port). */
    public ApiStubServer(int port) throws IOException {
        httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String seedText = new String(read(ApiStubServer.class.getResourceAsStream("seed.json")), StandardCharsets.UTF_8);
        seed = new JsonParser().parse(seedText.replace("{server}", address())).getAsJsonObject();
        httpServer.createContext("/", this);
        httpServer.start();
    }

    public String address() {
        return "http://127.0.0.1:" + httpServer.getAddress().getPort();
    }

    /** The device records that devicescrt stored, oldest first. */
    public synchronized List<JsonElement> devices() {
        return new ArrayList<>(devices);
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = read(exchange.getRequestBody());
        if (path.startsWith("/media/")) {
            InputStream media = ApiStubServer.class.getResourceAsStream("media/" + path.substring(7));
            if (media == null) {
                send(exchange, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "image/png", read(media));
            }
            return;
        }
        String endpoint = path.startsWith(API) ? path.substring(API.length()) : "";
        Map<String, String> form = parseForm(new String(body, StandardCharsets.UTF_8));
        JsonObject answer = new JsonObject();
        int status = 200;
        if (endpoint.equals("getadds")) {
            answer.add("arr_res_data", seed.get("adds"));
        } else if (endpoint.equals("getbanner")) {
            answer.add("arr_res_data", seed.get("banners"));
        } else if (endpoint.equals("getnews")) {
            answer.add("arr_res_data", seed.get("news"));
        } else if (endpoint.startsWith("getnewsbynewsid/")) {
            answer.add("arr_res_data", story(endpoint.substring("getnewsbynewsid/".length())));
        } else if (endpoint.equals("getdevicecoupons")) {
            answer.add("arr_coupons", coupons(form.get("device_id")));
        } else if (endpoint.equals("applycoupons")) {
            if (!applyCoupon(form.get("device_id"), form.get("coupon_code"), form.get("coupon_id")))
                status = 500;
        } else if (endpoint.equals("devicescrt")) {
            devices.add(new JsonParser().parse(new String(body, StandardCharsets.UTF_8)));
        } else {
            status = 404;
        }
        answer.addProperty("status_code", status);
        send(exchange, status, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The story with that id, alone in a list; an empty list when there is none. */
    private JsonArray story(String id) {
        JsonArray found = new JsonArray();
        for (JsonElement story : seed.getAsJsonArray("news")) {
            if (story.getAsJsonObject().get("id").getAsString().equals(id))
                found.add(story);
        }
        return found;
    }

    private JsonArray coupons(String deviceId) {
        Map<String, String> used = usedCoupons.get(String.valueOf(deviceId));
        JsonArray list = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("coupons")) {
            JsonObject coupon = element.getAsJsonObject().deepCopy();
            String usedAt = used == null ? null : used.get(coupon.get("id").getAsString());
            coupon.addProperty("used", usedAt != null);
            coupon.addProperty("used_at", usedAt);
            list.add(coupon);
        }
        return list;
    }

    /** Marks the coupon used on that device; false when the id is unknown, the code is not that
     * coupon's, or the device has used it already. */
    private boolean applyCoupon(String deviceId, String code, String couponId) {
        for (JsonElement element : seed.getAsJsonArray("coupons")) {
            JsonObject coupon = element.getAsJsonObject();
            if (!coupon.get("id").getAsString().equals(couponId))
                continue;
            Map<String, String> used = usedCoupons.computeIfAbsent(String.valueOf(deviceId), device -> new HashMap<>());
            if (!coupon.get("coupon_code").getAsString().equals(code) || used.containsKey(couponId))
                return false;
            used.put(couponId, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            return true;
        }
        return false;
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0)
                form.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
                        URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; )
            out.write(buffer, 0, n);
        in.close();
        return out.toByteArray();
    }
}
