/*
 * Shows the About tab of a profile: a short about line, a longer bio, work experience and mother
 * language, each row hidden when its value is empty, with a placeholder layout when none is filled
 * in. The arguments set by newInstance choose the source. For "userProfile" the fragment asks the
 * presenter for that user's details. Otherwise it draws the cached profile, or fetches it when
 * nothing is cached. Data reaches the screen only through setAboutData, either straight from the
 * cache or when the presenter calls back onResponseSuccess(UserModel).
 */
package com.obveNix.Core.Profile.About;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.R;
import com.obveNix.Core.Feed.Model.FeedModel;
import com.obveNix.Core.Profile.Model.BlockedUser;
import com.obveNix.Core.Profile.Model.ProfileModel;
import com.obveNix.Core.Profile.Model.ResponseUserDetailsUpdate;
import com.obveNix.Core.Profile.Model.Secondary_languages;
import com.obveNix.Core.Profile.Model.UserModel;
import com.obveNix.Core.Profile.Photos.Photos;
import com.obveNix.Core.Profile.ProfilePresenter;
import com.obveNix.Core.Profile.ProfilePresenterImpl;
import com.obveNix.Core.Profile.ProfileView;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.app.model.BaseResponse;
import com.obveNix.helper.AbstractBaseFragment;
import com.obveNix.helper.MyDreamMovieApplication;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as the ProfileView for its own ProfilePresenterImpl; of the callbacks, only
 * onResponseSuccess(UserModel) changes the content, and the others at most dismiss the progress
 * dialog.
 */
public class AboutFragment extends AbstractBaseFragment implements ProfileView {
  /**
   * View IDS
   */
  @BindView(R.id.bioTextView) TextView bioTextView;
  @BindView(R.id.experienceTextView) TextView experienceTextView;
  @BindView(R.id.languageTextView) TextView languageTextView;
  @BindView(R.id.experienceGroup) Group experienceGroup;
  @BindView(R.id.languageGroup) Group languageGroup;
  @BindView(R.id.bioGroup) Group bioGroup;
  @BindView(R.id.abtGroup) Group abtGroup;
  @BindView(R.id.addNewPostLayout) ConstraintLayout addNewPostLayout;
  @BindView(R.id.error_image) AppCompatImageView errorImage;
  @BindView(R.id.error_text) AppCompatTextView errorText;
  @BindView(R.id.TVabout) AppCompatTextView TVabout;
  @BindView(R.id.langLabel) AppCompatTextView langLabel;
  @BindView(R.id.expLabel) AppCompatTextView expLabel;
  @BindView(R.id.bioLabel) AppCompatTextView bioLabel;
  @BindView(R.id.TVaboutLabel) AppCompatTextView TVaboutLabel;


  /**
   * The "from" argument; "userProfile" selects the path that fetches by id, and any other value
   * selects the cached-profile path.
   */
  String fromSource;
  /**
   * Created in initViews2; both getUserDetails overloads call it without checking it, so
   * initViews2 must have run before any fetch.
   */
  ProfilePresenter presenter;
  /**
   * Read from the arguments and sent to the presenter only on the "userProfile" path.
   */
  String userId;


  /**
   * The keys "from" and "userId" written here are read back with the same strings in
   * onActivityCreated; renaming one side alone makes that read return null.
   */
  public static AboutFragment newInstance(String from, String userId) {
    AboutFragment aboutFragment = new AboutFragment();
    Bundle args = new Bundle();
    args.putString("from", from);
    args.putString("userId", userId);
    aboutFragment.setArguments(args);
    return aboutFragment;
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Runs after onCreateView, so the bound views used below are already set.
    userId = getArguments().getString("userId");
    fromSource = getArguments().getString("from");
    // The test ignores case, so "UserProfile" also matches; the error image and text are set
    // before the request is sent, ahead of any response.
    if (fromSource.equalsIgnoreCase("userProfile")) {
      errorImage.setImageResource(R.drawable.ic_error_two_n);
      errorText.setText(getString(R.string.some_choose_to_be_unknown));
      getUserDetails(userId);
    } else {
      // An empty stored string means no cached profile, so the details are requested; otherwise
      // the cached JSON is parsed with Gson and drawn at once without a request.
      if (MyDreamMoviePref.getProfileCache().equals("")) {
        getUserDetails();
      } else {
        UserModel profile = new Gson().fromJson(MyDreamMoviePref.getProfileCache(), UserModel.class);
        setAboutData(profile);
      }
    }
    // Logged on every activity creation, whichever branch ran and whether or not a request went
    // out.
    setPageTracker();
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_about, container, false);

    // Fills the @BindView fields by their ids; they stay null until this runs.
    ButterKnife.bind(this, rootView);

    return rootView;
  }


  /**
   * Every group is made visible first, then each check below hides the row whose value is empty,
   * so the result depends only on this profile and not on an earlier call.
   */
  private void setAboutData(UserModel profile) {
    abtGroup.setVisibility(View.VISIBLE);
    languageGroup.setVisibility(View.VISIBLE);
    bioGroup.setVisibility(View.VISIBLE);
    experienceGroup.setVisibility(View.VISIBLE);

    // The text is set and the group is made visible. Without a mother language, the language
    // group is GONE.
    if (!TextUtils.isEmpty(profile.getMotherLanguage())) {

      languageGroup.setVisibility(View.VISIBLE);
      languageTextView.setText(profile.getMotherLanguage());
    } else {
      languageGroup.setVisibility(View.GONE);
    }

    // Experience counts as present only when it is non-null and non-empty; for example "" hides
    // the group.
    if (profile.getWorkExperience() != null && !profile.getWorkExperience().isEmpty()) {
      experienceTextView.setText(profile.getWorkExperience());
      experienceGroup.setVisibility(View.VISIBLE);
    } else {
      experienceGroup.setVisibility(View.GONE);
    }

    // The short description toggles its text view and its label one by one rather than through a
    // group.
    if (!TextUtils.isEmpty(profile.getDescription().getShot())) {
      TVabout.setText(profile.getDescription().getShot());
      TVabout.setVisibility(View.VISIBLE);
      TVaboutLabel.setVisibility(View.VISIBLE);
    } else {
      TVabout.setVisibility(View.GONE);
      TVaboutLabel.setVisibility(View.GONE);
    }

    if (!TextUtils.isEmpty(profile.getDescription().getLong())) {
      bioTextView.setText(profile.getDescription().getLong());
      bioGroup.setVisibility(View.VISIBLE);
    } else {
      bioGroup.setVisibility(View.GONE);
    }

    // The placeholder appears only when all four values are missing. The mother-language test here
    // checks for null alone. So a profile whose mother language is "" and has nothing else hides
    // the language row above, yet this layout stays GONE.
    if (profile.getMotherLanguage() == null
        && (profile.getWorkExperience() == null || profile.getWorkExperience().isEmpty())
        && (profile.getDescription().getLong() == null || profile.getDescription().getLong()
        .isEmpty()) && TextUtils.isEmpty(profile.getDescription().getLong())
        && TextUtils.isEmpty(profile.getDescription().getShot())) {
      languageGroup.setVisibility(View.GONE);
      experienceGroup.setVisibility(View.GONE);
      bioGroup.setVisibility(View.GONE);
      addNewPostLayout.setVisibility(View.VISIBLE);
    } else {
      addNewPostLayout.setVisibility(View.GONE);
    }
  }

  private void setPageTracker() {

    Bundle bundle = new Bundle();

    // Screen name and class are fixed strings, so every instance reports the same screen whichever
    // profile it shows.
    bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Curator About Page");

    bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "AboutFragment");

    MyDreamMovieApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
  }

  @Override public void onClick(View view) {

  }

  @Override protected void initViews2() {
    // Passes this fragment as the view, so the presenter's results arrive in the callback methods
    // below.
    presenter = new ProfilePresenterImpl(this);
  }

  /**
   * Joins the titles with ", ": for titles English, Hindi, Tamil, the loop appends from index 1 to
   * give "English, Hindi, Tamil". Element 0 is read before the loop, so the list must hold at
   * least one entry.
   */
  public String getLanguageText(List<Secondary_languages> secondaryLanguages) {
    String languageText = secondaryLanguages.get(0).getTitle();
    for (int i = 1; i < secondaryLanguages.size(); i++) {
      languageText = languageText + ", " + secondaryLanguages.get(i).getTitle();
    }
    return languageText;
  }


  @Override public void showProgress(String message) {

  }

  @Override public void hideProgress() {
    hideDialog();
  }

  /**
   * A ProfileModel result only dismisses the dialog; nothing here draws it.
   */
  @Override public void onResponseSuccess(ProfileModel profileModel) {
    hideDialog();
  }

  @Override public void onRatedResponseSuccess(FeedModel mRateModel) {

  }

  @Override public void onFollowSuccess(JSONObject jsonObject) {

  }

  @Override public void retrofitError(String message) {
    hideDialog();
  }

  @Override public void onResponseFailure(String msg) {
    hideDialog();
  }

  @Override public void onBlockSuccess(BaseResponse<BlockedUser> response) {

  }

  /**
   * Draws the fetched details with the same setAboutData used for cached data, then dismisses the
   * dialog.
   */
  @Override public void onResponseSuccess(UserModel profileModel) {
    setAboutData(profileModel);
    hideDialog();
  }

  @Override public void onProfileEditResponseSuccess(ResponseUserDetailsUpdate profileModel) {
    hideDialog();
  }

  @Override public void onProfileImageResponseSuccess(ArrayList<Photos> profileModel) {
    hideDialog();
  }

  @Override public void onProfilePicUploadResponseSuccess(String profileModel) {
    hideDialog();
  }

  /**
   * Without a network the request is skipped and no callback follows, so the views keep their
   * layout defaults.
   */
  public void getUserDetails() {
    if (isNetworkAvailable()) {
      presenter.getUserDetails();
    }
  }

  /**
   * Same network guard as above, but asks for the given user's details.
   */
  public void getUserDetails(String userId) {
    if (isNetworkAvailable()) {
      presenter.getUserDetails(userId);
    }
  }

}
