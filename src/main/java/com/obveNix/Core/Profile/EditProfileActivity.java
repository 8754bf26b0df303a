/*
 * Lets the user edit their profile. The form is filled from the profile JSON cached in
 * MyDreamMoviePref when the screen opens, and again from server replies that arrive through
 * ProfileView callbacks. Child screens (BioEditActivity, Places autocomplete, the image cropper
 * and the image picker) return through onActivityResult, keyed by request code. Each result either
 * fills a field or starts a multipart picture upload. Submitting runs validateFields, which stops
 * at the first bad field; otherwise updateUserDetails sends a ProfileCredentials object to the
 * presenter. Shared fields carry values between these steps: dateOfBirth, gender, imagePath and
 * the language id lists.
 */
package com.obveNix.Core.Profile;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.abdeveloper.library.MultiSelectDialog;
import com.abdeveloper.library.MultiSelectModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obveNix.Core.Feed.Model.FeedModel;
import com.obveNix.Core.Home.HomeActivity;
import com.obveNix.Core.Profile.Model.BlockedUser;
import com.obveNix.Core.Profile.Model.Description;
import com.obveNix.Core.Profile.Model.Mother_tongue;
import com.obveNix.Core.Profile.Model.ProfileCredentials;
import com.obveNix.Core.Profile.Model.ProfileModel;
import com.obveNix.Core.Profile.Model.ResponseUserDetailsUpdate;
import com.obveNix.Core.Profile.Model.Secondary_languages;
import com.obveNix.Core.Profile.Model.SocailLinks;
import com.obveNix.Core.Profile.Model.UserModel;
import com.obveNix.Core.Profile.Photos.Photos;
import com.obveNix.Core.TalentSearch.TalentModel;
import com.obveNix.Core.TalentSearch.TalentPresenterImpl;
import com.obveNix.Core.TalentSearch.TalentView;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.app.model.BaseResponse;
import com.obveNix.helper.AbstractBaseActivity;
import com.obveNix.helper.ImageUtility;
import com.obveNix.helper.PermissionHelper;
import com.github.florent37.viewtooltip.ViewTooltip;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.libraries.places.compat.Place;
import com.google.android.libraries.places.compat.ui.PlaceAutocomplete;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.mukesh.countrypicker.fragments.CountryPicker;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Listens to the gender spinner through OnItemSelectedListener and receives presenter results
 * through ProfileView and TalentView. Many TalentView callbacks are left empty because this screen
 * only uses the language list.
 */
public class EditProfileActivity extends AbstractBaseActivity implements AdapterView.OnItemSelectedListener, ProfileView, TalentView {
    @BindView(R.id.tv_title_appbar)
    TextView title;
    @BindView(R.id.backButton)
    ImageView backButton;
    @BindView(R.id.leader_board)
    ImageView leaderBoard;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.edit_button)
    ImageView editButton;
    /**
     * Bound to the profile_edit_button id and hidden in onCreate; this screen never shows it.
     */
    @BindView(R.id.profile_edit_button)
    ImageView threeDot;
    @BindView(R.id.profileImageView)
    CircularImageView profileImageView;
    /**
     * Tapping this view starts the crop-and-upload flow through changeProfilePic.
     */
    @BindView(R.id.roundView)
    View roundView;
    @BindView(R.id.firstNameEditText)
    TextInputEditText firstNameEditText;
    @BindView(R.id.lastNameEditText)
    TextInputEditText lastNameEditText;
    @BindView(R.id.mobileEditText)
    TextInputEditText mobileEditText;
    @BindView(R.id.emailEditText)
    TextInputEditText emailEditText;
    @BindView(R.id.locationEditText)
    TextInputEditText locationEditText;
    /**
     * Shows the birth date as dd-MM-yyyy for display only; the value sent to the server is kept
     * separately in dateOfBirth.
     */
    @BindView(R.id.dateOfBirthTextView)
    AppCompatTextView dateOfBirthTextView;
    @BindView(R.id.genderSpinner)
    Spinner genderSpinner;
    /**
     * A click on the layout is forwarded to bioEditText, so both take the same path to the bio
     * editor.
     */
    @BindView(R.id.bioLayout)
    TextInputLayout bioLayout;
    @BindView(R.id.bioEditText)
    TextInputEditText bioEditText;
    @BindView(R.id.motherTongueEditText)
    TextInputEditText motherTongueEditText;
    @BindView(R.id.secondaryLangEditText)
    TextInputEditText secondaryLangEditText;
    @BindView(R.id.websiteEditText)
    TextInputEditText websiteEditText;
    @BindView(R.id.linkedInEditText)
    TextInputEditText linkedInEditText;
    @BindView(R.id.facebookEditText)
    TextInputEditText facebookEditText;
    @BindView(R.id.instaGramEditText)
    TextInputEditText instaGramEditText;
    @BindView(R.id.youtubeEditText)
    TextInputEditText youtubeEditText;
    @BindView(R.id.experienceEditText)
    TextInputEditText experienceEditText;
    @BindView(R.id.profileSubmitTextView)
    AppCompatTextView profileSubmitTextView;
    /**
     * Filled with the dial code chosen in the country picker; updateUserDetails does not read this
     * field.
     */
    @BindView(R.id.country_codeEditText)
    TextInputEditText countryCodeEditText;
    @BindView(R.id.UserID)
    TextInputEditText userET;
    @BindView(R.id.nickname)
    TextInputEditText nickname;
    @BindView(R.id.aboutMeTE)
    TextInputEditText te_aboutMe;
    /**
     * Shown above a social-link field when that field is tapped.
     */
    private static final String TOOL_TIP_MESSAGE = "Use https:// while entering the URL";

    /**
     * String forms of the chosen secondary language ids. The array is rebuilt from the server list
     * in getSecondaryLanguage or from a picker submit.
     */
    String[] secondaryLanguageIds;
    /**
     * Bitmap decoded from the image-picker result under REQUEST_CAMERA.
     */
    Bitmap selectedBitmap;
    /**
     * Id of the language chosen in the mother-tongue dialog, stored as a string.
     */
    String motherTongueId;
    /**
     * Today's date, used only as the starting point of the date picker.
     */
    private int mYear, mMonth, mDay;
    /**
     * Collects each mother-tongue id received from the server; entries are appended, never
     * cleared.
     */
    final ArrayList<Integer> motherTongueIds = new ArrayList<>();
    /**
     * Ids passed to MultiSelectDialog so they appear already checked. getSecondaryLanguage appends
     * to this list on each call.
     */
    final ArrayList<Integer> preSelectedSecondaryIds = new ArrayList<>();
    /**
     * Path of the file last sent for upload; onProfilePicUploadResponseSuccess loads this local
     * file into the avatar.
     */
    String imagePath;
    /**
     * Picker submits append to this string, and it is saved to preferences after a successful
     * profile update.
     */
    String selectedLanguages = "";
    /**
     * Request codes used by onActivityResult to tell results apart: 0 is the image picker, 1 the
     * bio editor, 2 the experience editor, 101 the place search, plus the cropper's own code.
     */
    public static final int REQUEST_CAMERA = 0;
    public static final int REQUEST_EXPERIENCE = 2;
    ProfilePresenter presenter;
    private static final int SECOND_ACTIVITY_REQUEST_CODE = 1;
    /**
     * When equal to "Home", a successful update opens HomeActivity after a delay; any other value
     * finishes the screen.
     */
    String sourceScreen = "";
    /**
     * Date sent to the server as year-month-day without zero padding. For example, picking 5 March
     * 1990 stores "1990-3-5".
     */
    String dateOfBirth = "";
    /**
     * Gender code sent with the update: 1 for male, 2 for female and 3 for any other spinner
     * entry.
     */
    int gender = 0;
    /**
     * Built in onCreate from string resources in the order choose, male, female, other; spinner
     * positions index into this array.
     */
    String[] genderOptions = null;
    /**
     * Language choices filled by onLanguageResponseSuccess. It is kept in the same order as
     * motherTongueNames so a dialog position maps to the same language.
     */
    ArrayList<MultiSelectModel> languageOptions = new ArrayList<>();
    int placeRequestCode = 101;
    /**
     * Display names for the single-choice mother-tongue dialog, built in the same loop as
     * languageOptions.
     */
    String[] motherTongueNames = new String[]{};


    /**
     * The TalentPresenterImpl is not kept in a field; it is only given this activity as the view
     * for its callbacks.
     */
    @Override
    protected void initContent() {
        presenter = new ProfilePresenterImpl(this);
        new TalentPresenterImpl(this);
    }

    /**
     * countrycode picker
     */
    public void getCountryCode() {
        // The picker is shown first and the listener is attached afterwards; the listener passes
        // the picker itself so the callback can dismiss it.
        CountryPicker picker = CountryPicker.newInstance("Select Country");
        picker.show(getSupportFragmentManager(), "COUNTRY_PICKER");
        picker.setListener((name, code, dialCode, flagDrawableResID) -> onCountryPicked(picker, name, code, dialCode, flagDrawableResID));
    }

    /**
     * Only the dial code is used: it goes into countryCodeEditText. The country name, ISO code and
     * flag are ignored.
     */
    private void onCountryPicked(CountryPicker picker, String name, String code, String dialCode, int flagDrawableResID) {
        countryCodeEditText.setText(dialCode);
        picker.dismiss();
    }

    /**
     * Always records the id. The field text is set only if that id is already in languageOptions,
     * so if languages have not loaded yet the field is left as it was. intValue() makes the check
     * compare numbers rather than Integer objects.
     */
    public void getMotherTongue(Mother_tongue mother_tongue) {
        motherTongueIds.add(mother_tongue.getId());
        for (int j = 0; j < languageOptions.size(); j++) {
            if (mother_tongue.getId().intValue() == languageOptions.get(j).getId()) {
                motherTongueEditText.setText(capitalizeMotherTongue(mother_tongue.getTitle()));
                break;
            }
        }

    }

    /**
     * Lower-cases the text, splits it on single spaces and upper-cases the first letter of each
     * word. For example, "TAMIL nadu" becomes "Tamil Nadu". A space is put back only before
     * non-empty words.
     */
    public static String capitalizeMotherTongue(@NonNull String str) {
        //split the lower-cased string into words
        String[] strArray = str.toLowerCase().split(" ");
        // Buffer to build the result
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < strArray.length; i++) {
            String s = strArray[i];
            if (i > 0 && s.length() > 0) {
                builder.append(" ");
            }
            // Append the substring and capitalize the character before the append
            builder.append(s.substring(0, 1).toUpperCase() + s.substring(1));
        }

        return builder.toString();
    }

    /**
     * Works like capitalizeMotherTongue but splits on commas. A space after a comma stays at the
     * front of the next piece, so "hindi,english" becomes "Hindi,English" while "hindi, english"
     * becomes "Hindi, english".
     */
    public static String capitalizeLanguages(@NonNull String str) {
        //split the lower-cased string at commas
        String[] strArray = str.toLowerCase().split(",");
        // Buffer to build the result
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < strArray.length; i++) {
            String s = strArray[i];
            if (i > 0 && s.length() > 0) {
                builder.append(",");
            }
            // Append the substring and capitalize the character before the append
            builder.append(s.substring(0, 1).toUpperCase() + s.substring(1));
        }

        return builder.toString();
    }

    /**
     * rotate the image according to its exif orientation
     *
     * @param getPath
     * @param bitmap
     */
    public Bitmap getRotatedBitmap(String getPath, Bitmap bitmap) {
        ExifInterface ei = null;
        try {
            ei = new ExifInterface(getPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // ORIENTATION_UNDEFINED is the default when the file has no orientation tag, and it
        // matches no case below.
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED);

        switch (orientation) {

            case ExifInterface.ORIENTATION_ROTATE_90:
                bitmap = rotateImage(bitmap, 90);
                break;

            case ExifInterface.ORIENTATION_ROTATE_180:
                bitmap = rotateImage(bitmap, 180);
                break;

            case ExifInterface.ORIENTATION_ROTATE_270:
                bitmap = rotateImage(bitmap, 270);
                break;
        }
        return bitmap;
    }

    /**
     * Returns a new bitmap of the full source area drawn through a rotation matrix. The final true
     * turns on filtering so rotated edges are smoothed.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(),
                source.getHeight(), matrix, true);
    }

    //Converts Bitmap into base64.
    public static String convertToBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    /**
     * show the secondary languages
     *
     * @param secondary_languages
     */
    public void getSecondaryLanguage(List<Secondary_languages> secondary_languages) {
        secondaryLanguageIds = new String[secondary_languages.size()];
        for (int i = 0; i < secondary_languages.size(); i++) {
            secondaryLanguageIds[i] = "" + secondary_languages.get(i).getId();
            preSelectedSecondaryIds.add(secondary_languages.get(i).getId());
        }
    }

    /**
     * Fills the form from the cached profile JSON, and only while the network is reported
     * available. hideDialog runs on both paths. It is called from onCreate and again once
     * languages arrive.
     */
    public void getUserDetails() {
        if (AbstractBaseActivity.isNetworkAvailable()) {
            showDialog();
            Timber.e("getUserDetails ----------------------------");
            Gson gson = new Gson();
            UserModel profileModel = gson.fromJson(MyDreamMoviePref.getProfileCache(), UserModel.class);
            parseProfileData(profileModel);
        }
        hideDialog();
    }

    /**
     * Copies a cached UserModel into the form fields and stores its completion flag in
     * preferences.
     */
    private void parseProfileData(UserModel profileModel) {
        Timber.e(" profile data - > " + profileModel.toString());
        nickname.setText(profileModel.getNickName());
        if (!TextUtils.isEmpty(profileModel.getDob())) {
            dateOfBirth = profileModel.getDob();
            dateOfBirthTextView.setText(parseDateToddMMyyyy(profileModel.getDob()));
        } else {
            dateOfBirthTextView.setText("");
        }
        MyDreamMoviePref.setIsProfileCompleted(profileModel.getProfileCompleteStatus());

        if (!TextUtils.isEmpty(profileModel.getUserDp())) {
            Glide.with(this).load(profileModel.getUserDp()).apply(new RequestOptions().placeholder(R.mipmap.ic_dk)).into(profileImageView);
        } else {
            Glide.with(this).load(R.drawable.place_holder).into(profileImageView);
        }

        // Gender codes 0, 1 and 2 select the spinner position with the same number; any other code
        // selects position 3.
        if (profileModel.getGender() == 0) {
            genderSpinner.setSelection(0);
        } else if (profileModel.getGender() == 1) {
            genderSpinner.setSelection(1);
        } else if (profileModel.getGender() == 2) {
            genderSpinner.setSelection(2);
        } else {
            genderSpinner.setSelection(3);
        }

        if (!TextUtils.isEmpty(profileModel.getMotherLanguage()) && profileModel.getMotherLanguage() != null) {
            motherTongueEditText.setText(profileModel.getMotherLanguage());
        }
        if (!TextUtils.isEmpty(profileModel.getUsername()) && profileModel.getUsername() != null) {
            userET.setText(profileModel.getUsername());
        } else {
            userET.setText("");
        }
        if (profileModel.getSecondaryLanguages().size() != 0) {
            secondaryLangEditText.setText(profileModel.getMotherLanguage());
        }
        if (!TextUtils.isEmpty(profileModel.getmSocailLinks().getWebsite())) {
            websiteEditText.setText(profileModel.getmSocailLinks().getWebsite());
        }
        firstNameEditText.setText(profileModel.getFirstName());
        lastNameEditText.setText(profileModel.getLastName());
        if (TextUtils.isEmpty(profileModel.getmSocailLinks().getFacebook())) {
            facebookEditText.setText("");
        } else {
            facebookEditText.setText(profileModel.getmSocailLinks().getFacebook());
        }
        instaGramEditText.setText(profileModel.getmSocailLinks().getInstagram());
        youtubeEditText.setText(profileModel.getmSocailLinks().getYoutube());
        linkedInEditText.setText(profileModel.getmSocailLinks().getLinkedin());
        locationEditText.setText(profileModel.getLocation());
        if (profileModel.getDescription() != null && !TextUtils.isEmpty(profileModel.getDescription().getLong())) {
            bioEditText.setText(profileModel.getDescription().getLong());
        }
        te_aboutMe.setText(profileModel.getDescription().getShot());
        if (!TextUtils.isEmpty(profileModel.getWorkExperience())) {
            experienceEditText.setText(profileModel.getWorkExperience());
        }
        emailEditText.setText(profileModel.getEmail());

        // Keeps ten digits after a prefix. A 13-character value such as "+911234567890" uses
        // substring(3, 13), and a 12-character "911234567890" uses substring(2, 12); both give
        // "1234567890".
        String phoneTxt = "" + profileModel.getPhone();

        if (profileModel.getPhone().length() > 12) {
            mobileEditText.setText(phoneTxt.substring(3, 13));
        } else {
            mobileEditText.setText(phoneTxt.substring(2, 12));
        }
    }

    /**
     * initialize all the click events
     */
    public void initClick() {
        // Removing the key listener stops keyboard editing, so the bio can only change through
        // BioEditActivity.
        bioEditText.setKeyListener(null);
        // All these views share the single onClick below, which switches on the view id.
        backButton.setOnClickListener(this);
        roundView.setOnClickListener(this);
        bioLayout.setOnClickListener(this);
        bioEditText.setOnClickListener(this);
        profileSubmitTextView.setOnClickListener(this);
        dateOfBirthTextView.setOnClickListener(this);
        secondaryLangEditText.setOnClickListener(this);
        countryCodeEditText.setOnClickListener(this);
        experienceEditText.setOnClickListener(this);
        motherTongueEditText.setOnClickListener(this);
        locationEditText.setOnClickListener(this);
        facebookEditText.setOnClickListener(this);
        linkedInEditText.setOnClickListener(this);
        instaGramEditText.setOnClickListener(this);
        youtubeEditText.setOnClickListener(this);
        genderSpinner.setOnItemSelectedListener(this);
    }

    /**
     * open the camera and gallery
     */
    public void changeProfilePic() {
        // The cropper starts only when both PermissionHelper checks return true. It uses a square
        // 3:3 frame, rotation, guidelines and auto zoom, and its result returns under
        // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        if (PermissionHelper.requestCameraAccess(this)) {
            if (PermissionHelper.requestStorageAcees(this)) {
                CropImage.activity()
                        .setAllowRotation(true)
                        .setAllowCounterRotation(true)
                        .setAspectRatio(3, 3)
                        .setAllowFlipping(false)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setAutoZoomEnabled(true)
                        .start(this);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == placeRequestCode) {
            if (resultCode == RESULT_OK) {
                // Only the place's address string is written to the location field.
                Place place = PlaceAutocomplete.getPlace(this, data);
                String latitude = String.valueOf(place.getLatLng().latitude);
                String longitude = String.valueOf(place.getLatLng().longitude);

                String address = String.valueOf(place.getAddress());
                String placeArea = String.valueOf(place.getAddress());
                locationEditText.setText(address);
            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                com.google.android.gms.common.api.Status status = PlaceAutocomplete.getStatus(this, data);
            }
        } else if (requestCode == REQUEST_CAMERA) {
            // check if the return is from camera
            if (resultCode == RESULT_OK) {
                //path of the image that was returned is obtained and an File is created
                File file = new File(ImageUtility.getPathOfImage(this, resultCode, data));
                // decode its path into image with following format.
                BitmapFactory.Options options = new BitmapFactory.Options();
                // imagePath must be set before uploadProfilePic, because the upload success
                // callback loads this path.
                selectedBitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                String base64 = convertToBase64(selectedBitmap);
                imagePath = file.getAbsolutePath();

                uploadProfilePic(file.getAbsolutePath());
            }
        } else if (requestCode == SECOND_ACTIVITY_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // BioEditActivity returns the edited text in the "text" extra for both the bio and
                // the experience fields.
                bioEditText.setText(data.getStringExtra("text"));
            }
        } else if (requestCode == REQUEST_EXPERIENCE) {
            if (resultCode == RESULT_OK) {
                experienceEditText.setText(data.getStringExtra("text"));
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // getActivityResult gives null when the intent carries no crop result, and then
            // nothing happens.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (result != null) {

                Uri resultUri = result.getUri();
                File actualImage = null;
                File compressedImageFile = null;
                try {
                    // The cropper returns a file URI, which is turned into a File through
                    // java.net.URI.
                    actualImage = new File(new URI(resultUri.toString()));
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }

                try {
                    // Compressor shrinks the cropped image. On IOException the uncompressed file
                    // is uploaded instead.
                    compressedImageFile = new Compressor(this).compressToFile(actualImage);
                } catch (IOException e) {
                    e.printStackTrace();
                    // fall back to the uncompressed image
                    compressedImageFile = actualImage;
                }
                imagePath = compressedImageFile.getAbsolutePath();
                uploadProfilePic(imagePath);
            }
        }
    }

    /**
     * open the image picker
     */
    private void forwardWithPermission() {
        // Opens the image picker; its result comes back under REQUEST_CAMERA.
        Intent intent = ImageUtility.getPickImageIntent(this);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * upload profile picture to api and end we get link as response
     */
    public void uploadProfilePic(String imageUrl) {
        File file = new File(imageUrl);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("attachment", file.getName(), requestBody);
        RequestBody isProfilePic = RequestBody.create(MediaType.parse("text/plain"), "true");
        HashMap<String, RequestBody> imageMap = new HashMap<>();
        imageMap.put("is_profile_pic", isProfilePic);
        if (AbstractBaseActivity.isNetworkAvailable()) {
            showDialog();
            presenter.uploadProfilePic(body, imageMap);
        }
    }

    /**
     * find the place on the map
     */
    public void findPlace() {
        try {
            // Opens the full-screen place search. Its result returns under placeRequestCode. If
            // Play Services throws, the error is only logged and no screen opens.
            Intent intent = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN)
                    .build(this);
            startActivityForResult(intent, placeRequestCode);
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }
    }

    /**
     * validate all the fields
     */
    public void validateFields() {
        // Checks fields in a fixed order, and the first failure gets focus and an error message
        // before the method stops. The mobile field only gets focus, with no message. Username is
        // optional, but if entered its trimmed text needs at least 3 characters: "ab" fails, while
        // an empty field passes.
        if (TextUtils.isEmpty(firstNameEditText.getText().toString())) {
            firstNameEditText.requestFocus();
            firstNameEditText.setError(getString(R.string.firts_name_is_empty));
        } else if (TextUtils.isEmpty(lastNameEditText.getText().toString())) {
            lastNameEditText.requestFocus();
            lastNameEditText.setError(getString(R.string.last_name_is_empty));
        } else if (TextUtils.isEmpty(mobileEditText.getText().toString())) {
            mobileEditText.requestFocus();
        } else if (TextUtils.isEmpty(dateOfBirthTextView.getText().toString())) {
            dateOfBirthTextView.requestFocus();
            dateOfBirthTextView.setError(getString(R.string.date_of_birth_empty));
        } else if (TextUtils.isEmpty(motherTongueEditText.getText().toString())) {
            motherTongueEditText.requestFocus();
            motherTongueEditText.setError(getString(R.string.mothertoung_empty));
        } else if (TextUtils.isEmpty(emailEditText.getText().toString())) {
            emailEditText.requestFocus();
            emailEditText.setError(getString(R.string.email_empty));
        } else if (TextUtils.isEmpty(te_aboutMe.getText().toString())) {
            te_aboutMe.requestFocus();
            te_aboutMe.setError(getString(R.string.tell_me_about_you));
        } else if (!TextUtils.isEmpty(userET.getText().toString().trim()) && userET.getText().toString().trim().length() < 3) {
            userET.requestFocus();
            userET.setError(getString(R.string.minimum_char_three));
        } else {
            updateUserDetails();
        }
    }

    /**
     * send the edited fields to the presenter
     */
    public void updateUserDetails() {
        // Builds the request from the current fields. The date comes from dateOfBirth, not from
        // the displayed text. Bio text goes to the long description and te_aboutMe to the short
        // one. Nickname is trimmed, and the mother language is sent as its displayed name.
        ProfileCredentials profileCredentials = new ProfileCredentials();
        profileCredentials.setFirstName(firstNameEditText.getText().toString());
        profileCredentials.setLastName(lastNameEditText.getText().toString());
        profileCredentials.setLocation(locationEditText.getText().toString());
        profileCredentials.setDob(dateOfBirth);
        profileCredentials.setUsername(userET.getText().toString());
        Description description = new Description();
        description.setLong(bioEditText.getText().toString());
        description.setShot(te_aboutMe.getText().toString());
        profileCredentials.setDescription(description);
        profileCredentials.setNickName(nickname.getText().toString().trim());
        profileCredentials.setMotherLanguage(motherTongueEditText.getText().toString());
        profileCredentials.setGender(gender);
        SocailLinks socailLinks = new SocailLinks();
        socailLinks.setWebsite(websiteEditText.getText().toString());
        socailLinks.setYoutube(youtubeEditText.getText().toString());
        socailLinks.setLinkedin(linkedInEditText.getText().toString());
        socailLinks.setInstagram(instaGramEditText.getText().toString());
        socailLinks.setFacebook(facebookEditText.getText().toString());
        profileCredentials.setSocailLinks(socailLinks);

        profileCredentials.setWorkExperience(experienceEditText.getText().toString());
        // Without network the request is not sent and no feedback is shown.
        if (AbstractBaseActivity.isNetworkAvailable()) {
            showDialog();
            presenter.updateUserDetails(profileCredentials);
        }
    }

    /**
     * reload the user details after the profile was updated
     *
     * @param responseUserDetailsUpdate
     */
    @Override
    public void onProfileEditResponseSuccess(ResponseUserDetailsUpdate responseUserDetailsUpdate) {
        // The dialog opened by updateUserDetails stays up while the presenter fetches the user
        // details again.
        Timber.e("-----------");
        presenter.getUserDetails();
    }

    /**
     * when on activity result on res sent failure
     *
     * @param failureResponse
     */
    @Override
    public void onResponseFailure(String failureResponse) {
        // Closes the progress dialog and shows the server's failure text in a snackbar.
        hideDialog();
        AbstractBaseActivity.showAlertSnackbar(this, failureResponse);
    }

    @Override
    public void retrofitError(String error) {
        // Only closes the dialog; the error text is not shown.
        hideDialog();
    }

    /**
     * update profile pic in user profile
     *
     * @param link
     */
    @Override
    public void onProfilePicUploadResponseSuccess(String link) {
        // Shows the local file at imagePath rather than the returned link. It stores the link and
        // sets the profile-changed flag that onResume checks, and it saves the name from the
        // current fields as "first last".
        hideDialog();
        File file = new File(imagePath);
        Picasso.get()
                .load(file)
                .into(profileImageView);
        AbstractBaseActivity.showAlertSnackbar(this, "Profile pic updated successfully");
        MyDreamMoviePref.setIsProfileChanged(true);
        MyDreamMoviePref.setProfilePicUrl(link);
        MyDreamMoviePref.setUserName(firstNameEditText.getText().toString() + " " + lastNameEditText.getText().toString());
        Timber.e(" Success ----------------> %s", link.toString());
    }

    /**
     * responce of user details edit activity
     *
     * @param profileModel
     */
    @Override
    public void onResponseSuccess(ProfileModel profileModel) {
        // Refills the form from a ProfileModel reply. Mother tongue and secondary languages go
        // through getMotherTongue and getSecondaryLanguage, and the phone uses the same ten-digit
        // rule as parseProfileData.
        Timber.e("00000000000000000000000000000000000");
        hideDialog();
        nickname.setText(profileModel.getNickname());
        if (!TextUtils.isEmpty(profileModel.getDob())) {
            dateOfBirth = profileModel.getDob();
            dateOfBirthTextView.setText(parseDateToddMMyyyy(profileModel.getDob()));
        } else {
            dateOfBirthTextView.setText("");
        }
        boolean profileStatus = profileModel.getProfile_completed().getProfile().getCompleted();
        MyDreamMoviePref.setIsProfileCompleted(profileModel.getProfile_completed().getProfile().getCompleted());
        if (!TextUtils.isEmpty(profileModel.getProfile_pic_url_large_thumbnail())) {
            Glide.with(this).load(profileModel.getProfile_pic_url_large_thumbnail()).apply(new RequestOptions().placeholder(R.drawable.place_holder)).into(profileImageView);
        } else {
            Glide.with(this).load(R.drawable.place_holder).into(profileImageView);
        }
        if (profileModel.getGender() == 0) {
            genderSpinner.setSelection(0);
        } else if (profileModel.getGender() == 1) {
            genderSpinner.setSelection(1);
        } else if (profileModel.getGender() == 2) {
            genderSpinner.setSelection(2);
        } else {
            genderSpinner.setSelection(3);
        }
        if (profileModel.getSecondary_languages().size() != 0) {
            getSecondaryLanguage(profileModel.getSecondary_languages());
        }
        if (profileModel.getMother_tongue() != null) {
            getMotherTongue(profileModel.getMother_tongue());
        }
        if (!TextUtils.isEmpty(profileModel.getWebsite())) {
            websiteEditText.setText(profileModel.getWebsite());
        }
        firstNameEditText.setText(profileModel.getFirst_name());
        lastNameEditText.setText(profileModel.getLast_name());
        if (TextUtils.isEmpty(profileModel.getFacebook())) {
            facebookEditText.setText("");
        } else {
            facebookEditText.setText(profileModel.getFacebook());
        }
        instaGramEditText.setText(profileModel.getInstagram());
        youtubeEditText.setText(profileModel.getYoutube());
        linkedInEditText.setText(profileModel.getLinkedin());
        locationEditText.setText(profileModel.getLocation());
        bioEditText.setText(profileModel.getBrief_description());
        te_aboutMe.setText(profileModel.getLong_description());
        if (!TextUtils.isEmpty(profileModel.getWork_experience())) {
            experienceEditText.setText(profileModel.getWork_experience());
        }
        emailEditText.setText(profileModel.getEmail());

        String phoneTxt = "" + profileModel.getPhone();

        if (profileModel.getPhone().length() > 12) {
            mobileEditText.setText(phoneTxt.substring(3, 13));
        } else {
            mobileEditText.setText(phoneTxt.substring(2, 12));
        }
    }

    /**
     * get user detailes
     *
     * @param profileModel
     */
    @Override
    public void onResponseSuccess(UserModel profileModel) {
        // Caches the returned profile as JSON so the next getUserDetails fills the form from it.
        // It marks the profile as complete and changed. The stored name is "first last", or just
        // the first name when the last name is empty.
        MyDreamMoviePref.setProfileCache(new Gson().toJson(profileModel));
        MyDreamMoviePref.setLanguages(selectedLanguages);
        MyDreamMoviePref.setIsProfileCompleted(true);
        MyDreamMoviePref.setIsProfileChanged(true);
        String fName = "";
        if (!TextUtils.isEmpty(profileModel.getFirstName())) {
            fName = profileModel.getFirstName();
        }
        if (!TextUtils.isEmpty(profileModel.getLastName())) {
            MyDreamMoviePref.setUserName(fName + " " + profileModel.getLastName());
        } else {
            MyDreamMoviePref.setUserName(fName);
        }
        Toast.makeText(this, getString(R.string.profile_updated), Toast.LENGTH_SHORT).show();
        // Coming from "Home", HomeActivity opens after 3000 ms and this screen is not finished;
        // otherwise the screen closes at once.
        if (sourceScreen.equals("Home")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(EditProfileActivity.this, HomeActivity.class));
                }
            }, 3000);
        } else {
            finish();
        }
        hideDialog();
    }

    /**
     * set date of Birth
     */
    public void setDateOfBirth() {
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        // The picker opens at today's date, but its maximum is set eight years before now, so no
        // later date can be chosen.
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year, monthOfYear, dayOfMonth) -> onDateSet(view, year, monthOfYear, dayOfMonth), mYear, mMonth, mDay);
        Calendar yearBack = Calendar.getInstance();
        yearBack.add(Calendar.YEAR, -8);
        datePickerDialog.getDatePicker().setMaxDate(yearBack.getTimeInMillis());

        datePickerDialog.show();
    }

    /**
     * method to set date on date picker
     *
     * @param view
     * @param year
     * @param month
     * @param dayOfMonth
     */
    private void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The picker's month is zero-based, hence +1. For example, year 1990, month 2, day 5
        // stores "1990-3-5" and displays "5-3-1990".
        dateOfBirth = "" + year + "-" + (month + 1) + "-" + dayOfMonth;
        dateOfBirthTextView.setText(dayOfMonth + "-" + (month + 1) + "-" + year);
    }

    /**
     * Converts yyyy-MM-dd to dd-MM-yyyy in the default locale, for example "1990-03-05" to
     * "05-03-1990". If parsing fails the exception is logged and null is returned.
     */
    public String parseDateToddMMyyyy(String time) {
        String inputPattern = "yyyy-MM-dd";
        String outputPattern = "dd-MM-yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * set spinner data
     */
    public void setSpinnerData() {
        // genderOptions must already be built, which onCreate does before calling this method.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, genderOptions);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        genderSpinner.setAdapter(adapter);
    }

    /**
     * method to show the tool tip
     *
     * @param textInputEditText
     */
    public void setToolTip(TextInputEditText textInputEditText) {
        // Shows TOOL_TIP_MESSAGE above the field. The tip hides on tap or after 30 seconds, and
        // the display and hide listeners do nothing.
        ViewTooltip.on(this, textInputEditText).
                clickToHide(true)
                .duration(30 * 1000)
                .corner(30)
                .arrowWidth(30)
                .arrowHeight(30)
                .padding(50, 50, 50, 50)
                .distanceWithView(15)
                .textColor(ContextCompat.getColor(this, R.color.white))
                .color(ContextCompat.getColor(this, R.color.colorPrimary))
                .position(ViewTooltip.Position.TOP)
                .text(TOOL_TIP_MESSAGE)
                .onDisplay(new ViewTooltip.ListenerDisplay() {
                    @Override
                    public void onDisplay(View view) {
                    }
                })
                .onHide(view -> {

                })
                .show();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                onBackPressed();
                break;

            case R.id.profileSubmitTextView:
                validateFields();
                break;

            case R.id.roundView:
                changeProfilePic();
                break;

            // Opens the shared editor with the current text and title 1; the result returns under
            // SECOND_ACTIVITY_REQUEST_CODE.
            case R.id.bioEditText:
                Intent intent = new Intent(this, BioEditActivity.class);
                intent.putExtra("text", bioEditText.getText().toString());
                intent.putExtra("title", 1);
                startActivityForResult(intent, SECOND_ACTIVITY_REQUEST_CODE);
                break;

            case R.id.bioLayout:
                bioEditText.performClick();
                break;

            case R.id.secondaryLangEditText:
                showSecondaryLanguagePicker();
                break;

            case R.id.country_codeEditText:
                getCountryCode();
                break;

            case R.id.dateOfBirthTextView:
                setDateOfBirth();
                break;

            case R.id.facebookEditText:
                setToolTip(facebookEditText);
                break;

            case R.id.instaGramEditText:
                setToolTip(instaGramEditText);
                break;

            case R.id.linkedInEditText:
                setToolTip(linkedInEditText);
                break;

            case R.id.youtubeEditText:
                setToolTip(youtubeEditText);
                break;

            case R.id.locationEditText:
                findPlace();
                break;

            case R.id.experienceEditText:
                // Same editor, with title 2; the edited text returns under REQUEST_EXPERIENCE.
                Intent experienceIntent = new Intent(this, BioEditActivity.class);
                experienceIntent.putExtra("text", experienceEditText.getText().toString());
                experienceIntent.putExtra("title", 2);
                startActivityForResult(experienceIntent, REQUEST_EXPERIENCE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        ButterKnife.bind(this);
        title.setText(getString(R.string.edit_profile));
        this.genderOptions = new String[]{getString(R.string.choose), getString(R.string.male), getString(R.string.female), getString(R.string.other)};
        search.setVisibility(View.GONE);
        leaderBoard.setVisibility(View.GONE);
        editButton.setVisibility(View.VISIBLE);
        threeDot.setVisibility(View.GONE);

        hideKeyboard();
        setSpinnerData();
        getUserDetails();

        // Focusing the bio or experience field opens the editor, just as a click does.
        bioEditText.setOnFocusChangeListener((v, hasFocus) -> onBioFocusChanged(v, hasFocus));
        experienceEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Intent intent = new Intent(getApplicationContext(), BioEditActivity.class);
                    intent.putExtra("text", experienceEditText.getText().toString());
                    intent.putExtra("title", 2);
                    startActivityForResult(intent, REQUEST_EXPERIENCE);
                }
            }
        });


        initClick();
    }

    /**
     * Only gaining focus opens the editor; losing focus does nothing.
     */
    private void onBioFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            Intent intent1 = new Intent(getApplicationContext(), BioEditActivity.class);
            intent1.putExtra("text", bioEditText.getText().toString());
            intent1.putExtra("title", 1);
            startActivityForResult(intent1, SECOND_ACTIVITY_REQUEST_CODE);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (genderOptions[position].equalsIgnoreCase(getString(R.string.male))) {
            gender = 1;
        } else if (genderOptions[position].equalsIgnoreCase(getString(R.string.female))) {
            gender = 2;
        } else {
            gender = 3;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 151:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted
                    boolean isGranted = PermissionHelper.requestStorageAcees(this);
                    if (isGranted) {
                        forwardWithPermission();
                    }
                    break;
                }
                // Permission denied
                showSnackbar(this,
                        getString(R.string.camera_storage_permission_for_profile));
                // falls through to the camera case
            case 150:
                // Denial, or an empty result array, shows the permission snackbar instead of
                // opening the picker.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted
                    boolean isGranted = PermissionHelper.requestCameraAccess(this);
                    if (isGranted) {
                        forwardWithPermission();
                    }
                } else {
                    // Permission denied
                    showSnackbar(this,
                            getString(R.string.camera_storage_permission_for_profile));
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Swaps in the reverse slide animation for when this screen goes away.
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a picture upload, reloads the avatar from the stored URL whenever the screen comes
        // back to the front.
        if (MyDreamMoviePref.isProfileChanged() && MyDreamMoviePref.getProfilePicUrl() != null
                && !MyDreamMoviePref.getProfilePicUrl().isEmpty()) {
            Timber.e(" ------------------ getProfilePicUrl ");
            Glide.with(this).load(MyDreamMoviePref.getProfilePicUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.place_holder)).into(profileImageView);
        }
    }

    @Override
    public void onProfileImageResponseSuccess(ArrayList<Photos> photosList) {
        // Only closes the progress dialog; the photo list is not used.
        hideDialog();
    }

    /**
     * These interface callbacks are not used by this screen and are left empty.
     */
    @Override
    public void showProgress(String tag) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onTalentSearchResponseSuccess(ArrayList<TalentModel> talentModel) {

    }

    @Override
    public void onFollowSuccess(JSONObject res) {

    }

    @Override
    public void onResponseSuccess(String responseSuccess) {

    }

    @Override
    public void onTalentPopularSearchResponseSuccess(ArrayList<TalentModel> talentModel) {

    }

    @Override

    public void onBlockSuccess(BaseResponse<BlockedUser> baseResponse) {

    }

    @Override
    public void onRatedResponseSuccess(FeedModel feedModel) {

    }


    @Override

    public void onLanguageResponseSuccess(ArrayList<TalentModel> talentModel) {
        // Builds capitalised language names and MultiSelectModel entries in one loop, so both
        // lists keep the same order. Ids are parsed with Integer.parseInt, so a non-numeric id
        // throws. Entries are appended to languageOptions on each call. The form is then refilled
        // from cache.
        Timber.e("language ----------------------------");
        ArrayList<String> languages = new ArrayList<>();
        for (int i = 0; i < talentModel.size(); i++) {
            languages.add(StringUtils.capitalize(talentModel.get(i).getName()));
            languageOptions.add(new MultiSelectModel(Integer.parseInt(talentModel.get(i).getId()), StringUtils.capitalize(talentModel.get(i).getName())));
        }
        this.motherTongueNames = languages.toArray(new String[0]);
        getUserDetails();
    }

    private void showMotherTongueLanguagePicker() {
        // Single-choice dialog with the first item checked. On Ok, the checked position indexes
        // languageOptions, which matches motherTongueNames by position; the choice fills
        // motherTongueId and the field text.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.MaterialThemeDialog);
        alertDialog.setTitle("Language")
                .setSingleChoiceItems(motherTongueNames, 0, null)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        int selectedPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                        motherTongueId = "" + languageOptions.get(selectedPosition).getId();
                        motherTongueEditText.setText(capitalizeMotherTongue(languageOptions.get(selectedPosition).getName()));

                    }
                }).show();
    }

    private void showSecondaryLanguagePicker() {


        // The minimum selection limit of 1 ensures selectedIds and selectedNames each have a first
        // element at index 0. For example, ids [3, 7] with names [Hindi, Tamil] give the text
        // "Hindi, Tamil" and the ids {"3", "7"}.
        new MultiSelectDialog()
                .title(getResources().getString(R.string.sec_language)) //setting title for dialog
                .titleSize(25)
                .positiveText(getString(R.string.ok))
                .negativeText(getString(R.string.cancel))
                .setMinSelectionLimit(1)
                .preSelectIDsList(preSelectedSecondaryIds) //List of ids that you need to be selected
                .multiSelectList(languageOptions) // the multi select model list with ids and name
                .onSubmit(new MultiSelectDialog.SubmitCallbackListener() {
                    @Override
                    public void onSelected(ArrayList<Integer> selectedIds, ArrayList<String> selectedNames, String dataString) {
                        String languages = "" + String.valueOf(selectedIds.get(0));
                        String names = selectedNames.get(0);
                        secondaryLanguageIds = new String[selectedIds.size()];
                        secondaryLanguageIds[0] = languages;
                        for (int i = 1; i < selectedIds.size(); i++) {
                            names = names + ", " + selectedNames.get(i);
                            secondaryLanguageIds[i] = "" + String.valueOf(selectedIds.get(i));
                        }
                        secondaryLangEditText.setText(names);
                        selectedLanguages = selectedLanguages + names;

                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .show(getSupportFragmentManager(), "multiSelectDialog");

    }
}
