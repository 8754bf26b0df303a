/*
 * Shared screen behaviour, plus static helpers that AbstractBaseFragment and other classes call.
 * The lifecycle order is: attachBaseContext wraps the context in the stored locale, onCreate runs
 * initPresenters and then initContent, and onDestroy dismisses the two dialogs the activity owns.
 * The plain spinner dialog is built once and reused, while the dialog with text is rebuilt for
 * each message. The static helpers also cover the sign-in prompt, snackbars, password hashing, and
 * turning a picked Uri into a file path through the content resolver.
 */
package com.obveNix.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.app.BaseFragment;
import com.obveNix.app.Utils;
import com.obveNix.app.authentication.AuthenticationBaseActivity;
import com.google.android.material.snackbar.Snackbar;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Base of the app's activities: applies the chosen language, calls initContent from onCreate
 * (subclasses create their presenters there), and offers progress dialogs, snackbars and toasts,
 * the network and logged-in checks with the redirect to sign-in, keyboard hiding and the input
 * checks of the sign-up screens.
 */
public abstract class AbstractBaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Built on the first showDialog and reused after that.
     */
    private Dialog mProgressDialog;
    /**
     * Rebuilt on each showDialogWithText, because its message is fixed when it is created.
     */
    private Dialog mTextDialog;

    /**
     * Runs in onCreate, after the framework's onCreate and before the subclass's own code; screens
     * create their presenters here. Screens with nothing to create leave it out.
     */
    protected void initContent() {
    }

    /**
     * For screens that create their presenters apart from initContent; runs in onCreate just
     * before it.
     */
    protected void initPresenters() {
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // localeManager is static and is set in the application's attachBaseContext, which the
        // platform runs before any activity is created.
        super.attachBaseContext(MyDreamMovieApplication.localeManager.setLocale(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Presenters come first, so initContent can already use them.
        initPresenters();
        initContent();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so that no dialog window outlives its activity.
        dismiss(mProgressDialog);
        dismiss(mTextDialog);
        super.onDestroy();
    }

    private static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    /**
     * A spinner, with a message under it when message is not null, over a dimmed screen that
     * blocks input until it is hidden.
     */
    static Dialog createProgressDialog(Context context, String message) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the back button does not close it; only a hide call does.
        dialog.setCancelable(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Converts 24 dp to pixels; at a density of 2.0, that is 48 px on each side.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        if (message != null) {
            TextView text = new TextView(context);
            text.setText(message);
            text.setTextColor(Color.WHITE);
            text.setGravity(Gravity.CENTER);
            layout.addView(text);
        }
        dialog.setContentView(layout);
        if (dialog.getWindow() != null) {
            // A transparent window background leaves only the spinner and the white text over the
            // dimmed screen.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    public void showDialog() {
        // Skips showing when the activity's window is going away.
        if (isFinishing()) return;
        if (mProgressDialog == null) mProgressDialog = createProgressDialog(this, null);
        if (!mProgressDialog.isShowing()) mProgressDialog.show();
    }

    public void hideDialog() {
        dismiss(mProgressDialog);
    }

    public void showDialogWithText(String message) {
        if (isFinishing()) return;
        // The previous text dialog is dismissed before its reference is replaced; otherwise it
        // would stay shown with nothing left to dismiss it.
        dismiss(mTextDialog);
        mTextDialog = createProgressDialog(this, message);
        mTextDialog.show();
    }

    public void hideDialogWithText() {
        dismiss(mTextDialog);
    }

    /**
     * A signed-in user without a role is asked to complete the profile (sign-in opens at the role
     * choice); a guest is asked to sign in. "No" just closes the dialog.
     */
    public void redirectUser() {
        redirectUser(this);
    }

    static void redirectUser(Context context) {
        // Read once, so the message and the extra added on "Yes" agree even if the state changes
        // while the dialog is open.
        final boolean loggedIn = MyDreamMoviePref.isUserLoggedIn();
        new AlertDialog.Builder(context)
                .setMessage(context.getString(loggedIn ? R.string.kindly_complete_your_profile
                        : R.string.kindly_login_to_proceed_with_action))
                .setPositiveButton(context.getString(R.string.yes), (dialog, which) -> {
                    Intent intent = new Intent(context, AuthenticationBaseActivity.class);
                    // A guest's intent carries no extra, so the sign-in screen uses its own
                    // default.
                    if (loggedIn) intent.putExtra("fromLogin", false);
                    context.startActivity(intent);
                })
                .setNegativeButton(context.getString(R.string.no), null)
                .show();
    }

    public void hideKeyboard() {
        hideKeyboard(this);
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        // With no focused view, nothing is hidden.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void startActivityAndFinish(Intent intent) {
        // Finishing after the start removes this screen from the back stack.
        startActivity(intent);
        finish();
    }

    public boolean isValidEmail(CharSequence email) {
        // A null or empty email is rejected before the pattern runs.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * A strong password: at least 8 characters, with a letter and a digit.
     */
    public boolean passwordValidation(String password) {
        // matches() must cover the whole string, hence the .* on both sides. For example,
        // "abcd1234" passes, "abcdefgh" fails for lack of a digit, and "abc123" fails for being
        // too short.
        return password != null && password.length() >= 8
                && password.matches(".*[A-Za-z].*") && password.matches(".*[0-9].*");
    }

    /**
     * The password as sent to the server: its SHA-256 digest in lower-case hex.
     */
    public String hashedPassword(String password) {
        try {
            // UTF-8 makes the same text give the same digest on any device. A null password throws
            // NullPointerException here.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            // %02x pads each byte to two digits, and for a byte it prints the unsigned value: 0x0a
            // gives "0a" and -1 gives "ff". The 32 digest bytes give 64 characters.
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this path is not expected. It is
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    public static boolean isNetworkAvailable() {
        return BaseFragment.isNetworkAvailable();
    }

    /**
     * Signed in and holding one of the three roles.
     */
    public static boolean isUserValid() {
        // Being signed in is checked first; any one of the three role flags is then enough.
        return MyDreamMoviePref.isUserLoggedIn() &&
                (MyDreamMoviePref.isIsTalent() || MyDreamMoviePref.isAudience() || MyDreamMoviePref.isCoproducer());
    }

    public static void showSnackbar(Activity activity, String message) {
        showSnackbar(activity, message, R.color.colorPrimary);
    }

    /**
     * Like showSnackbar, on a red background: for failures.
     */
    public static void showAlertSnackbar(Activity activity, String message) {
        showSnackbar(activity, message, R.color.passwordRed);
    }

    private static void showSnackbar(Activity activity, String message, int colorRes) {
        if (activity == null) return;
        // Posted to the UI thread, so callers on other threads may use it.
        activity.runOnUiThread(() -> {
            View content = activity.findViewById(android.R.id.content);
            // With no content view, no snackbar is shown.
            if (content == null) return;
            // A null message is shown as empty text.
            Snackbar snackbar = Snackbar.make(content, message == null ? "" : message, Snackbar.LENGTH_LONG);
            snackbar.getView().setBackgroundColor(ContextCompat.getColor(activity, colorRes));
            TextView snackText = snackbar.getView().findViewById(R.id.snackbar_text);
            if (snackText != null) {
                snackText.setTextColor(ContextCompat.getColor(activity, R.color.white));
                // Up to five lines, so a long message wraps rather than being cut short.
                snackText.setMaxLines(5);
                snackText.setTypeface(getRobotoFont(activity.getAssets()));
            }
            snackbar.show();
        });
    }

    public static void showToast(Context context, String message) {
        if (context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The app's text face, res/font/roboto_regular; the system default if it cannot be loaded.
     */
    public static Typeface getRobotoFont(AssetManager assets) {
        try {
            // getFont throws a RuntimeException when the font cannot be loaded, and that is caught
            // below.
            Typeface font = ResourcesCompat.getFont(MyDreamMovieApplication.getInstance(), R.font.roboto_regular);
            return font == null ? Typeface.DEFAULT : font;
        } catch (RuntimeException e) {
            return Typeface.DEFAULT;
        }
    }

    /**
     * countryCode as typed, with or without its "+", e.g. "+91"; the rule is app.Utils'.
     */
    public static boolean checkValidMobileNumber(String countryCode, String mobile) {
        try {
            // For example, "+91 " becomes "91". A null code throws NullPointerException, which is
            // caught, so the number is reported as invalid.
            return Utils.checkValidMobileNumber(countryCode.replace("+", "").trim(), mobile);
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * The file path behind a picked content or file Uri, or null when it has none.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equalsIgnoreCase(uri.getScheme())) return uri.getPath();
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // For example, "primary:DCIM/a.jpg" splits into the volume "primary" and the relative
            // path "DCIM/a.jpg".
            String[] split = docId.split(":");
            switch (uri.getAuthority()) {
                case "com.android.externalstorage.documents":
                    // Only the primary volume is resolved; other volumes give null.
                    return "primary".equalsIgnoreCase(split[0]) && split.length > 1
                            ? Environment.getExternalStorageDirectory() + "/" + split[1] : null;
                case "com.android.providers.downloads.documents":
                    // A "raw:" document id already holds the path after its 4-character prefix.
                    if (docId.startsWith("raw:")) return docId.substring(4);
                    try {
                        // A numeric id is appended to the downloads Uri. A non-numeric id makes
                        // parseLong throw, which gives null.
                        return getDataColumn(context, ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId)), null, null);
                    } catch (NumberFormatException e) {
                        return null;
                    }
                case "com.android.providers.media.documents":
                    // The type prefix picks the media table; any other type falls back to audio.
                    Uri contentUri = "image".equals(split[0]) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            : "video".equals(split[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    // The id after the colon is the row's _id; when it is missing, the empty
                    // string is used.
                    return getDataColumn(context, contentUri, "_id=?", new String[]{split.length > 1 ? split[1] : ""});
                default:
                    return null;
            }
        }
        // A plain content Uri that is not a document is queried directly.
        if ("content".equalsIgnoreCase(uri.getScheme())) return getDataColumn(context, uri, null, null);
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        // The try-with-resources statement closes the cursor, and a null cursor is simply skipped.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws when the DATA column is absent; the catch below
                // turns that into null.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }
}
