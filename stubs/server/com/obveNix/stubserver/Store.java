// Stands in for the app's backend, which can't be had here: the in-memory state of the
// stand-in server (users and their tokens, packages, orders, posts, comments, follows,
// notifications, contests, uploaded files) and the JSON views of it that several calls share.
package com.obveNix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;

import javax.imageio.ImageIO;

class Store {

    static class User {
        int id;
        String phone, email, firstName = "", lastName = "", nickName = "", userName = "";
        String dp, location = "", dob = "", shortBio = "", longBio = "", workExperience = "", motherLanguage = "";
        int gender;
        String token;
        String password;
        boolean verified, creator, profileComplete, deactivated;
        List<Integer> userTypes = new ArrayList<>();
        List<String> skills = new ArrayList<>();
        List<String> tags = new ArrayList<>();
        JsonObject socialLinks = new JsonObject();
        Set<Integer> following = new LinkedHashSet<>();
        Set<Integer> blocked = new LinkedHashSet<>();
        List<String> deviceTokens = new ArrayList<>();
        JsonObject payment = new JsonObject();
        long walletBalance;
        List<JsonObject> walletHistory = new ArrayList<>();
        String otp, emailOtp, resetToken;
        long otpAt;
        boolean phoneVerified, emailVerified;
        String created = now();
        JsonObject form1, form2;
        int form1Status, form2Status;
        boolean paymentDone;

        String sid() {
            return String.valueOf(id);
        }

        String fullName() {
            return (firstName + " " + lastName).trim();
        }
    }

    static class Pkg {
        int id, ownerId;
        String title, description, category, paymentType, image, autodeliverDesc = "", autodeliverAttachment, whatsApp = "";
        long price;
        boolean limited, askShipping, autodeliver, deleted;
        long limitedNumber, tenure;
        List<String> tags = new ArrayList<>();
        String created = now(), updated = now();
    }

    /** A purchase or subscription of a package, and the timeline of its delivery. */
    static class Order {
        int id, packageId, userId;
        String rzOrderId, paymentId;
        boolean paid;
        String deliveryStatus = "";
        int status; // 0 waiting for payment, 1 processing, 2 in progress, 3 rejected, 4 completed, 5 cancelled, 10 subscribed
        List<JsonObject> timeline = new ArrayList<>();
        String created = now(), updated = now();
    }

    static class Post {
        int id, authorId;
        Integer packageId;
        String title = "", content = "";
        List<String> tags = new ArrayList<>();
        List<JsonObject> attachments = new ArrayList<>();
        Set<Integer> likes = new LinkedHashSet<>();
        List<Comment> comments = new ArrayList<>();
        String created = now();
        boolean deleted;
    }

    static class Comment {
        int id, userId;
        String text;
        String created = now();
    }

    static class Notice {
        int id, userId;
        String type, text, targetId;
        JsonObject extra = new JsonObject();
        boolean read;
        String created = now();
    }

    static class Contest {
        int id;
        String title, description, banner, type;
        List<Entry> entries = new ArrayList<>();
        String start, end, result;
    }

    /** A contest entry, which is also an activity of the activity feed. */
    static class Entry {
        int id, contestId, userId, position;
        String text, file, mime;
        Set<Integer> likes = new LinkedHashSet<>();
        List<Comment> comments = new ArrayList<>();
        Map<Integer, Integer> claps = new LinkedHashMap<>();
        Set<Integer> reportedBy = new LinkedHashSet<>();
        String created = now();
    }

    static class Media {
        final String mime;
        final byte[] bytes;

        Media(String mime, byte[] bytes) {
            this.mime = mime;
            this.bytes = bytes;
        }
    }

    private final StubServer server;
    private final SecureRandom random = new SecureRandom();
    private int nextId = 100;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Pkg> packages = new LinkedHashMap<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final Map<Integer, Post> posts = new LinkedHashMap<>();
    final List<Notice> notices = new ArrayList<>();
    final Map<Integer, Contest> contests = new LinkedHashMap<>();
    final Map<String, Media> files = new LinkedHashMap<>();
    final Set<String> hashtags = new LinkedHashSet<>();

    Store(StubServer server) {
        this.server = server;
    }

    int newId() {
        return ++nextId;
    }

    static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    String token() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) sb.append(Integer.toHexString(random.nextInt(16)));
        return sb.toString();
    }

    String otp() {
        return String.format(Locale.US, "%06d", random.nextInt(1000000));
    }

    /** The last code sent to each phone number or email, as the console shows it. */
    final Map<String, String> codes = new LinkedHashMap<>();

    /** Prints a code the backend would send by SMS or mail, so a user can type it. */
    void printCode(String what, String to, String code) {
        codes.put(to, code);
        System.out.println("[stub server] " + what + " for " + to + ": " + code);
    }

    /** Gives the user a new code (u.otp, valid from now) and prints it as sent to {@code to}. */
    void sendCode(User u, String what, String to) {
        u.otp = otp();
        u.otpAt = System.currentTimeMillis();
        printCode(what, to, u.otp);
    }

    User userByToken(String header) {
        if (header == null) return null;
        String t = header.trim();
        int sp = t.lastIndexOf(' ');
        if (sp >= 0) t = t.substring(sp + 1);
        if (t.isEmpty()) return null;
        for (User u : users.values()) {
            if (t.equals(u.token) && !u.deactivated) return u;
        }
        return null;
    }

    User userByPhone(String phone) {
        String p = digits(phone);
        for (User u : users.values()) {
            if (u.phone != null && digits(u.phone).equals(p)) return u;
        }
        return null;
    }

    /** Whether a user other than {@code self} has the nickname (in any case). */
    boolean nickTaken(String nick, User self) {
        for (User o : users.values()) if (o != self && nick.equalsIgnoreCase(o.nickName)) return true;
        return false;
    }

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    User user(String id) {
        User u = users.get(intOf(id));
        if (u == null) throw StubServer.error(404, "User not found");
        return u;
    }

    Pkg pkg(String id) {
        Pkg p = packages.get(intOf(id));
        if (p == null || p.deleted) throw StubServer.error(404, "Package not found");
        return p;
    }

    Post post(String id) {
        Post p = posts.get(intOf(id));
        if (p == null || p.deleted) throw StubServer.error(404, "Post not found");
        return p;
    }

    static int intOf(String s) {
        try {
            return s == null ? -1 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Stores an uploaded file and gives its address on this server. */
    String saveFile(Req.FilePart part) {
        if (part == null) return null;
        String ext = part.fileName.contains(".") ? part.fileName.substring(part.fileName.lastIndexOf('.')) : "";
        String name = newId() + ext.replaceAll("[^A-Za-z0-9.]", "");
        files.put(name, new Media(part.mime, part.bytes));
        return fileUrl(name);
    }

    String fileUrl(String name) {
        return siteUrl("files/" + name);
    }

    /** An address on this server (share links, next pages). */
    String siteUrl(String path) {
        return server.baseUrl() + path;
    }

    /** A solid-colour placeholder image for the seeded items, its colour taken from its name. */
    static byte[] solidPng(String name) {
        BufferedImage img = new BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 96; x++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** One second of silence (8 kHz, 8-bit mono WAV) for the seeded sounds. */
    static byte[] silentWav() {
        int n = 8000;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
        for (int i = 0; i < n; i++) b.put((byte) 128);
        return b.array();
    }

    Notice notify(int to, User from, String type, String text, String targetId) {
        if (from != null && from.id == to) return new Notice();
        Notice n = new Notice();
        n.id = newId();
        n.userId = to;
        n.type = type;
        n.text = text;
        n.targetId = targetId;
        if (from != null) {
            n.extra.addProperty("title", from.fullName());
            n.extra.addProperty("userImage", from.dp);
            n.extra.addProperty("dkid", from.id);
        }
        notices.add(n);
        return n;
    }

    /** Every known hashtag, by name, with how many posts (not deleted) use it. */
    Map<String, Integer> tagCounts() {
        Map<String, Integer> counts = new TreeMap<>();
        for (String t : hashtags) counts.put(t, 0);
        for (Post p : posts.values()) if (!p.deleted) for (String t : p.tags) counts.merge(t, 1, Integer::sum);
        return counts;
    }

    /** Whether {@code owner}'s things are hidden from {@code viewer}: gone, deactivated, or blocked either way. */
    static boolean hidden(User owner, User viewer) {
        return owner == null || owner.deactivated
                || (viewer != null && (viewer.blocked.contains(owner.id) || owner.blocked.contains(viewer.id)));
    }

    int followers(User u) {
        int n = 0;
        for (User o : users.values()) if (o.following.contains(u.id) && !o.deactivated) n++;
        return n;
    }

    // ---- JSON views shared by several calls ----

    /** The short user object of posts, comments, packages and lists. */
    JsonObject author(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", u.sid());
        o.addProperty("id", u.sid());
        o.addProperty("userDkId", u.id);
        o.addProperty("firstName", u.firstName);
        o.addProperty("lastName", u.lastName);
        o.addProperty("nickName", u.nickName);
        o.addProperty("userDp", u.dp);
        o.addProperty("accountVerified", u.verified);
        return o;
    }

    /** The profile in the keys of Profile.Model.UserModel, as seen by {@code viewer}. */
    JsonObject profile(User u, User viewer) {
        JsonObject o = author(u);
        o.addProperty("age", 0);
        o.addProperty("gender", u.gender);
        o.addProperty("userType", u.userTypes.isEmpty() ? 0 : u.userTypes.get(0));
        o.addProperty("userName", u.userName);
        o.addProperty("location", u.location);
        o.addProperty("dob", u.dob);
        o.addProperty("following", u.following.size());
        o.addProperty("followers", followers(u));
        o.addProperty("phone", u.phone);
        o.addProperty("email", u.email);
        o.addProperty("allowPackageCreate", u.creator || u.userTypes.contains(5)); // talents may make packages
        o.addProperty("profileCompleteStatus", u.profileComplete);
        JsonObject d = new JsonObject();
        d.addProperty("shot", u.shortBio);
        d.addProperty("long", u.longBio);
        o.add("description", d);
        o.addProperty("workExperience", u.workExperience);
        o.addProperty("motherLanguage", u.motherLanguage);
        o.add("secondaryLanguages", new JsonArray()); // UserModel reads it; none are kept here
        o.add("skills", strings(u.skills));
        o.add("tags", strings(u.tags));
        o.add("socailLinks", u.socialLinks);
        o.addProperty("isFollowing", viewer != null && viewer.following.contains(u.id));
        o.addProperty("isBlocked", viewer != null && viewer.blocked.contains(u.id));
        o.addProperty("dateJoined", u.created);
        o.addProperty("emailVerified", u.emailVerified);
        o.addProperty("phoneVerified", u.phoneVerified);
        return o;
    }

    static JsonArray strings(List<String> list) {
        JsonArray a = new JsonArray();
        for (String s : list) a.add(s);
        return a;
    }

    static JsonObject envelope(int status, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("code", String.valueOf(status));
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    static JsonObject ok(String message, JsonElement data) {
        return envelope(200, message, data);
    }

    /** One page of {@code all}: {list, page, next (0 on the last page), prev, count, total}. */
    static JsonObject page(List<? extends JsonElement> all, int page, int size) {
        if (page < 1) page = 1;
        JsonArray list = new JsonArray();
        int from = (page - 1) * size;
        for (int i = from; i < Math.min(all.size(), from + size); i++) list.add(all.get(i));
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("page", page);
        o.addProperty("next", from + size < all.size() ? page + 1 : 0);
        o.addProperty("prev", page - 1);
        o.addProperty("count", all.size());
        o.addProperty("total", all.size());
        return o;
    }

    // ---- seed: a few creators, packages, posts and contests so the screens have content ----

    void seed() {
        String[][] people = {
                {"Asha", "Menon", "asha", "Singer and voice coach", "music"},
                {"Ravi", "Nair", "ravi", "Short film maker", "film"},
                {"Meera", "Pillai", "meera", "Illustrator", "art"},
        };
        for (String[] p : people) {
            User u = new User();
            u.id = newId();
            u.firstName = p[0];
            u.lastName = p[1];
            u.nickName = p[2];
            u.userName = p[0] + " " + p[1];
            u.shortBio = p[3];
            u.longBio = p[3];
            u.tags.add(p[4]);
            u.verified = true;
            u.creator = true;
            u.profileComplete = true;
            u.phone = "+9190000" + u.id;
            u.dp = fileUrl("dp-" + u.id + ".png");
            users.put(u.id, u);
            hashtags.add(p[4]);

            Pkg k = new Pkg();
            k.id = newId();
            k.ownerId = u.id;
            k.title = p[0] + "'s " + p[4] + " lessons";
            k.description = p[3] + ": personal " + p[4] + " sessions.";
            k.category = "PERSONAL";
            k.paymentType = u.id % 2 == 0 ? "MONTHLY" : "PAYPERCREATION";
            k.price = u.id % 3 == 0 ? 0 : 199;
            k.image = fileUrl("pkg-" + k.id + ".png");
            k.tags.add(p[4]);
            k.tenure = 1;
            packages.put(k.id, k);

            Post post = new Post();
            post.id = newId();
            post.authorId = u.id;
            post.title = "Hello from " + p[0];
            post.content = p[3];
            post.tags.add(p[4]);
            post.attachments.add(attachment(fileUrl("post-" + post.id + ".png"), "image/png"));
            posts.put(post.id, post);
        }
        String[] contestNames = {"Monsoon melody", "One minute story", "City at night", "Dance in a minute", "Six word story"};
        for (int i = 0; i < contestNames.length; i++) {
            Contest c = new Contest();
            c.id = newId();
            c.title = contestNames[i];
            c.description = "Send your best entry for " + contestNames[i] + ".";
            c.banner = fileUrl("contest-" + c.id + ".png");
            c.type = i == 1 || i == 4 ? "text" : i == 3 ? "video" : "image";
            long day = 24L * 3600 * 1000, t = System.currentTimeMillis();
            long end = i == 0 || i > 2 ? t + 7 * day : t - day;
            c.start = ContestRoutes.format(end - 14 * day);
            c.end = ContestRoutes.format(end);
            c.result = ContestRoutes.format(i == 0 || i > 2 ? end + 7 * day : i == 1 ? t + 7 * day : t - 3 * day);
            if (i == 2) {
                c.end = ContestRoutes.format(t - 10 * day);
                c.start = ContestRoutes.format(t - 24 * day);
                for (User u : new ArrayList<>(users.values())) {
                    Entry e = new Entry();
                    e.id = newId();
                    e.contestId = c.id;
                    e.userId = u.id;
                    e.text = "Night lights by " + u.firstName + " #night";
                    hashtags.add("night");
                    e.file = fileUrl("entry-" + e.id + ".png");
                    e.mime = "image/png";
                    for (User o : users.values()) if (o.id < u.id) e.likes.add(o.id);
                    c.entries.add(e);
                }
            }
            contests.put(c.id, c);
        }
    }

    JsonObject attachment(String url, String mime) {
        JsonObject a = new JsonObject();
        a.addProperty("url", url);
        a.addProperty("mimeType", mime);
        a.addProperty("thumb", mime != null && mime.startsWith("image") ? url : fileUrl("thumb-" + Math.abs(url.hashCode()) + ".png"));
        return a;
    }
}
