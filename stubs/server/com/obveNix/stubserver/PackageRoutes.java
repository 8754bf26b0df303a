// Stands in for the app's backend, which can't be had here: creators' packages (create,
// update, delete, lists), buying and subscribing (an order made here; payment is only reported
// by the app after Checkout), cancelling, and the orders of a package.
package com.obveNix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

class PackageRoutes {

    static void register(StubServer s) {
        Store st = s.store;

        // getPackageDetail: the package as the caller sees it, with the caller's purchase state.
        s.route("GET", "package/open/{package_id}", r -> {
            Store.Pkg k = st.pkg(r.str("package_id"));
            Store.Order mine = null;
            if (r.has("purchase_id")) {
                Store.Order o = st.orders.get(Store.intOf(r.str("purchase_id")));
                if (o != null && o.packageId == k.id && r.user != null && (o.userId == r.user.id || k.ownerId == r.user.id)) mine = o;
            } else if (r.user != null) {
                mine = latestOrder(st, r.user.id, k.id);
            }
            JsonObject d = detail(st, k);
            d.addProperty("parchaseStatus", mine == null || !mine.paid ? 0 : mine.status);
            d.addProperty("purchaseId", mine == null ? null : String.valueOf(mine.id));
            return Store.ok("success", d);
        });

        // subscribePackage: makes an order; a free package is subscribed at once.
        s.route("POST", "package/buy", r -> {
            Store.User me = r.me();
            Store.Pkg k = st.pkg(r.need("package_id"));
            if (k.ownerId == me.id) throw StubServer.error(400, "You can't buy your own package");
            Store.Order last = latestOrder(st, me.id, k.id);
            if (last != null && active(last)) throw StubServer.error(400, "Already purchased");
            if (k.limited && available(st, k) <= 0) throw StubServer.error(400, "Purchase limit reached");
            Store.Order o = new Store.Order();
            o.id = st.newId();
            o.packageId = k.id;
            o.userId = me.id;
            o.rzOrderId = (k.paymentType.equalsIgnoreCase("MONTHLY") ? "sub_" : "order_") + st.token().substring(0, 14);
            st.orders.put(o.id, o);
            String message;
            if (k.price <= 0) {
                markPaid(st, o, k, me);
                message = k.paymentType.equalsIgnoreCase("MONTHLY") ? "You have subscribed to " + k.title : "Your order for " + k.title + " is placed";
            } else {
                message = "Order created";
            }
            return Store.ok(message, subscribeResp(st, o, k, me));
        });

        // updatePackagePaymentStatus: the app reports Checkout's payment for its order.
        s.route("POST", "package/paycomplete", r -> {
            Store.User me = r.me();
            Store.Order o = st.orders.get(Store.intOf(r.need("dk_order_id")));
            if (o == null || o.userId != me.id) throw StubServer.error(404, "Order not found");
            if (!r.need("order_id").equals(o.rzOrderId)) throw StubServer.error(400, "Payment does not match the order");
            String paymentId = r.need("payment_id");
            Store.Pkg k = st.pkg(String.valueOf(o.packageId));
            if (!o.paid) {
                o.paymentId = paymentId;
                markPaid(st, o, k, me);
            }
            JsonObject res = Store.envelope(200, "Payment recorded", null);
            res.addProperty("data", true);
            return res;
        });

        // unSubscribe: the buyer cancels an order or ends a subscription.
        s.route("GET", "package/cancel/{package_id}", r -> {
            Store.User me = r.me();
            Store.Pkg k = st.pkg(r.str("package_id"));
            Store.Order o = r.has("purchaseId") ? st.orders.get(Store.intOf(r.str("purchaseId"))) : latestOrder(st, me.id, k.id);
            if (o == null || o.packageId != k.id || o.userId != me.id) throw StubServer.error(404, "Order not found");
            if (!active(o)) throw StubServer.error(400, "Nothing to cancel");
            o.status = 5;
            o.updated = Store.now();
            boolean monthly = k.paymentType.equalsIgnoreCase("MONTHLY");
            Store.Notice n = st.notify(k.ownerId, me, monthly ? "user-package-subscription" : "user-package-payper",
                    me.fullName() + " cancelled " + k.title, String.valueOf(k.id));
            n.extra.addProperty("packageId", String.valueOf(k.id));
            n.extra.addProperty("packageTitle", k.title);
            n.extra.addProperty("orderId", String.valueOf(o.id));
            return Store.envelope(200, monthly ? "You have unsubscribed from " + k.title : "Your order for " + k.title + " is cancelled", null);
        });

        // createPackage
        s.route("POST", "package/create", r -> {
            Store.User me = r.me();
            Store.Pkg k = new Store.Pkg();
            k.id = st.newId();
            k.ownerId = me.id;
            apply(st, k, r);
            if (k.title == null || k.title.trim().isEmpty()) throw StubServer.error(400, "Title is required");
            if (k.paymentType == null) throw StubServer.error(400, "Payment type is required");
            if (k.category == null) k.category = "PERSONAL";
            st.packages.put(k.id, k);
            me.creator = true;
            return Store.ok("Package created", result(st, k, null));
        });

        // updatePackage: the owner edits a package.
        s.route("POST", "package/update", r -> {
            Store.User me = r.me();
            String id = r.str("id", r.str("packageId", r.str("package_id", r.str("_id"))));
            Store.Pkg k = st.pkg(id);
            if (k.ownerId != me.id) throw StubServer.error(403, "Not your package");
            apply(st, k, r);
            k.updated = Store.now();
            return Store.ok("Package updated", result(st, k, null));
        });

        // autodeliver: a file delivered automatically with a package.
        s.route("POST", "userfiles/upload", r -> {
            r.me();
            Req.FilePart file = r.file();
            if (file == null) throw StubServer.error(400, "Attach a file");
            JsonObject a = st.attachment(st.saveFile(file), file.mime);
            a.addProperty("name", file.fileName);
            return Store.ok("Uploaded", a);
        });

        // getPackageList: a creator's packages.
        s.route("GET", "package/packlist", r -> {
            Store.User owner = r.has("profileid") ? st.user(r.str("profileid")) : r.me();
            JsonArray a = new JsonArray();
            for (Store.Pkg k : st.packages.values()) {
                if (k.ownerId == owner.id && !k.deleted) {
                    JsonObject o = result(st, k, null);
                    Store.Order mine = r.user == null ? null : latestOrder(st, r.user.id, k.id);
                    if (mine != null && mine.paid) {
                        o.addProperty("orderId", String.valueOf(mine.id));
                        o.addProperty("status", mine.status);
                    }
                    a.add(o);
                }
            }
            return Store.ok("success", a);
        });

        // getSubscribedPackage: the caller's purchases, newest first.
        s.route("GET", "orders/mine", r -> {
            Store.User me = r.me();
            List<Store.Order> list = new ArrayList<>();
            for (Store.Order o : st.orders.values()) if (o.userId == me.id && o.paid) list.add(o);
            list.sort((a, b) -> b.id - a.id);
            JsonArray a = new JsonArray();
            for (Store.Order o : list) {
                Store.Pkg k = st.packages.get(o.packageId);
                if (k != null) a.add(result(st, k, o));
            }
            return Store.ok("success", a);
        });

        // deletePackage: the owner removes a package.
        s.route("DELETE", "package/delete", r -> {
            Store.User me = r.me();
            Store.Pkg k = st.pkg(r.need("id"));
            if (k.ownerId != me.id) throw StubServer.error(403, "Not your package");
            for (Store.Order o : st.orders.values()) {
                if (o.packageId == k.id && active(o) && o.status != 10)
                    throw StubServer.error(400, "This package has open orders");
            }
            k.deleted = true;
            return Store.envelope(200, "Package deleted", null);
        });

        // getOrderList: the paid orders of one's own package.
        s.route("GET", "p/orders", r -> {
            Store.User me = r.me();
            Store.Pkg k = st.pkg(r.need("package_id"));
            if (k.ownerId != me.id) throw StubServer.error(403, "Not your package");
            List<JsonObject> all = new ArrayList<>();
            for (Store.Order o : st.orders.values()) {
                if (o.packageId == k.id && o.paid) all.add(0, orderItem(st, o, k));
            }
            return Store.ok("success", Store.page(all, r.integer("page", 1), 20));
        });
    }

    static boolean active(Store.Order o) {
        return o.paid && (o.status == 1 || o.status == 2 || o.status == 10);
    }

    /** Owner, or a buyer with an active order. */
    static boolean hasAccess(Store st, Store.User u, int packageId) {
        Store.Pkg k = st.packages.get(packageId);
        if (k == null || k.deleted) return false;
        if (k.ownerId == u.id) return true;
        for (Store.Order o : st.orders.values()) if (o.packageId == packageId && o.userId == u.id && active(o)) return true;
        return false;
    }

    static Store.Order latestOrder(Store st, int userId, int packageId) {
        Store.Order last = null;
        for (Store.Order o : st.orders.values()) {
            if (o.userId == userId && o.packageId == packageId && (o.paid || last == null)) last = o;
        }
        return last;
    }

    private static void markPaid(Store st, Store.Order o, Store.Pkg k, Store.User buyer) {
        o.paid = true;
        o.status = k.paymentType.equalsIgnoreCase("MONTHLY") ? 10 : 1;
        o.updated = Store.now();
        Store.Notice n = st.notify(k.ownerId, buyer, o.status == 10 ? "user-package-subscription" : "user-package-payper",
                buyer.fullName() + (o.status == 10 ? " subscribed to " : " ordered ") + k.title, String.valueOf(k.id));
        orderExtras(n, k, o, false);
    }

    /** The package and order a notification is about, and whether it goes to the buyer. */
    static void orderExtras(Store.Notice n, Store.Pkg k, Store.Order o, boolean toSubscriber) {
        n.extra.addProperty("packageId", String.valueOf(k.id));
        n.extra.addProperty("packageTitle", k.title);
        n.extra.addProperty("packageImage", k.image);
        n.extra.addProperty("orderId", String.valueOf(o.id));
        n.extra.addProperty("isSubscriber", toSubscriber);
    }

    static int activeOrders(Store st, Store.Pkg k) {
        int n = 0;
        for (Store.Order o : st.orders.values()) if (o.packageId == k.id && active(o)) n++;
        return n;
    }

    /** Orders a limited package still takes (both callers check k.limited first). */
    static long available(Store st, Store.Pkg k) {
        return Math.max(0, k.limitedNumber - activeOrders(st, k));
    }

    private static JsonObject orderInfo(Store st, Store.Pkg k) {
        int total = 0, fresh = 0;
        for (Store.Order o : st.orders.values()) {
            if (o.packageId != k.id || !o.paid) continue;
            total++;
            if (o.status == 1) fresh++;
        }
        JsonObject i = new JsonObject();
        i.addProperty("totalOrders", total);
        i.addProperty("newOrders", fresh);
        i.addProperty("availableOrders", k.limited ? available(st, k) : 0);
        return i;
    }

    private static JsonObject extra(Store.Pkg k) {
        JsonObject e = new JsonObject();
        e.addProperty("autoDeliver", k.autodeliver);
        e.addProperty("whatsAppSupport", k.whatsApp);
        JsonObject d = new JsonObject();
        d.addProperty("description", k.autodeliverDesc);
        // the app sends the uploaded file (autodeliver's answer) as a JSON list
        JsonArray att = new JsonArray();
        if (k.autodeliverAttachment != null && k.autodeliverAttachment.trim().startsWith("[")) {
            att = new JsonParser().parse(k.autodeliverAttachment).getAsJsonArray();
        }
        d.add("attachment", att);
        e.add("deliveryObj", d);
        return e;
    }

    private static void common(Store st, Store.Pkg k, JsonObject o) {
        o.addProperty("_id", String.valueOf(k.id));
        o.addProperty("title", k.title);
        o.addProperty("description", k.description);
        o.addProperty("packageCategory", k.category);
        o.addProperty("paymentType", k.paymentType);
        o.addProperty("price", k.price);
        o.addProperty("currency", "INR");
        o.addProperty("attachment", k.image);
        o.addProperty("isLimited", k.limited);
        o.addProperty("limitedNumber", k.limitedNumber);
        o.addProperty("askShippingAddress", k.askShipping);
        o.addProperty("totalTenure", k.tenure);
        o.add("tags", Store.strings(k.tags));
        o.addProperty("shareUrl", st.siteUrl("package/" + k.id));
        o.addProperty("createdAt", k.created);
        o.addProperty("updatedAt", k.updated);
        o.add("extra", extra(k));
    }

    /** PackageDetailRes. */
    static JsonObject detail(Store st, Store.Pkg k) {
        JsonObject o = new JsonObject();
        common(st, k, o);
        o.addProperty("status", 1);
        o.add("user", st.author(st.users.get(k.ownerId)));
        int posts = 0;
        for (Store.Post p : st.posts.values()) if (!p.deleted && p.packageId != null && p.packageId == k.id) posts++;
        o.addProperty("totalPosts", posts);
        JsonObject info = orderInfo(st, k);
        o.add("orderInfo", info);
        o.addProperty("avalibleOrders", info.get("availableOrders").getAsLong());
        o.addProperty("newOrders", info.get("newOrders").getAsLong());
        return o;
    }

    /** CreatePackage.model.Result: a package in a list; with {@code order}, as one bought. */
    static JsonObject result(Store st, Store.Pkg k, Store.Order order) {
        JsonObject o = new JsonObject();
        common(st, k, o);
        o.addProperty("user", String.valueOf(k.ownerId));
        o.addProperty("packageId", String.valueOf(k.id));
        o.addProperty("status", order == null ? 1 : order.status);
        o.addProperty("orderId", order == null ? null : String.valueOf(order.id));
        o.add("packageCreator", st.author(st.users.get(k.ownerId)));
        JsonObject info = orderInfo(st, k);
        for (String key : info.keySet()) o.add(key, info.get(key));
        return o;
    }

    private static JsonObject subscribeResp(Store st, Store.Order o, Store.Pkg k, Store.User me) {
        JsonObject d = new JsonObject();
        JsonObject order = new JsonObject();
        order.addProperty("_id", String.valueOf(o.id));
        order.addProperty("package", String.valueOf(k.id));
        order.addProperty("user", me.sid());
        order.addProperty("title", k.title);
        order.addProperty("description", k.description);
        order.addProperty("status", o.status);
        order.addProperty("orderStatus", o.paid ? "paid" : "created");
        order.addProperty("createdAt", o.created);
        order.addProperty("updatedAt", o.updated);
        d.add("order", order);
        JsonObject sub = new JsonObject();
        sub.addProperty("_id", String.valueOf(o.id));
        sub.addProperty("package", String.valueOf(k.id));
        sub.addProperty("user", me.sid());
        sub.addProperty("subscriptionId", o.rzOrderId);
        sub.addProperty("status", o.paid ? "active" : "created");
        sub.addProperty("subscriptionStatus", o.paid ? "active" : "created");
        d.add("packageSubscription", sub);
        JsonObject rz = new JsonObject();
        rz.addProperty("id", o.rzOrderId);
        rz.addProperty("entity", k.paymentType.equalsIgnoreCase("MONTHLY") ? "subscription" : "order");
        rz.addProperty("amount", k.price * 100);
        rz.addProperty("amount_due", o.paid ? 0 : k.price * 100);
        rz.addProperty("amount_paid", o.paid ? k.price * 100 : 0);
        rz.addProperty("currency", "INR");
        rz.addProperty("receipt", String.valueOf(o.id));
        rz.addProperty("status", o.paid ? "paid" : "created");
        rz.addProperty("attempts", 0);
        rz.addProperty("created_at", System.currentTimeMillis() / 1000);
        d.add("razorPay", rz);
        JsonObject pkg = result(st, k, null);
        d.add("package", pkg);
        JsonObject user = st.author(me);
        user.addProperty("email", me.email);
        user.addProperty("phone", me.phone);
        d.add("user", user);
        return d;
    }

    private static JsonObject orderItem(Store st, Store.Order o, Store.Pkg k) {
        JsonObject i = new JsonObject();
        i.addProperty("_id", String.valueOf(o.id));
        i.addProperty("orderId", String.valueOf(o.id));
        i.addProperty("package", String.valueOf(k.id));
        i.addProperty("title", k.title);
        i.addProperty("description", k.description);
        i.addProperty("status", o.status);
        i.addProperty("orderStatus", statusName(o.status));
        i.addProperty("paymentId", o.paymentId);
        i.addProperty("createdAt", o.created);
        i.addProperty("updatedAt", o.updated);
        i.add("user", st.author(st.users.get(o.userId)));
        return i;
    }

    static String statusName(int status) {
        switch (status) {
            case 1: return "processing";
            case 2: return "in progress";
            case 3: return "rejected";
            case 4: return "completed";
            case 5: return "cancelled";
            case 10: return "subscribed";
            default: return "created";
        }
    }

    /** The create/update fields (multipart parts). */
    private static void apply(Store st, Store.Pkg k, Req r) {
        if (r.has("title")) k.title = r.str("title").trim();
        if (r.has("description")) k.description = r.str("description");
        if (r.has("package_category")) k.category = r.str("package_category");
        if (r.has("payment_type")) k.paymentType = r.str("payment_type").toUpperCase();
        if (r.has("wasupport")) k.whatsApp = r.str("wasupport");
        if (r.has("price")) {
            long price = r.integer("price", -1);
            if (price < 0) throw StubServer.error(400, "Enter a valid price");
            k.price = price;
        }
        if (r.has("is_limited")) k.limited = r.bool("is_limited");
        if (r.has("limited_number")) k.limitedNumber = r.integer("limited_number", 0);
        if (k.limited && k.limitedNumber <= 0) throw StubServer.error(400, "Enter how many orders you take");
        if (r.has("ask_shipping_address")) k.askShipping = r.bool("ask_shipping_address");
        if (r.has("tenure")) k.tenure = r.integer("tenure", 0);
        if (r.has("autodeliver")) k.autodeliver = r.bool("autodeliver");
        if (r.has("autodeliverDesc")) k.autodeliverDesc = r.str("autodeliverDesc");
        if (r.has("autodeliverattachment")) k.autodeliverAttachment = r.str("autodeliverattachment");
        Req.FilePart image = r.file();
        if (image != null) k.image = st.saveFile(image);
    }
}
