/*
 * Lets the user pick a role: each choice posts a user type to the server. On success, the role is
 * stored in MyDreamMoviePref and the next screen opens. callApi shows the host activity's progress
 * dialog and enqueues setUserType. Both callbacks return early once the fragment is detached;
 * otherwise they hide the dialog before acting. onCreateView inflates the binding and gets the
 * ApiInterface, and onViewCreated finds the NavController. onActivityCreated then wires the
 * buttons, which rely on both. While this view is alive, back opens HomeActivity in a cleared
 * task.
 */
package com.obveNix.app.authentication;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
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
import com.obveNix.databinding.CompleteProfileFragmentBinding;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompleteProfileFragment extends Fragment {

    private CompleteProfileFragmentBinding binding;
    private NavController navController;
    private ApiInterface apiInterface;
    public static boolean CoP = false;

    public CompleteProfileFragment() {
        // Required empty public constructor
    }

    /**
     * Talent is type id 5, which sends [5] and, on success, opens TalentSubmitFormActivity.
     */
    private void onTalentClick(View v) {
        callApi(5, "talent");
    }

    /**
     * typeId chooses both the id that is sent and the success branch; for example, callApi(6, ...)
     * sends [6] and goes to Home.
     */
    private void callApi(Integer typeId, String type) {
        TypeSelectionModel typeSelectionModel = new TypeSelectionModel();
        ArrayList<Integer> typeSelectionIds = new ArrayList<>();
        // Id 2 is sent to the server as 6, but the switch below still sees 2, so that call takes
        // the audience-plus-CoProducer branch rather than the Home one.
        if (typeId == 2) {
            typeSelectionIds.add(6);
        } else {
            typeSelectionIds.add(typeId);
        }
        typeSelectionModel.setUserTypes(typeSelectionIds);
        // The instanceof test also fails when the fragment has no activity, so a detached fragment
        // skips the dialog.
        if (getActivity() instanceof AuthenticationBaseActivity) {
            ((AuthenticationBaseActivity) getActivity()).showDialog();
        }
        apiInterface.setUserType(typeSelectionModel).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The user may have left this screen; it has nothing left to show.
                if (!isAdded()) return;
                if (getActivity() instanceof AuthenticationBaseActivity) {
                    ((AuthenticationBaseActivity) getActivity()).hideDialog();
                }
                if (response.isSuccessful()) {
                    // Switching on the Integer unboxes it; every caller here passes a literal, so
                    // it is never null.
                    switch (typeId) {
                        case 5:
                            MyDreamMoviePref.setIsTalent(true);
                            startActivity(new Intent(getActivity(), TalentSubmitFormActivity.class));
                            // An empty Results object is posted on the default EventBus after the
                            // talent form is started; in case 2 it is posted before the activity
                            // starts.
                            EventBus.getDefault().post(new Results());
                            break;
                        case 2:
                            MyDreamMoviePref.setIsAudience(true);
                            EventBus.getDefault().post(new Results());
                            startActivity(new Intent(getActivity(), CoProducerPrimaryFormActivity.class));
                            break;
                        case 6:
                            MyDreamMoviePref.setIsAudience(true);
                            Intent intent =
                                    new Intent(getContext(), HomeActivity.class)
                                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            break;

                        default:
                            break;
                    }

                } else {
                    try {
                        // Retrofit supplies an error body for unsuccessful responses. If the body
                        // is not JSON or has no "detail" string, the JSONException branch shows
                        // the generic message. A failed read of the body takes the IOException
                        // branch and shows the same message.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        Snackbar.make(binding.container, jsonObject.getString("detail"), Snackbar.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Snackbar.make(binding.container, getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Snackbar.make(binding.container, getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // This early return is needed because getString throws once the fragment is no
                // longer attached, and binding would point at a gone view.
                if (!isAdded()) return;
                if (getActivity() instanceof AuthenticationBaseActivity) {
                    ((AuthenticationBaseActivity) getActivity()).hideDialog();
                }
                Snackbar.make(binding.container, getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT).show();
            }
        });
    }

    private void onAudienceClick(View v) {
        // Audience is type id 6, which on success goes straight to HomeActivity.
        callApi(6, "audence");
    }

    private void onWhatIsItClick(View v) {
        // The action must be defined for the current destination, or navigate throws.
        navController.navigate(R.id.navigate_to_what_is_it);
    }

    public static CompleteProfileFragment newInstance() {
        return new CompleteProfileFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onCreateView and onViewCreated, so binding, apiInterface
        // and navController are all set before any click.
        binding.proceedTalent.setOnClickListener(this::onTalentClick);
        binding.proceedAudience.setOnClickListener(this::onAudienceClick);
        binding.proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows an alert with fixed enquiry text and a single button that only dismisses
                // it.
                new AlertDialog.Builder(getContext()).setTitle("For enquiries,").setMessage("Write to us: info@support.example").setNegativeButton("Ok", null).show();

            }
        });
        binding.whatIsIt.setOnClickListener(this::onWhatIsItClick);
        // Registered for this screen's view alone, so back from here jumps to Home with a cleared
        // task, while other destinations go back as usual.
        getActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Intent intent =
                        new Intent(getActivity(), HomeActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.complete_profile_fragment, container, false);
        // The container takes focus so its key listener receives key events. The listener returns
        // true for back-key down events, consuming them, and false for every other key.
        container.setFocusableInTouchMode(true);
        container.requestFocus();
        container.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        // Fetched here so the service exists before any button can call callApi.
        apiInterface = ApiClient.getService();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This lookup only works while the view sits inside a NavHostFragment's hierarchy.
        navController = Navigation.findNavController(view);

    }
}
