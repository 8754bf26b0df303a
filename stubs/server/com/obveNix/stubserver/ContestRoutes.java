// Stands in for the app's backend, which can't be had here: contests (list, detail, entries
// with a file or text), their winner boards (positions by likes once the result date passed)
// and the leaderboard.
package com.obveNix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

class ContestRoutes {

    static void register(StubServer s) {
        Store st = s.store;

        // getContestDetails (both services).
        s.route("GET", "api/v1/contest/{id}", r -> contest(st, contest(st, r.str("id")), r.user));

        // getContestList: newest first; my_contest keeps those the caller entered.
        s.route("GET", "api/v1/contest", r -> {
            boolean mine = r.has("my_contest") && !"false".equalsIgnoreCase(r.str("my_contest"));
            List<JsonObject> all = new ArrayList<>();
            List<Store.Contest> list = new ArrayList<>(st.contests.values());
            list.sort((a, b) -> b.id - a.id);
            for (Store.Contest c : list) {
                if (mine && !entered(c, r.me())) continue;
                all.add(contest(st, c, r.user));
            }
            return DiscoverRoutes.drf(st, all, r, "api/v1/contest");
        });

        // uploadPatricipationFiles: an entry with a file (image or video) or with text.
        s.route("POST", "api/v1/participant", r -> {
            Store.User me = r.me();
            Store.Contest c = contest(st, r.need("contest"));
            long now = System.currentTimeMillis();
            if (now < parse(c.start) || now > parse(c.end)) throw StubServer.error(400, "This contest is not taking entries");
            if (entered(c, me)) throw StubServer.error(400, "You have already participated in this contest");
            Req.FilePart file = r.file();
            String text = r.str("text", "").trim();
            if (file == null && text.isEmpty()) throw StubServer.error(400, "Add a file or some text");
            if (file != null && !"text".equals(c.type) && !file.mime.startsWith(c.type) && !file.mime.startsWith("application/octet"))
                throw StubServer.error(400, "This contest takes " + c.type + " entries");
            Store.Entry e = new Store.Entry();
            e.id = st.newId();
            e.contestId = c.id;
            e.userId = me.id;
            e.text = text;
            if (file != null) {
                e.file = st.saveFile(file);
                e.mime = file.mime.startsWith("application/octet") ? c.type + "/*" : file.mime;
            }
            c.entries.add(e);
            st.hashtags.addAll(hashtags(text));
            return activity(st, e, me);
        });

        // getAllContestParticipations / getFeedWinners: entries of a contest, or winning entries.
        s.route("GET", "api/v1/participant", r -> {
            int contestId = r.integer("contest", -1);
            boolean winners = r.has("position");
            String q = r.str("search", "").toLowerCase();
            List<JsonObject> all = new ArrayList<>();
            for (Store.Contest c : st.contests.values()) {
                if (contestId >= 0 && c.id != contestId) continue;
                settle(c);
                for (Store.Entry e : c.entries) {
                    if (winners && e.position <= 0) continue;
                    Store.User u = st.users.get(e.userId);
                    if (!q.isEmpty() && !(u.fullName() + " " + u.nickName + " " + e.text).toLowerCase().contains(q)) continue;
                    all.add(0, participant(st, e, r.user));
                }
            }
            return DiscoverRoutes.drf(st, all, r, "api/v1/participant/");
        });

        // getWinnerBoard: positions of a contest whose results are out.
        s.route("GET", "api/v1/winner-board", r -> {
            Store.Contest c = contest(st, r.need("contest"));
            settle(c);
            Map<Integer, JsonArray> byPosition = new LinkedHashMap<>();
            for (int pos = 1; pos <= 3; pos++) {
                for (Store.Entry e : c.entries) {
                    if (e.position != pos) continue;
                    JsonObject w = new JsonObject();
                    w.addProperty("id", e.id);
                    w.addProperty("money", (double) prize(pos));
                    w.addProperty("position", pos);
                    w.add("user", user(st, st.users.get(e.userId)));
                    byPosition.computeIfAbsent(pos, k -> new JsonArray()).add(w);
                }
            }
            List<JsonObject> all = new ArrayList<>();
            for (Map.Entry<Integer, JsonArray> en : byPosition.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("position", en.getKey());
                o.add("winners", en.getValue());
                all.add(o);
            }
            JsonObject res = DiscoverRoutes.drf(st, all, r, "api/v1/winner-board/");
            JsonObject critique = new JsonObject();
            critique.add("position", null);
            critique.add("user", null);
            res.add("critique", critique);
            return res;
        });

        // getLeaderBoard: users by points (likes on their entries, plus prizes).
        s.route("GET", "api/v1/leaderboard", r -> {
            Map<Integer, Integer> points = new LinkedHashMap<>();
            for (Store.Contest c : st.contests.values()) {
                settle(c);
                for (Store.Entry e : c.entries) {
                    int p = e.likes.size() + (e.position > 0 ? (4 - e.position) * 10 : 0) + 1;
                    points.merge(e.userId, p, Integer::sum);
                }
            }
            List<Map.Entry<Integer, Integer>> ranked = new ArrayList<>(points.entrySet());
            ranked.sort((a, b) -> b.getValue() - a.getValue());
            List<JsonObject> all = new ArrayList<>();
            int rank = 0;
            for (Map.Entry<Integer, Integer> en : ranked) {
                Store.User u = st.users.get(en.getKey());
                if (u == null || u.deactivated) continue;
                JsonObject o = new JsonObject();
                o.addProperty("position", ++rank);
                o.addProperty("rank", rank);
                o.addProperty("points", en.getValue());
                o.addProperty("total_points", String.valueOf(en.getValue()));
                o.add("user", user(st, u));
                all.add(o);
            }
            return DiscoverRoutes.drf(st, all, r, "api/v1/leaderboard/");
        });
    }

    static int prize(int position) {
        return position == 1 ? 5000 : position == 2 ? 2500 : position == 3 ? 1000 : 0;
    }

    private static String resultDate(Store.Contest c) {
        return c.result == null ? c.end : c.result;
    }

    /** Once the result date passed, the three most liked entries take positions 1 to 3. */
    static void settle(Store.Contest c) {
        if (System.currentTimeMillis() < parse(resultDate(c))) return;
        boolean done = false;
        for (Store.Entry e : c.entries) if (e.position > 0) done = true;
        if (done) return;
        List<Store.Entry> ranked = new ArrayList<>(c.entries);
        ranked.sort((a, b) -> b.likes.size() != a.likes.size() ? b.likes.size() - a.likes.size() : a.id - b.id);
        for (int i = 0; i < Math.min(3, ranked.size()); i++) ranked.get(i).position = i + 1;
    }

    private static boolean entered(Store.Contest c, Store.User u) {
        if (u == null) return false;
        for (Store.Entry e : c.entries) if (e.userId == u.id) return true;
        return false;
    }

    private static Store.Contest contest(Store st, String id) {
        Store.Contest c = st.contests.get(Store.intOf(id));
        if (c == null) throw StubServer.error(404, "Not found.");
        return c;
    }

    /** ContestResult. */
    private static JsonObject contest(Store st, Store.Contest c, Store.User viewer) {
        settle(c);
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("title", c.title);
        o.addProperty("description", c.description);
        o.addProperty("short_description", c.description);
        o.addProperty("banner_image", c.banner);
        o.addProperty("shareable_url", st.siteUrl("contest/" + c.id));
        long now = System.currentTimeMillis();
        o.addProperty("status", now < parse(c.start) ? "upcoming" : now <= parse(c.end) ? "active"
                : now <= parse(resultDate(c)) ? "awaiting_results" : "completed");
        o.addProperty("start_date", c.start);
        o.addProperty("end_date", c.end);
        o.addProperty("result_date", resultDate(c));
        o.addProperty("created", c.start);
        o.addProperty("modified", c.start);
        o.addProperty("how_we_evaluate", "Entries are ranked by the likes they get.");
        o.addProperty("dos_donts", "One entry per person. Only your own work.");
        o.addProperty("file_type_allowed", c.type);
        o.addProperty("prize_money", (double) prize(1));
        o.addProperty("critique_prize_money", 0.0);
        o.addProperty("critique", "");
        o.addProperty("participated", entered(c, viewer));
        o.addProperty("participants_count", c.entries.size());
        return o;
    }

    /** A user in the snake_case keys of the activity and contest models. */
    static JsonObject user(Store st, Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("_id", u.sid());
        o.addProperty("full_name", u.fullName());
        o.addProperty("first_name", u.firstName);
        o.addProperty("last_name", u.lastName);
        o.addProperty("nickname", u.nickName);
        o.addProperty("profile_pic_url", u.dp);
        o.addProperty("profile_pic_url_small_thumbnail", u.dp);
        o.addProperty("account_verified", u.verified);
        o.addProperty("gender", u.gender);
        return o;
    }

    /** A contest entry as an activity (Feed.Model.Results). */
    static JsonObject activity(Store st, Store.Entry e, Store.User viewer) {
        Store.Contest c = st.contests.get(e.contestId);
        Store.User u = st.users.get(e.userId);
        String type = e.file == null ? "text" : e.mime.startsWith("video") ? "video" : "image";
        JsonObject o = new JsonObject();
        o.addProperty("id", e.id);
        o.addProperty("activity_id", e.id);
        o.add("user", user(st, u));
        o.addProperty("status", "active");
        o.addProperty("created", e.created);
        o.addProperty("modified", e.created);
        o.addProperty("content_type_id", 1);
        o.addProperty("data_type", type);
        o.addProperty("likes_count", e.likes.size());
        o.addProperty("unlike_count", 0);
        o.addProperty("liked_by_me", viewer != null && e.likes.contains(viewer.id));
        o.addProperty("is_following", viewer != null && viewer.following.contains(u.id));
        o.addProperty("shareable_url", st.siteUrl("activity/" + e.id));
        o.addProperty("comments_count", e.comments.size());
        int total = 0;
        for (Integer v : e.claps.values()) total += v;
        o.addProperty("total_claps", (double) total);
        o.addProperty("average_ratings", e.claps.isEmpty() ? 0.0 : (double) total / e.claps.size());
        Integer mine = viewer == null ? null : e.claps.get(viewer.id);
        if (mine != null) {
            JsonObject clap = new JsonObject();
            clap.addProperty("id", e.id);
            clap.addProperty("clap", mine);
            o.add("my_clap", clap);
            JsonObject rating = new JsonObject();
            rating.addProperty("activity", e.id);
            rating.addProperty("rating", (float) mine);
            rating.addProperty("id", e.id);
            o.add("my_rating", rating);
        }
        o.addProperty("reported_by_me", viewer != null && e.reportedBy.contains(viewer.id));
        o.add("hashtags", Store.strings(hashtags(e.text)));
        JsonObject f = new JsonObject();
        f.addProperty("title", c == null ? "" : c.title);
        f.addProperty("data_type", "participant_update");
        f.addProperty("user_media_type", type);
        f.addProperty("url", e.file);
        f.addProperty("image", "image".equals(type) ? e.file : null);
        f.addProperty("video", "video".equals(type) ? e.file : null);
        f.addProperty("image_small_thumbnail", "image".equals(type) ? e.file : st.fileUrl("thumb-" + e.id + ".png"));
        f.addProperty("image_large_thumbnail", "image".equals(type) ? e.file : st.fileUrl("thumb-" + e.id + ".png"));
        f.addProperty("brief_description", e.text);
        f.addProperty("complete_description", e.text);
        f.addProperty("contest_id", e.contestId);
        f.addProperty("contest_file_type", c == null ? type : c.type);
        f.addProperty("isStream", false);
        o.add("formatted_data", f);
        return o;
    }

    /** An entry as a contest participant (Discover.Model.Participant, Feed.Model.WinnerResult). */
    static JsonObject participant(Store st, Store.Entry e, Store.User viewer) {
        JsonObject p = activity(st, e, viewer);
        p.addProperty("file", e.file);
        p.addProperty("image", e.file);
        p.addProperty("text", e.text);
        p.addProperty("file_type", p.get("data_type").getAsString());
        p.addProperty("position", e.position);
        p.addProperty("contest", e.contestId);
        p.addProperty("prize", prize(e.position));
        p.addProperty("account_verified", st.users.get(e.userId).verified);
        return p;
    }

    /** The #words of an entry's text, without the #. */
    private static List<String> hashtags(String text) {
        List<String> tags = new ArrayList<>();
        for (String w : (text == null ? "" : text).split("\\s+")) if (w.startsWith("#") && w.length() > 1) tags.add(w.substring(1));
        return tags;
    }

    static String format(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    static long parse(String date) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US);
            return f.parse(date).getTime();
        } catch (Exception e) {
            return 0;
        }
    }
}
