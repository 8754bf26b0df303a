// Stands in for the app's backend, which can't be had here: the remaining calls of the older
// screens (deleting and reporting feed items, the older block list, paid orders of a user,
// people search).
package com.obveNix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class MiscRoutes {

    static void register(StubServer s) {
        Store st = s.store;

        // deletePost: one's own feed item.
        s.route("DELETE", "api/v1/activity/{id}", r -> {
            Store.User me = r.me();
            Store.Entry e = ActivityRoutes.entry(st, r.str("id"));
            if (e.userId != me.id) throw StubServer.error(403, "Not your post");
            st.contests.get(e.contestId).entries.remove(e);
            JsonObject o = new JsonObject();
            o.addProperty("status", 200);
            o.addProperty("detail", "Deleted");
            return o;
        });

        // reportAbuse: the item is marked reported by the caller; block_user also blocks its author.
        s.route("POST", "api/v1/report", r -> {
            Store.User me = r.me();
            Store.Entry e = ActivityRoutes.entry(st, r.need("object_id"));
            if (!r.has("reason")) throw StubServer.error(400, "Tell us what is wrong");
            e.reportedBy.add(me.id);
            if (r.bool("block_user") && e.userId != me.id) {
                me.blocked.add(e.userId);
                me.following.remove(e.userId);
            }
            JsonObject o = new JsonObject();
            o.addProperty("status", 200);
            o.addProperty("detail", "Thank you for reporting");
            return o;
        });

        // getBlockedList / unBlockUser: the older block list, by user id.
        s.route("GET", "api/v1/block_request", r -> {
            Store.User me = r.me();
            List<JsonObject> all = new ArrayList<>();
            for (Integer id : me.blocked) {
                JsonObject o = new JsonObject();
                o.addProperty("id", id);
                o.add("blocked_user", ContestRoutes.user(st, st.users.get(id)));
                o.add("user", ContestRoutes.user(st, st.users.get(id)));
                all.add(o);
            }
            return DiscoverRoutes.drf(st, all, r, "api/v1/block_request/");
        });
        s.route("DELETE", "api/v1/block_request/{id}", r -> {
            Store.User me = r.me();
            if (!me.blocked.remove(Store.intOf(r.str("id")))) throw StubServer.error(404, "Not found.");
            JsonObject o = new JsonObject();
            o.addProperty("status", 200);
            o.addProperty("detail", "Unblocked");
            return o;
        });

        // getSubscribedPackages: the caller's paid orders.
        s.route("GET", "api/v1/orderlist/paid/{userid}", r -> {
            Store.User me = r.me();
            if (!me.sid().equals(r.str("userid"))) throw StubServer.error(403, "Not your orders");
            JsonArray a = new JsonArray();
            for (Store.Order o : st.orders.values()) {
                Store.Pkg k = st.packages.get(o.packageId);
                if (o.userId == me.id && o.paid && k != null) a.add(PackageRoutes.result(st, k, o));
            }
            return Store.ok("success", a);
        });

        // getTalentSearch / getApplyTalentFilter / getPopularTalentSearch: people by name,
        // location and gender; popular is by followers.
        StubServer.Handler people = r -> {
            String q = r.str("search", "").toLowerCase();
            String place = r.str("location__icontains", "").toLowerCase();
            int gender = r.integer("gender", -1);
            List<Store.User> found = new ArrayList<>();
            for (Store.User u : st.users.values()) {
                if (u.deactivated || !u.profileComplete) continue;
                if (!(u.fullName() + " " + u.nickName).toLowerCase().contains(q)) continue;
                if (!u.location.toLowerCase().contains(place)) continue;
                if (gender >= 0 && u.gender != gender) continue;
                found.add(u);
            }
            found.sort((a, b) -> st.followers(b) - st.followers(a));
            List<JsonObject> all = new ArrayList<>();
            for (Store.User u : found) all.add(ContestRoutes.user(st, u));
            return DiscoverRoutes.drf(st, all, r, "api/v1/user/search/");
        };
        s.route("GET", "api/v1/user/search", people);
        s.route("GET", "api/v1/user/search/popular", people);
    }
}
