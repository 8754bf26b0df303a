/*
 * Displays the second form layout as a logic-free fragment, inflating it with attachToRoot false
 * because the fragment manager adds the returned view itself.
 */
package com.obveNix.app.authentication.producer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.obveNix.R;

public class FormTwoFragment extends Fragment {

    public FormTwoFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_form_two, container, false);
    }
}
