package com.obveNix.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Intents that pick an image or a video, the file path of what came back, and copying it.
 */
public class ImageUtility {

    /**
     * A chooser between the gallery and the camera.
     */
    public static Intent getPickImageIntent(Context context) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        // With a null title the system shows its own default chooser title.
        Intent chooser = Intent.createChooser(pick, null);
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera is offered only when some app can take the capture intent; otherwise the
        // chooser holds the gallery pick alone.
        if (camera.resolveActivity(context.getPackageManager()) != null) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        }
        return chooser;
    }

    public static Intent getPickVideoIntent(Context context) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("video/*");
        return Intent.createChooser(pick, null);
    }

    /**
     * The path of the picked image. A gallery pick answers with a Uri; the camera answers with a
     * bitmap in the "data" extra, which is written to the app's cache first. Null when the pick
     * did not succeed.
     */
    public static String getPathOfImage(Context context, int resultCode, Intent data) {
        // A cancelled pick comes back with a result code other than RESULT_OK, and sometimes with
        // no intent at all.
        if (resultCode != Activity.RESULT_OK || data == null) return null;
        Uri uri = data.getData();
        if (uri != null) return AbstractBaseActivity.getPath(context, uri);
        Object extra = data.getExtras() == null ? null : data.getExtras().get("data");
        if (!(extra instanceof Bitmap)) return null;
        // The millisecond stamp gives each capture its own file. Two captures in the same
        // millisecond would share one.
        File file = new File(context.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            ((Bitmap) extra).compress(Bitmap.CompressFormat.JPEG, 95, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Opens what a picker or the recorder handed back: a file path or a content address.
     */
    public static InputStream open(Context context, Uri uri) throws IOException {
        // A Uri with no scheme is read as a plain path, as is a file: Uri. Every other scheme goes
        // through the content resolver.
        InputStream in = uri.getScheme() == null || "file".equals(uri.getScheme())
                ? new FileInputStream(uri.getPath())
                : context.getContentResolver().openInputStream(uri);
        // The content resolver can answer null instead of throwing. This turns that into the same
        // exception a missing file gives.
        if (in == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return in;
    }

    /**
     * Copies in to target, closing both.
     */
    public static void copy(InputStream in, File target) throws IOException {
        // If the target cannot be opened, in is still closed, because resources opened before it
        // are closed on the way out.
        try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = input.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
        }
    }
}
