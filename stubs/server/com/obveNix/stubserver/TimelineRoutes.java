// Stands in for the app's backend, which can't be had here: the timeline of a pay-per-creation
// order, where buyer and creator exchange messages and files and move the order along
// (pending -> in progress or rejected -> completed -> accepted, or back to in progress).
package com.obveNix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class TimelineRoutes {

    static void register(StubServer s) {
        Store st = s.store;

        // getTimeLine: the order's timeline, for its buyer and the package's creator.
        s.route("GET", "p/order", r -> {
            Store.User me = r.me();
            Store.Order o = order(st, me, r.need("order_id"));
            return Store.ok("success", timeline(st, o));
        });

        // completeOrder / updateOrder (form fields) and messageUpload / payPerFileUpload
        // (multipart with title, description and an optional attachment).
        s.route("POST", "p/o/update/{order_id}", r -> {
            Store.User me = r.me();
            Store.Order o = order(st, me, r.str("order_id"));
            Req.FilePart file = r.file();
            String text = r.str("description", r.str("message", "")).trim();
            String title = r.str("title", "").trim();
            if (file != null || !text.isEmpty() || !title.isEmpty()) {
                message(st, o, me, title, text, file == null ? null : st.saveFile(file));
            }
            int status = r.integer("status", 0);
            if (status > 0) changeStatus(st, o, me, status, r.str("delivery_status", ""));
            return Store.ok("success", timeline(st, o));
        });
    }

    /** The order, if {@code me} is its buyer or the package's creator. */
    static Store.Order order(Store st, Store.User me, String id) {
        Store.Order o = st.orders.get(Store.intOf(id));
        if (o == null || !o.paid) throw StubServer.error(404, "Order not found");
        Store.Pkg k = st.packages.get(o.packageId);
        if (o.userId != me.id && (k == null || k.ownerId != me.id)) throw StubServer.error(403, "Not your order");
        return o;
    }

    /** Adds a message (text and/or a file) to the timeline and tells the other side. */
    static void message(Store st, Store.Order o, Store.User from, String title, String text, String fileUrl) {
        if (o.status == 3 || o.status == 5) throw StubServer.error(400, "This order is closed");
        addEntry(st, o, from, title, text, fileUrl == null ? "" : fileUrl);
        o.updated = Store.now();
        tell(st, o, from, fileUrl != null ? "upload-a-file" : "user-package-payper",
                from.fullName() + (fileUrl != null ? " sent a file" : ": " + text));
    }

    /**
     * Moves the order: the creator accepts (2) or rejects (3) a pending order and marks an order
     * in progress completed (4, delivery PENDING); the buyer then accepts the delivery (4,
     * ACCEPTED) or sends it back (2, REJECTED).
     */
    static void changeStatus(Store st, Store.Order o, Store.User me, int status, String delivery) {
        Store.Pkg k = st.packages.get(o.packageId);
        boolean creator = k.ownerId == me.id;
        String note;
        if (creator && o.status == 1 && (status == 2 || status == 3)) {
            note = status == 2 ? "Order accepted" : "Order rejected";
            o.deliveryStatus = "";
        } else if (creator && o.status == 2 && status == 4) {
            note = "Marked as completed";
            o.deliveryStatus = "PENDING";
        } else if (!creator && o.status == 4 && "PENDING".equals(o.deliveryStatus) && status == 4 && "ACCEPTED".equals(delivery)) {
            note = "Delivery accepted";
            o.deliveryStatus = "ACCEPTED";
        } else if (!creator && o.status == 4 && "PENDING".equals(o.deliveryStatus) && status == 2 && "REJECTED".equals(delivery)) {
            note = "Changes requested";
            o.deliveryStatus = "REJECTED";
        } else {
            throw StubServer.error(400, "This change is not allowed now");
        }
        o.status = status;
        o.updated = Store.now();
        addEntry(st, o, me, note, "", "");
        tell(st, o, me, "REJECTED".equals(o.deliveryStatus) ? "user-request-modification" : "user-package-payper", note + ": " + k.title);
    }

    /** One entry of the order's timeline, by {@code user}. */
    private static void addEntry(Store st, Store.Order o, Store.User user, String title, String description, String attachment) {
        JsonObject m = new JsonObject();
        m.addProperty("_id", String.valueOf(st.newId()));
        m.addProperty("title", title);
        m.addProperty("description", description);
        m.addProperty("attachment", attachment);
        m.addProperty("time", Store.now());
        m.add("user", timelineUser(user));
        o.timeline.add(m);
    }

    private static void tell(Store st, Store.Order o, Store.User from, String type, String text) {
        Store.Pkg k = st.packages.get(o.packageId);
        int to = from.id == o.userId ? k.ownerId : o.userId;
        Store.Notice n = st.notify(to, from, type, text, String.valueOf(o.id));
        PackageRoutes.orderExtras(n, k, o, to == o.userId);
    }

    private static JsonObject timelineUser(Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", u.sid());
        o.addProperty("id", u.sid());
        o.addProperty("firstName", u.firstName);
        o.addProperty("lastName", u.lastName);
        o.addProperty("userDp", u.dp);
        o.addProperty("isVerified", u.verified);
        o.addProperty("verified", u.verified);
        o.addProperty("accountVerified", u.verified);
        return o;
    }

    /** DataTime: the order, its buyer, its package and its timeline. */
    static JsonObject timeline(Store st, Store.Order o) {
        Store.Pkg k = st.packages.get(o.packageId);
        JsonObject d = new JsonObject();
        d.addProperty("_id", String.valueOf(o.id));
        d.addProperty("status", o.status);
        d.addProperty("deliveryStatus", o.deliveryStatus);
        d.addProperty("parchaseStatus", o.status);
        d.addProperty("price", k.price);
        d.add("user", timelineUser(st.users.get(o.userId)));
        JsonObject pkg = PackageRoutes.result(st, k, o);
        d.add("package", pkg);
        d.add("orderInfo", pkg.deepCopy());
        JsonArray list = new JsonArray();
        for (JsonObject m : o.timeline) list.add(m);
        d.add("timeLine", list);
        d.addProperty("createdAt", o.created);
        d.addProperty("updatedAt", o.updated);
        return d;
    }
}
