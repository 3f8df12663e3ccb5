/*
 * Stand-in for the ad-config server (config.example) and the event server (events.example), which
 * cannot be had here; not the app's code. A small HTTP server on loopback: the app is pointed at it
 * with the system property app.ads.ServerAddress.PROPERTY.
 */
package server;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Answers GET .../getAds with the placement config it holds, wrapped as the app reads it
 * ({"pmdqnokbrxy":{"mekjrvfgwfvz":{"fvzryubkn":200,"rtlkzirdntij":[...]}}}), and takes POST
 * .../logBook/adds event reports. Every request must carry the signed headers (pName, timestamp,
 * Authorization = MD5 of app id, package name, app secret and timestamp); unsigned ones get 401.
 * It keeps every request it got, so a caller can see what the app sent.
 */
public final class AdServer implements AutoCloseable {
    /** One request as received. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final Headers headers;
        public final String body;
        public final int status;

        Request(String method, String path, String query, Headers headers, String body, int status) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
            this.status = status;
        }
    }

    private final String appId;
    private final String packageName;
    private final String appSecret;
    private final HttpServer server;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    private volatile String placementsJson = "[]";
    private volatile int configCode = 200;
    private volatile String rawConfigReply;

    public AdServer(String appId, String packageName, String appSecret) throws IOException {
        this.appId = appId;
        this.packageName = packageName;
        this.appSecret = appSecret;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base address to give the app. */
    public String getAddress() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The placements getAds serves with code 200, a JSON array of placement objects. */
    public void setPlacements(String placementsJsonArray) {
        this.placementsJson = placementsJsonArray;
        this.configCode = 200;
        this.rawConfigReply = null;
    }

    /** The "fvzryubkn" code getAds answers with (200 when the config is good). */
    public void setConfigCode(int code) {
        this.configCode = code;
        this.rawConfigReply = null;
    }

    /** Makes getAds answer with this body as it is, in place of a config. */
    public void setRawConfigReply(String body) {
        this.rawConfigReply = body;
    }

    public List<Request> getRequests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** Waits until the server has answered at least count requests whose path ends with pathEnd. */
    public List<Request> await(String pathEnd, int count, long timeoutMs) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(timeoutMs);
        while (true) {
            List<Request> found = new ArrayList<>();
            for (Request request : getRequests()) {
                if (request.path.endsWith(pathEnd)) {
                    found.add(request);
                }
            }
            if (found.size() >= count || System.nanoTime() > end) {
                return found;
            }
            Thread.sleep(20);
        }
    }

    /** The signature the app must send for this timestamp. */
    public String sign(String timestamp) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((appId + packageName + appSecret + timestamp).getBytes(StandardCharsets.UTF_8));
            String hex = new BigInteger(1, digest).toString(16);
            StringBuilder padded = new StringBuilder();
            for (int i = hex.length(); i < 32; i++) {
                padded.append('0');
            }
            return padded.append(hex).toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean isSigned(Headers headers) {
        String timestamp = headers.getFirst("timestamp");
        return packageName.equals(headers.getFirst("pName"))
                && timestamp != null
                && sign(timestamp).equals(headers.getFirst("Authorization"));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String body = read(exchange.getRequestBody());
        int status;
        String reply;
        if (!isSigned(exchange.getRequestHeaders())) {
            status = 401;
            reply = "{\"fvzryubkn\":401,\"elvxqe\":\"bad sign\"}";
        } else if ("GET".equals(method) && path.endsWith("/getAds")) {
            status = 200;
            reply = rawConfigReply != null ? rawConfigReply
                    : "{\"pmdqnokbrxy\":{\"mekjrvfgwfvz\":{\"elvxqe\":\"" + (configCode == 200 ? "success" : "fail")
                    + "\",\"fvzryubkn\":" + configCode + ",\"haosnu\":" + (configCode == 200)
                    + ",\"rtlkzirdntij\":" + (configCode == 200 ? placementsJson : "[]") + "}}}";
        } else if ("POST".equals(method) && path.endsWith("/logBook/adds")) {
            status = 200;
            reply = "{\"fvzryubkn\":200,\"elvxqe\":\"success\"}";
        } else {
            status = 404;
            reply = "{\"fvzryubkn\":404}";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        requests.add(new Request(method, path, exchange.getRequestURI().getRawQuery(),
                exchange.getRequestHeaders(), body, status));
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toString("UTF-8");
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
