// Stands in for the app's backend, which can't be had here: password, log out, deactivate,
// bank details, wallet and withdrawals, prizes, notifications.
package com.obveNix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class SettingsRoutes {

    static final long MIN_WITHDRAWAL = 100;

    static void register(StubServer s) {
        Store st = s.store;

        // changeUserPassword: password1 twice (password2), at least 8 characters.
        s.route("POST", "api/v1/password-change", r -> {
            Store.User me = r.me();
            String p1 = r.str("password1", r.str("new_password1", ""));
            String p2 = r.str("password2", r.str("new_password2", ""));
            AccountRoutes.checkPasswords(p1, p2);
            me.password = p1;
            JsonObject o = new JsonObject();
            o.addProperty("status", 200);
            o.addProperty("detail", "New password has been saved.");
            return o;
        });

        // logout: the token stops working.
        s.route("POST", "api/v1/logout", r -> {
            Store.User me = r.me();
            me.token = null;
            me.deviceTokens.clear();
            JsonObject o = new JsonObject();
            o.addProperty("status", 200);
            o.addProperty("detail", "Successfully logged out.");
            return o;
        });

        // deActivateAccount: the account is hidden and its token dropped.
        s.route("POST", "api/v1/account-user/deactivate", r -> {
            Store.User me = r.me();
            me.deactivated = true;
            me.token = null;
            JsonObject o = new JsonObject();
            o.addProperty("status", 200);
            o.addProperty("detail", "Account deactivated.");
            o.addProperty("message", "Account deactivated.");
            return o;
        });

        // getMyPayment / updatePayment: bank details, returned as saved.
        s.route("GET", "api/v1/user-payment", r -> payment(r.me()));
        s.route("PUT", "api/v1/user-payment", r -> {
            Store.User me = r.me();
            JsonObject b = r.body();
            JsonObject saved = payment(me);
            for (Map.Entry<String, JsonElement> e : b.entrySet()) {
                if (e.getValue().isJsonNull()) continue;
                String k = e.getKey();
                if (k.equals("account_number")
                        && !Store.digits(e.getValue().getAsString()).equals(e.getValue().getAsString().trim())) {
                    throw StubServer.error(400, "Enter a valid account number");
                }
                if (e.getValue().isJsonPrimitive() && e.getValue().getAsString().trim().isEmpty())
                    throw StubServer.error(400, k + " is required");
                if (k.equals("ifsc_code") && !e.getValue().getAsString().matches("[A-Z]{4}0[A-Z0-9]{6}"))
                    throw StubServer.error(400, "Enter a valid IFSC code");
                saved.add(k, e.getValue());
            }
            me.payment = saved;
            return saved;
        });

        // getMyWallet: what the user's packages earned, less withdrawals.
        s.route("GET", "wallet", r -> {
            Store.User me = r.me();
            List<JsonObject> transactions = transactions(st, me);
            long balance = balance(transactions);
            JsonObject d = new JsonObject();
            d.addProperty("balance", String.valueOf(balance));
            d.addProperty("pendingBalance", pending(me));
            d.addProperty("minPrice", MIN_WITHDRAWAL);
            d.addProperty("maxPrice", Math.max(0, balance));
            d.addProperty("information", "Withdrawals reach your bank account in 3-5 working days.");
            JsonArray list = new JsonArray();
            for (JsonObject t : transactions) list.add(t);
            d.add("list", list);
            return Store.ok("success", d);
        });

        // withdrawRequest: a withdrawal within the balance.
        s.route("POST", "wallet/withdraw/create", r -> {
            Store.User me = r.me();
            int amount = r.integer("amount", -1);
            long bal = balance(transactions(st, me));
            if (amount < MIN_WITHDRAWAL) throw StubServer.error(400, "The least you can withdraw is Rs." + MIN_WITHDRAWAL);
            if (amount > bal) throw StubServer.error(400, "You can withdraw at most Rs." + bal);
            JsonObject w = new JsonObject();
            w.addProperty("_id", String.valueOf(st.newId()));
            w.addProperty("amount", amount);
            w.addProperty("created", Store.now());
            w.addProperty("isIssued", false);
            w.addProperty("status", "pending");
            w.addProperty("user", me.sid());
            w.addProperty("walletId", "w" + me.id);
            me.walletHistory.add(w);
            return Store.ok("Withdrawal requested", w);
        });

        // getMyPrize: the user's contest wins.
        s.route("GET", "api/v1/my-prizes", r -> {
            Store.User me = r.me();
            List<JsonObject> all = new ArrayList<>();
            for (Store.Contest c : st.contests.values()) {
                ContestRoutes.settle(c);
                for (Store.Entry e : c.entries) {
                    if (e.userId != me.id || e.position <= 0) continue;
                    JsonObject p = new JsonObject();
                    p.addProperty("id", e.id);
                    p.addProperty("money", ContestRoutes.prize(e.position));
                    p.addProperty("position", e.position);
                    p.addProperty("banner_image", c.banner);
                    JsonObject ct = new JsonObject();
                    ct.addProperty("id", c.id);
                    ct.addProperty("title", c.title);
                    ct.addProperty("banner_image", c.banner);
                    p.add("contest", ct);
                    all.add(p);
                }
            }
            JsonObject res = DiscoverRoutes.drf(st, all, r, "api/v1/my-prizes/");
            int sum = 0;
            for (JsonObject p : all) sum += p.get("money").getAsInt();
            res.addProperty("total_sum", sum);
            return res;
        });

        // getNotifications: the user's notifications, newest first.
        StubServer.Handler list = r -> {
            Store.User me = r.me();
            List<JsonObject> all = new ArrayList<>();
            int unread = 0;
            for (int i = st.notices.size() - 1; i >= 0; i--) {
                Store.Notice n = st.notices.get(i);
                if (n.userId != me.id) continue;
                all.add(notice(n));
                if (!n.read) unread++;
            }
            JsonObject d = Store.page(all, r.integer("page", 1), 20);
            d.addProperty("unread", unread);
            return Store.ok("success", d);
        };
        s.route("GET", "noti", list);

        // readNotification (ids in the body) and readNotificationInspir (notiId).
        s.route("POST", "api/v1/user/notification/mark_read", r -> {
            Store.User me = r.me();
            JsonElement ids = r.body().get("ids");
            int n = 0;
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) n += markRead(st, me, id.getAsString());
            }
            JsonObject o = new JsonObject();
            o.addProperty("status", 200);
            o.addProperty("marked", n);
            return o;
        });
        s.route("PUT", "noti", r -> {
            Store.User me = r.me();
            int n = markRead(st, me, r.need("notiId"));
            JsonObject o = new JsonObject();
            o.addProperty("status", 200);
            o.addProperty("marked", n);
            return o;
        });
    }

    private static int markRead(Store st, Store.User me, String id) {
        int n = 0;
        for (Store.Notice x : st.notices) {
            if (x.userId == me.id && String.valueOf(x.id).equals(id) && !x.read) {
                x.read = true;
                n++;
            }
        }
        return n;
    }

    private static JsonObject notice(Store.Notice n) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", String.valueOf(n.id));
        o.addProperty("id", String.valueOf(n.id));
        o.addProperty("type", n.type);
        o.addProperty("message", n.text);
        o.addProperty("read", n.read);
        o.addProperty("isRead", n.read);
        o.addProperty("created", n.created);
        o.addProperty("createdAt", n.created);
        o.addProperty("targetId", n.targetId);
        o.add("extra", n.extra);
        return o;
    }

    private static JsonObject payment(Store.User me) {
        if (me.payment.size() == 0) {
            for (String k : new String[]{"account_holder_name", "ifsc_code", "bank_name", "branch_name"}) {
                me.payment.addProperty(k, "");
            }
            me.payment.addProperty("account_number", 0);
        }
        return me.payment;
    }

    /** Credits from paid orders of the user's packages and debits for withdrawals, newest first. */
    static List<JsonObject> transactions(Store st, Store.User me) {
        List<JsonObject> out = new ArrayList<>();
        for (Store.Order o : st.orders.values()) {
            Store.Pkg k = st.packages.get(o.packageId);
            if (k == null || k.ownerId != me.id || !o.paid || k.price <= 0) continue;
            JsonObject t = new JsonObject();
            t.addProperty("_id", "t" + o.id);
            t.addProperty("purchaseId", String.valueOf(o.id));
            t.addProperty("title", k.title);
            t.addProperty("image", k.image);
            t.addProperty("packagePayType", k.paymentType);
            t.addProperty("amount", k.price);
            t.addProperty("status", 1);
            t.addProperty("transactionType", "credit");
            t.addProperty("timeStamp", o.updated);
            out.add(t);
        }
        for (JsonObject w : me.walletHistory) {
            JsonObject t = new JsonObject();
            t.addProperty("_id", w.get("_id").getAsString());
            t.addProperty("title", "Withdrawal");
            t.addProperty("amount", w.get("amount").getAsLong());
            t.addProperty("status", w.get("isIssued").getAsBoolean() ? 1 : 0);
            t.addProperty("transactionType", "debit");
            t.addProperty("timeStamp", w.get("created").getAsString());
            out.add(t);
        }
        out.sort((a, b) -> b.get("timeStamp").getAsString().compareTo(a.get("timeStamp").getAsString()));
        return out;
    }

    /** Credits less debits of {@code transactions}. */
    static long balance(List<JsonObject> transactions) {
        long sum = 0;
        for (JsonObject t : transactions) {
            long a = t.get("amount").getAsLong();
            sum += t.get("transactionType").getAsString().equals("credit") ? a : -a;
        }
        return sum;
    }

    private static long pending(Store.User me) {
        long sum = 0;
        for (JsonObject w : me.walletHistory) if (!w.get("isIssued").getAsBoolean()) sum += w.get("amount").getAsLong();
        return sum;
    }
}
