// Stands in for the app's backend, which can't be had here: the co-producer application
// (two forms, reviewed by the backend's staff: here through the review call below, whose use
// the server prints), the lists the forms offer (languages, genres, skills), film projects and
// commitments to them, and following a group of people.
package com.obveNix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CoProducerRoutes {

    static final String[] LANGUAGES = {"malayalam", "tamil", "hindi", "english", "telugu", "kannada"};
    static final String[] GENRES = {"drama", "comedy", "thriller", "romance", "action", "science fiction", "documentary"};
    static final String[] SKILLS = {"Actor", "Singer", "Dancer", "Writer", "Director", "Cinematographer", "Editor", "Musician"};

    /** A film project open to co-producers. */
    static class Project {
        int id;
        String title, description, pitch;
        long target, minimum, maximum, raised;
        List<String> genres = new ArrayList<>();
        Map<Integer, Long> commitments = new LinkedHashMap<>();
    }

    /** A payment order for a commitment. */
    static class Payment {
        int id, userId, projectId;
        long amount;
        String rzOrderId, paymentId;
    }

    static void register(StubServer s) {
        Store st = s.store;
        Map<Integer, Project> projects = new LinkedHashMap<>();
        Map<Integer, Payment> payments = new LinkedHashMap<>();
        Project seed = new Project();
        seed.id = st.newId();
        seed.title = "The Last Ferry";
        seed.description = "A feature film about a ferryman's final season on the backwaters.";
        seed.pitch = "Quiet drama, strong lead, small crew.";
        seed.target = 5000000;
        seed.minimum = 10000;
        seed.maximum = 500000;
        seed.genres.add("drama");
        projects.put(seed.id, seed);

        // getFormStatus / getCoProducerStatus
        s.route("GET", "api/v1/co-producer-forms/status", r -> status(r.me()));

        // submitCoProducerPrimaryForm: role and how the user heard of us (codes from 0) are required.
        s.route("POST", "api/v1/form/co-producer-1", r -> {
            Store.User me = r.me();
            if (me.form1 != null && me.form1Status != 2) throw StubServer.error(400, "You have already applied");
            if (r.integer("role", -1) < 0) throw StubServer.error(400, "Choose your role");
            if (r.integer("how_did_you_hear_about_us", -1) < 0) throw StubServer.error(400, "Tell us how you heard of us");
            me.form1 = r.body();
            me.form1Status = 0;
            System.out.println("[stub server] co-producer form 1 of user " + me.id + " waits for review: POST "
                    + st.siteUrl("admin/co-producer/review") + " {user, form: 1, status: 1 approve | 2 reject}");
            JsonObject o = new JsonObject();
            o.addProperty("detail", "Your application is submitted");
            o.add("data", status(me).get("detail"));
            return o;
        });

        // getCoProducerFormOne
        s.route("GET", "api/v1/form/co-producer-1", r -> {
            Store.User me = r.me();
            if (me.form1 == null) throw StubServer.error(404, "Not found.");
            JsonObject o = me.form1.deepCopy();
            o.addProperty("id", me.id);
            o.addProperty("user", me.id);
            o.addProperty("status", me.form1Status);
            o.addProperty("content_type_id", 2);
            return o;
        });

        // submitCoProducerSecondaryForm: after form 1 is approved.
        s.route("POST", "api/v1/form/co-producer-2", r -> {
            Store.User me = r.me();
            if (me.form1 == null || me.form1Status != 1) throw StubServer.error(400, "Your first application is not approved yet");
            if (me.form2 != null && me.form2Status != 2) throw StubServer.error(400, "You have already applied");
            if (!r.has("investment_potential")) throw StubServer.error(400, "Tell us how much you could invest");
            me.form2 = r.body();
            me.form2Status = 0;
            System.out.println("[stub server] co-producer form 2 of user " + me.id + " waits for review (form: 2)");
            JsonObject o = new JsonObject();
            o.addProperty("detail", "Your application is submitted");
            o.add("data", status(me).get("detail"));
            return o;
        });

        // The backend staff's review of a form: {user, form (1 or 2), status (1 approve, 2 reject)}.
        s.route("POST", "admin/co-producer/review", r -> {
            Store.User u = st.user(r.need("user"));
            int form = r.integer("form", 1), status = r.integer("status", -1);
            if (status < 0 || status > 2) throw StubServer.error(400, "status is 0, 1 or 2");
            if (form == 1 && u.form1 != null) u.form1Status = status;
            else if (form == 2 && u.form2 != null) u.form2Status = status;
            else throw StubServer.error(404, "No such form");
            if (status == 1 && form == 2) u.userTypes.add(2);
            return status(u);
        });

        // getLanguage, getGenre, getTalentApplyingForList: the choices of the forms.
        s.route("GET", "api/v1/language", r -> choices(LANGUAGES));
        s.route("GET", "api/v1/genre", r -> choices(GENRES));
        s.route("GET", "api/v1/skill", r -> choices(SKILLS));

        // getUserType: the roles a user can take (TypeModel results), marked when chosen.
        s.route("GET", "api/v1/user_type", r -> {
            Store.User me = r.me();
            String[][] types = {{"2", "Co-producer", "Invest in films and follow their making"},
                    {"5", "Talent", "Show your skills and take part in contests"},
                    {"6", "Audience", "Watch, follow and support creators"}};
            JsonArray a = new JsonArray();
            for (String[] t : types) {
                JsonObject x = new JsonObject();
                x.addProperty("id", Integer.parseInt(t[0]));
                x.addProperty("title", t[1]);
                x.addProperty("description", t[2]);
                x.addProperty("hidden", false);
                x.addProperty("privileged", t[0].equals("2"));
                x.addProperty("selected", me.userTypes.contains(Integer.parseInt(t[0])));
                a.add(x);
            }
            JsonObject o = new JsonObject();
            o.addProperty("count", a.size());
            o.add("results", a);
            return o;
        });

        // getAllMovies / getMovieDetails: the projects.
        s.route("GET", "api/v1/movie", r -> {
            String q = r.str("search", "").toLowerCase();
            List<JsonObject> all = new ArrayList<>();
            for (Project p : projects.values()) if (p.title.toLowerCase().contains(q)) all.add(project(st, p, r.user));
            return DiscoverRoutes.drf(st, all, r, "api/v1/movie/");
        });
        s.route("GET", "api/v1/movie/{id}", r -> project(st, project(projects, r.str("id")), r.user));

        // movieCommitment: an approved co-producer commits an amount within the project's limits.
        s.route("POST", "api/v1/movie/commitment", r -> {
            Store.User me = r.me();
            Project p = project(projects, r.str("movie", r.str("project", r.str("id"))));
            long amount = r.integer("amount", r.integer("amount_committed", -1));
            if (amount < p.minimum || amount > p.maximum)
                throw StubServer.error(400, "Commit between Rs." + p.minimum + " and Rs." + p.maximum);
            p.commitments.put(me.id, amount);
            JsonObject o = project(st, p, me);
            o.addProperty("detail", "Commitment recorded");
            o.addProperty("amount", amount);
            return o;
        });

        // getOrderId: a payment order for the caller's commitment.
        s.route("POST", "api/v1/order", r -> {
            Store.User me = r.me();
            Project p = project(projects, r.str("movie", r.str("project", r.str("id"))));
            Long amount = p.commitments.get(me.id);
            if (amount == null) throw StubServer.error(400, "Commit an amount first");
            Payment pay = new Payment();
            pay.id = st.newId();
            pay.userId = me.id;
            pay.projectId = p.id;
            pay.amount = amount;
            pay.rzOrderId = "order_" + st.token().substring(0, 14);
            payments.put(pay.id, pay);
            JsonObject o = new JsonObject();
            o.addProperty("id", pay.id);
            o.addProperty("order_id", pay.rzOrderId);
            o.addProperty("amount", amount * 100);
            o.addProperty("currency", "INR");
            return o;
        });

        // paymentTransaction: the app reports Checkout's payment for an order.
        s.route("POST", "api/v1/payment-transaction", r -> {
            Store.User me = r.me();
            String rz = r.str("order_id", r.str("razorpay_order_id"));
            Payment pay = null;
            for (Payment x : payments.values()) if (x.rzOrderId.equals(rz) && x.userId == me.id) pay = x;
            if (pay == null) throw StubServer.error(404, "Order not found");
            if (pay.paymentId == null) {
                pay.paymentId = r.str("payment_id", r.str("razorpay_payment_id", "paid"));
                projects.get(pay.projectId).raised += pay.amount;
                me.paymentDone = true;
            }
            JsonObject o = new JsonObject();
            o.addProperty("detail", "Payment recorded");
            o.addProperty("status", 200);
            return o;
        });

        // doGroupFollow: follows every id in the body's list.
        s.route("POST", "api/v2/following", r -> {
            Store.User me = r.me();
            int n = 0;
            for (Map.Entry<String, JsonElement> e : r.body().entrySet()) {
                if (!e.getValue().isJsonArray()) continue;
                for (JsonElement id : e.getValue().getAsJsonArray()) {
                    Store.User o = st.users.get(Store.intOf(id.getAsString()));
                    if (o == null || o.id == me.id || o.deactivated || me.following.contains(o.id)) continue;
                    me.following.add(o.id);
                    st.notify(o.id, me, "user-follow", me.fullName() + " started following you", me.sid());
                    n++;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("status", 200);
            o.addProperty("detail", "Following " + n + " people");
            o.addProperty("followed", n);
            return o;
        });
    }

    private static JsonObject status(Store.User u) {
        JsonObject d = new JsonObject();
        d.add("co_producer_form_1", form(u.form1 != null, u.form1Status));
        d.add("co_producer_form_2", form(u.form2 != null, u.form2Status));
        JsonObject pay = new JsonObject();
        pay.addProperty("exists", u.paymentDone);
        pay.addProperty("status", u.paymentDone ? 1 : 0);
        d.add("payment", pay);
        JsonObject o = new JsonObject();
        o.add("detail", d);
        return o;
    }

    private static JsonObject form(boolean submitted, int status) {
        JsonObject f = new JsonObject();
        f.addProperty("submitted", submitted);
        f.addProperty("status", status);
        return f;
    }

    private static JsonObject choices(String[] names) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < names.length; i++) {
            JsonObject x = new JsonObject();
            x.addProperty("id", i + 1);
            x.addProperty("title", names[i]);
            x.addProperty("name", names[i]);
            a.add(x);
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", a.size());
        o.add("next", null);
        o.add("previous", null);
        o.add("results", a);
        return o;
    }

    private static Project project(Map<Integer, Project> projects, String id) {
        Project p = projects.get(Store.intOf(id));
        if (p == null) throw StubServer.error(404, "Not found.");
        return p;
    }

    private static JsonObject project(Store st, Project p, Store.User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("title", p.title);
        o.addProperty("description", p.description);
        o.addProperty("pitch", p.pitch);
        o.addProperty("amount_target", p.target);
        o.addProperty("amount_raised", p.raised);
        o.addProperty("amount_raised_percent", String.valueOf(p.target == 0 ? 0 : p.raised * 100 / p.target));
        o.addProperty("amount_investment_minimum", p.minimum);
        o.addProperty("amount_investment_maximum", p.maximum);
        o.addProperty("amount_expected_return", p.target / 10);
        JsonArray genres = new JsonArray();
        for (String g : p.genres) {
            JsonObject x = new JsonObject();
            x.addProperty("title", g);
            genres.add(x);
        }
        o.add("genre", genres);
        JsonArray users = new JsonArray();
        for (Map.Entry<Integer, Long> c : p.commitments.entrySet()) {
            JsonObject x = ContestRoutes.user(st, st.users.get(c.getKey()));
            x.addProperty("amount", c.getValue());
            users.add(x);
        }
        o.add("commited_users", users);
        o.add("cast", new JsonArray());
        o.add("crew", new JsonArray());
        o.add("producers", new JsonArray());
        o.add("images", new JsonArray());
        o.add("files", new JsonArray());
        o.addProperty("stage", 1);
        o.addProperty("verified", true);
        o.addProperty("completed", false);
        o.addProperty("committed_by_me", viewer != null && p.commitments.containsKey(viewer.id));
        o.addProperty("shareable_url", st.siteUrl("movie/" + p.id));
        return o;
    }
}
