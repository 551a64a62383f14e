// Stand-in for the shop's API server (stubs/server): an HTTP server on 127.0.0.1 that answers the app's
// shop endpoints (index.php?class=index&func=<name>, one ShopApi method each), its article pages and images.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class ShopServer {

    private static ShopServer shared;

    public final ShopState state;
    /** The endpoint classes, one per part of the app; a func is the public method of that name in one of them. */
    private final Object[] apis;
    /** The shop's checkout endpoints, which the card checkout page and TakeawayPayApi use too. */
    private final ShoppingApi shopping;
    private final HttpServer http;

    /** Starts the server once, on a free port; later calls return the same one. */
    public static synchronized ShopServer shared() {
        if (shared == null) {
            try {
                shared = new ShopServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return shared;
    }

    private ShopServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        state = new ShopState(url());
        shopping = new ShoppingApi(state);
        apis = new Object[] {new ShopApi(state), new AccountApi(state), new HomeApi(state), new TakeawayPayApi(state, shopping), shopping,
                new OrderApi(state), new WalletApi(state), new PromoApi(state), new StoreApi(state)};
        http.createContext("/", this::handle);
        // started from a daemon thread, whose daemon flag the server's thread takes, so the server never keeps the JVM alive
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Map<String, String> params = new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            readForm(exchange.getRequestURI().getRawQuery(), params);
            byte[] body = exchange.getRequestBody().readAllBytes();
            String bodyType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (bodyType != null && bodyType.startsWith("multipart/form-data")) {
                readMultipart(body, bodyType, params, files);
            } else {
                readForm(new String(body, StandardCharsets.ISO_8859_1), params);
            }
            String path = exchange.getRequestURI().getPath();
            synchronized (state) {
                if (path.startsWith("/img/") || path.startsWith("/file-server/img/")) {
                    type = "image/png";
                    out = image(path);
                } else if (path.startsWith("/video/")) {
                    type = "video/mp4";
                    out = PromoApi.video();
                } else if (path.equals("/wap/index.php") && "abaview".equals(params.get("op"))) {
                    // the bank's card checkout page for a payment (pay_sn) of the key's member
                    type = "text/html; charset=utf-8";
                    JSONObject page = (JSONObject) shopping.onPostPayPipay2(new Req(params, files, state.member(params.get("key"))));
                    status = page.getIntValue("code");
                    out = (status == 200 ? page.getString("datas") : "<html><body><p>" + page.getJSONObject("datas").getString("error") + "</p></body></html>")
                            .getBytes(StandardCharsets.UTF_8);
                } else if (path.equals("/wap/index.php")) {
                    type = "text/html; charset=utf-8";
                    JSONObject article = state.db.getJSONObject("articles")
                            .getJSONObject(params.getOrDefault("article_id", params.get("op")));
                    status = article == null ? 404 : 200;
                    String title = article == null ? "Not found" : article.getString("title");
                    out = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                            + title + "</h1><p>" + (article == null ? "" : article.getString("content")) + "</p></body></html>")
                            .getBytes(StandardCharsets.UTF_8);
                } else if (!path.equals("/index.php")) {
                    out = JSON.toJSONBytes(new TakeawayApi(state).reply(path, params, body, exchange.getRequestHeaders().getFirst("token")),
                            SerializerFeature.WriteMapNullValue);
                } else {
                    Object api = path.equals("/index.php") ? endpoint(params.get("func")) : null;
                    Object reply;
                    if (api == null) {
                        status = 404;
                        reply = ShopApi.fail("No such endpoint: " + path + " " + params.get("func"));
                    } else {
                        reply = api.getClass().getMethod(params.get("func"), Req.class)
                                .invoke(api, new Req(params, files, state.member(params.get("key"))));
                    }
                    out = JSON.toJSONBytes(reply, SerializerFeature.DisableCircularReferenceDetect);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = JSON.toJSONBytes(ShopApi.fail(String.valueOf(e)));
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    /** The endpoint class that answers the func, or null. */
    private Object endpoint(String func) {
        for (Object api : apis) {
            try {
                api.getClass().getMethod(func, Req.class);
                return api;
            } catch (NoSuchMethodException | NullPointerException e) {
                // not this one
            }
        }
        return null;
    }

    private static void readForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static final Pattern PART_NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");

    private static void readMultipart(byte[] body, String type, Map<String, String> params, Map<String, byte[]> files) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            Matcher name = PART_NAME.matcher(headEnd < 0 ? "" : part.substring(0, headEnd));
            if (!name.find()) {
                continue;
            }
            byte[] value = part.substring(headEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, headEnd).contains("filename=")) {
                files.put(name.group(1), value);
            } else {
                params.put(name.group(1), new String(value, StandardCharsets.UTF_8));
            }
        }
    }

    /** A plain square of one colour, the colour chosen by the image's name. */
    private static byte[] image(String path) throws IOException {
        // Every image path gets a generated 64 by 64 square of one colour, with the hue taken from
        // the path's hash, so no stored or uploaded picture is ever sent back as the real server
        // would.
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[64 * 64];
        Arrays.fill(pixels, java.awt.Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.9f));
        image.setRGB(0, 0, 64, 64, pixels, 0, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
