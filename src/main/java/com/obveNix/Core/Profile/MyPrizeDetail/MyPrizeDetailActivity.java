/*
 * Shows the details of one prize: onCreate inflates the layout, binds its views through
 * ButterKnife and fills them from the launching Intent's extras. The contest image, name and
 * amount, and the name read from ProfileFragment.username, are shown only when a contest_name
 * extra is present; otherwise the views keep their layout contents. The back button is the only
 * click it handles.
 */
package com.obveNix.Core.Profile.MyPrizeDetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.obveNix.Core.Profile.ProfileFragment;
import com.obveNix.R;
import com.obveNix.helper.AbstractBaseActivity;

public class MyPrizeDetailActivity extends AbstractBaseActivity implements View.OnClickListener {

    Intent intent;
    @BindView(R.id.backButton)
    ImageView backButton;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.contest_image)
    ImageView contest_image;
    @BindView(R.id.contest_name_prize)
    TextView txt_contest_name;
    @BindView(R.id.myname)
    TextView txt_myname;
    @BindView(R.id.prize_won)
    TextView txt_prize_won;
    @BindView(R.id.prize_amount)
    TextView txt_prize_amount;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.backButton) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_prize_detail);
        // Must come after setContentView, since the bindings are looked up in the inflated layout.
        ButterKnife.bind(this);

        title.setText("Prize Details");
        backButton.setOnClickListener(this);
        intent = getIntent();
        // A missing contest_name skips all the filling below, even if other extras were sent.
        if (getIntent().getStringExtra("contest_name") != null) {
            // A null or empty image_url falls back to the ic_dk image; otherwise that image is the
            // placeholder while the URL loads.
            if (!TextUtils.isEmpty(intent.getStringExtra("image_url"))) {
                Glide.with(this)
                        .load(intent.getStringExtra("image_url"))
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.ic_dk)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(contest_image);
            } else {
                Glide.with(this).load(R.mipmap.ic_dk).into(contest_image);
            }


            // A missing money extra shows 0; for money 250 the text reads " ₹ 250".
            txt_prize_amount.setText(" ₹ " + intent.getIntExtra("money", 0));
            txt_contest_name.setText(intent.getStringExtra("contest_name"));
            txt_myname.setText(ProfileFragment.username);
        }
    }

    @Override
    protected void initContent() {

    }
}
