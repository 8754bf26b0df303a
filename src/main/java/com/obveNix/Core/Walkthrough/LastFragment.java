/*
 * Last walkthrough page: when its view is created it posts "hide_skip" on the default EventBus.
 * Its button saves the intro-shown flag, opens HomeActivity with isMine false and isSplash true,
 * and finishes the host activity.
 */
package com.obveNix.Core.Walkthrough;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obveNix.Core.Home.HomeActivity;
import com.obveNix.R;
import com.obveNix.Utils.SharedPreferencesHelper;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class LastFragment extends Fragment {

    private void launchHomeAndFinish(View view) {
        // The flag and extras match the skip path in TutorialActivity, so both ways out of the
        // walkthrough end in the same state.
        SharedPreferencesHelper shared = new SharedPreferencesHelper(new WeakReference<>(getActivity()));
        shared.setIntoShown(true);
        Intent i = new Intent(getActivity(), HomeActivity.class);
        i.putExtra("isMine",false);
        i.putExtra("isSplash",true);
        startActivity(i);
        // Finishing the host takes the walkthrough off the back stack once the home screen starts.
        getActivity().finish();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tutorial_six, container, false);
        EventBus.getDefault().post("hide_skip");

        view.findViewById(R.id.gotIt).setOnClickListener(v -> launchHomeAndFinish(v));
        return view;

    }
}
