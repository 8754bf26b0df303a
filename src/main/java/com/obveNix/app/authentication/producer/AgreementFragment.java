/*
 * Displays the agreement layout as a fragment with no logic of its own, inflating it without
 * attaching to the container so the fragment manager can attach it.
 */
package com.obveNix.app.authentication.producer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.obveNix.R;

public class AgreementFragment extends Fragment {

    public AgreementFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_agreement, container, false);
    }
}
