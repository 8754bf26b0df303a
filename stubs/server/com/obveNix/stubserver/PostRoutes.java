// Stands in for the app's backend, which can't be had here: posts (public and package
// posts), the trend and for-me feeds, likes, comments, hashtags.
package com.obveNix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

class PostRoutes {

    static final int PAGE = 10;

    static void register(StubServer s) {
        Store st = s.store;

        // getFeedTrend: every public post, most liked and commented first.
        s.route("GET", "feed/trend", r -> {
            List<Store.Post> list = new ArrayList<>();
            for (Store.Post p : st.posts.values()) if (visible(st, p, r.user) && p.packageId == null) list.add(p);
            list.sort((a, b) -> {
                int sa = a.likes.size() + a.comments.size(), sb = b.likes.size() + b.comments.size();
                return sa != sb ? sb - sa : b.id - a.id;
            });
            return feed(st, list, r);
        });

        // getFeedForMe: posts of followed users and of subscribed packages, newest first.
        s.route("GET", "feed/forme", r -> {
            Store.User me = r.me();
            List<Store.Post> list = new ArrayList<>();
            for (Store.Post p : st.posts.values()) {
                if (!visible(st, p, me)) continue;
                boolean mine = p.packageId != null ? PackageRoutes.hasAccess(st, me, p.packageId)
                        : me.following.contains(p.authorId) || p.authorId == me.id;
                if (mine) list.add(p);
            }
            list.sort((a, b) -> b.id - a.id);
            return feed(st, list, r);
        });

        // getUserPosts(page) and getUserPosts(profileid, page): a user's public posts.
        s.route("GET", "posts/public", r -> {
            Store.User owner = r.has("profileid") ? st.user(r.str("profileid")) : r.me();
            List<Store.Post> list = new ArrayList<>();
            for (Store.Post p : st.posts.values()) {
                if (p.authorId == owner.id && p.packageId == null && visible(st, p, r.user)) list.add(p);
            }
            list.sort((a, b) -> b.id - a.id);
            return feed(st, list, r, r.user != null && r.user.id == owner.id);
        });

        // getSubscriptionList: the posts of a package, for its owner and its subscribers.
        s.route("GET", "posts/package/{package_id}", r -> {
            Store.User me = r.me();
            Store.Pkg k = st.pkg(r.str("package_id"));
            if (!PackageRoutes.hasAccess(st, me, k.id)) throw StubServer.error(403, "Subscribe to see this package's posts");
            List<Store.Post> list = new ArrayList<>();
            for (Store.Post p : st.posts.values()) if (!p.deleted && p.packageId != null && p.packageId == k.id) list.add(p);
            list.sort((a, b) -> b.id - a.id);
            return feed(st, list, r);
        });

        // subscriptionCreatePost: a post with its file, public or in a package.
        s.route("POST", "userpost", r -> {
            Store.User me = r.me();
            Req.FilePart file = r.file();
            if (file == null) throw StubServer.error(400, "Attach a file");
            Store.Post p = new Store.Post();
            p.id = st.newId();
            p.authorId = me.id;
            Store.Pkg k = null;
            if (r.has("package")) {
                k = st.pkg(r.str("package"));
                if (k.ownerId != me.id) throw StubServer.error(403, "Only the package's creator can post in it");
                p.packageId = k.id;
            }
            fill(st, p, r);
            p.attachments.add(st.attachment(st.saveFile(file), file.mime));
            st.posts.put(p.id, p);
            if (k != null) {
                for (Store.Order o : st.orders.values()) {
                    if (o.packageId == k.id && PackageRoutes.active(o)) {
                        Store.Notice n = st.notify(o.userId, me, "user-package-subscription", me.fullName() + " posted in " + k.title, String.valueOf(p.id));
                        PackageRoutes.orderExtras(n, k, o, true);
                    }
                }
            }
            return Store.ok("Post created", post(st, p, me));
        });

        // subscriptionEditPost: title, text, privacy and tags of one's own post.
        s.route("PUT", "userpost", r -> {
            Store.User me = r.me();
            Store.Post p = st.post(r.need("postId"));
            if (p.authorId != me.id) throw StubServer.error(403, "Not your post");
            fill(st, p, r);
            return Store.ok("Post updated", post(st, p, me));
        });

        // getPostDetail
        s.route("GET", "userpost", r -> {
            Store.Post p = st.post(r.need("postId"));
            if (!visible(st, p, r.user)) throw StubServer.error(404, "Post not found");
            return Store.ok("success", post(st, p, r.user));
        });

        // doDelete: one's own post.
        s.route("DELETE", "userpost", r -> {
            Store.User me = r.me();
            Store.Post p = st.post(r.need("postId"));
            if (p.authorId != me.id) throw StubServer.error(403, "Not your post");
            p.deleted = true;
            JsonObject o = Store.ok("Post deleted", new JsonObject());
            o.getAsJsonObject("data").addProperty("postId", p.id);
            return o;
        });

        // doLike: toggles the caller's like.
        s.route("POST", "postactivity/like", r -> {
            Store.User me = r.me();
            Store.Post p = st.post(r.need("postId"));
            boolean liked;
            if (p.likes.remove(me.id)) {
                liked = false;
            } else {
                p.likes.add(me.id);
                liked = true;
                st.notify(p.authorId, me, "user-like", me.fullName() + " liked your post", String.valueOf(p.id));
            }
            JsonObject d = new JsonObject();
            d.addProperty("_id", String.valueOf(p.id));
            d.addProperty("postId", String.valueOf(p.id));
            JsonArray likes = new JsonArray();
            for (Integer id : p.likes) {
                JsonObject l = st.author(st.users.get(id));
                l.addProperty("user", String.valueOf(id));
                likes.add(l);
            }
            d.add("likes", likes);
            d.addProperty("liked", liked);
            d.addProperty("likeCount", p.likes.size());
            return Store.ok(liked ? "Liked" : "Unliked", d);
        });

        // getCommentsOfPost: newest first, paged.
        s.route("GET", "postactivity/comment", r -> {
            Store.Post p = st.post(r.need("postId"));
            List<JsonObject> all = new ArrayList<>();
            for (int i = p.comments.size() - 1; i >= 0; i--) all.add(comment(st, p.comments.get(i)));
            return Store.ok("success", Store.page(all, r.integer("page", 1), 20));
        });

        // postCommentForSubscription
        s.route("POST", "postactivity/comment", r -> {
            Store.User me = r.me();
            Store.Post p = st.post(r.need("postId"));
            String text = r.need("comment");
            Store.Comment c = new Store.Comment();
            c.id = st.newId();
            c.userId = me.id;
            c.text = text;
            p.comments.add(c);
            st.notify(p.authorId, me, "user-comment", me.fullName() + " commented: " + text, String.valueOf(p.id));
            JsonObject d = new JsonObject();
            d.add("comment", comment(st, c));
            d.add("comments", comment(st, c));
            d.addProperty("postId", String.valueOf(p.id));
            d.addProperty("commentCount", p.comments.size());
            return Store.ok("Comment added", d);
        });

        // deleteCommentForSubscription: the comment's writer or the post's author.
        s.route("DELETE", "postactivity/comment", r -> {
            Store.User me = r.me();
            Store.Post p = st.post(r.need("postId"));
            String cid = r.need("commentId");
            Store.Comment found = null;
            for (Store.Comment c : p.comments) if (String.valueOf(c.id).equals(cid)) found = c;
            if (found == null) throw StubServer.error(404, "Comment not found");
            if (found.userId != me.id && p.authorId != me.id) throw StubServer.error(403, "Not your comment");
            p.comments.remove(found);
            JsonObject d = new JsonObject();
            d.addProperty("postId", String.valueOf(p.id));
            d.addProperty("commentId", cid);
            d.addProperty("commentCount", p.comments.size());
            return Store.ok("Comment deleted", d);
        });

        // getTagsCall: hashtags starting with the key, with how many posts use each.
        s.route("GET", "tags", r -> {
            String key = r.str("key", "").replace("#", "").trim().toLowerCase();
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<String, Integer> e : st.tagCounts().entrySet()) {
                if (!e.getKey().toLowerCase().startsWith(key)) continue;
                JsonObject t = new JsonObject();
                t.addProperty("tagName", e.getKey());
                t.addProperty("tagType", "hashtag");
                t.addProperty("count", e.getValue());
                t.addProperty("score", e.getValue());
                list.add(t);
            }
            list.sort((a, b) -> b.get("count").getAsInt() - a.get("count").getAsInt());
            JsonObject d = Store.page(list, r.integer("page", 1), 20);
            d.addProperty("nextPage", d.get("next").getAsInt());
            d.addProperty("totalPages", (list.size() + 19) / 20);
            return Store.ok("success", d);
        });
    }

    /** Whether {@code viewer} may see the post: not deleted, author not blocked either way. */
    static boolean visible(Store st, Store.Post p, Store.User viewer) {
        return !p.deleted && !Store.hidden(st.users.get(p.authorId), viewer);
    }

    private static void fill(Store st, Store.Post p, Req r) {
        p.title = r.str("postTitle", p.title);
        p.content = r.str("postContent", p.content);
        String tags = r.str("tags");
        if (tags != null) {
            p.tags.clear();
            for (String t : tags.replace("[", "").replace("]", "").split(",")) {
                t = t.replace("#", "").trim();
                if (!t.isEmpty()) {
                    p.tags.add(t);
                    st.hashtags.add(t);
                }
            }
        }
    }

    private static JsonObject feed(Store st, List<Store.Post> list, Req r) {
        return feed(st, list, r, false);
    }

    /** A page of posts; {@code self} says they are the caller's own (MyPostsListingFragment). */
    private static JsonObject feed(Store st, List<Store.Post> list, Req r, boolean self) {
        List<JsonObject> all = new ArrayList<>();
        for (Store.Post p : list) all.add(post(st, p, r.user));
        JsonObject d = Store.page(all, r.integer("page", 1), PAGE);
        d.addProperty("self", self);
        return Store.ok("success", d);
    }

    /** A post in the keys the app's MonthList is read by. */
    static JsonObject post(Store st, Store.Post p, Store.User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", String.valueOf(p.id));
        o.addProperty("id", String.valueOf(p.id));
        o.addProperty("postTitle", p.title);
        o.addProperty("postContent", p.content);
        JsonArray att = new JsonArray();
        for (JsonObject a : p.attachments) att.add(a);
        o.add("attachment", att);
        o.add("tags", Store.strings(p.tags));
        o.addProperty("likeCount", p.likes.size());
        o.addProperty("liked", viewer != null && p.likes.contains(viewer.id));
        o.addProperty("commentCount", p.comments.size());
        JsonArray comments = new JsonArray();
        List<Store.Comment> recent = new ArrayList<>(p.comments);
        Collections.reverse(recent);
        for (int i = 0; i < Math.min(2, recent.size()); i++) comments.add(comment(st, recent.get(i)));
        o.add("commentList", comments);
        o.add("postAuthor", st.author(st.users.get(p.authorId)));
        o.addProperty("shareUrl", st.siteUrl("post/" + p.id));
        o.addProperty("package", p.packageId == null ? null : String.valueOf(p.packageId));
        o.addProperty("privacy", p.packageId == null ? "public" : "private");
        o.addProperty("postStatus", p.packageId == null ? "public" : "private");
        o.addProperty("date", p.created);
        o.addProperty("created", p.created);
        o.addProperty("createdAt", p.created);
        return o;
    }

    /** A comment in the keys of Profile.Model.Comments. */
    static JsonObject comment(Store st, Store.Comment c) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", String.valueOf(c.id));
        o.addProperty("content", c.text);
        o.addProperty("isEdited", false);
        o.addProperty("time", c.created);
        o.add("user", st.author(st.users.get(c.userId)));
        return o;
    }
}
