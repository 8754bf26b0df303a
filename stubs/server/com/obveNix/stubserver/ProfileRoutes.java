// Stands in for the app's backend, which can't be had here: follow and block, follower and
// following lists, editing the profile and its photo.
package com.obveNix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class ProfileRoutes {

    static void register(StubServer s) {
        Store st = s.store;

        // followUser: toggles following the user.
        s.route("POST", "user/follow", r -> {
            Store.User me = r.me();
            Store.User other = st.user(r.need("profileid"));
            if (other.id == me.id) throw StubServer.error(400, "You can't follow yourself");
            if (other.blocked.contains(me.id) || me.blocked.contains(other.id)) throw StubServer.error(403, "Not allowed");
            boolean following;
            if (me.following.remove(other.id)) {
                following = false;
            } else {
                me.following.add(other.id);
                following = true;
                st.notify(other.id, me, "user-follow", me.fullName() + " started following you", me.sid());
            }
            JsonObject o = new JsonObject();
            o.addProperty("status", 200);
            o.addProperty("message", "success");
            o.addProperty("following", following);
            o.addProperty("followers", st.followers(other));
            return o;
        });

        // blockUser: toggles blocking; blocking also ends following both ways.
        s.route("POST", "user/blacklist", r -> {
            Store.User me = r.me();
            Store.User other = st.user(r.need("profileid"));
            if (other.id == me.id) throw StubServer.error(400, "You can't block yourself");
            boolean blocked;
            if (me.blocked.remove(other.id)) {
                blocked = false;
            } else {
                me.blocked.add(other.id);
                me.following.remove(other.id);
                other.following.remove(me.id);
                blocked = true;
            }
            return Store.ok(blocked ? "Blocked" : "Unblocked", blockedUser(st, other, blocked));
        });

        // getBlockedUser
        s.route("GET", "user/blacklist", r -> {
            Store.User me = r.me();
            JsonArray list = new JsonArray();
            for (Integer id : me.blocked) {
                JsonObject item = new JsonObject();
                item.addProperty("time", me.created);
                item.add("user", blockedUser(st, st.users.get(id), true));
                list.add(item);
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            return Store.ok("success", d);
        });

        // getFollowList: whom the user follows; getFollowersList: who follows the user.
        s.route("GET", "user/following", r -> {
            Store.User u = r.has("profileid") ? st.user(r.str("profileid")) : r.me();
            List<Store.User> list = new ArrayList<>();
            for (Integer id : u.following) {
                Store.User o = st.users.get(id);
                if (o != null && !o.deactivated) list.add(o);
            }
            return followPage(st, list, r);
        });
        s.route("GET", "user/followers", r -> {
            Store.User u = r.has("profileid") ? st.user(r.str("profileid")) : r.me();
            List<Store.User> list = new ArrayList<>();
            for (Store.User o : st.users.values()) if (o.following.contains(u.id) && !o.deactivated) list.add(o);
            return followPage(st, list, r);
        });

        // updateUserDetails: the edited profile fields; saved, they complete the profile.
        s.route("PUT", "user/profile", r -> {
            Store.User me = r.me();
            JsonObject b = r.body();
            if (b.has("nickName")) {
                String nick = str(b, "nickName").trim();
                if (nick.isEmpty()) throw StubServer.error(400, "Nickname is required");
                if (st.nickTaken(nick, me)) throw StubServer.error(400, "Nickname already taken");
                me.nickName = nick;
            }
            if (b.has("firstName")) me.firstName = str(b, "firstName");
            if (b.has("lastName")) me.lastName = str(b, "lastName");
            if (b.has("username")) me.userName = str(b, "username");
            if (b.has("userName")) me.userName = str(b, "userName");
            if (b.has("location")) me.location = str(b, "location");
            if (b.has("dob")) me.dob = str(b, "dob");
            if (b.has("gender")) me.gender = b.get("gender").isJsonNull() ? 0 : b.get("gender").getAsInt();
            if (b.has("workExperience")) me.workExperience = str(b, "workExperience");
            if (b.has("motherLanguage")) me.motherLanguage = str(b, "motherLanguage");
            if (b.has("description") && b.get("description").isJsonObject()) {
                JsonObject d = b.getAsJsonObject("description");
                if (d.has("shot")) me.shortBio = str(d, "shot");
                if (d.has("long")) me.longBio = str(d, "long");
            }
            if (b.has("socailLinks") && b.get("socailLinks").isJsonObject()) me.socialLinks = b.getAsJsonObject("socailLinks");
            if (b.has("skills") && b.get("skills").isJsonArray()) {
                me.skills.clear();
                for (JsonElement e : b.getAsJsonArray("skills")) me.skills.add(e.getAsString());
            }
            me.profileComplete = true;
            return Store.ok("Profile updated", st.profile(me, me));
        });

        // uploadProfilePic: the new photo.
        s.route("PUT", "user/updatedp", r -> {
            Store.User me = r.me();
            Req.FilePart file = r.files.get("profile_pic");
            if (file == null) file = r.file();
            if (file == null) throw StubServer.error(400, "Choose a photo");
            me.dp = st.saveFile(file);
            JsonObject d = new JsonObject();
            d.addProperty("userDp", me.dp);
            d.addProperty("url", me.dp);
            d.addProperty("profile_pic", me.dp);
            for (Map.Entry<String, String> f : r.fields.entrySet()) d.addProperty(f.getKey(), f.getValue());
            return Store.ok("Profile photo updated", d);
        });
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject blockedUser(Store st, Store.User u, boolean blocked) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", u.sid());
        o.addProperty("firstName", u.firstName);
        o.addProperty("lastName", u.lastName);
        o.addProperty("nickname", u.nickName);
        o.addProperty("userDp", u.dp);
        o.addProperty("isBlocked", blocked);
        return o;
    }

    /** A user in a people list (follow lists, search). */
    static JsonObject person(Store st, Store.User u, Store.User viewer) {
        JsonObject o = st.author(u);
        o.addProperty("full_name", u.fullName());
        o.addProperty("nickname", u.nickName);
        o.addProperty("profile_pic_url", u.dp);
        o.addProperty("isFollowing", viewer != null && viewer.following.contains(u.id));
        o.addProperty("status", viewer != null && viewer.following.contains(u.id));
        return o;
    }

    /** FollowListResponseModel: data {list, page, total, next (null on the last page)}. */
    private static JsonObject followPage(Store st, List<Store.User> users, Req r) {
        List<JsonObject> all = new ArrayList<>();
        for (Store.User u : users) all.add(person(st, u, r.user));
        JsonObject d = Store.page(all, r.integer("page", 1), 30);
        if (d.get("next").getAsInt() == 0) d.add("next", null);
        return Store.ok("success", d);
    }
}
