/*
 * Collects a new user's basic profile, including names, nickname, gender, mother tongue, birth
 * date, location and a square profile photo, and submits it in two steps. The photo goes through
 * the crop screen, is compressed and previewed, and is uploaded only when Submit passes
 * validation. A successful upload triggers the details update, and a successful update saves name
 * and gender locally and moves on to type selection. The language list comes from the talent
 * presenter at start-up and fills two parallel lists that the mother-tongue picker reads by index.
 * Backing out, once confirmed, logs the user out.
 */
package com.obveNix.Core.Profile;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.abdeveloper.library.MultiSelectModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obveNix.Core.Feed.Model.FeedModel;
import com.obveNix.Core.Home.HomeActivity;
import com.obveNix.Core.Profile.Model.BlockedUser;
import com.obveNix.Core.Profile.Model.ProfileModel;
import com.obveNix.Core.Profile.Model.ProfileCredentials;
import com.obveNix.Core.Profile.Model.ResponseUserDetailsUpdate;
import com.obveNix.Core.Profile.Model.UserModel;
import com.obveNix.Core.Profile.Photos.Photos;
import com.obveNix.Core.TalentSearch.TalentModel;
import com.obveNix.Core.TalentSearch.TalentPresenterImpl;
import com.obveNix.Core.TalentSearch.TalentView;
import com.obveNix.Core.TypeSelection.TypeSelectionActivity;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.Utils.SharedPreferencesHelper;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.app.model.BaseResponse;
import com.obveNix.helper.AbstractBaseActivity;
import com.obveNix.helper.ImageUtility;
import com.obveNix.helper.PermissionHelper;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the view callback for both presenters, and most of their callbacks that this screen does
 * not use are left empty.
 */
public class SubProfileActivity extends AbstractBaseActivity implements ProfileView, AdapterView.OnItemSelectedListener, TalentView {

    /**
     * Tapping this view opens the photo flow, and its click arrives under the R.id.roundView case
     * in onClick.
     */
    @BindView(R.id.roundView)
    View editIcon;

    @BindView(R.id.forgotPasswordToolbar)
    View forgotPasswordToolbar;

    @BindView(R.id.backImageView)
    ImageView backImageView;

    @BindView(R.id.titleTextViewSettings)
    AppCompatTextView titleTextView;

    @BindView(R.id.firstNameEditText)
    TextInputEditText firstNameEditText;

    @BindView(R.id.lastNameEditText)
    TextInputEditText lastNameEditText;

    @BindView(R.id.profileImageView)
    CircularImageView profileImageView;

    @BindView(R.id.submitTextView)
    AppCompatTextView submitTextView;

    @BindView(R.id.layoutFirstName)
    TextInputLayout layoutFirstName;

    @BindView(R.id.userLanguageEditText)
    TextInputEditText userLanguageEditText;

    @BindView(R.id.userLanguage)
    TextInputLayout userLanguage;

    @BindView(R.id.genderSpinner)
    Spinner genderSpinner;

    @BindView(R.id.dateOfBirthTextView)
    AppCompatTextView dateOfBirthTextView;

    @BindView(R.id.locationEditText)
    TextInputEditText locationEditText;

    @BindView(R.id.nickName)
    TextInputEditText nickName;

    /**
     * Used only in onActivityResult. Its path decodes the returned image and uploads it at once,
     * without the crop and compress steps.
     */
    public static final int REQUEST_CAMERA = 0;
    private static final int SECOND_ACTIVITY_REQUEST_CODE = 1;
    public static final int REQUEST_CROP = 2;
    /**
     * Request code for the place picker opened by findPlace, and matched in onActivityResult.
     */
    private static final int PLACE_AUTOCOMPLETE_REQUEST_CODE = 101;

    private ProfilePresenter profilePresenter;
    private TalentPresenterImpl talentPresenter;
    /**
     * Filled with today's date each time the date picker opens, so the picker starts on today
     * rather than on a chosen birth date.
     */
    private int mYear, mMonth, mDay;
    /**
     * Index order here is the spinner's adapter order, which onItemSelected depends on.
     */
    private String[] gender = {"Male", "Female", "Other"};
    private final ArrayList<Integer> alreadySelectedMTLanguages = new ArrayList<>();
    /**
     * profileFlag stays "0" until a cropped photo is ready. validatesInputs refuses to submit
     * while it is "0", and filePath then holds the compressed file to upload.
     */
    private String filePath, profileFlag = "0";

    /**
     * Stays empty until a date is picked, then holds year-month-day without zero padding.
     */
    private String dob = "";
    private String motherTongueId = "";

    /**
     * Starts at "0" to match Male, the first spinner entry. It is parsed with Integer.valueOf when
     * the profile is sent and saved.
     */
    private String roleGender = "0";
    /**
     * listOfLanguagesArray holds the names shown in the picker and listOfLanguages holds the
     * matching ids. Both are filled together so one index means the same language in each.
     */
    private ArrayList<String> listOfLanguagesArray = new ArrayList<>();
    private ArrayList<MultiSelectModel> listOfLanguages = new ArrayList<>();
    private Bitmap bitmap;


    /**
     * Lower-cases the input and upper-cases the first letter of each space-separated word. For
     * example, "TAMIL nadu" becomes ["tamil", "nadu"], which gives "Tamil Nadu".
     */
    public static String capitalizeMotherTongue(@NonNull String str) {
        String[] words = str.toLowerCase().split(" ");
        StringBuilder capitalizeMT = new StringBuilder();
        for (int i = 0; i < words.length; i++) {
            String word = words[i];
            if (i > 0 && word.length() > 0) {
                capitalizeMT.append(" ");
            }
            String cap = word.substring(0, 1).toUpperCase() + word.substring(1);
            capitalizeMT.append(cap);
        }
        return capitalizeMT.toString();
    }

    /**
     * Opens the same 1:1 crop screen as changeProfilePic. It is used once a permission grant
     * arrives in onRequestPermissionsResult.
     */
    private void forwardWithPermission() {
        CropImage.activity().setAllowRotation(false).setAllowCounterRotation(false).setAspectRatio(1, 1)
                .setAllowFlipping(false).setGuidelines(CropImageView.Guidelines.ON)
                .setAutoZoomEnabled(true).start(this);
    }


    /**
     * Takes the dialog arguments so it can be called straight from the back-press confirmation.
     * Success and failure do the same thing: clear stored preferences and return to HomeActivity
     * with CLEAR_TOP, so a failed logout call still signs the user out locally.
     */
    private void logoutUser(DialogInterface dialog, int which) {
        showDialog();
        RetroClientService.getService().logout().enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                SharedPreferencesHelper.clearPreferences(SubProfileActivity.this);
                startActivity(new Intent(SubProfileActivity.this, HomeActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                hideDialog();
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                SharedPreferencesHelper.clearPreferences(SubProfileActivity.this);
                startActivity(new Intent(SubProfileActivity.this, HomeActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                hideDialog();
            }
        });
    }

    /**
     * DatePicker months are zero-based, hence the +1. For example, 5 March 1990 arrives as (1990,
     * 2, 5), stores dob "1990-3-5" and displays "5-3-1990".
     */
    private void updateDateOfBirth(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        dob = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
        dateOfBirthTextView.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
    }

    private void onMotherTongueSelected(String[] motherTongueLanguages, DialogInterface dialog, int which) {
        dialog.dismiss();
        // An index of -1 means nothing is checked. The guard below then leaves the field and the
        // id unchanged.
        int currentIndex = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
        if (currentIndex < 0 || currentIndex >= motherTongueLanguages.length) {
            return;
        }
        String getSelectedLanguage = motherTongueLanguages[currentIndex];
        userLanguageEditText.setText(capitalizeMotherTongue(getSelectedLanguage));
        // Relies on listOfLanguages being in the same order as the array shown. An empty list
        // opens an empty picker, and Ok then does nothing.
        motherTongueId = "" + listOfLanguages.get(currentIndex).getId();
    }

    private void showMotherTongueLanguagePicker() {
        // Takes a copy of the names at the moment the picker opens. The Ok handler indexes this
        // same array, and listOfLanguages at the same position.
        String[] motherTongueLanguages = listOfLanguagesArray.toArray(new String[0]);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(SubProfileActivity.this);
        // The first item starts checked, and the null click listener means a tap only moves the
        // check. The choice is applied only when Ok is pressed.
        dialogBuilder.setSingleChoiceItems(motherTongueLanguages, 0, null)
                .setPositiveButton("Ok", (dialog, which) -> onMotherTongueSelected(motherTongueLanguages, dialog, which))
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * The crop screen opens only when both permission helpers return true. Otherwise, flow
     * continues in onRequestPermissionsResult under codes 150 and 151.
     */
    public void changeProfilePic() {
        if (!isNetworkAvailable()) {
            showSnackbar(SubProfileActivity.this, getString(R.string.no_internet_connection));
        } else if (PermissionHelper.requestCameraAccess(SubProfileActivity.this)) {
            if (PermissionHelper.requestStorageAcees(SubProfileActivity.this)) {
                CropImage.activity()
                        .setAllowRotation(false)
                        .setAspectRatio(1, 1)
                        .setAllowCounterRotation(false)
                        .setAllowFlipping(false)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setAutoZoomEnabled(true)
                        .start(SubProfileActivity.this);
            }
        }
    }

    /**
     * If Play services are missing or need repair, the exception is caught and no picker opens.
     * The chosen address arrives in onActivityResult.
     */
    public void findPlace() {
        try {
            Intent intent = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN).build(SubProfileActivity.this);
            startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {

        }
    }

    @Override
    protected void initContent() {
        // Both presenters report back to this activity through the ProfileView and TalentView
        // callbacks below.
        profilePresenter = new ProfilePresenterImpl(this);
        talentPresenter = new TalentPresenterImpl(this);
    }

    /**
     * When offline, no request is made and the language lists stay empty, so the mother-tongue
     * picker shows no entries.
     */
    public void getLanguage() {
        if (isNetworkAvailable()) {
            showDialog();
            talentPresenter.getLanguage();
        }
    }

    @Override
    public void showProgress(String message) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void retrofitError(String errorMessage) {

    }


    /**
     * The activity itself is the click listener, and onClick tells the views apart by id. The back
     * arrow is wired separately in onCreate.
     */
    public void initClick() {

        submitTextView.setOnClickListener(this);
        editIcon.setOnClickListener(this);
        genderSpinner.setOnItemSelectedListener(this);
        userLanguageEditText.setOnClickListener(this);
        dateOfBirthTextView.setOnClickListener(this);
        locationEditText.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == RESULT_OK) {
                // Camera results are decoded into the bitmap field and uploaded straight away
                // through uploadProfilePic.
                File file1 = new File(ImageUtility.getPathOfImage(SubProfileActivity.this, resultCode, data));
                BitmapFactory.Options options = new BitmapFactory.Options();
                bitmap = BitmapFactory.decodeFile(file1.getAbsolutePath(), options);
                filePath = file1.getAbsolutePath();
                uploadProfilePic(file1.getAbsolutePath());
            }
        } else if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                String address = String.valueOf(PlaceAutocomplete.getPlace(SubProfileActivity.this, data).getAddress());
                locationEditText.setText(address);
            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                // The returned status is not used, so on a picker error the location field keeps
                // its old text.
                PlaceAutocomplete.getStatus(SubProfileActivity.this, data);
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (result != null) {
                String resultUri = result.getUri().toString();
                File actualImage = null;
                try {
                    actualImage = new File(new URI(resultUri));
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                Compressor compressedImageFile = new Compressor(this);
                try {
                    actualImage = compressedImageFile.compressToFile(actualImage);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                filePath = actualImage.getAbsolutePath();
                profileFlag = "1";
                Glide.with(this).load(actualImage)
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.ic_dk)).into(profileImageView);

            }
        }

    }

    /**
     * Confirming with YES logs the user out through logoutUser, and NO just closes the dialog.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(getString(R.string.do_you_want_to_cancel));
        alertDialogBuilder.setPositiveButton("YES",
                (dialog, which) -> {
                    logoutUser(dialog, which);
                });

        alertDialogBuilder.setNegativeButton("NO", null);

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.submitTextView:
                validatesInputs();
                break;

            case R.id.roundView:
                changeProfilePic();
                break;

            case R.id.backImageView:
                onBackPressed();
                break;

            case R.id.userLanguageEditText:
                showMotherTongueLanguagePicker();
                break;

            case R.id.dateOfBirthTextView:
                setDateOfBirth();
                break;

            case R.id.locationEditText:
                findPlace();
                break;
        }

    }

    /**
     * ButterKnife.bind must run before initClick and setSpinnerData, because both use the bound
     * views. getLanguage then starts the fetch that fills the picker lists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_profile_activity);
        ButterKnife.bind(this);
        initClick();
        setSpinnerData();
        getLanguage();
        backImageView.setOnClickListener(this);
        titleTextView.setText("Profile");
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Maps the chosen entry to the gender code: Male is "0", Female is "1", and anything else
        // is "2".
        if (gender[position].equalsIgnoreCase("Male")) {
            roleGender = "0";
        } else if (gender[position].equalsIgnoreCase("Female")) {
            roleGender = "1";
        } else {
            roleGender = "2";
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    /**
     * Adds each entry to both lists in the same order, so the picker's index lines up with the id
     * list. Each id string is parsed as an int.
     */
    @Override
    public void onLanguageResponseSuccess(ArrayList<TalentModel> talentModel) {

        hideDialog();

        for (int i = 0; i < talentModel.size(); i++) {
            listOfLanguages.add(new MultiSelectModel(Integer.parseInt(talentModel.get(i).getId()), StringUtils.capitalize(talentModel.get(i).getName())));
            listOfLanguagesArray.add(StringUtils.capitalize(talentModel.get(i).getName()));
        }
    }


    /**
     * Last step of Submit: it marks the basic profile complete, stores the full name and the
     * gender code, and replaces this screen with TypeSelectionActivity.
     */
    @Override
    public void onProfileEditResponseSuccess(ResponseUserDetailsUpdate authResponse) {
        hideDialog();
        MyDreamMoviePref.setBasicProfileCompleteStatus(true);
        MyDreamMoviePref.setUserName(firstNameEditText.getText().toString() + " " + lastNameEditText.getText().toString());
        MyDreamMoviePref.setUserGender(Integer.valueOf(roleGender));
        startActivity(new Intent(getApplicationContext(), TypeSelectionActivity.class));
        finish();
    }

    /**
     * A successful photo upload is what starts the profile details update. The chain is
     * validatesInputs, then uploadProfilePic, then this method, then updateUserDetails, then
     * onProfileEditResponseSuccess.
     */
    @Override
    public void onProfilePicUploadResponseSuccess(String authResponse) {

        hideDialog();
        updateUserDetails();
        showAlertSnackbar(SubProfileActivity.this, "uploaded successfully");

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // For either code, a grant opens the crop screen only if the other permission check also
        // passes. A denial shows the same permission message.
        switch (requestCode) {

            // storage permission for the profile image
            case 151: {

                // The break sits inside the grant branch, so only a denial reaches the camera
                // case.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (PermissionHelper.requestStorageAcees(SubProfileActivity.this)) {
                        forwardWithPermission();
                    }
                    break;
                }
                showSnackbar(SubProfileActivity.this, getString(R.string.camera_storage_permission_for_profile));
                // falls through to the camera case
            }

            // camera permission
            case 150: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (PermissionHelper.requestCameraAccess(SubProfileActivity.this)) {
                        forwardWithPermission();
                    }
                } else {
                    showSnackbar(SubProfileActivity.this, getString(R.string.camera_storage_permission_for_profile));
                }
                break;
            }
        }

    }

    @Override
    public void onResponseFailure(String errorMessage) {
        hideDialog();
        showAlertSnackbar(SubProfileActivity.this, errorMessage);
    }

    @Override
    public void onResponseSuccess(ProfileModel profileModel) {
        hideDialog();
    }

    @Override
    public void onResponseSuccess(UserModel authResponse) {
    }

    @Override
    public void onResponseSuccess(String response) {
    }

    @Override
    public void onRatedResponseSuccess(FeedModel response) {

    }

    @Override
    public void onTalentSearchResponseSuccess(ArrayList<TalentModel> talentModel) {

    }

    @Override
    public void onTalentPopularSearchResponseSuccess(ArrayList<TalentModel> talentModel) {

    }

    @Override
    public void onProfileImageResponseSuccess(ArrayList<Photos> photos) {
        hideDialog();
    }

    @Override
    public void onBlockSuccess(BaseResponse<BlockedUser> baseResponse) {

    }

    @Override
    public void onFollowSuccess(JSONObject response) {

    }


    /**
     * Each call resets the picker's start to today. The result is applied in updateDateOfBirth.
     */
    public void setDateOfBirth() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog pickerDialog = new DatePickerDialog(this, (view, year, monthOfYear, dayOfMonth)
                -> updateDateOfBirth(view, year, monthOfYear, dayOfMonth), mYear, mMonth, mDay);
        pickerDialog.show();
    }

    public void setSpinnerData() {

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(SubProfileActivity.this,
                android.R.layout.simple_spinner_item, gender);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        genderSpinner.setAdapter(adapter);

    }

    /**
     * Gender is sent as an int parsed from roleGender, dob in its year-month-day form, and the
     * language as the text shown in its field.
     */
    public void updateUserDetails() {
        ProfileCredentials body = new ProfileCredentials();
        body.setFirstName(firstNameEditText.getText().toString().trim());
        body.setLastName(lastNameEditText.getText().toString().trim());
        body.setNickName(nickName.getText().toString().trim());
        body.setGender(Integer.valueOf(roleGender));
        body.setDob(dob);
        body.setMotherLanguage(userLanguageEditText.getText().toString());
        body.setLocation(locationEditText.getText().toString());
        showDialog();
        profilePresenter.updateUserDetails(body);
    }

    /**
     * Sends the file as a multipart part named "image" with type image/png, along with an
     * "is_profile_pic" field set to "true". When offline, nothing is sent and no message is shown.
     */
    public void uploadProfilePic(String filePath) {


        File file = new File(filePath);

        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);

        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);

        RequestBody roleFlag = RequestBody.create(MediaType.parse("text/plain"), "true");

        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("is_profile_pic", roleFlag);


        if (isNetworkAvailable()) {
            showDialog();
            profilePresenter.uploadProfilePic(body, map);
        }

    }

    /**
     * Checks run in order and only the first failure is shown. A photo counts as present only
     * after the crop path set profileFlag to "1". The date field is empty until a date has been
     * picked. When all checks pass, the photo upload starts, and the details follow once it
     * succeeds.
     */
    public void validatesInputs() {

        if (!isNetworkAvailable()) {
            showSnackbar(SubProfileActivity.this, getString(R.string.no_internet_connection));
        } else if (firstNameEditText.getText().toString().trim().equals("")) {
            showAlertSnackbar(SubProfileActivity.this, "Please enter your first name");
        } else if (lastNameEditText.getText().toString().trim().equals("")) {
            showAlertSnackbar(SubProfileActivity.this, "Please enter your last name");
        } else if (nickName.getText().toString().trim().equals("")) {
            showAlertSnackbar(SubProfileActivity.this, "Please enter your nick name");
        } else if (profileFlag.equals("0")) {
            showAlertSnackbar(SubProfileActivity.this, "Please upload your profile pic");
        } else if (userLanguageEditText.getText().toString().equals("")) {
            showAlertSnackbar(SubProfileActivity.this, "Your language is empty");
        } else if (dateOfBirthTextView.getText().toString().equals("")) {
            showAlertSnackbar(SubProfileActivity.this, "Your date of birth is empty");
        } else if (locationEditText.getText().toString().equals("")) {
            showAlertSnackbar(SubProfileActivity.this, "Your Location is empty");
        } else {
            this.uploadProfilePic(filePath);
        }
    }


}
