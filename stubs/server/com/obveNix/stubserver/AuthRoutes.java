// Stands in for the app's backend, which can't be had here: log in with a mobile number and
// a one-time code (printed to this server's console), registration, role choice, push tokens,
// profile fetch and the package-service start call.
package com.obveNix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class AuthRoutes {

    private static final long OTP_LIFETIME_MS = 10 * 60 * 1000L;

    static void register(StubServer s) {
        Store st = s.store;

        // ApiInterface.loginUser (also the resend): makes a code for the number.
        s.route("POST", "auth/login-register-otp", r -> {
            String phone = r.str("phone", r.str("mobile"));
            if (Store.digits(phone).length() < 6) throw StubServer.error(400, "Enter a valid mobile number");
            Store.User u = st.userByPhone(phone);
            if (u == null) {
                u = new Store.User();
                u.id = st.newId();
                u.phone = phone;
                st.users.put(u.id, u);
            }
            st.sendCode(u, "one-time code", phone);
            JsonObject o = new JsonObject();
            o.addProperty("mobile", phone);
            o.addProperty("email", u.email);
            o.addProperty("nickname", u.nickName);
            o.addProperty("otp_timeout", false);
            o.addProperty("status", 200);
            o.addProperty("message", "OTP sent");
            return o;
        });

        // ApiInterface.validateOtp: checks the code and hands out a token.
        s.route("POST", "auth/login-otp", r -> {
            String phone = r.str("phone", r.str("mobile"));
            Store.User u = st.userByPhone(phone);
            String otp = r.str("otp", "").trim();
            if (u == null || u.otp == null || !u.otp.equals(otp)
                    || System.currentTimeMillis() - u.otpAt > OTP_LIFETIME_MS) {
                throw otpError(u == null || u.otp == null ? "Request a code first" : "Invalid OTP");
            }
            u.otp = null;
            u.phoneVerified = true;
            u.deactivated = false;
            u.token = st.token();
            return signUp(st, u, "Logged in");
        });

        // ApiInterface / MDMApiService.updateBasicProfile: the basic info of a new account.
        s.route("POST", "auth/register", r -> {
            Store.User u = r.user != null ? r.user : st.userByPhone(r.str("phone"));
            if (u == null || u.token == null) throw StubServer.error(401, "Verify your mobile number first");
            String email = r.str("email", "").trim();
            String nick = r.str("username", "").trim();
            String full = r.str("fullname", "").trim();
            if (email.isEmpty() || nick.isEmpty() || full.isEmpty())
                throw StubServer.error(400, "Name, nickname and email are required");
            if (st.nickTaken(nick, u)) throw StubServer.error(400, "Nickname already taken");
            u.email = email;
            u.nickName = nick;
            u.userName = full;
            int sp = full.indexOf(' ');
            u.firstName = sp < 0 ? full : full.substring(0, sp);
            u.lastName = sp < 0 ? "" : full.substring(sp + 1).trim();
            u.profileComplete = true;
            return signUp(st, u, "Registered");
        });

        // setUserType (both services): the roles the user chose.
        s.route("PUT", "api/v1/set-user-as-audience", r -> {
            Store.User u = r.me();
            u.userTypes.clear();
            JsonElement types = r.body().get("user_types");
            if (types != null && types.isJsonArray()) {
                for (JsonElement t : types.getAsJsonArray()) u.userTypes.add(t.getAsInt());
            }
            JsonObject o = new JsonObject();
            o.addProperty("status", 200);
            o.addProperty("message", "User type updated");
            JsonArray a = new JsonArray();
            for (Integer t : u.userTypes) a.add(t);
            o.add("user_types", a);
            return o;
        });

        // sendFCMToken: the device's push token.
        s.route("POST", "user/device/add", r -> {
            Store.User u = r.me();
            String token = r.str("registration_id");
            if (token != null && !u.deviceTokens.contains(token)) u.deviceTokens.add(token);
            JsonObject o = new JsonObject();
            o.addProperty("status", 200);
            o.addProperty("message", "Device registered");
            o.addProperty("devices", u.deviceTokens.size());
            return o;
        });

        // getUserDetails() and getUserDetails(profileid): {data: UserModel}; one's own profile
        // carries ProfileModel's keys as well (its skills are the same ids).
        s.route("GET", "user/profile", r -> {
            Store.User u = r.has("profileid") ? st.user(r.str("profileid")) : r.me();
            if (u.deactivated) throw StubServer.error(404, "User not found");
            JsonObject d = st.profile(u, r.user);
            if (r.has("profileid")) return Store.ok("success", d);
            d.addProperty("first_name", u.firstName);
            d.addProperty("last_name", u.lastName);
            d.addProperty("full_name", u.fullName());
            d.addProperty("nickname", u.nickName);
            d.addProperty("brief_description", u.shortBio);
            d.addProperty("long_description", u.longBio);
            d.addProperty("work_experience", u.workExperience);
            d.addProperty("profile_pic_url_large_thumbnail", u.dp);
            JsonObject done = new JsonObject();
            done.addProperty("completed", u.profileComplete);
            JsonObject completed = new JsonObject();
            completed.add("profile", done);
            d.add("profile_completed", completed);
            JsonArray types = new JsonArray();
            for (Integer t : u.userTypes) {
                JsonObject type = new JsonObject();
                type.addProperty("id", t);
                types.add(type);
            }
            d.add("user_types", types);
            d.add("secondary_languages", new JsonArray());
            return Store.ok("success", d);
        });

        // getUserDetails(int): the older account call.
        s.route("GET", "api/v1/account/user/{id}", r -> {
            Store.User u = st.user(r.str("id"));
            return Store.ok("success", st.profile(u, r.user));
        });

        // getPackageInit() and getPackageInit(dkuserid): categories, payment types and the caller.
        StubServer.Handler init = r -> {
            Store.User u = r.user;
            if (u == null && r.has("dkuserid")) u = st.users.get(Store.intOf(r.str("dkuserid")));
            JsonObject d = new JsonObject();
            d.add("packageCategories", options(new String[][]{
                    {"PERSONAL", "Personal"}, {"PRODUCT", "Product"}, {"SERVICE", "Service"}, {"EVENT", "Event"}}, "_id"));
            d.add("paymentTypes", options(new String[][]{
                    {"MONTHLY", "Monthly"}, {"PAYPERCREATION", "Pay per creation"}}, "code"));
            d.addProperty("token", u == null ? null : u.token);
            d.addProperty("userId", u == null ? null : u.sid());
            return Store.ok("success", d);
        };
        s.route("GET", "package/init", init);
        s.route("GET", "user/init", init);
    }

    private static JsonArray options(String[][] items, String idKey) {
        JsonArray a = new JsonArray();
        for (String[] i : items) {
            JsonObject o = new JsonObject();
            o.addProperty(idKey, i[0]);
            o.addProperty("title", i[1]);
            a.add(o);
        }
        return a;
    }

    /** SignUpModel: status, message and data with the token, the user id and the profile. */
    static JsonObject signUp(Store st, Store.User u, String message) {
        JsonObject d = st.profile(u, u);
        d.addProperty("token", u.token);
        d.addProperty("userId", u.sid());
        d.addProperty("profileCompleteStatus", u.profileComplete);
        return Store.ok(message, d);
    }

    /** OtpVerificationFragment reads "message" as a JSON string holding another "message". */
    private static StubServer.ApiError otpError(String message) {
        StubServer.ApiError e = StubServer.error(400, message);
        JsonObject inner = new JsonObject();
        inner.addProperty("message", message);
        e.body.getAsJsonObject().addProperty("message", inner.toString());
        return e;
    }
}
