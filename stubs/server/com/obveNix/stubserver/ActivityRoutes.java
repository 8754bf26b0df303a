// Stands in for the app's backend, which can't be had here: one feed item (activity) with
// its likes, claps and comments, and the active hashtags.
package com.obveNix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class ActivityRoutes {

    static void register(StubServer s) {
        Store st = s.store;

        // getRatedActivityDetails
        s.route("GET", "api/v1/activity/{id}", r -> ContestRoutes.activity(st, entry(st, r.str("id")), r.user));

        // likeFeed (JSON object_id, or form field activity), likeDiscover: toggles the like.
        StubServer.Handler like = r -> {
            Store.User me = r.me();
            Store.Entry e = entry(st, r.str("activity", r.str("object_id")));
            boolean liked;
            if (e.likes.remove(me.id)) {
                liked = false;
            } else {
                e.likes.add(me.id);
                liked = true;
                st.notify(e.userId, me, "user-like", me.fullName() + " liked your entry", String.valueOf(e.id));
            }
            return likeState(e, liked);
        };
        s.route("POST", "api/v1/like", like);
        s.route("POST", "api/v2/like", like);

        // discoverUnlike / feedUnlike
        s.route("DELETE", "api/v1/like/delete", r -> {
            Store.User me = r.me();
            Store.Entry e = entry(st, r.need("object_id"));
            e.likes.remove(me.id);
            return likeState(e, false);
        });

        // postRating (clap) and the landing screen's rating: the caller's claps for an item.
        StubServer.Handler clap = r -> {
            Store.User me = r.me();
            Store.Entry e = entry(st, r.need("activity"));
            if (e.userId == me.id) throw StubServer.error(400, "You can't rate your own entry");
            int value = r.integer("clap", r.integer("rating", -1));
            if (value < 1 || value > 50) throw StubServer.error(400, "Give 1 to 50 claps");
            e.claps.put(me.id, value);
            JsonObject o = new JsonObject();
            o.addProperty("id", e.id);
            o.addProperty("activity", e.id);
            o.addProperty("clap", String.valueOf(value));
            o.addProperty("rating", (float) value);
            return o;
        };
        s.route("POST", "api/v1/clap", clap);
        s.route("POST", "api/v1/rating", clap);

        // getComment: comments of an item, newest first.
        s.route("GET", "api/v1/comment", r -> {
            Store.Entry e = entry(st, r.need("object_id"));
            List<JsonObject> all = new ArrayList<>();
            for (int i = e.comments.size() - 1; i >= 0; i--) all.add(comment(st, e, e.comments.get(i)));
            return DiscoverRoutes.drf(st, all, r, "api/v1/comment/");
        });

        // postComment
        s.route("POST", "api/v1/comment", r -> {
            Store.User me = r.me();
            Store.Entry e = entry(st, r.need("object_id"));
            Store.Comment c = new Store.Comment();
            c.id = st.newId();
            c.userId = me.id;
            c.text = r.need("comment");
            e.comments.add(c);
            st.notify(e.userId, me, "user-comment", me.fullName() + " commented: " + c.text, String.valueOf(e.id));
            return comment(st, e, c);
        });

        // deleteComment: the writer's, or on the item's owner's entry.
        s.route("DELETE", "api/v1/comment/{id}", r -> {
            Store.User me = r.me();
            int id = Store.intOf(r.str("id"));
            for (Store.Contest c : st.contests.values()) {
                for (Store.Entry e : c.entries) {
                    for (Store.Comment x : e.comments) {
                        if (x.id != id) continue;
                        if (x.userId != me.id && e.userId != me.id) throw StubServer.error(403, "Not your comment");
                        e.comments.remove(x);
                        JsonObject o = comment(st, e, x);
                        o.addProperty("deleted", true);
                        return o;
                    }
                }
            }
            throw StubServer.error(404, "Not found.");
        });

        // getHashTags: hashtags in use, most used first.
        s.route("GET", "api/v1/hashtag", r -> {
            List<Map.Entry<String, Integer>> list = new ArrayList<>(st.tagCounts().entrySet());
            list.sort((a, b) -> b.getValue() - a.getValue());
            JsonArray tags = new JsonArray();
            for (Map.Entry<String, Integer> e : list) tags.add(e.getKey());
            JsonObject o = new JsonObject();
            o.add("tag", tags);
            o.addProperty("count", tags.size());
            return o;
        });
    }

    static Store.Entry entry(Store st, String id) {
        int n = Store.intOf(id);
        for (Store.Contest c : st.contests.values()) for (Store.Entry e : c.entries) if (e.id == n) return e;
        throw StubServer.error(404, "Not found.");
    }

    private static JsonObject likeState(Store.Entry e, boolean liked) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.addProperty("liked", liked);
        o.addProperty("total_likes", e.likes.size());
        o.addProperty("activity", e.id);
        return o;
    }

    /** A comment of an item (Feed.Model Result): id, comment, created, user. */
    private static JsonObject comment(Store st, Store.Entry e, Store.Comment c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("comment", c.text);
        o.addProperty("object_id", e.id);
        o.addProperty("content_type", 1);
        o.addProperty("created", c.created.replace("Z", "000Z"));
        o.add("user", ContestRoutes.user(st, st.users.get(c.userId)));
        o.addProperty("comment_count", e.comments.size());
        return o;
    }
}
