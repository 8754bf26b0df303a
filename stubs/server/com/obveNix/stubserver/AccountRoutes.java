// Stands in for the app's backend, which can't be had here: the older email / password
// account calls (sign up, log in, verify the mobile number and the email with a code printed to
// this server's console, forgot password by mobile or email).
package com.obveNix.stubserver;

import com.google.gson.JsonObject;

import java.util.regex.Pattern;

class AccountRoutes {

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    static void register(StubServer s) {
        Store st = s.store;

        // userSignUp: email, mobile, password twice; a code goes to the mobile number.
        s.route("POST", "api/v1/register", r -> {
            String email = r.str("email", "").trim();
            String phone = r.str("phone", "").trim();
            String p1 = r.str("password1", ""), p2 = r.str("password2", "");
            if (!EMAIL.matcher(email).matches()) throw StubServer.error(400, "Enter a valid email address");
            if (Store.digits(phone).length() < 10) throw StubServer.error(400, "Enter a valid mobile number");
            checkPasswords(p1, p2);
            if (byEmail(st, email) != null) throw StubServer.error(400, "A user with that email already exists");
            if (st.userByPhone(phone) != null) throw StubServer.error(400, "A user with that mobile number already exists");
            Store.User u = new Store.User();
            u.id = st.newId();
            u.email = email;
            u.phone = phone;
            u.password = p1;
            u.token = st.token();
            st.users.put(u.id, u);
            st.sendCode(u, "one-time code", u.phone);
            return session(st, u, "Registered. Enter the code sent to your mobile number");
        });

        // userLogin: email or mobile number, and password.
        s.route("POST", "api/v1/login", r -> {
            String id = r.str("email", r.str("phone", r.str("username", r.str("mobile", "")))).trim();
            Store.User u = id.contains("@") ? byEmail(st, id) : st.userByPhone(id);
            if (u == null || u.password == null || !u.password.equals(r.str("password", "")))
                throw StubServer.error(400, "Unable to log in with provided credentials.");
            u.deactivated = false;
            u.token = st.token();
            return session(st, u, "Logged in");
        });

        // resendOtpMobileVerify / verifyMobile: the caller's (or the given) mobile number.
        s.route("POST", "api/v1/otp-send", r -> {
            Store.User u = r.user != null ? r.user : st.userByPhone(r.need("phone"));
            if (u == null) throw StubServer.error(404, "No account with that mobile number");
            if (r.has("phone") && r.user != null && !Store.digits(r.str("phone")).equals(Store.digits(u.phone))) {
                if (st.userByPhone(r.str("phone")) != null) throw StubServer.error(400, "A user with that mobile number already exists");
                u.phone = r.str("phone").trim();
                u.phoneVerified = false;
            }
            st.sendCode(u, "one-time code", u.phone);
            return detail("A code was sent to " + u.phone);
        });
        s.route("POST", "api/v1/otp-verify", r -> {
            Store.User u = r.user != null ? r.user : st.userByPhone(r.need("phone"));
            if (u == null || u.otp == null || !u.otp.equals(r.str("code", "").trim())) throw StubServer.error(400, "Invalid code");
            u.otp = null;
            u.phoneVerified = true;
            return detail("Mobile number verified");
        });

        // sentEmailOtp / verifyEmailOtp: the caller's (or the given) email.
        s.route("POST", "api/v1/verify-email/otp-send", r -> {
            Store.User u = r.me();
            if (r.has("email")) {
                String email = r.str("email").trim();
                if (!EMAIL.matcher(email).matches()) throw StubServer.error(400, "Enter a valid email address");
                Store.User other = byEmail(st, email);
                if (other != null && other != u) throw StubServer.error(400, "A user with that email already exists");
                u.email = email;
                u.emailVerified = false;
            }
            if (u.email == null) throw StubServer.error(400, "Add an email address first");
            u.emailOtp = st.otp();
            st.printCode("email code", u.email, u.emailOtp);
            return detail("A code was sent to " + u.email);
        });
        s.route("POST", "api/v1/verify-email/otp-verify", r -> {
            Store.User u = r.me();
            if (u.emailOtp == null || !u.emailOtp.equals(r.str("code", "").trim())) throw StubServer.error(400, "Invalid code");
            u.emailOtp = null;
            u.emailVerified = true;
            return detail("Email verified");
        });

        // Forgot password by mobile or by email: send a code, check it (a reset token comes
        // back), set the new password with the token.
        for (String kind : new String[]{"password-reset-with-otp", "password-reset-email-otp"}) {
            boolean byMail = kind.contains("email");
            s.route("POST", "api/v1/" + kind + "/otp-send", r -> {
                Store.User u = byMail ? byEmail(st, r.need("email")) : st.userByPhone(r.need("phone"));
                if (u == null) throw StubServer.error(404, byMail ? "No account with that email" : "No account with that mobile number");
                st.sendCode(u, "password reset code", byMail ? u.email : u.phone);
                return detail("A code was sent");
            });
            s.route("POST", "api/v1/" + kind + "/otp-verify", r -> {
                Store.User u = byMail ? byEmail(st, r.need("email")) : st.userByPhone(r.need("phone"));
                if (u == null || u.otp == null || !u.otp.equals(r.str("code", "").trim())) throw StubServer.error(400, "Invalid code");
                u.otp = null;
                u.resetToken = st.token();
                JsonObject o = detail("Code verified");
                o.addProperty("token", u.resetToken);
                return o;
            });
            s.route("POST", "api/v1/" + kind + (byMail ? "/password-change" : "/pwd-change"), r -> {
                String token = r.need("token");
                Store.User u = null;
                for (Store.User x : st.users.values()) if (token.equals(x.resetToken)) u = x;
                if (u == null) throw StubServer.error(400, "The reset link is not valid any more");
                String p1 = r.str("password1", ""), p2 = r.str("password2", "");
                checkPasswords(p1, p2);
                u.password = p1;
                u.resetToken = null;
                return detail("Password has been reset with the new password.");
            });
        }
    }

    static Store.User byEmail(Store st, String email) {
        for (Store.User u : st.users.values()) if (u.email != null && u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    /** The new password typed twice: at least 8 characters, the same both times. */
    static void checkPasswords(String p1, String p2) {
        if (p1.length() < 8) throw StubServer.error(400, "The password must have at least 8 characters");
        if (!p1.equals(p2)) throw StubServer.error(400, "The two passwords don't match");
    }

    private static JsonObject detail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.addProperty("detail", message);
        o.addProperty("message", message);
        return o;
    }

    /** The Core.SignUp.Model.SignUpModel envelope, with the token also at the top ("key"). */
    private static JsonObject session(Store st, Store.User u, String message) {
        JsonObject o = AuthRoutes.signUp(st, u, message);
        o.addProperty("key", u.token);
        o.addProperty("token", u.token);
        return o;
    }
}
