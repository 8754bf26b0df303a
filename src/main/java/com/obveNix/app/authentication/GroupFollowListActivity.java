/*
 * Shows the follow-suggestions screen. onCreate sets the layout and binds the back button and
 * title. It hides the back button, sets a fixed title, and puts a new GroupFollowingFragment into
 * content_frame.
 */
package com.obveNix.app.authentication;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.R;
import com.obveNix.helper.AbstractBaseActivity;

public class GroupFollowListActivity extends AbstractBaseActivity {

    @BindView(R.id.backButton)
    ImageView backButton;

    @BindView(R.id.tv_title_appbar)
    TextView title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_list);
        // Binding must follow setContentView so the views it looks up exist; the next lines use
        // the bound fields.
        ButterKnife.bind(this, this);
        backButton.setVisibility(View.GONE);
        title.setText("Select people to follow");

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace is used, so on recreation onCreate swaps any restored fragment in content_frame
        // for a fresh one.
        ft.replace(R.id.content_frame, GroupFollowingFragment.newInstance());
        ft.commit();
    }

    @Override
    protected void initContent() {

    }

    @Override
    public void onClick(View v) {

    }
}
