/*
 * Shows a screen where the user picks one of three roles. Each role button sends that role to the
 * server and, on success, records it in preferences and moves to the next screen. onCreate wires
 * the talent, audience and co-producer buttons to callApi with codes 5, 6 and 2, and a fourth
 * button to navigation. callApi posts a TypeSelectionModel holding one role code through the
 * service from ApiClient. Errors appear in a Snackbar, which uses the "detail" field of a JSON
 * error body when that body parses. Back presses are ignored.
 */
package com.obveNix.Core.Profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.obveNix.Core.CoProducer.CoProducerPrimaryFormActivity;
import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.Core.Home.HomeActivity;
import com.obveNix.Core.TalentForm.TalentSubmitFormActivity;
import com.obveNix.Core.TypeSelection.Model.TypeSelectionModel;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.app.networking.ApiClient;
import com.obveNix.app.networking.ApiInterface;
import com.obveNix.databinding.ActivityCompleteProfileBinding;
import com.obveNix.helper.AbstractBaseActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompleteProfileActivity extends AbstractBaseActivity {

    private ActivityCompleteProfileBinding binding;
    /**
     * Assigned only in onClick, from the view it receives; onWhatIsItClicked navigates with
     * whatever controller is stored here.
     */
    private NavController navController;
    private ApiInterface apiInterface;

    private void callApi(Integer userType, String type) {
        ArrayList<Integer> userTypes = new ArrayList<>();
        // co-producers are registered with the audience type (6)
        if (userType == 2) userTypes.add(6);
        else userTypes.add(userType);
        TypeSelectionModel model = new TypeSelectionModel();
        model.setUserTypes(userTypes);
        // Both callbacks hide this dialog before doing anything else, so it closes on success,
        // server error and network failure alike.
        showDialog();
        apiInterface.setUserType(model).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                hideDialog();
                if (response.isSuccessful()) {
                    // Branches on the code the caller passed, not on the one sent. A co-producer
                    // click sends [6] but still runs case 2, which sets the audience flag and
                    // opens CoProducerPrimaryFormActivity.
                    switch (userType) {
                        case 2:
                            MyDreamMoviePref.setIsAudience(true);
                            // Posts a fresh, empty Results event to the default EventBus; the
                            // audience path (case 6) posts none.
                            EventBus.getDefault().post(new Results());
                            // The talent and co-producer paths start their next screen without
                            // finishing this one, so it stays on the back stack.
                            startActivity(new Intent(CompleteProfileActivity.this, CoProducerPrimaryFormActivity.class));
                            break;
                        case 5:
                            MyDreamMoviePref.setIsTalent(true);
                            startActivity(new Intent(CompleteProfileActivity.this, TalentSubmitFormActivity.class));
                            EventBus.getDefault().post(new Results());
                            break;
                        case 6:
                            MyDreamMoviePref.setIsAudience(true);
                            // NEW_TASK with CLEAR_TASK removes every existing activity in the
                            // task, so HomeActivity becomes the only one and back cannot return
                            // here.
                            Intent intent = new Intent(CompleteProfileActivity.this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            break;
                    }
                } else {
                    try {
                        // The error body is read as a string and must be a JSON object with a
                        // "detail" string. A parse failure or missing key lands in JSONException
                        // and a read failure lands in IOException; both show the generic message.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        Snackbar.make(binding.container, jsonObject.getString("detail"), Snackbar.LENGTH_LONG).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Snackbar.make(binding.container, "Something went wrong", Snackbar.LENGTH_LONG).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Snackbar.make(binding.container, "Something went wrong", Snackbar.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                hideDialog();
                Snackbar.make(binding.container, "Something went wrong", Snackbar.LENGTH_LONG).show();
            }
        });
    }

    private void onTalentClicked(View view) {
        callApi(5, "talent");
    }

    private void onAudienceClicked(View view) {
        callApi(6, "audence");
    }

    private void onCoProducerClicked(View view) {
        callApi(2, "CoP");
    }

    private void onWhatIsItClicked(View view) {
        navController.navigate(R.id.navigate_to_what_is_it);
    }

    @Override
    public void onClick(View view) {
        navController = Navigation.findNavController(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and returns its generated binding; binding.container is the Snackbar
        // anchor for every message in callApi.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_complete_profile);
        apiInterface=ApiClient.getService();
        binding.proceedTalent.setOnClickListener(this::onTalentClicked);
        binding.proceedAudience.setOnClickListener(this::onAudienceClicked);
        binding.proceed.setOnClickListener(this::onCoProducerClicked);
        binding.whatIsIt.setOnClickListener(this::onWhatIsItClicked);
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    protected void initContent() {
    }
}
