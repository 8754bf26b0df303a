/*
 * Shows a profile read-only. onCreate binds the views and, when the network is available, shows a
 * dialog and asks ProfilePresenterImpl for user details. The ProfileModel result fills the name, a
 * combined age, gender and location line, the photo, the language, experience, bio, email and
 * phone. Both failure callbacks close the dialog and toast the message. Most other ProfileView
 * callbacks are empty here.
 */
package com.obveNix.Core.Profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obveNix.Core.Feed.Model.FeedModel;
import com.obveNix.Core.Profile.Model.BlockedUser;
import com.obveNix.Core.Profile.Model.ProfileModel;
import com.obveNix.Core.Profile.Model.ResponseUserDetailsUpdate;
import com.obveNix.Core.Profile.Model.Skills;
import com.obveNix.Core.Profile.Model.UserModel;
import com.obveNix.Core.Profile.Photos.Photos;
import com.obveNix.R;
import com.obveNix.app.model.BaseResponse;
import com.obveNix.helper.AbstractBaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NewProfileActivity extends AbstractBaseActivity implements ProfileView {
    ProfilePresenter presenter;
    @BindView(R.id.profilePicImageView)
    ImageView profilePicImageView;
    @BindView(R.id.backIcon)
    ImageView backIcon;

    @BindView(R.id.nameTextView)
    AppCompatTextView nameTextView;
    @BindView(R.id.ageTextView)
    AppCompatTextView profileDescTextView;
    @BindView(R.id.languageTextView)
    AppCompatTextView languageTextView;
    @BindView(R.id.experienceTextView)
    AppCompatTextView experienceTextView;
    @BindView(R.id.bioTextView)
    AppCompatTextView bioTextView;
    @BindView(R.id.mobileTextView)
    AppCompatTextView mobileTextView;
    @BindView(R.id.emailTextView)
    AppCompatTextView emailTextView;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @Override
    protected void initContent() {
        // getUserDetails in onCreate calls this presenter, so the presenter must already be
        // assigned by then.
        presenter = new ProfilePresenterImpl(this);

    }

    @Override
    public void onClick(View view) {

    }

    public void getUserDetails() {
        // With no network, nothing is requested and no message is shown, so the views keep their
        // layout content.
        if (AbstractBaseActivity.isNetworkAvailable()) {
            showDialog();
            presenter.getUserDetails();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_new);

        ButterKnife.bind(this);
        // Lets content shorter than the screen stretch the scroll view's child to full height.
        nestedScrollView.setFillViewport(true);
        getUserDetails();
        // The back icon has its own listener because onClick below does nothing.
        backIcon.setOnClickListener(view -> {
            onBackIconClick(view);
        });
    }

    private void onBackIconClick(View view) {
        finish();
    }


    @Override
    public void showProgress(String message) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onRatedResponseSuccess(FeedModel object) {

    }


    @Override
    public void onProfileEditResponseSuccess(ResponseUserDetailsUpdate detailsUpdate) {

    }

    @Override
    public void onResponseSuccess(ProfileModel object) {
        // Closes the dialog opened in getUserDetails before the views are filled.
        hideDialog();

        String jobTitle = object.getFull_name();

        StringBuilder stringBuilder = new StringBuilder();
        nameTextView.setText(object.getFirst_name() + " " + object.getLast_name());

        List<Skills> skillsList = object.getSkills();

        if (skillsList.size() != 0) {
            String skil = skillsList.get(0).getTitle();
            jobTitle = skil;
        }

        // The description line joins age, a gender letter and location with spaces. For example,
        // age "25", gender 0 and location "Lyon" give "25 M Lyon". An empty age gives " M Lyon".
        if (!TextUtils.isEmpty(object.getAge())) {
            stringBuilder.append(object.getAge());
        }
        // Gender 1 maps to F and 0 maps to M. Any other value maps to O, so a letter is always
        // appended.
        if (object.getGender() == 1) {
            stringBuilder.append(" " + "F");
        } else if (object.getGender() == 0) {
            stringBuilder.append(" " + "M");
        } else
            stringBuilder.append(" " + "O");

        if(!TextUtils.isEmpty(object.getLocation())){
            stringBuilder.append(" " +object.getLocation());
        }

        profileDescTextView.setText(stringBuilder);

        // The image loads only when a large-thumbnail URL is present. Otherwise the layout's image
        // stays.
        if (!TextUtils.isEmpty(object.getProfile_pic_url_large_thumbnail()))
            Glide.with(this).load(object.getProfile_pic_url_large_thumbnail()).apply(new RequestOptions().placeholder(R.drawable.place_holder).optionalFitCenter()).into(profilePicImageView);

        // The language is set only when a mother tongue exists. Otherwise the text keeps its
        // layout value.
        if(object.getMother_tongue()!=null){
            languageTextView.setText(object.getMother_tongue().getTitle());
        }

        // These four fields are set unconditionally, so they replace the layout text even when
        // empty.
        experienceTextView.setText(object.getWork_experience());
        bioTextView.setText(object.getBrief_description());
        emailTextView.setText(object.getEmail());
        mobileTextView.setText(object.getPhone());


    }

    @Override
    public void onResponseSuccess(UserModel object) {

    }

    @Override
    public void onResponseFailure(String message) {
        // Closes the dialog from getUserDetails so a failed load does not leave it showing.
        hideDialog();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void retrofitError(String message) {
        // Handled the same way as onResponseFailure.
        hideDialog();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onProfileImageResponseSuccess(ArrayList<Photos> object) {

    }

    @Override
    public void onProfilePicUploadResponseSuccess(String url) {

    }

    @Override
    public void onFollowSuccess(JSONObject object) {

    }

    @Override
    public void onBlockSuccess(BaseResponse<BlockedUser> object) {

    }
}
