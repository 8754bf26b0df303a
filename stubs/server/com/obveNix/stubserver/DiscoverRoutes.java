// Stands in for the app's backend, which can't be had here: the discover page (banners,
// packages, creators, posts), its view-all lists, people and hashtag search, and the activity
// feed of contest entries.
package com.obveNix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class DiscoverRoutes {

    static void register(StubServer s) {
        Store st = s.store;

        // getNewDiscoverData: banners, then package, creator and post sections.
        // getDiscoverItems / getDiscoverList (the older discover page, asked with tag_filter).
        s.route("GET", "api/v1/discover", r -> olderDiscover(st, r));
        s.route("GET", "discover", r -> {
            if (r.has("tag_filter")) return olderDiscover(st, r);
            Store.User viewer = r.user;
            List<JsonObject> pkgs = packageItems(st, viewer);
            List<JsonObject> creators = creatorItems(st, viewer);
            List<JsonObject> posts = new ArrayList<>();
            List<Store.Post> trending = new ArrayList<>();
            for (Store.Post p : st.posts.values()) {
                if (p.packageId == null && !p.attachments.isEmpty() && PostRoutes.visible(st, p, viewer)) trending.add(p);
            }
            trending.sort((a, b) -> b.likes.size() != a.likes.size() ? b.likes.size() - a.likes.size() : b.id - a.id);
            for (Store.Post p : trending) posts.add(postItem(st, p));

            JsonArray banners = new JsonArray();
            for (int i = 0; i < Math.min(3, pkgs.size()); i++) {
                JsonObject k = pkgs.get(i);
                JsonObject b = new JsonObject();
                b.addProperty("type", "package");
                b.addProperty("_id", k.get("packageId").getAsString());
                b.addProperty("id", k.get("packageId").getAsString());
                b.addProperty("image", k.get("bannerCover").getAsString());
                b.addProperty("text", k.get("bannerTitle").getAsString());
                banners.add(b);
            }
            for (int i = 0; i < Math.min(2, creators.size()); i++) {
                JsonObject c = creators.get(i);
                JsonObject b = new JsonObject();
                b.addProperty("type", "user");
                b.addProperty("_id", c.get("_id").getAsString());
                b.addProperty("id", c.get("_id").getAsString());
                b.addProperty("image", c.get("userAvthar").isJsonNull() ? st.fileUrl("user-" + c.get("_id").getAsString() + ".png") : c.get("userAvthar").getAsString());
                b.addProperty("text", c.get("userTitle").getAsString());
                banners.add(b);
            }
            JsonObject banner = new JsonObject();
            banner.add("list", banners);
            JsonArray body = new JsonArray();
            body.add(section("package", "Top packages", pkgs, 10));
            body.add(section("user", "Creators", creators, 10));
            body.add(section("posts", "Trending posts", posts, 10));
            JsonObject d = new JsonObject();
            d.add("banner", banner);
            d.add("body", body);
            return Store.ok("success", d);
        });

        // getFullPackageData: every package, paged.
        s.route("GET", "discover/packages", r ->
                Store.ok("success", Store.page(packageItems(st, r.user), r.integer("page", 1), 10)));

        // getCreatorsData: every creator, paged.
        s.route("GET", "discover/creaters", r ->
                Store.ok("success", Store.page(creatorItems(st, r.user), r.integer("page", 1), 10)));

        // getSearchItems: people whose names match, and matching hashtags.
        s.route("GET", "search", r -> {
            String q = r.str("search", "").replace("#", "").trim().toLowerCase();
            JsonArray users = new JsonArray();
            JsonArray tags = new JsonArray();
            // An empty query (the people suggested after sign-up) lists everyone but the caller.
            for (Store.User u : st.users.values()) {
                if (!u.profileComplete || Store.hidden(u, r.user)) continue;
                if (q.isEmpty() && u == r.user) continue;
                String hay = (u.firstName + " " + u.lastName + " " + u.nickName + " " + u.userName).toLowerCase();
                if (hay.contains(q)) users.add(ProfileRoutes.person(st, u, r.user));
            }
            if (!q.isEmpty()) {
                for (String t : st.hashtags) if (t.toLowerCase().contains(q)) tags.add(t);
            }
            JsonObject d = new JsonObject();
            d.add("users", users);
            d.add("tags", tags);
            JsonObject o = new JsonObject();
            o.addProperty("status", 200);
            o.addProperty("code", "200");
            o.add("data", d);
            return o;
        });

        // getFeedDetails (and the other activity-list calls): contest entries, newest first,
        // filtered by user, hashtag, contest or liked.
        StubServer.Handler activities = r -> {
            int userId = r.bool("mine") ? r.me().id : r.integer("user", -1);
            String tag = r.str("hashtag");
            boolean liked = r.bool("liked");
            List<Store.Entry> list = new ArrayList<>();
            // The entries screen (DiscoverViewAllActivity) asks by the contest's title.
            Store.Contest named = null;
            for (Store.Contest c : st.contests.values()) if (c.title.equalsIgnoreCase(tag)) named = c;
            for (Store.Contest c : st.contests.values()) {
                if (named != null && c != named) continue;
                for (Store.Entry e : c.entries) {
                    if (userId >= 0 && !liked && e.userId != userId) continue;
                    if (liked && !e.likes.contains(userId >= 0 ? userId : r.me().id)) continue;
                    if (named == null && tag != null && !tag.isEmpty() && (e.text == null || !e.text.toLowerCase().contains("#" + tag.toLowerCase().replace("#", "")))) continue;
                    list.add(e);
                }
            }
            list.sort((a, b) -> b.id - a.id);
            List<JsonObject> all = new ArrayList<>();
            for (Store.Entry e : list) all.add(ContestRoutes.activity(st, e, r.user));
            return drf(st, all, r, "api/v1/activity/");
        };
        s.route("GET", "api/v1/activity", activities);
        s.route("GET", "feed", activities);
    }

    /** Discover.Model.DiscoverModel: contest banners, contests, recent entries, creators. */
    private static JsonObject olderDiscover(Store st, Req r) {
        JsonObject o = new JsonObject();
        JsonArray banners = new JsonArray();
        List<JsonObject> contests = new ArrayList<>();
        List<JsonObject> entries = new ArrayList<>();
        for (Store.Contest c : st.contests.values()) {
            JsonObject b = new JsonObject();
            b.addProperty("id", c.id);
            b.addProperty("title", c.title);
            b.addProperty("banner_image", c.banner);
            banners.add(b);
            JsonObject withEntries = b.deepCopy();
            JsonArray parts = new JsonArray();
            for (Store.Entry e : c.entries) {
                JsonObject p = ContestRoutes.participant(st, e, r.user);
                parts.add(p);
                entries.add(0, p);
            }
            withEntries.add("participants", parts);
            contests.add(withEntries);
        }
        o.add("contest-banners", banners);
        int page = Math.max(1, r.integer("page", 1));
        JsonObject cp = Store.page(contests, page, 10);
        JsonObject cs = new JsonObject();
        cs.addProperty("current", page);
        cs.add("next", cp.get("next").getAsInt() == 0 ? null : cp.get("next"));
        cs.add("results", cp.get("list"));
        o.add("contests", cs);
        JsonArray debutants = new JsonArray();
        for (JsonObject e : entries) debutants.add(e);
        o.add("debutants", debutants);
        o.add("movies", new JsonArray());
        JsonArray users = new JsonArray();
        for (Store.User u : st.users.values()) {
            if (u.deactivated || !u.profileComplete) continue;
            JsonObject x = ContestRoutes.user(st, u);
            x.addProperty("shareable_url", st.siteUrl("user/" + u.id));
            users.add(x);
        }
        o.add("users", users);
        return o;
    }

    /** A Django REST style page: {count, next (URL or null), previous, results}. */
    static JsonObject drf(Store st, List<JsonObject> all, Req r, String path) {
        int page = Math.max(1, r.integer("page", 1));
        JsonObject p = Store.page(all, page, 30);
        JsonObject o = new JsonObject();
        o.addProperty("count", all.size());
        int next = p.get("next").getAsInt();
        o.addProperty("next", next == 0 ? null : st.siteUrl(path + "?page=" + next));
        o.addProperty("previous", page <= 1 ? null : st.siteUrl(path + "?page=" + (page - 1)));
        o.add("results", p.get("list"));
        return o;
    }

    private static JsonObject section(String type, String title, List<JsonObject> items, int max) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("title", title);
        JsonArray a = new JsonArray();
        for (int i = 0; i < Math.min(max, items.size()); i++) a.add(items.get(i));
        o.add("list", a);
        return o;
    }

    /** Packages as TopPackages.Model.PackageList items, most ordered first. */
    static List<JsonObject> packageItems(Store st, Store.User viewer) {
        List<Store.Pkg> list = new ArrayList<>();
        for (Store.Pkg k : st.packages.values()) if (!k.deleted && !Store.hidden(st.users.get(k.ownerId), viewer)) list.add(k);
        list.sort((a, b) -> {
            int d = PackageRoutes.activeOrders(st, b) - PackageRoutes.activeOrders(st, a);
            return d != 0 ? d : b.id - a.id;
        });
        List<JsonObject> out = new ArrayList<>();
        for (Store.Pkg k : list) {
            Store.User u = st.users.get(k.ownerId);
            JsonObject o = new JsonObject();
            o.addProperty("_id", String.valueOf(k.id));
            o.addProperty("packageId", String.valueOf(k.id));
            o.addProperty("paymentType", k.paymentType);
            o.addProperty("price", k.price <= 0 ? "Free" : "\u20b9" + k.price);
            o.addProperty("bannerTitle", k.title);
            o.addProperty("bannerDesc", k.description == null ? "" : k.description);
            o.addProperty("bannerCover", k.image == null ? st.fileUrl("pkg-" + k.id + ".png") : k.image);
            o.addProperty("userTitle", u.fullName());
            o.addProperty("userSubTitle", u.nickName);
            o.addProperty("userDesc", u.shortBio);
            o.addProperty("userAvthar", u.dp);
            o.addProperty("accountVerified", u.verified);
            o.add("tags", Store.strings(k.tags));
            out.add(o);
        }
        return out;
    }

    /** Creators (users who made a package) as PackageList items, most followed first. */
    static List<JsonObject> creatorItems(Store st, Store.User viewer) {
        List<Store.User> list = new ArrayList<>();
        for (Store.User u : st.users.values()) {
            if (Store.hidden(u, viewer)) continue;
            boolean has = false;
            for (Store.Pkg k : st.packages.values()) if (k.ownerId == u.id && !k.deleted) has = true;
            if (has) list.add(u);
        }
        list.sort((a, b) -> st.followers(b) != st.followers(a) ? st.followers(b) - st.followers(a) : a.id - b.id);
        List<JsonObject> out = new ArrayList<>();
        for (Store.User u : list) {
            JsonObject o = new JsonObject();
            o.addProperty("_id", u.sid());
            o.addProperty("userTitle", u.fullName());
            o.addProperty("userSubTitle", u.nickName);
            o.addProperty("userDesc", u.shortBio);
            o.addProperty("userAvthar", u.dp);
            o.addProperty("accountVerified", u.verified);
            o.add("tags", Store.strings(u.tags));
            out.add(o);
        }
        return out;
    }

    private static JsonObject postItem(Store st, Store.Post p) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", String.valueOf(p.id));
        o.addProperty("postTitle", p.title);
        JsonArray att = new JsonArray();
        for (JsonObject a : p.attachments) att.add(a);
        o.add("attachment", att);
        o.add("postAuthor", st.author(st.users.get(p.authorId)));
        o.add("tags", Store.strings(p.tags));
        return o;
    }
}
