/*
 * Lets a user pick the skills they offer and then marks their account as a talent. On start it
 * fetches the user's profile to collect the skills already saved, then fetches the skill list,
 * pre-ticks the saved ones and hands that list to TalentSkillListAdapter; the adapter and this
 * activity share the same list object, and ticks are written into its entries. Submitting sends
 * the ticked ids as a profile update, and when that update reports success callApi sets the user
 * type, after which preferences are updated and the follow screen opens. The remaining presenter
 * callbacks only close the dialog, log, or do nothing.
 */
package com.obveNix.Core.TalentForm;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.Core.Feed.Model.FeedModel;
import com.obveNix.Core.Profile.Model.BlockedUser;
import com.obveNix.Core.Profile.Model.ProfileCredentials;
import com.obveNix.Core.Profile.Model.ProfileModel;
import com.obveNix.Core.Profile.Model.ResponseUserDetailsUpdate;
import com.obveNix.Core.Profile.Model.Skills;
import com.obveNix.Core.Profile.Model.UserModel;
import com.obveNix.Core.Profile.Photos.Photos;
import com.obveNix.Core.Profile.ProfilePresenter;
import com.obveNix.Core.Profile.ProfilePresenterImpl;
import com.obveNix.Core.Profile.ProfileView;
import com.obveNix.Core.TalentForm.TalentFormModel.TalentFormModel;
import com.obveNix.Core.TalentForm.TalentFormModel.TalentSkillModel;
import com.obveNix.Core.TypeSelection.Model.TypeSelectionModel;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.app.authentication.GroupFollowListActivity;
import com.obveNix.app.model.BaseResponse;
import com.obveNix.app.networking.ApiClient;
import com.obveNix.app.networking.ApiInterface;
import com.obveNix.helper.AbstractBaseActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.commons.lang3.ArrayUtils;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class TalentSubmitFormActivity extends AbstractBaseActivity implements TalentFormView,
        TalentSkillListAdapter.OnItemSelect, ProfileView {

    @BindView(R.id.backButton)
    ImageView backIcon;
    @BindView(R.id.talentApplyingForRV)
    RecyclerView talentApplyingForRV;
    @BindView(R.id.submitButton)
    AppCompatButton submitButton;
    @BindView(R.id.searchEdittext)
    EditText searchEdittext;
    @BindView(R.id.container)
    ConstraintLayout container;



    TalentFormPresenter talentFormPresenter;
    ProfilePresenter profilePresenter;
    TalentSkillListAdapter talentSkillListAdapter;
    /**
     * The skill list from the server, shared with the adapter; positions from the adapter's
     * listener index into it.
     */
    ArrayList<TalentSkillModel> talentSkills = new ArrayList<>();
    /**
     * Skills already saved on the profile, used only to pre-tick entries once the skill list
     * arrives.
     */
    ArrayList<Skills> selectedSkills = new ArrayList<>();
    private boolean fromLogin;

    @Override
    public void hideProgress() {
    }

    @Override
    public void showProgress(String message) {

    }

    @Override
    public void onResponseSuccess(UserModel basicBean) {

    }

    @Override
    public void onResponseSuccess(TalentFormModel basicBean) {
        hideDialog();
        Timber.e("onResponse 1");

    }

    @Override
    public void onResponseSuccess(ArrayList<TalentSkillModel> basicBean) {
        hideDialog();
        Timber.e("onResponse 2");
        // This request is sent from onResponseSuccess(ProfileModel) after the saved skills are
        // collected, so the pre-ticking below sees them.
        talentSkills.addAll(basicBean);

        addSkillsToTalent(talentSkills);

        talentSkillListAdapter = new TalentSkillListAdapter(this, talentSkills, this);
        talentApplyingForRV.setAdapter(talentSkillListAdapter);

    }

    @Override
    public void onProfilePicUploadResponseSuccess(String basicBean) {
        hideDialog();
        Timber.e("onResponse 3");
    }

    @Override
    public void onRatedResponseSuccess(FeedModel model) {
        Timber.e("onResponse 4");
    }

    @Override
    public void onFollowSuccess(JSONObject model) {
        Timber.e("onResponse 8");

    }

    @Override
    public void onResponseSuccess(String basicBean) {
        hideDialog();
        Timber.e("onResponse 5");
    }

    @Override
    public void onResponseFailure(String throwable) {
        hideDialog();
        Timber.e("onResponse 6");
    }

    @Override
    public void retrofitError(String error) {
        hideDialog();
        Timber.e("onResponse 7");
    }

    @Override
    public void onResponseSuccess(ProfileModel profileModel) {

        hideDialog();
        // A profile with no saved skills adds nothing; either way the skill list is requested
        // next, so the two requests run one after the other.
        if (profileModel.getSkills().size() != 0) {

            selectedSkills.addAll(profileModel.getSkills());
        }
        showDialog();
        talentFormPresenter.getTalentApplyingForList();

    }

    @Override
    public void onBlockSuccess(BaseResponse<BlockedUser> model) {
        Timber.e("onResponse ");

    }

    @Override
    public void onProfileImageResponseSuccess(ArrayList<Photos> photosList) {
        hideDialog();

    }

    @Override
    public void onProfileEditResponseSuccess(ResponseUserDetailsUpdate response) {

        // Continues submitting: with the skills saved, the user type is set next.
        callApi();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talent_submit_form);
        fromLogin = getIntent().getBooleanExtra("fromLogin", true);
        ButterKnife.bind(this);

        initRV();
        initClick();


        // Without a network nothing is fetched, so the list stays empty and the search box does
        // nothing; profilePresenter is only assigned in initContent, which must have run before
        // this point.
        if (isNetworkAvailable()) {
            showDialog();
            profilePresenter.getUserDetails();
        }

        backIcon.setOnClickListener(v -> onBackIconClicked(v));
        searchEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter exists only once the skill list has loaded
                if (talentSkillListAdapter != null) {
                    talentSkillListAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected void initContent() {

        // Both presenters get this activity as their view, so their callbacks land in the
        // overrides above.
        talentFormPresenter = new TalentFormPresenterImpl(this);
        profilePresenter = new ProfilePresenterImpl(this);

    }


    public void initClick() {

        // The activity itself is the click listener; onClick routes by view id.
        submitButton.setOnClickListener(this);
    }

    public void initRV() {

        talentApplyingForRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.submitButton:
                submitTalentForm();
                break;


        }
    }

    @Override
    public void onItemSelectionCallBack(int position, boolean isTrue) {

        // position is an index into talentSkills, since the adapter converts shown positions to
        // full-list ones before calling.
        talentSkills.get(position).setSelected(isTrue);
        // Grey when nothing is ticked, pink once at least one is, so the button's look tracks
        // whether submit would go ahead.
        if (checkId()) {

            submitButton.setBackground(ContextCompat.getDrawable(this, R.drawable.background_button_grey_curved));
        } else {
            submitButton.setBackground(ContextCompat.getDrawable(this, R.drawable.pink_app));

        }

    }

    private void onBackIconClicked(View v) {

        onBackPressed();
    }

    /**
     * Nested search: for each server skill, parse its string id and look for an equal int id among
     * the saved skills; a non-numeric id makes parseInt throw. With 40 skills and 3 saved, at most
     * 120 comparisons are made.
     */
    public void addSkillsToTalent(ArrayList<TalentSkillModel> talentSkills) {

        int id, userSavedId;
        for (int i = 0; i < talentSkills.size(); i++) {

            id = Integer.parseInt(talentSkills.get(i).getId());
            for (int j = 0; j < selectedSkills.size(); j++) {

                userSavedId = selectedSkills.get(j).getId();
                if (id == userSavedId) {
                    // Writes through the field, not the parameter; the only caller passes the
                    // field itself, so index i names the same entry.
                    this.talentSkills.get(i).setSelected(true);
                    break;
                }
            }
        }
    }

    /**
     * Collects the ids of ticked skills in list order; ArrayUtils.add returns a new array one
     * longer each time, so ticks on skills 2 and 5 give a two-element array of their ids.
     */
    public String[] getSkillsIds() {

        String[] arrayIDs = new String[0];

        for (int i = 0; i < talentSkills.size(); i++) {
            if (talentSkills.get(i).isSelected()) {
                arrayIDs = ArrayUtils.add(arrayIDs, talentSkills.get(i).getId());
            }
        }
        return arrayIDs;
    }

    /**
     * Returns true when no skill is ticked, building the same id array as getSkillsIds and testing
     * its length.
     */
    public boolean checkId() {

        String[] arrayIDs = new String[0];

        for (int i = 0; i < talentSkills.size(); i++) {
            if (talentSkills.get(i).isSelected()) {
                arrayIDs = ArrayUtils.add(arrayIDs, talentSkills.get(i).getId());
            }
        }

        boolean isCheck = false;

        if (arrayIDs.length == 0) {
            isCheck = true;
        }

        return isCheck;
    }

    public void submitTalentForm() {

        String[] arrayIDs = getSkillsIds();

        // Nothing is sent while no skill is ticked; only a toast explains why.
        if (arrayIDs.length == 0) {

            Toast.makeText(this, "Choose any talent", Toast.LENGTH_SHORT).show();
        } else {
            // The chosen skills are saved on the profile; onProfileEditResponseSuccess goes on.
            showDialog();
            ProfileCredentials credentials = new ProfileCredentials();
            credentials.setSkills(arrayIDs);
            profilePresenter.updateUserDetails(credentials);
        }

    }

    private void callApi() {

        ApiInterface apiService = ApiClient.getService();

        ArrayList<Integer> userTypeInt = new ArrayList<>();
        userTypeInt.add(5);

        TypeSelectionModel typeSelectionModel = new TypeSelectionModel();
        typeSelectionModel.setUserTypes(userTypeInt);

        Call<JsonObject> call = apiService.setUserType(typeSelectionModel);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {

                    // The follow-up work waits one second on a Handler bound to the thread running
                    // this callback, and the dialog stays shown until then.
                    new Handler().postDelayed(() -> {

                        MyDreamMoviePref.setIsAudience(false);
                        MyDreamMoviePref.setIsTalent(true);
                        hideDialog();
                        MyDreamMoviePref.setIsSkillSelected(true);
                        AbstractBaseActivity.showAlertSnackbar(TalentSubmitFormActivity.this, "Talent Updated.");
                        MyDreamMoviePref.setIsSkillSelected(true);
                        Intent intent = new Intent(TalentSubmitFormActivity.this, GroupFollowListActivity.class);
                        startActivity(intent);
                        // finish removes this screen, so going back from the follow list does not
                        // return here.
                        finish();

                    }, 1000);

                } else {
                    try {
                        // The error body is read as JSON and its "detail" text shown; if it is not
                        // JSON or cannot be read, a generic message appears only when the network
                        // is down.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        Snackbar.make(container, jObjError.getString("detail"), Snackbar.LENGTH_LONG).show();

                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        if (!isNetworkAvailable()) {
                            Snackbar.make(container, getString(R.string.something_went_wrong), Snackbar.LENGTH_LONG).show();
                        }
                    }
                }
            }


            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A transport failure closes the dialog and shows the generic message.
                hideDialog();
                Snackbar.make(container, getString(R.string.something_went_wrong), Snackbar.LENGTH_LONG).show();
            }
        });
    }
}
