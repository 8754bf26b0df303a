// Stands in for the app's backend (the hosts in helper/DK_Constants/Constants and
// app/networking/ApiClient), which can't be had here: a small HTTP server on this machine
// that answers the app's calls from in-memory state.
package com.obveNix.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Entry point: {@link #start()} binds 127.0.0.1 on a free port; point the app at
 * {@link #baseUrl()} with the system property obvenix.server. Requests are routed by method and
 * path; a prefix the app's base URL adds (such as /v1/) is dropped when the full path matches
 * nothing.
 */
public class StubServer {

    /** Answers one call; returns the JSON body of a 200 reply or throws {@link ApiError}. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A reply other than 200, with its JSON body. */
    public static class ApiError extends RuntimeException {
        final int code;
        final JsonElement body;

        ApiError(int code, JsonElement body) {
            super(body.toString());
            this.code = code;
            this.body = body;
        }
    }

    private static class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.parts = split(path);
            this.handler = handler;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    final Store store;
    private final TimelineSocket socket;

    private StubServer(HttpServer http) {
        this.http = http;
        this.store = new Store(this);
        AuthRoutes.register(this);
        PostRoutes.register(this);
        PackageRoutes.register(this);
        ProfileRoutes.register(this);
        DiscoverRoutes.register(this);
        SettingsRoutes.register(this);
        ContestRoutes.register(this);
        ActivityRoutes.register(this);
        CoProducerRoutes.register(this);
        TimelineRoutes.register(this);
        AccountRoutes.register(this);
        MiscRoutes.register(this);
        MusicRoutes.register(this);
        socket = new TimelineSocket(store);
        store.seed();
    }

    public static StubServer start() {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            StubServer server = new StubServer(http);
            http.createContext("/", server::serve);
            http.setExecutor(server.executor);
            http.start();
            server.socket.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stub server can't bind: " + e, e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The socket.io namespace of order timelines; point the app at it with the system property obvenix.socket. */
    public String socketUrl() {
        return socket.url();
    }

    public void stop() {
        socket.stop();
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last code printed for a phone number or email (what its user reads on the console). */
    public String lastCode(String phoneOrEmail) {
        synchronized (store) {
            return store.codes.get(phoneOrEmail);
        }
    }

    /** The push tokens the app registered for a phone number's user (sendFCMToken). */
    public List<String> deviceTokens(String phone) {
        synchronized (store) {
            Store.User u = store.userByPhone(phone);
            return u == null ? new ArrayList<>() : new ArrayList<>(u.deviceTokens);
        }
    }

    /** The co-producer form 2 that a phone number's user sent, as the server keeps it, or null. */
    public JsonObject coProducerForm2(String phone) {
        synchronized (store) {
            Store.User u = store.userByPhone(phone);
            return u == null ? null : u.form2;
        }
    }

    public static void main(String[] args) {
        StubServer server = start();
        System.out.println("obveNix stand-in server: " + server.baseUrl());
        System.out.println("obveNix stand-in socket.io server: " + server.socketUrl());
    }

    void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    static String[] split(String path) {
        String p = path.replaceAll("/+", "/");
        if (p.startsWith("/")) p = p.substring(1);
        if (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.isEmpty() ? new String[0] : p.split("/");
    }

    private static Map<String, String> match(Route route, String[] parts, int from) {
        if (route.parts.length != parts.length - from) return null;
        Map<String, String> vars = new HashMap<>();
        for (int i = 0; i < route.parts.length; i++) {
            String want = route.parts[i];
            String got = parts[from + i];
            if (want.startsWith("{")) vars.put(want.substring(1, want.length() - 1), Req.decode(got));
            else if (!want.equals(got)) return null;
        }
        return vars;
    }

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        JsonElement body;
        try {
            String[] parts = split(ex.getRequestURI().getRawPath());
            String method = ex.getRequestMethod();
            Route found = null;
            Map<String, String> vars = null;
            for (int from = 0; from < parts.length && found == null; from++) {
                // a base URL's own path (e.g. /v1/) is dropped, but never the api/ of a call
                if (from > 0 && parts[from - 1].equals("api")) break;
                for (Route route : routes) {
                    if (!route.method.equals(method)) continue;
                    vars = match(route, parts, from);
                    if (vars != null) {
                        found = route;
                        break;
                    }
                }
            }
            if (found == null) {
                if (method.equals("GET") && parts.length >= 2 && parts[parts.length - 2].equals("files")) {
                    serveFile(ex, parts[parts.length - 1]);
                    return;
                }
                throw error(404, "Not found: " + method + " " + ex.getRequestURI().getPath());
            }
            Req req = new Req(ex, vars, store);
            Object result;
            synchronized (store) {
                result = found.handler.handle(req);
            }
            body = result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result);
        } catch (ApiError e) {
            code = e.code;
            body = e.body;
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            body = error(500, String.valueOf(e)).body;
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        Store.Media media;
        synchronized (store) {
            media = store.files.get(name);
        }
        boolean sound = media == null && name.endsWith(".wav");
        byte[] bytes = media != null ? media.bytes : sound ? Store.silentWav() : Store.solidPng(name);
        ex.getResponseHeaders().set("Content-Type", media != null ? media.mime : sound ? "audio/wav" : "image/png");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** An error reply in the shapes the callers read: detail, message, errors.message. */
    static ApiError error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", code);
        o.addProperty("code", String.valueOf(code));
        o.addProperty("detail", message);
        o.addProperty("message", message);
        JsonObject errors = new JsonObject();
        errors.addProperty("message", message);
        o.add("errors", errors);
        return new ApiError(code, o);
    }
}
