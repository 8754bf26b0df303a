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

/**
 * Builds one page per shared Results item. The list is read once from the application in the
 * constructor, so later changes to it show only if the same list object is changed and the adapter
 * is notified.
 */
public class SwipeAdapter extends FragmentStateAdapter {

    private List<Results> results = new ArrayList<>();

    public SwipeAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        results = MyDreamMovieApplication.getInstance().getResults();

    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        // Each branch calls getFormatted_data() and getData_type() without null checks, so a
        // missing formatted_data or data_type throws NullPointerException. Type matching ignores
        // case.
        if (results.get(position).getFormatted_data().getData_type().equalsIgnoreCase("user_image")) {
            ImageViewFragment imageViewFragment = new ImageViewFragment();
            // The whole item is passed as JSON under "data", because ImageViewFragment reads the
            // user, id and share link from it.
            String result = new Gson().toJson(results.get(position));
            Bundle bundle = new Bundle();
            bundle.putString("data", result);
            bundle.putString("image", results.get(position).getFormatted_data().getImage());
            bundle.putString("title", results.get(position).getFormatted_data().getTitle());

            imageViewFragment.setArguments(bundle);

            return imageViewFragment;

        } else if (results.get(position).getFormatted_data().getData_type().equalsIgnoreCase("user_media")) {
            if(results.get(position).getFormatted_data().getUser_media_type().equalsIgnoreCase("image")){
                ImageViewFragment imageViewFragment = new ImageViewFragment();
                String result = new Gson().toJson(results.get(position));
                Bundle bundle = new Bundle();
                bundle.putString("data", result);
                bundle.putString("image", results.get(position).getFormatted_data().getImage());
                // An empty title makes ImageViewFragment hide its title overlay.
                bundle.putString("title", "");

                imageViewFragment.setArguments(bundle);

                return imageViewFragment;
            }else if(results.get(position).getFormatted_data().getUser_media_type().equalsIgnoreCase("video")){
                // A user_media video plays from its url, as user_video does.
                VideoViewFragment videoViewFragment = new VideoViewFragment();
                Bundle bundle = new Bundle();
                bundle.putString("data", new Gson().toJson(results.get(position)));
                bundle.putString("url", results.get(position).getFormatted_data().getUrl());
                videoViewFragment.setArguments(bundle);

                return videoViewFragment;
            }else{
                // Any other user_media item is shown as text built from its description.
                TextViewFragment textViewFragment = new TextViewFragment();
                String result = new Gson().toJson(results.get(position));
                Bundle bundle = new Bundle();
                bundle.putString("data", result);
                bundle.putString("text", results.get(position).getFormatted_data().getComplete_description());
                bundle.putString("title", "");

                textViewFragment.setArguments(bundle);

                return textViewFragment;
            }


        } else if (results.get(position).getFormatted_data().getData_type().equalsIgnoreCase("participant_update")) {



            // getContestFileType() must not be null here, or equalsIgnoreCase throws.
            if (results.get(position).getFormatted_data().getContestFileType().equalsIgnoreCase("image")) {
                ImageViewFragment imageViewFragment = new ImageViewFragment();
                String result = new Gson().toJson(results.get(position));
                Bundle bundle = new Bundle();
                bundle.putString("data", result);
                // participant_update and contest_update take the picture from getUrl(), while the
                // other image types use getImage().
                bundle.putString("image", results.get(position).getFormatted_data().getUrl());
                bundle.putString("title", "");

                imageViewFragment.setArguments(bundle);

                return imageViewFragment;
            } else if (results.get(position).getFormatted_data().getContestFileType().equalsIgnoreCase("video")) {
                VideoViewFragment videoViewFragment = new VideoViewFragment();
                String result = new Gson().toJson(results.get(position));
                Bundle bundle = new Bundle();
                bundle.putString("data", result);
                bundle.putString("url", results.get(position).getFormatted_data().getUrl());
                videoViewFragment.setArguments(bundle);

                return videoViewFragment;
            } else {
                TextViewFragment textViewFragment = new TextViewFragment();
                String result = new Gson().toJson(results.get(position));
                Bundle bundle = new Bundle();
                bundle.putString("data", result);
                bundle.putString("text", results.get(position).getFormatted_data().getComplete_description());
                bundle.putString("title", "");


                textViewFragment.setArguments(bundle);

                return textViewFragment;
            }


        } else if (results.get(position).getFormatted_data().getData_type().equalsIgnoreCase("movie_update")) {

            ImageViewFragment imageViewFragment = new ImageViewFragment();
            String result = new Gson().toJson(results.get(position));
            Bundle bundle = new Bundle();
            bundle.putString("data", result);
            bundle.putString("image", results.get(position).getFormatted_data().getImage());
            // The fixed title "Storyreel" is the only non-empty title besides user_image, so it is
            // the only other type that shows the overlay.
            bundle.putString("title", "Storyreel");

            imageViewFragment.setArguments(bundle);

            return imageViewFragment;
        } else if (results.get(position).getFormatted_data().getData_type().equalsIgnoreCase("user_video")) {


            VideoViewFragment videoViewFragment = new VideoViewFragment();
            String result = new Gson().toJson(results.get(position));
            Bundle bundle = new Bundle();
            bundle.putString("data", result);
            bundle.putString("url", results.get(position).getFormatted_data().getUrl());
            videoViewFragment.setArguments(bundle);

            return videoViewFragment;
        } else if (results.get(position).getFormatted_data().getData_type().equalsIgnoreCase("contest_update")) {
            ImageViewFragment imageViewFragment = new ImageViewFragment();
            String result = new Gson().toJson(results.get(position));
            Bundle bundle = new Bundle();
            bundle.putString("data", result);
            bundle.putString("image", results.get(position).getFormatted_data().getUrl());
            bundle.putString("title", "");

            imageViewFragment.setArguments(bundle);

            return imageViewFragment;

        } else {
            TextViewFragment textViewFragment = new TextViewFragment();
            String result = new Gson().toJson(results.get(position));
            Bundle bundle = new Bundle();
            bundle.putString("data", result);
            bundle.putString("text", results.get(position).getFormatted_data().getComplete_description());
            bundle.putString("title", "");

            textViewFragment.setArguments(bundle);

            return textViewFragment;
        }
    }

    @Override
    public int getItemCount() {
        // results must not be null, since the constructor replaces the initial empty list with the
        // application's list.
        return results.size();
    }
}
