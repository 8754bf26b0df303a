package com.obveNix.Core.SimpleClasses;

import android.os.Environment;

import com.obveNix.Webservice.RetroClientService;
import com.obveNix.helper.DK_Constants.Constants;

import java.util.ArrayList;

/**
 * Process-wide values shared between screens: folders the app writes to, file names, the
 * watermark addresses, and flags screens set for each other.
 */
public class Variables {

    /**
     * Read once, when the class loads. Every path below is fixed for the life of the process.
     */
    public static final String root = Environment.getExternalStorageDirectory().getAbsolutePath();

    /** Every folder path ends with a separator, so a file name can be appended to it. */
    public static final String appFolder = root + "/obveNix/";
    public static final String video_folder = appFolder + "videos/";
    /**
     * The leading dot hides the folder from ordinary file listings.
     */
    public static final String share_folder = appFolder + ".share/";
    public static final String downloadDirectory = appFolder + "downloads/";
    /**
     * A .nomedia file in the share folder keeps the media scanner from indexing the files placed
     * there.
     */
    public static final String nomedia = share_folder + ".nomedia";

    public static final String SelectedAudio_AAC = "SelectedAudio.aac";
    public static final String watermark_video = "watermark_video.mp4";
    public static final String watermark_logo = "watermark_logo.png";
    public static final String shared_video = "shared_video.mp4";

    /** Served beside the API; moved with it by the obvenix.server setting. */
    public static final String watermark_video_url =
            RetroClientService.serverUrl(Constants.BASE_URL + "media/" + watermark_video);
    public static final String watermark_logo_url =
            RetroClientService.serverUrl(Constants.BASE_URL + "media/" + watermark_logo);

    /**
     * Zero until a screen sets them.
     */
    public static int screen_width;
    public static int screen_height;

    public static int recording_duration = 60000;
    /**
     * The fields from here down are mutable statics. They keep their values until the process ends
     * and are lost when it is killed, so a screen must not rely on them after a restart.
     */
    public static ArrayList<String> videopaths = new ArrayList<>();
    /**
     * Not final: a screen may point it at another file.
     */
    public static String recorded_video = video_folder + "recorded.mp4";
    public static String music_video;
    public static String local_audio;
    public static String fromTrim;

    public static boolean pushNotificationClicked = false;
    public static String pushType;

    public static boolean is_popup = false;
    public static boolean is_update_shown = false;
    public static boolean from_home = false;
    public static boolean crashToast = false;
    public static String crashMsg;

    public static boolean isFileUploading = false;
    public static boolean isFilePreparing = false;
    public static boolean isSelf = false;
    public static int activityId;
}
