package com.obveNix;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.obveNix.Core.SignUp.Model.SignUpModel;
import com.obveNix.Core.TypeSelection.Model.TypeSelectionModel;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.app.authentication.AuthenticationBaseActivity;
import com.obveNix.app.model.UserLogin;
import com.obveNix.app.networking.ApiClient;
import com.obveNix.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Runs the app in Robolectric against the stand-in server: starts activities as the system
 * would, follows the intents they start, waits for the server's answers and saves screenshots.
 */
public final class AppRun {

    private static StubServer server;

    private AppRun() {
    }

    /** The stand-in server, started once per test JVM; the app's clients are pointed at it. */
    public static synchronized StubServer server() {
        if (server == null) {
            // Retrofit hands its answers to the main thread, as on a device, only on "Dalvik".
            System.setProperty("java.vm.name", "Dalvik");
            server = StubServer.start();
            System.setProperty("obvenix.server", server.baseUrl());
            System.setProperty("obvenix.socket", server.socketUrl());
        }
        return server;
    }

    /**
     * Logs in with a mobile number through the app's own client, as LoginFragment and
     * OtpVerificationFragment do (registering a new number with the given name, as
     * UserRegistrationFragment does), and stores the session the way they store it.
     */
    public static SignUpModel login(String phone, String name) {
        server();
        try {
            UserLogin login = new UserLogin();
            login.setMobileNumber(phone);
            ApiClient.getPreHeaderService().loginUser(login).execute();
            login.setOtp(server.lastCode(phone));
            SignUpModel user = ApiClient.getPreHeaderService().validateOtp(login).execute().body();
            MyDreamMoviePref.setAccessTokenId("Bearer " + user.getData().getToken());
            if (!user.getData().isProfileCompleteStatus()) {
                login.setUsername(name);
                login.setNickname(name.toLowerCase().replace(' ', '_'));
                login.setEmail(name.toLowerCase().replace(' ', '.') + "@example.com");
                user = RetroClientService.getPackageService().updateBasicProfile(login).execute().body();
            }
            MyDreamMoviePref.setIsLoggedIn(true);
            MyDreamMoviePref.setAccessTokenId("Bearer " + user.getData().getToken());
            MyDreamMoviePref.setUserID(user.getData().getUserId());
            MyDreamMoviePref.saveUser(user);
            return user;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in and picks the audience role, as CompleteProfileFragment does. */
    public static SignUpModel member(String phone, String name) {
        SignUpModel user = role(phone, name, 6);
        MyDreamMoviePref.setIsAudience(true);
        return user;
    }

    /** Logs in and takes the talent role, as CompleteProfileFragment does. */
    public static SignUpModel talent(String phone, String name) {
        SignUpModel user = role(phone, name, 5);
        MyDreamMoviePref.setIsTalent(true);
        return user;
    }

    private static SignUpModel role(String phone, String name, int userType) {
        SignUpModel user = login(phone, name);
        TypeSelectionModel type = new TypeSelectionModel();
        type.setUserTypes(new ArrayList<>(Collections.singletonList(userType)));
        try {
            if (!ApiClient.getService().setUserType(type).execute().isSuccessful()) {
                throw new AssertionError("the server refused the role " + userType);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return user;
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        server();
        forgetEarlierTestsSnackbars();
        // Robolectric installs no content provider of the manifest; Picasso's gives it its context.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        Intent i = intent != null ? intent : new Intent(RuntimeEnvironment.getApplication(), type);
        if (i.getComponent() == null) {
            i.setClass(RuntimeEnvironment.getApplication(), type);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, i).setup();
        idle();
        return controller.get();
    }

    private static Application lastApp;

    /**
     * Material's SnackbarManager is one object for every test of the shared sandbox. A snackbar an
     * earlier test left on screen would stay its current one, and the next message, held only
     * weakly behind it, could be lost to a garbage collection; a new test starts with a new one.
     */
    private static void forgetEarlierTestsSnackbars() {
        if (lastApp == RuntimeEnvironment.getApplication()) return;
        lastApp = RuntimeEnvironment.getApplication();
        try {
            snackbarManagerField("snackbarManager").set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits until no snackbar shows. One asked for while another shows waits behind it, held only
     * weakly by Material's SnackbarManager, so a garbage collection can lose it: a test waits before
     * the step that brings the next message.
     */
    public static void messageGone() {
        waitUntil(() -> {
            try {
                Object manager = snackbarManagerField("snackbarManager").get(null);
                Object current = manager == null ? null : snackbarManagerField("currentSnackbar").get(manager);
                if (current == null) return true;
                java.lang.reflect.Field callback = current.getClass().getDeclaredField("callback");
                callback.setAccessible(true);
                return ((java.lang.ref.Reference<?>) callback.get(current)).get() == null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    private static java.lang.reflect.Field snackbarManagerField(String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** The intent of the next activity the app asked the system to start, taken from the queue, or null. */
    public static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity that the app last asked the system to start. */
    @SuppressWarnings("unchecked")
    public static Activity follow() {
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no activity was started");
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return start(type, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the app asks to start an activity, checks that it is of the expected class and starts it. */
    public static <T extends Activity> T follow(Class<T> expected) {
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        waitUntil(() -> app.peekNextStartedActivity() != null);
        assertEquals(expected.getName(), app.peekNextStartedActivity().getComponent().getClassName());
        return expected.cast(follow());
    }

    /**
     * The intent of the first started activity of the given class, or null; the intents the app
     * has asked to start are taken into started, which keeps them for the next look.
     */
    public static Intent startedOf(List<Intent> started, Class<?> type) {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent i; (i = Shadows.shadowOf(app).getNextStartedActivity()) != null; ) started.add(i);
        for (Intent i : started) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) return i;
        }
        return null;
    }

    /** Runs the steps with the server out of reach, so the app's requests fail as on a dropped network. */
    public static void unreachable(Runnable steps) throws java.io.IOException {
        int closed;
        try (java.net.ServerSocket s = new java.net.ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        System.setProperty("obvenix.server", "http://127.0.0.1:" + closed + "/");
        try {
            steps.run();
        } finally {
            System.setProperty("obvenix.server", server().baseUrl());
        }
    }

    /** Runs the main looper's due tasks. */
    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper's tasks due within the given time. */
    public static void idleFor(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /**
     * Runs the main looper until the condition holds: server answers arrive on other threads. The
     * limit is one that a loaded machine meets: the first answers take long in a fresh sandbox, and
     * a socket's first connection can take the client's reconnection delay.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 90000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Whether the view, or one inside it, shows a text (or, while its text is empty, a hint) that holds the given words. */
    public static boolean shows(View v, String words) {
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            if ((t.length() > 0 ? t.getText() : java.util.Objects.toString(t.getHint(), "")).toString().contains(words)) return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), words)) return true;
            }
        }
        return false;
    }

    /** Whether the activity's window shows a text that holds the given words. */
    public static boolean shows(Activity a, String words) {
        return shows(a.getWindow().getDecorView(), words);
    }

    /** Whether the whole height of the view is on the screen. */
    public static boolean shownWhole(View v) {
        android.graphics.Rect shown = new android.graphics.Rect();
        return v.getGlobalVisibleRect(shown) && shown.height() == v.getHeight();
    }

    /** Whether the view, or one inside it, shows exactly the given text. */
    public static boolean showsExactly(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (showsExactly(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Whether a text (a snackbar's, say) is shown exactly in the activity's window. */
    public static boolean showsExactly(Activity a, String text) {
        return showsExactly(a.getWindow().getDecorView(), text);
    }

    /** A plain-text part of a multipart request, as the app's upload clients send their fields. */
    public static RequestBody text(String s) {
        return RequestBody.create(MediaType.parse("text/plain"), s);
    }

    /** Creates a personal package of the logged-in user through the app's package client; returns its id. */
    public static String createPackage(String title, String paymentType, int price) throws java.io.IOException {
        return RetroClientService.getPackageService().createPackage(text(MyDreamMoviePref.getUserId()), text(title),
                text("About " + title), text("PERSONAL"), text(paymentType), text(""), text(String.valueOf(price)), null,
                false, text("0"), false, text("0"), false, text(""), text("")).execute().body().getResult().get_id();
    }

    /** Types the text into the activity's field, as a user does. */
    public static void type(Activity a, int id, String text) {
        type(a.findViewById(id), text);
    }

    /** Types the text into the field, as a user does: it must be reachable and take typing. */
    public static void type(View field, String text) {
        reach(field);
        if (!field.onCheckIsTextEditor()) throw new AssertionError(name(field) + " takes no typing");
        ((TextView) field).setText(text);
    }

    /** Taps the view with a finger: laid out, it must be shown, have a size and be enabled. */
    public static void tap(View v) {
        reach(v);
        v.performClick();
    }

    /** Taps the activity's view of the given id. */
    public static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    private static void reach(View v) {
        if (v == null) throw new AssertionError("no such view");
        idleFor(20); // a frame: the window lays itself out
        if (!v.isShown()) throw new AssertionError(name(v) + " is not shown");
        if (v.getWidth() == 0 || v.getHeight() == 0) throw new AssertionError(name(v) + " has no size");
        if (!v.isEnabled()) throw new AssertionError(name(v) + " is disabled");
    }

    private static String name(View v) {
        return v.getId() == View.NO_ID ? v.toString() : v.getResources().getResourceEntryName(v.getId());
    }

    /** Picks a place as a user does: one tap on the field opens the place picker, which answers with the address. */
    public static void pickPlace(Activity a, int field, String address) {
        android.content.pm.ResolveInfo picker = new android.content.pm.ResolveInfo();
        picker.activityInfo = new android.content.pm.ActivityInfo();
        picker.activityInfo.packageName = "places.picker";
        picker.activityInfo.name = "places.picker.Pick";
        Shadows.shadowOf(a.getPackageManager()).addResolveInfoForIntent(
                new Intent("com.google.android.libraries.places.compat.PICK_PLACE"), picker);
        tap(a, field);
        Intent pick = Shadows.shadowOf(a).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("address", address));
    }

    /** Starts the login screen, sends the number (+91) and waits for the code step. */
    public static AuthenticationBaseActivity codeScreen(String phone) {
        AuthenticationBaseActivity a = start(AuthenticationBaseActivity.class, null);
        assertEquals("+91", ((TextView) a.findViewById(R.id.country_code)).getText().toString());
        type(a, R.id.mobile_number, phone.substring(3));
        tap(a, R.id.next_button);
        waitUntil(() -> a.findViewById(R.id.otpTextOne) != null);
        return a;
    }

    /** Signs a new number up through the login screens: its code, then the basic info form. */
    public static AuthenticationBaseActivity signUp(String phone, String name) {
        AuthenticationBaseActivity a = codeScreen(phone);
        typeCode(a, server.lastCode(phone));
        waitUntil(() -> a.findViewById(R.id.fullName) != null);
        type(a, R.id.email, name.toLowerCase().replace(' ', '.') + "@example.com");
        type(a, R.id.nickName, name.toLowerCase().replace(' ', '_'));
        type(a, R.id.fullName, name);
        tap(a, R.id.checkBox);
        tap(a, R.id.nextButton);
        return a;
    }

    /** Types the code into the six boxes of the login screen's code step and sends it. */
    public static void typeCode(Activity a, String code) {
        int[] boxes = {R.id.otpTextOne, R.id.otpTextTwo, R.id.otpTextThree, R.id.otpTextFour, R.id.otpTextFive, R.id.otpTextSix};
        for (int i = 0; i < boxes.length; i++) type(a, boxes[i], String.valueOf(code.charAt(i)));
        tap(a, R.id.next_button);
    }

    /** Draws the activity's window into target/screens/name.png. */
    public static void screenshot(Activity activity, String name) {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 480;
        int h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
