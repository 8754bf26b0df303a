/*
 * Registers a glide layout attribute so layouts can load an image URL into an ImageView with
 * Glide, showing a placeholder drawable until the image arrives.
 */
package com.obveNix.app.binding;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obveNix.R;

public class BindingAdapters {

    @BindingAdapter("glide")
    public static void setGlide(ImageView imageView, String imageUrl) {
        Glide.with(imageView.getContext()).load(imageUrl).apply(new RequestOptions().placeholder(R.drawable.place_holder)).into(imageView);
    }

}
