/*
 * Builds a radio button for each visible user type fetched from the server, then sends the checked
 * type and moves to the home screen. onCreate binds the views and starts the fetch, and
 * getUserType fills the radio group asynchronously, storing each type id in its button's tag. The
 * proceed click reads the checked button's tag and passes it to setUserType. setUserType posts the
 * type, records the talent or audience flag in MyDreamMoviePref and clears the back stack. Both
 * requests show a progress dialog until an answer or failure arrives, and server errors go through
 * showError.
 */
package com.obveNix.Core.TypeSelection;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.Core.Home.HomeActivity;
import com.obveNix.Core.TypeSelection.Model.TypeModel;
import com.obveNix.Core.TypeSelection.Model.TypeResult;
import com.obveNix.Core.TypeSelection.Model.TypeSelectionModel;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.helper.AbstractBaseActivity;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the user types the server offers, posts the chosen one and opens the home screen.
 */
public class TypeSelectionActivity extends AbstractBaseActivity {

    @BindView(R.id.typeSelectionRadioGroup)
    RadioGroup typeSelectionRadioGroup;
    @BindView(R.id.typeSelectionProceedTextView)
    AppCompatTextView typeSelectionProceedTextView;

    /**
     * Left empty because all setup happens in onCreate.
     */
    @Override
    protected void initContent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_selection);
        // Must follow setContentView, because the binding looks the views up in the inflated
        // layout; the next line needs the bound field.
        ButterKnife.bind(this);
        // The activity itself is the click listener, and onClick tells views apart by id.
        typeSelectionProceedTextView.setOnClickListener(this);
        getUserType();
    }

    /**
     * One radio button a type; the button's tag holds the type id.
     */
    private void getUserType() {
        showDialog();
        RetroClientService.getService().getUserType().enqueue(new Callback<TypeModel>() {
            @Override
            public void onResponse(Call<TypeModel> call, Response<TypeModel> response) {
                hideDialog();
                if (response.isSuccessful()) {
                    // A successful but empty answer leaves the group empty and shows no message.
                    if (response.body() == null || response.body().getResults() == null) return;
                    for (TypeResult result : response.body().getResults()) {
                        // Only an explicit true hides a type; a null flag counts as visible.
                        if (Boolean.TRUE.equals(result.getHidden())) continue;
                        RadioButton button = new RadioButton(TypeSelectionActivity.this);
                        // RadioGroup tracks the checked button by view id, so each added button
                        // needs its own generated id for the single choice and for
                        // getCheckedRadioButtonId to work.
                        button.setId(View.generateViewId());
                        // onClick casts this tag to Integer, so the type id must be an Integer.
                        button.setTag(result.getId());
                        // A title T with description D shows as "T\nD" on two lines; a null
                        // description shows only T.
                        button.setText(result.getDescription() == null ? result.getTitle()
                                : result.getTitle() + "\n" + result.getDescription());
                        typeSelectionRadioGroup.addView(button);
                    }
                } else {
                    showError(response);
                }
            }

            @Override
            public void onFailure(Call<TypeModel> call, Throwable t) {
                hideDialog();
                showAlertSnackbar(TypeSelectionActivity.this, getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * As on the other role screens, a co-producer is registered with the audience type (6).
     */
    private void setUserType(int typeId) {
        ArrayList<Integer> userTypes = new ArrayList<>();
        // Example: a checked tag of 2 sends [6], and a tag of 5 sends [5].
        userTypes.add(typeId == 2 ? 6 : typeId);
        TypeSelectionModel model = new TypeSelectionModel();
        model.setUserTypes(userTypes);
        showDialog();
        RetroClientService.getService().setUserType(model).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                hideDialog();
                if (response.isSuccessful()) {
                    // Only id 5 sets the talent flag; every other id, including the remapped 2,
                    // sets the audience flag.
                    if (typeId == 5) {
                        MyDreamMoviePref.setIsTalent(true);
                    } else {
                        MyDreamMoviePref.setIsAudience(true);
                    }
                    // The logged-in flag is written only after the server accepts the type.
                    MyDreamMoviePref.setIsLoggedIn(true);
                    // Clearing the task means Back cannot return to this screen or any screen
                    // before it.
                    startActivityAndFinish(new Intent(TypeSelectionActivity.this, HomeActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                } else {
                    showError(response);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                hideDialog();
                showAlertSnackbar(TypeSelectionActivity.this, getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Expects an error body such as {"detail": "..."}; any parse or read failure shows the generic
     * message instead.
     */
    private void showError(Response<?> response) {
        try {
            JSONObject jsonObject = new JSONObject(response.errorBody().string());
            showAlertSnackbar(this, jsonObject.getString("detail"));
        } catch (JSONException | IOException e) {
            showAlertSnackbar(this, getString(R.string.something_went_wrong));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.typeSelectionProceedTextView) {
            // With nothing checked the id is -1, findViewById returns null and the next line asks
            // the user to choose.
            View checked = typeSelectionRadioGroup.findViewById(typeSelectionRadioGroup.getCheckedRadioButtonId());
            if (checked == null) {
                showSnackbar(this, getString(R.string.type_selection_choose));
            } else {
                setUserType((Integer) checked.getTag());
            }
        }
    }
}
