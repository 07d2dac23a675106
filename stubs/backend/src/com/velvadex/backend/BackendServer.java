package com.velvadex.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Backend replacement for the app's service: a small HTTP server on the loopback port of
 * stubs/keys.properties (backend.port; R.string.host_url names it) that answers
 * POST /api/GetServiceApiResult as the app's service would.
 * <ul>
 * <li>Request body: Base64 (with line breaks) of AES/CBC/PKCS5Padding of the ATAPIRequest JSON
 * {"code": "80100001", "frontEndType": 2, "requestObject": {...}} (see {@link Crypto}). The Sign
 * and Token headers are read but not required.</li>
 * <li>Reply: plain JSON of ATAPIResponse {"success": bool, "message": str, "data": ...}, data being
 * what the app's model for that call parses (fastjson property names).</li>
 * <li>One {@link Handler} per ATAPICode value, registered by an area class (HomeHandlers,
 * VersionHandlers, ...) in {@link HandlerRegistry}; an unknown code answers
 * success=false, "unsupported code &lt;code&gt;".</li>
 * <li>Answers are computed from the request, the data files in stubs/backend/data
 * ({@link DataStore}) and the in-memory {@link State}.</li>
 * </ul>
 * Alone: {@code java -cp target/test-classes:target/classes:$(cat target/cp.txt)
 * com.velvadex.backend.BackendServer} (from the checkout; stops on Ctrl-C).
 * Tests: {@link #ensureStarted()}, then {@link #data()} and {@link #state()}.
 */
public class BackendServer {

    public static final String PATH = "/api/GetServiceApiResult";
    /** Promotion pages that banners link to: data/promotion/&lt;name&gt;.html. */
    public static final String PAGES = "/promotion/";
    /** Voucher pages of paid orders: /vouchers/&lt;order&gt;-&lt;n&gt; (OrderHandlers.vouchers). */
    public static final String VOUCHERS = "/vouchers/";
    private static final String RUNNING = "velvadex.backend.running";

    private static final DataStore DATA = new DataStore();
    private static final State STATE = new State();
    private static final HandlerRegistry HANDLERS = new HandlerRegistry();
    private static BackendServer shared;

    private HttpServer server;
    private ExecutorService executor;

    public static void main(String[] args) throws Exception {
        final BackendServer backend = new BackendServer();
        backend.start(Stubs.port());
        System.out.println("backend replacement listening on 127.0.0.1:" + Stubs.port() + PATH);
        final CountDownLatch stopped = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            backend.stop();
            stopped.countDown();
        }));
        stopped.await();
    }

    /**
     * Starts the backend on the port of keys.properties once per JVM; later calls do nothing.
     * A Robolectric sandbox other than the starting one has its own copy of these classes, so
     * its data() and state() are not the running server's.
     */
    public static synchronized void ensureStarted() throws IOException {
        if (shared != null) {
            return;
        }
        synchronized (System.class) {
            if (System.getProperty(RUNNING) != null) {
                System.err.println("backend replacement already started in this JVM by another class loader");
                return;
            }
            final BackendServer backend = new BackendServer();
            // Started from a daemon thread, so the server's own threads are daemons and do not
            // keep the test JVM alive.
            final Exception[] failure = new Exception[1];
            Thread starter = new Thread(() -> {
                try {
                    backend.start(Stubs.port());
                } catch (IOException | RuntimeException e) {
                    failure[0] = e;
                }
            }, "backend-replacement-start");
            starter.setDaemon(true);
            starter.start();
            try {
                starter.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IOException("interrupted while starting the backend", e);
            }
            if (failure[0] instanceof IOException) {
                throw (IOException) failure[0];
            } else if (failure[0] != null) {
                throw (RuntimeException) failure[0];
            }
            shared = backend;
            System.setProperty(RUNNING, String.valueOf(Stubs.port()));
        }
    }

    /** The data set (with its test hooks). */
    public static DataStore data() {
        return DATA;
    }

    /** The in-memory state. */
    public static State state() {
        return STATE;
    }

    public static HandlerRegistry handlers() {
        return HANDLERS;
    }

    public synchronized void start(int port) throws IOException {
        if (server != null) {
            throw new IllegalStateException("already started");
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-replacement");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext(PATH, this::serve);
        server.createContext(PAGES, this::page);
        server.createContext(VOUCHERS, this::voucher);
        server.createContext("/images/", this::picture);
        server.createContext("/static/", this::picture);
        server.createContext("/portraits/", this::picture);
        server.createContext(VersionHandlers.DOWNLOADS, VersionHandlers::download);
        server.createContext("/pay/", PayHandlers::page);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                reply(exchange, 405, failure("POST only"));
                return;
            }
            JSONObject envelope;
            try {
                envelope = JSON.parseObject(Crypto.decrypt(read(exchange.getRequestBody())));
            } catch (Exception e) {
                reply(exchange, 400, failure("cannot decrypt request: " + e));
                return;
            }
            String host = exchange.getRequestHeaders().getFirst("Host");
            if (host == null) {
                host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
            }
            ApiCall call = new ApiCall(envelope.getString("code"), envelope.getIntValue("frontEndType"),
                    envelope.getJSONObject("requestObject"), exchange.getRequestHeaders().getFirst("Sign"),
                    exchange.getRequestHeaders().getFirst("Token"), "http://" + host + "/");
            STATE.calls.add(envelope);
            reply(exchange, 200, answer(call));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(exchange, 500, failure("backend error: " + e));
        } finally {
            exchange.close();
        }
    }

    /** GET /promotion/<name>.html: that page of data/promotion, as it is. */
    private void page(HttpExchange exchange) throws IOException {
        try {
            String name = exchange.getRequestURI().getPath().substring(PAGES.length());
            File file = new File(new File(DATA.dir(), "promotion"), name);
            if (!name.matches("[A-Za-z0-9_-]+\\.html") || !file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            send(exchange, Files.readAllBytes(file.toPath()));
        } finally {
            exchange.close();
        }
    }

    /** GET /vouchers/<order>-<n>: the n-th voucher the paid order was issued, as a plain page. */
    private void voucher(HttpExchange exchange) throws IOException {
        try {
            String name = exchange.getRequestURI().getPath().substring(VOUCHERS.length());
            int dash = name.lastIndexOf('-');
            JSONObject order = dash < 0 ? null : STATE.orders.get(name.substring(0, dash));
            com.alibaba.fastjson.JSONArray vouchers = order == null ? null : order.getJSONArray("vouchers");
            int n = dash < 0 || !name.substring(dash + 1).matches("\\d{1,4}") ? 0 : Integer.parseInt(name.substring(dash + 1));
            if (vouchers == null || !order.getBooleanValue("paid") || n < 1 || n > vouchers.size()) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            // A tour's voucher names its day; a stay's, its nights (hotel+tour orders keep check-in/out, named by day).
            JSONObject row = vouchers.getJSONObject(n - 1);
            String day = row.getString("travelDate") != null ? row.getString("travelDate") : order.containsKey("checkinDate")
                    ? order.getString("checkinDate").split("T")[0] + " to " + order.getString("checkoutDate").split("T")[0]
                    : order.getString("departDate") + " to " + order.getString("returnDate");
            String page = "<html><body><h1>" + row.getString("description") + "</h1><p>Order "
                    + order.getString("bookingRefNo") + ", " + day + "</p></body></html>";
            send(exchange, page.getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** GET /images/... or /static/...: that picture of the data folder (tools/placeholder_art.py writes them); /portraits/...: a member's upload. */
    private void picture(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            File file = new File(DATA.dir(), path.substring(1));
            byte[] uploaded = STATE.portraits.get(path);
            if (uploaded == null && (!path.matches("(/[\\w-]+)+\\.(png|jpg)") || !file.isFile())) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            send(exchange, "image/png", uploaded != null ? uploaded : Files.readAllBytes(file.toPath()));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, byte[] bytes) throws IOException {
        send(exchange, "text/html; charset=UTF-8", bytes);
    }

    static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The ATAPIResponse for one call. */
    public static JSONObject answer(ApiCall call) {
        Handler handler = HANDLERS.get(call.code());
        if (handler == null) {
            return failure("unsupported code " + call.code());
        }
        try {
            JSONObject response = new JSONObject(true);
            response.put("success", true);
            response.put("message", "");
            response.put("data", handler.handle(call));
            return response;
        } catch (ApiException e) {
            return failure(e.getMessage());
        }
    }

    private static JSONObject failure(String message) {
        JSONObject response = new JSONObject(true);
        response.put("success", false);
        response.put("message", message);
        return response;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange exchange, int status, JSONObject body) throws IOException {
        byte[] bytes = JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
