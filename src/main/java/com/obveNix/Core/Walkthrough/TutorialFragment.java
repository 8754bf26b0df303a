/*
 * Builds one walkthrough page from a position kept in the fragment arguments, so a page recreated
 * by the system shows the same content. The title and message come from two parallel string
 * arrays.
 */
package com.obveNix.Core.Walkthrough;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obveNix.R;

/**
 * One walkthrough page: the title and text of its position.
 */
public class TutorialFragment extends Fragment {

    private static final String POSITION = "position";

    public static TutorialFragment getInstance(int position) {
        TutorialFragment fragment = new TutorialFragment();
        Bundle args = new Bundle();
        args.putInt(POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tutorial, container, false);
        // Arguments exist only for instances made by getInstance. A fragment built another way has
        // none.
        int position = getArguments().getInt(POSITION);
        // Positions wrap around each array separately: with 3 titles, position 4 shows the second
        // title.
        String[] titles = getResources().getStringArray(R.array.tutorial_titles);
        String[] messages = getResources().getStringArray(R.array.tutorial_messages);
        ((TextView) view.findViewById(R.id.tutorialTitleTextView)).setText(titles[position % titles.length]);
        ((TextView) view.findViewById(R.id.tutorialMessageTextView)).setText(messages[position % messages.length]);
        return view;
    }
}
