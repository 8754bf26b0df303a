/*
 * Static accessors over one private SharedPreferences file, opened through
 * MyDreamMovieApplication.getInstance(), so callers pass no Context but every call needs that
 * instance to exist. Each public getter delegates to a typed private helper, which returns a
 * per-key default when the key is absent. Each setter writes one value through apply, which
 * updates the in-memory map at once and writes to disk in the background, so a read after a set in
 * the same process sees the new value. clearLoginData removes the session keys in one editor
 * transaction.
 */
package com.obveNix.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.obveNix.Core.SignUp.Model.SignUpModel;
import com.obveNix.helper.MyDreamMovieApplication;
import com.google.gson.Gson;

/**
 * App-wide settings and session data, kept in one SharedPreferences file. Each value has one key;
 * where callers set a value under one name and read it under another (setUserID / getUserId /
 * getUserID, setIsLoggedIn / isUserLoggedIn, setBasicProfileCompleteStatus /
 * isBasicProfileCompleted), both names use that key.
 */
public class MyDreamMoviePref {

    /**
     * This is the file name on disk, and getPreferences is public, so code outside this class can
     * open the same file; changing the string starts from an empty file and leaves values saved
     * under the old name unread.
     */
    public static final String PREF_NAME = "MyDreamMoviePref";

    /**
     * The key strings are what is stored, so renaming one makes values saved under the old string
     * unreachable, and two constants sharing a string would overwrite each other. Each key must
     * keep one value type.
     */
    private static final String ACCESS_TOKEN = "access_token";
    private static final String USER_ID = "user_id";
    private static final String LOGGED_IN = "is_logged_in";
    private static final String USER_JSON = "user";
    private static final String USER_NAME = "user_name";
    private static final String USER_EMAIL = "user_email";
    private static final String USER_PHONE = "user_phone";
    private static final String USER_GENDER = "user_gender";
    private static final String PROFILE_PIC_URL = "profile_pic_url";
    private static final String FB_URL = "fb_url";
    private static final String LANGUAGES = "languages";
    private static final String IS_AUDIENCE = "is_audience";
    private static final String IS_TALENT = "is_talent";
    private static final String IS_COPRODUCER = "is_coproducer";
    private static final String FORM_ONE_COMPLETE = "form_one_complete";
    private static final String FORM_TWO_COMPLETE = "form_two_complete";
    private static final String PAYMENT_COMPLETE = "payment_complete";
    private static final String SKILL_SELECTED = "skill_selected";
    private static final String USER_ACTIVE = "user_active";
    private static final String EMAIL_VERIFIED = "email_verified";
    private static final String PHONE_VERIFIED = "phone_verified";
    private static final String PROFILE_COMPLETED = "profile_completed";
    private static final String BASIC_PROFILE_COMPLETED = "basic_profile_completed";
    private static final String PROFILE_CHANGED = "profile_changed";
    private static final String PROFILE_CACHE = "profile_cache";
    private static final String FEED_CACHE = "feed_cache";
    /**
     * DISCOVER_CACHE, NEW_DISCOVER_CACHE, NOTIFICATION_CACHE and PACKAGE_INFO are not in
     * LOGIN_KEYS, so clearLoginData leaves them in place; a new per-user key survives logout
     * unless it is listed there.
     */
    private static final String DISCOVER_CACHE = "discover_cache";
    private static final String NEW_DISCOVER_CACHE = "new_discover_cache";
    private static final String NOTIFICATION_CACHE = "notification_cache";
    private static final String MY_PACKAGES = "my_packages";
    private static final String PACKAGE_INFO = "package_info";
    private static final String DK_USER_PACKAGE_ID = "dk_user_package_id";
    private static final String FCM_TOKEN = "fcm_token";
    private static final String FCM_TOKEN_SENT = "fcm_token_sent";
    private static final String FEED_REFRESHED = "feed_refreshed";
    private static final String FEED_REFRESHED_PROFILE = "feed_refreshed_profile";
    private static final String FIRST_TIME = "first_time";
    private static final String GO_TO_SUBSCRIBE_PAGE = "go_to_subscribe_page";
    private static final String CONTEST_ID = "contest_id";
    private static final String CONTEST_STATUS = "contest_status";
    private static final String PAGE_NUMBER = "page_number";
    private static final String CLAP = "clap";
    private static final String SCREEN_WIDTH = "screen_width";
    private static final String SCREEN_HEIGHT = "screen_height";

    /**
     * The keys of a signed-in session. clearLoginData removes these and keeps device settings
     * such as the screen size, the FCM token and the first-run flags.
     */
    private static final String[] LOGIN_KEYS = {ACCESS_TOKEN, USER_ID, LOGGED_IN, USER_JSON,
            USER_NAME, USER_EMAIL, USER_PHONE, USER_GENDER, PROFILE_PIC_URL, FB_URL, LANGUAGES,
            IS_AUDIENCE, IS_TALENT, IS_COPRODUCER, FORM_ONE_COMPLETE, FORM_TWO_COMPLETE,
            PAYMENT_COMPLETE, SKILL_SELECTED, USER_ACTIVE, EMAIL_VERIFIED, PHONE_VERIFIED,
            PROFILE_COMPLETED, BASIC_PROFILE_COMPLETED, PROFILE_CHANGED, PROFILE_CACHE, FEED_CACHE,
            MY_PACKAGES, DK_USER_PACKAGE_ID, FCM_TOKEN_SENT};

    /**
     * Context.getSharedPreferences returns the same instance for the same name, and MODE_PRIVATE
     * limits the file to this app.
     */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Every private helper comes through here, so each accessor looks the file up by name and gets
     * the framework's cached instance.
     */
    private static SharedPreferences prefs() {
        return getPreferences(MyDreamMovieApplication.getInstance());
    }

    /**
     * Returns defValue only when the key is absent. putString with null removes the key, so a
     * setter given null makes its getter return the default: setUserEmail(null) followed by
     * getUserEmail() gives "".
     */
    private static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    private static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /**
     * Throws ClassCastException if the key holds another type, which is why each key is written
     * and read through helpers of one type.
     */
    private static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    private static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /**
     * The same type rule applies here: USER_GENDER, CONTEST_ID, PAGE_NUMBER, CLAP and the screen
     * sizes are written only as ints.
     */
    private static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    private static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    /**
     * Removes the session (token, user, roles and the caches built for that user).
     */
    public static void clearLoginData() {
        // All removals go into one editor and are applied once, so the keys disappear together;
        // removing a key that was never set does nothing, so a call with no session changes
        // nothing.
        SharedPreferences.Editor editor = prefs().edit();
        for (String key : LOGIN_KEYS) {
            editor.remove(key);
        }
        editor.apply();
    }

    /**
     * The value is sent as the Authorization header, so it is never null: with no session it is
     * the empty string.
     */
    public static String getAccessTokenId() {
        String token = getString(ACCESS_TOKEN, "");
        return token == null ? "" : token;
    }

    public static void setAccessTokenId(String accessTokenId) {
        // A null token removes the key, after which getAccessTokenId returns "".
        putString(ACCESS_TOKEN, accessTokenId);
    }

    /**
     * Keeps the whole sign-up answer as JSON.
     */
    public static void saveUser(SignUpModel signUpModel) {
        // Gson writes the model's fields as JSON text; a null model is stored as the text "null",
        // not as an absent key.
        putString(USER_JSON, new Gson().toJson(signUpModel));
    }

    public static void setUserID(String userId) {
        putString(USER_ID, userId);
    }

    /**
     * The default is "" rather than null, so callers can test with isEmpty and skip a null check.
     */
    public static String getUserID() {
        return getString(USER_ID, "");
    }

    public static String getUserId() {
        return getUserID();
    }

    public static void setIsLoggedIn(boolean loggedIn) {
        putBoolean(LOGGED_IN, loggedIn);
    }

    public static boolean isUserLoggedIn() {
        return getBoolean(LOGGED_IN, false);
    }

    public static void setUserName(String userName) {
        putString(USER_NAME, userName);
    }

    public static String getUserEmail() {
        return getString(USER_EMAIL, "");
    }

    public static void setUserEmail(String email) {
        putString(USER_EMAIL, email);
    }

    public static String getUserPhoneNumber() {
        return getString(USER_PHONE, "");
    }

    public static void setUserPhoneNumber(String phone) {
        putString(USER_PHONE, phone);
    }

    public static void setUserGender(int gender) {
        putInt(USER_GENDER, gender);
    }

    public static String getProfilePicUrl() {
        // Unlike most string getters here, this one defaults to null, so callers must check for
        // null before using the result.
        return getString(PROFILE_PIC_URL, null);
    }

    public static void setProfilePicUrl(String url) {
        putString(PROFILE_PIC_URL, url);
    }

    public static void setFBUrl(String url) {
        putString(FB_URL, url);
    }

    public static void setLanguages(String languages) {
        putString(LANGUAGES, languages);
    }

    public static boolean isAudience() {
        return getBoolean(IS_AUDIENCE, false);
    }

    public static void setIsAudience(boolean audience) {
        putBoolean(IS_AUDIENCE, audience);
    }

    public static boolean isIsTalent() {
        return getBoolean(IS_TALENT, false);
    }

    public static void setIsTalent(boolean talent) {
        putBoolean(IS_TALENT, talent);
    }

    public static boolean isCoproducer() {
        return getBoolean(IS_COPRODUCER, false);
    }

    public static void setIsCoproducer(boolean coproducer) {
        putBoolean(IS_COPRODUCER, coproducer);
    }

    public static boolean isFormOneComplete() {
        return getBoolean(FORM_ONE_COMPLETE, false);
    }

    public static void setIsFormOneComplete(boolean complete) {
        putBoolean(FORM_ONE_COMPLETE, complete);
    }

    public static boolean isFormTwoComplete() {
        return getBoolean(FORM_TWO_COMPLETE, false);
    }

    public static void setIsFormTwoComplete(boolean complete) {
        putBoolean(FORM_TWO_COMPLETE, complete);
    }

    public static boolean isPaymentComplete() {
        return getBoolean(PAYMENT_COMPLETE, false);
    }

    public static void setIsPaymentComplete(boolean complete) {
        putBoolean(PAYMENT_COMPLETE, complete);
    }

    public static boolean isSkillSelected() {
        return getBoolean(SKILL_SELECTED, false);
    }

    public static void setIsSkillSelected(boolean selected) {
        putBoolean(SKILL_SELECTED, selected);
    }

    public static void setIsUserActive(boolean active) {
        putBoolean(USER_ACTIVE, active);
    }

    public static void setIsEmailVerified(boolean verified) {
        putBoolean(EMAIL_VERIFIED, verified);
    }

    public static void setIsPhoneVerified(boolean verified) {
        putBoolean(PHONE_VERIFIED, verified);
    }

    /**
     * A missing (null) status from the server is stored as not completed.
     */
    public static void setIsProfileCompleted(Boolean completed) {
        // Boolean.TRUE.equals avoids unboxing, which would throw NullPointerException for a null
        // argument.
        putBoolean(PROFILE_COMPLETED, Boolean.TRUE.equals(completed));
    }

    public static void setBasicProfileCompleteStatus(boolean completed) {
        putBoolean(BASIC_PROFILE_COMPLETED, completed);
    }

    public static boolean isBasicProfileCompleted() {
        return getBoolean(BASIC_PROFILE_COMPLETED, false);
    }

    public static boolean isProfileChanged() {
        return getBoolean(PROFILE_CHANGED, false);
    }

    public static void setIsProfileChanged(boolean changed) {
        putBoolean(PROFILE_CHANGED, changed);
    }

    public static String getProfileCache() {
        return getString(PROFILE_CACHE, "");
    }

    public static void setProfileCache(String json) {
        putString(PROFILE_CACHE, json);
    }

    public static String getFeedCache() {
        return getString(FEED_CACHE, "");
    }

    public static void setFeedCache(String json) {
        putString(FEED_CACHE, json);
    }

    public static String getDiscoverCache() {
        return getString(DISCOVER_CACHE, "");
    }

    public static void setDiscoverCache(String json) {
        putString(DISCOVER_CACHE, json);
    }

    public static String getNewDiscoverCache() {
        return getString(NEW_DISCOVER_CACHE, "");
    }

    public static void setNewDiscoverCache(String json) {
        putString(NEW_DISCOVER_CACHE, json);
    }

    public static void setNotificationCache(String json) {
        putString(NOTIFICATION_CACHE, json);
    }

    public static String getMyPackages() {
        return getString(MY_PACKAGES, "");
    }

    public static void setMyPackages(String json) {
        putString(MY_PACKAGES, json);
    }

    public static String getPackageInfo() {
        return getString(PACKAGE_INFO, "");
    }

    public static void setPackageInfo(String json) {
        putString(PACKAGE_INFO, json);
    }

    public static void setDkUserPackageId(String userId) {
        putString(DK_USER_PACKAGE_ID, userId);
    }

    public static String getFCMToken() {
        return getString(FCM_TOKEN, "");
    }

    public static void setFCMToken(String token) {
        putString(FCM_TOKEN, token);
    }

    /**
     * "true" once the push token reached the server for this session, "false" until then.
     */
    public static String getIsFCMTokenSend() {
        // The value is text, so compare it with "true".equals(...), since reading the key as a
        // boolean throws; after clearLoginData it reads "false" again.
        return getString(FCM_TOKEN_SENT, "false");
    }

    public static void setIsFCMTokenSend(String sent) {
        putString(FCM_TOKEN_SENT, sent);
    }

    public static boolean isFeedRefreshed() {
        return getBoolean(FEED_REFRESHED, false);
    }

    public static void setFeedRefreshed(boolean refreshed) {
        putBoolean(FEED_REFRESHED, refreshed);
    }

    public static boolean isFeedRefreshedProfile() {
        return getBoolean(FEED_REFRESHED_PROFILE, false);
    }

    public static void setFeedRefreshedProfile(boolean refreshed) {
        putBoolean(FEED_REFRESHED_PROFILE, refreshed);
    }

    /**
     * True until the first-run overlay of the home screen has been dismissed.
     */
    public static boolean isFirstTime() {
        // FIRST_TIME is outside LOGIN_KEYS, so a logout does not set it back to true.
        return getBoolean(FIRST_TIME, true);
    }

    public static void setIsFirstTime(boolean firstTime) {
        putBoolean(FIRST_TIME, firstTime);
    }

    public static boolean goToSubscribePage() {
        return getBoolean(GO_TO_SUBSCRIBE_PAGE, false);
    }

    public static void setGoToSubscribePage(boolean go) {
        putBoolean(GO_TO_SUBSCRIBE_PAGE, go);
    }

    public static Integer getContestId() {
        // The int is boxed on return, so the result is never null; an unset id reads as 0.
        return getInt(CONTEST_ID, 0);
    }

    public static void setContestId(Integer id) {
        // Null is stored as 0, so after setContestId(null) getContestId returns 0, the same as an
        // id that was never set.
        putInt(CONTEST_ID, id == null ? 0 : id);
    }

    public static String getContestStatus() {
        return getString(CONTEST_STATUS, "");
    }

    public static void setContestStatus(String status) {
        putString(CONTEST_STATUS, status);
    }

    public static int getPageNumber() {
        // Reads 1 when nothing is stored; PAGE_NUMBER is not in LOGIN_KEYS, so a saved page
        // outlives clearLoginData.
        return getInt(PAGE_NUMBER, 1);
    }

    public static void setPageNumber(int page) {
        putInt(PAGE_NUMBER, page);
    }

    public static void setClap(int clap) {
        putInt(CLAP, clap);
    }

    public static int getScreenWidth() {
        // Reads 0 until setScreenWidth has run, and the stored size survives clearLoginData.
        return getInt(SCREEN_WIDTH, 0);
    }

    public static void setScreenWidth(int width) {
        putInt(SCREEN_WIDTH, width);
    }

    public static int getScreenHeight() {
        // Like the width, it reads 0 until set and is kept across logout.
        return getInt(SCREEN_HEIGHT, 0);
    }

    public static void setScreenHeight(int height) {
        putInt(SCREEN_HEIGHT, height);
    }
}
