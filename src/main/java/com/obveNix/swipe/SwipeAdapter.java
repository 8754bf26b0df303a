/*
 * Supplies ViewPager2 with one page per feed item from the application-wide results list.
 * createFragment reads the item's data type, and for some types a media or file sub-type, to
 * choose an image, video or text page. Each of the three builders passes the whole item as Gson
 * JSON under "data", plus the arguments its own page needs. Data types it does not recognise fall
 * back to a text page showing the complete description.
 */
package com.obveNix.swipe;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.helper.MyDreamMovieApplication;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SwipeAdapter extends FragmentStateAdapter {

    /**
     * Overwritten in the constructor by the application's list, which then sets the page count.
     */
    private List<Results> results = new ArrayList<>();

    public SwipeAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        results = MyDreamMovieApplication.getInstance().getResults();

    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        // Types match case-insensitively, so "USER_IMAGE" also gives an image page. user_image is
        // the one type that passes the item's own title; movie_update always shows "Storyreel",
        // and the other image pages pass "", which hides the overlay.
        if (results.get(position).getFormatted_data().getData_type().equalsIgnoreCase("user_image")) {
            return imagePage(position, results.get(position).getFormatted_data().getImage(),
                    results.get(position).getFormatted_data().getTitle());

        } else if (results.get(position).getFormatted_data().getData_type().equalsIgnoreCase("user_media")) {
            // For user_media the media sub-type picks the page, and an "image" item takes its
            // picture from getImage.
            if(results.get(position).getFormatted_data().getUser_media_type().equalsIgnoreCase("image")){
                return imagePage(position, results.get(position).getFormatted_data().getImage(), "");
            }else if(results.get(position).getFormatted_data().getUser_media_type().equalsIgnoreCase("video")){
                // A user_media video plays from its url, as user_video does.
                return videoPage(position);
            }else{
                // Any other user_media item is shown as text built from its description.
                return textPage(position);
            }


        } else if (results.get(position).getFormatted_data().getData_type().equalsIgnoreCase("participant_update")) {



            // participant_update picks by contest file type, and its image comes from getUrl, not
            // getImage; a "video" file, for example, gives a video page playing that url.
            if (results.get(position).getFormatted_data().getContestFileType().equalsIgnoreCase("image")) {
                return imagePage(position, results.get(position).getFormatted_data().getUrl(), "");
            } else if (results.get(position).getFormatted_data().getContestFileType().equalsIgnoreCase("video")) {
                return videoPage(position);
            } else {
                return textPage(position);
            }


        } else if (results.get(position).getFormatted_data().getData_type().equalsIgnoreCase("movie_update")) {

            // movie_update images come from getImage and always carry the fixed title.
            return imagePage(position, results.get(position).getFormatted_data().getImage(), "Storyreel");
        } else if (results.get(position).getFormatted_data().getData_type().equalsIgnoreCase("user_video")) {
            return videoPage(position);
        } else if (results.get(position).getFormatted_data().getData_type().equalsIgnoreCase("contest_update")) {
            // contest_update images, like participant_update ones, come from getUrl.
            return imagePage(position, results.get(position).getFormatted_data().getUrl(), "");

        } else {
            // Any data type not matched above falls back to a text page.
            return textPage(position);
        }
    }

    /**
     * An image page. The whole item is passed as JSON under "data", because ImageViewFragment reads
     * the user, id and share link from it. An empty title hides its title overlay.
     */
    private ImageViewFragment imagePage(int position, String image, String title) {
        ImageViewFragment imageViewFragment = new ImageViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", new Gson().toJson(results.get(position)));
        bundle.putString("image", image);
        bundle.putString("title", title);
        imageViewFragment.setArguments(bundle);
        return imageViewFragment;
    }

    /** A video page playing the item's url. */
    private VideoViewFragment videoPage(int position) {
        VideoViewFragment videoViewFragment = new VideoViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", new Gson().toJson(results.get(position)));
        bundle.putString("url", results.get(position).getFormatted_data().getUrl());
        videoViewFragment.setArguments(bundle);
        return videoViewFragment;
    }

    /** A text page showing the item's complete description, with no title. */
    private TextViewFragment textPage(int position) {
        TextViewFragment textViewFragment = new TextViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", new Gson().toJson(results.get(position)));
        bundle.putString("text", results.get(position).getFormatted_data().getComplete_description());
        bundle.putString("title", "");
        textViewFragment.setArguments(bundle);
        return textViewFragment;
    }

    @Override
    public int getItemCount() {
        // ViewPager2 asks for positions 0 to size minus 1, so each position passed to
        // createFragment indexes this list.
        return results.size();
    }
}
