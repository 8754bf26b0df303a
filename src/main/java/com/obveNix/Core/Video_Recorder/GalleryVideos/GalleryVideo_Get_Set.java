package com.obveNix.Core.Video_Recorder.GalleryVideos;

/**
 * A video of the device's gallery: the label shown for it and the path of its file.
 */
public class GalleryVideo_Get_Set {
    public String label;
    public String videoPath;
}
