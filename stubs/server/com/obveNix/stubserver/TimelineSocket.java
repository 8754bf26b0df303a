// Stands in for the app's backend, which can't be had here: the socket.io side of an order's
// timeline (namespace /timeline, which Profile/PayperTimeLine talks to), served by netty-socketio.
// Messages, status changes and files go through the same rules as TimelineRoutes.
package com.obveNix.stubserver;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIONamespace;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.Transport;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

class TimelineSocket {

    /** A file arriving in parts: upload-start names it, each upload-file brings one part. */
    private static class Upload {
        String fileName, mime = "application/octet-stream";
        int parts, received;
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    }

    private static final ObjectMapper JSON = new ObjectMapper();

    private final Store st;
    private final SocketIOServer io;
    private final SocketIONamespace ns;
    private final int port;

    TimelineSocket(Store st) {
        this.st = st;
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port = freePort());
        config.setBossThreads(1);
        // long-polling only, with no offer to upgrade to a websocket: netty-socketio answers the
        // client's upgrade probe with a single noop on polling, where the backend's engine.io
        // repeats it until the upgrade comes. A client that has already polled again when the
        // probe's answer reaches it waits on that poll with its sends held back, and 10 s later
        // the server drops the session while the client still takes itself for connected.
        config.setTransports(Transport.POLLING);
        // one worker thread reads every connection: the server answers a POST before it handles
        // the events in it, so a client's next POST must not be handled ahead of them
        config.setWorkerThreads(1);
        // a file of up to five megabytes comes as one base64 event
        config.setMaxFramePayloadLength(16 * 1024 * 1024);
        config.setMaxHttpContentLength(16 * 1024 * 1024);
        io = new SocketIOServer(config);
        ns = io.addNamespace("/timeline");
        on("authenticate", this::authenticate);
        on("chat_history", (c, me, d) -> c.sendEvent("chat_history", tree(TimelineRoutes.timeline(st, order(me, d)))));
        on("msg_send", this::msgSend);
        on("update_status", this::updateStatus);
        on("upload-start", this::uploadStart);
        on("upload-file", this::uploadFile);
    }

    void start() {
        io.start();
    }

    void stop() {
        io.stop();
    }

    /** The namespace's address, for the app's system property obvenix.socket. */
    String url() {
        return "http://127.0.0.1:" + port + "/timeline";
    }

    private interface Event {
        void handle(SocketIOClient c, Store.User me, Map<String, Object> d) throws Exception;
    }

    /** Runs an event on the server's state; the caller must have authenticated, except to do so. */
    @SuppressWarnings("unchecked")
    private void on(String name, Event event) {
        ns.addEventListener(name, Map.class, (client, data, ack) -> {
            synchronized (st) {
                Store.User me = client.has("user") ? st.users.get((Integer) client.get("user")) : null;
                if (me == null && !name.equals("authenticate")) {
                    System.out.println("[stub server] socket " + name + " before authenticate: dropped");
                    return;
                }
                try {
                    event.handle(client, me, data == null ? new HashMap<>() : data);
                } catch (StubServer.ApiError e) {
                    System.out.println("[stub server] socket " + name + ": " + e.getMessage());
                }
            }
        });
    }

    private void authenticate(SocketIOClient c, Store.User none, Map<String, Object> d) throws IOException {
        Store.User me = st.userByToken(str(d, "token"));
        Map<String, Object> result = new HashMap<>();
        try {
            if (me == null) throw StubServer.error(401, "Invalid token");
            Store.Order o = order(me, d);
            c.set("user", me.id);
            c.joinRoom(room(o));
            result.put("success", true);
            result.put("message", "Authenticated");
        } catch (StubServer.ApiError e) {
            result.put("success", false);
            result.put("message", e.body.getAsJsonObject().get("message").getAsString());
        }
        c.sendEvent("auth_result", result);
    }

    private void msgSend(SocketIOClient c, Store.User me, Map<String, Object> d) throws IOException {
        Store.Order o = order(me, d);
        int before = o.timeline.size();
        String text = str(d, "message").trim();
        if (!text.isEmpty()) TimelineRoutes.message(st, o, me, "", text, null);
        int status = Store.intOf(str(d, "status"));
        if (status > 0) TimelineRoutes.changeStatus(st, o, me, status, str(d, "delivery_status"));
        tellRoom(o, "msg_rcvd", before);
    }

    private void updateStatus(SocketIOClient c, Store.User me, Map<String, Object> d) throws IOException {
        Store.Order o = order(me, d);
        int before = o.timeline.size();
        TimelineRoutes.changeStatus(st, o, me, Store.intOf(str(d, "status")), str(d, "delivery_status"));
        tellRoom(o, "status_response", before);
    }

    private void uploadStart(SocketIOClient c, Store.User me, Map<String, Object> d) {
        Upload u = new Upload();
        u.fileName = str(d, "fileName");
        u.parts = Math.max(1, Store.intOf(str(d, "parts")));
        c.set("upload", u);
        moreData(c, 0, 0);
    }

    /** One part: base64 (the first with a data: header); asks for the next or stores the file. */
    private void uploadFile(SocketIOClient c, Store.User me, Map<String, Object> d) throws IOException {
        Upload u = c.get("upload");
        if (u == null) throw StubServer.error(400, "upload-file before upload-start");
        Store.Order o = order(me, d);
        String data = str(d, "data");
        if (data.startsWith("data:") && data.contains(";base64,")) {
            u.mime = data.substring(5, data.indexOf(";base64,"));
            data = data.substring(data.indexOf(";base64,") + 8);
        }
        u.bytes.write(Base64.getUrlDecoder().decode(data.replaceAll("\\s", "").replace('+', '-').replace('/', '_')));
        u.received++;
        if (u.received < u.parts) {
            moreData(c, u.bytes.size(), u.received * 100 / u.parts);
            return;
        }
        c.del("upload");
        String url = st.saveFile(new Req.FilePart(u.fileName, u.mime, u.bytes.toByteArray()));
        int before = o.timeline.size();
        TimelineRoutes.message(st, o, me, u.fileName, "", url);
        Map<String, Object> done = new HashMap<>();
        done.put("percent", 100);
        done.put("attachment", url);
        c.sendEvent("upload_done", done);
        tellRoom(o, "file-uploaded", before);
    }

    private static void moreData(SocketIOClient c, long from, int percent) {
        Map<String, Object> m = new HashMap<>();
        m.put("startingRange", from);
        m.put("percent", percent);
        c.sendEvent("moredata", m);
    }

    /** Sends both sides of the order its timeline view, carrying only the entries added since {@code from}. */
    private void tellRoom(Store.Order o, String event, int from) throws IOException {
        JsonObject d = TimelineRoutes.timeline(st, o);
        JsonArray added = new JsonArray();
        for (int i = from; i < o.timeline.size(); i++) added.add(o.timeline.get(i));
        d.add("timeLine", added);
        ns.getRoomOperations(room(o)).sendEvent(event, tree(d));
    }

    private Store.Order order(Store.User me, Map<String, Object> d) {
        return TimelineRoutes.order(st, me, str(d, "order_id"));
    }

    private static String room(Store.Order o) {
        return "order-" + o.id;
    }

    private static String str(Map<String, Object> d, String key) {
        Object v = d.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    private static JsonNode tree(JsonObject o) throws IOException {
        return JSON.readTree(StubServer.GSON.toJson(o));
    }

    private static int freePort() {
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            return s.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException("no free port for the socket server: " + e, e);
        }
    }
}
