/*
 * Runs the form for a new or edited package and sends it to the package service. onCreate reads
 * the edit data, routes every clickable view to onClick, fills the category and payment type lists
 * from the cached package info or from getPackageInit, and copies an edited package into the form
 * through fill. The switch states decide which sections show, and the payment type decides whether
 * tenure shows. A delivery file is picked, copied into the cache and uploaded on its own with
 * Send; save then checks the fields in a fixed order and sends them as multipart parts to
 * createPackage or updatePackage.
 */
package com.obveNix.Core.CreatePackage;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obveNix.Core.CreatePackage.model.Attachment_;
import com.obveNix.Core.CreatePackage.model.Data;
import com.obveNix.Core.CreatePackage.model.EventPackage;
import com.obveNix.Core.CreatePackage.model.FileUploadModel;
import com.obveNix.Core.CreatePackage.model.PackageCategory;
import com.obveNix.Core.CreatePackage.model.PackageCreateRes;
import com.obveNix.Core.CreatePackage.model.PackageInitRes;
import com.obveNix.Core.CreatePackage.model.PaymentType;
import com.obveNix.Core.CreatePackage.model.Result;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.app.model.BaseResponse;
import com.obveNix.helper.AbstractBaseActivity;
import com.obveNix.helper.ImageUtility;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Creates a package, or edits one (extras "forEdit", "data" = the package's Result JSON): category,
 * payment type, title, description, price, an order limit, a tenure (monthly packages), a cover
 * image, what is asked of the buyer, a file delivered automatically (uploaded with autodeliver) and
 * a WhatsApp number. The saved package is posted to the package lists as a sticky EventPackage.
 */
public class CreatePackageActivity extends AbstractBaseActivity {

    /**
     * Request codes that tell onActivityResult whether the picked content is the cover image or
     * the delivery file.
     */
    private static final int PICK_IMAGE = 301;
    private static final int PICK_FILE = 302;

    @BindView(R.id.RVpackageCategory)
    RecyclerView RVpackageCategory;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.BTNcancel)
    Button BTNcancel;
    @BindView(R.id.EDTtitle)
    EditText EDTtitle;
    @BindView(R.id.EDTdescription)
    EditText EDTdescription;
    @BindView(R.id.BTNattachment)
    Button BTNattachment;
    @BindView(R.id.IMgcamera)
    ImageView IMgcamera;
    @BindView(R.id.RVimages)
    RecyclerView RVimages;
    @BindView(R.id.RVpaymentType)
    RecyclerView RVpaymentType;
    @BindView(R.id.IMGminus)
    ImageView IMGminus;
    @BindView(R.id.IMGwasupport)
    ImageView IMGwasupport;
    @BindView(R.id.IMGAdd)
    ImageView IMGAdd;
    @BindView(R.id.IMGTenminus)
    ImageView IMGTenminus;
    @BindView(R.id.IMGTenAdd)
    ImageView IMGTenAdd;
    @BindView(R.id.EDTsub)
    EditText EDTsub;
    @BindView(R.id.EDTtensub)
    EditText EDTtensub;
    @BindView(R.id.EDTprice)
    EditText EDTprice;
    @BindView(R.id.mSwitch)
    Switch mSwitch;
    @BindView(R.id.IMgselectedImage)
    ImageView IMgselectedImage;
    @BindView(R.id.IMGclose)
    ImageView IMGclose;
    @BindView(R.id.IMGinfoPackageCategory)
    ImageView IMGinfoPackageCategory;
    @BindView(R.id.IMGinfoLimited)
    ImageView IMGinfoLimited;
    @BindView(R.id.IMGinfoTenure)
    ImageView IMGinfoTenure;
    @BindView(R.id.IMGinfoAuto)
    ImageView IMGinfoAuto;
    @BindView(R.id.IMGinfoPaymentType)
    ImageView IMGinfoPaymentType;
    @BindView(R.id.IMGinfoDetailNeeded)
    ImageView IMGinfoDetailNeeded;
    @BindView(R.id.IMGinfoPackagPrice)
    ImageView IMGinfoPackagPrice;
    @BindView(R.id.mobileContainer)
    MaterialCardView mobileContainer;
    @BindView(R.id.countryCodeContainer)
    MaterialCardView countryCodeContainer;
    @BindView(R.id.countryCode)
    AppCompatEditText et_countryCode;
    @BindView(R.id.mobileNumber)
    AppCompatEditText et_mobileNumber;
    @BindView(R.id.mSwitchWA)
    Switch mSwitchWA;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.imageCard)
    CardView imageCard;
    @BindView(R.id.BTNCreate)
    Button BTNCreate;
    @BindView(R.id.TVlabel)
    TextView TVlabel;
    @BindView(R.id.SWlimit)
    Switch SWlimit;
    @BindView(R.id.SWTenure)
    Switch SWTenure;
    @BindView(R.id.SWAuto)
    Switch SWAuto;
    @BindView(R.id.LAYlimit)
    LinearLayout LAYlimit;
    @BindView(R.id.LAYTenure)
    LinearLayout LAYTenure;
    @BindView(R.id.LAYTenureParent)
    LinearLayout LAYTenureParent;
    @BindView(R.id.LAYAutoParent)
    LinearLayout LAYAutoParent;
    @BindView(R.id.LAYAuto)
    ConstraintLayout LAYAuto;
    @BindView(R.id.attach)
    ImageView iv_attach;
    @BindView(R.id.tv_fileName)
    AppCompatTextView tv_fileName;
    @BindView(R.id.send)
    Button send;
    @BindView(R.id.EDTdes)
    TextView EDTdes;

    /**
     * Set from extra "forEdit"; editPackage is parsed only when it is true, and save calls
     * updatePackage only when both are set.
     */
    boolean forEdit;
    Result editPackage;
    ArrayList<PackageCategory> categories = new ArrayList<>();
    ArrayList<PaymentType> paymentTypes = new ArrayList<>();
    ArrayList<String> imagePaths = new ArrayList<>();
    PackageCategoryAdapter categoryAdapter;
    PaymentTypeAdapter paymentTypeAdapter;
    /**
     * The current selections, set by the adapters' callbacks or matched from the edited package in
     * showOptions; save goes no further while either is null.
     */
    PackageCategory category;
    PaymentType paymentType;
    /**
     * Cover picked in this session; while it is null, save sends no image part.
     */
    File imageFile;
    /**
     * deliveryFile is the local copy of the picked delivery file, while deliveredFile is the
     * server's record of an uploaded one, and only deliveredFile satisfies the auto-delivery check
     * in save.
     */
    File deliveryFile;
    Attachment_ deliveredFile;

    @Override
    protected void initContent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_package);
        ButterKnife.bind(this);
        forEdit = getIntent().getBooleanExtra("forEdit", false);
        if (forEdit) {
            // The "data" extra is the package JSON; a missing extra leaves editPackage null, so
            // fill is skipped and save takes the create path.
            editPackage = new Gson().fromJson(getIntent().getStringExtra("data"), Result.class);
        }
        TVlabel.setText(forEdit ? R.string.edit_package : R.string.create_package);
        BTNCreate.setText(forEdit ? R.string.update_package : R.string.create_package);

        // The switches are registered as click listeners too, so showSwitches runs after each
        // toggle; a CompoundButton flips its checked state before it calls the click listener.
        for (View v : new View[]{imgBack, BTNcancel, BTNattachment, IMgcamera, IMGminus, IMGAdd, IMGTenminus, IMGTenAdd,
                IMGclose, IMGinfoPackageCategory, IMGinfoLimited, IMGinfoTenure, IMGinfoAuto, IMGinfoPaymentType,
                IMGinfoDetailNeeded, IMGinfoPackagPrice, IMGwasupport, BTNCreate, iv_attach, send, SWlimit, SWTenure,
                SWAuto, mSwitchWA}) {
            v.setOnClickListener(this);
        }

        RVpackageCategory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        RVpaymentType.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        RVimages.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Tapping a category only records it; tapping a payment type also runs showTenure again,
        // since the tenure section depends on the payment type.
        categoryAdapter = new PackageCategoryAdapter(this, categories, (pos, c) -> category = c);
        paymentTypeAdapter = new PaymentTypeAdapter(this, paymentTypes, (pos, p) -> {
            paymentType = p;
            showTenure();
        });
        RVpackageCategory.setAdapter(categoryAdapter);
        RVpaymentType.setAdapter(paymentTypeAdapter);
        // "more" sits at position 0 as the tile that opens the picker; every later entry is a
        // gallery path that is set straight away as the cover.
        imagePaths.add("more");
        imagePaths.addAll(recentImages());
        RVimages.setAdapter(new ImagesAdapter(this, imagePaths, (pos, path) -> {
            if ("more".equalsIgnoreCase(path)) {
                pick("image/*", PICK_IMAGE);
            } else {
                setImage(new File(path));
            }
        }));

        // When nothing is cached, or either list is missing from the cache, both lists are
        // requested again.
        Data data = new Gson().fromJson(MyDreamMoviePref.getPackageInfo(), Data.class);
        if (data != null && data.getPackageCategories() != null && data.getPaymentTypes() != null) {
            showOptions(data.getPackageCategories(), data.getPaymentTypes());
        } else {
            loadOptions();
        }
        // Sets section visibility from the switches' layout state before fill changes them; fill
        // calls showSwitches again afterwards.
        showSwitches();
        if (editPackage != null) fill();
    }

    /**
     * Categories and payment types come from the server's package init when the cache lacks them.
     */
    private void loadOptions() {
        // Without a network nothing is requested and both lists stay empty, so save stops at the
        // category check.
        if (!isNetworkAvailable()) return;
        showDialog();
        RetroClientService.getPackageService().getPackageInit().enqueue(new Callback<BaseResponse<PackageInitRes>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<PackageInitRes>> call, @NonNull Response<BaseResponse<PackageInitRes>> response) {
                hideDialog();
                // The data is cached before it is shown, so later openings of this form skip the
                // request; an empty body or a failure only closes the dialog.
                if (response.body() != null && response.body().getData() != null) {
                    MyDreamMoviePref.setPackageInfo(new Gson().toJson(response.body().getData()));
                    showOptions(response.body().getData().getPackageCategories(), response.body().getData().getPaymentTypes());
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<PackageInitRes>> call, @NonNull Throwable t) {
                hideDialog();
            }
        });
    }

    private void showOptions(java.util.List<PackageCategory> c, java.util.List<PaymentType> p) {
        // The lists are cleared and refilled rather than replaced, since the adapters were built
        // over these same list objects.
        categories.clear();
        if (c != null) categories.addAll(c);
        paymentTypes.clear();
        if (p != null) paymentTypes.addAll(p);
        if (editPackage != null) {
            for (int i = 0; i < categories.size(); i++) {
                // Ids are matched ignoring case, and if two entries share an id the later one
                // wins. selectedPosition is set on the adapter before the notify calls below
                // redraw it.
                if (categories.get(i).get_id().equalsIgnoreCase(editPackage.getPackageCategory())) {
                    category = categories.get(i);
                    categoryAdapter.selectedPosition = i;
                }
            }
            for (int i = 0; i < paymentTypes.size(); i++) {
                if (paymentTypes.get(i).get_id().equalsIgnoreCase(editPackage.getPaymentType())) {
                    paymentType = paymentTypes.get(i);
                    paymentTypeAdapter.selectedPosition = i;
                }
            }
        }
        categoryAdapter.notifyDataSetChanged();
        paymentTypeAdapter.notifyDataSetChanged();
        // Runs after the payment type is restored, so an edited monthly package shows its tenure
        // section.
        showTenure();
    }

    private void fill() {
        EDTtitle.setText(editPackage.getTitle());
        EDTdescription.setText(editPackage.getDescription());
        if (editPackage.getPrice() != null) EDTprice.setText(String.valueOf(editPackage.getPrice()));
        // Null flags count as off; the tenure switch is on only for a tenure above 0, while the
        // tenure field still shows a stored 0.
        SWlimit.setChecked(Boolean.TRUE.equals(editPackage.getIsLimited()));
        if (editPackage.getLimitedNumber() != null) EDTsub.setText(String.valueOf(editPackage.getLimitedNumber()));
        SWTenure.setChecked(editPackage.getTotalTenure() != null && editPackage.getTotalTenure() > 0);
        if (editPackage.getTotalTenure() != null) EDTtensub.setText(String.valueOf(editPackage.getTotalTenure()));
        mSwitch.setChecked(Boolean.TRUE.equals(editPackage.getAskShippingAddress()));
        if (editPackage.getExtra() != null) {
            SWAuto.setChecked(Boolean.TRUE.equals(editPackage.getExtra().getAutoDeliver()));
            if (editPackage.getExtra().getDeliveryObj() != null) {
                EDTdes.setText(editPackage.getExtra().getDeliveryObj().getDescription());
                if (editPackage.getExtra().getDeliveryObj().getAttachment() != null
                        && !editPackage.getExtra().getDeliveryObj().getAttachment().isEmpty()) {
                    // Only the first stored attachment is kept; it becomes deliveredFile, so save
                    // accepts auto delivery without another upload.
                    deliveredFile = editPackage.getExtra().getDeliveryObj().getAttachment().get(0);
                    tv_fileName.setText(deliveredFile.getName());
                }
            }
            String wa = editPackage.getExtra().getWhatsAppSupport();
            mSwitchWA.setChecked(!TextUtils.isEmpty(wa));
            if (!TextUtils.isEmpty(wa)) {
                try {
                    // Parsing with no region needs a number stored with a leading plus:
                    // "+14155550123" yields country code 1, so the fields get "+1" and
                    // "4155550123". A number the parser rejects goes whole into the number field.
                    String code = "+" + PhoneNumberUtil.getInstance().parse(wa, null).getCountryCode();
                    et_countryCode.setText(code);
                    et_mobileNumber.setText(wa.substring(code.length()));
                } catch (NumberParseException e) {
                    et_mobileNumber.setText(wa);
                }
            }
        }
        // The cover of an edited package is shown from its URL; imageFile stays null, so save
        // sends no new image unless one is picked.
        if (!TextUtils.isEmpty(editPackage.getAttachment())) {
            imageCard.setVisibility(View.VISIBLE);
            Glide.with(this).load(editPackage.getAttachment()).placeholder(R.drawable.place_holder).into(IMgselectedImage);
        }
        showSwitches();
    }

    private void showTenure() {
        // Tenure applies only to the payment type whose id is "MONTHLY", compared ignoring case;
        // it stays hidden while no payment type is chosen.
        LAYTenureParent.setVisibility(paymentType != null && "MONTHLY".equalsIgnoreCase(paymentType.get_id()) ? View.VISIBLE : View.GONE);
    }

    private void showSwitches() {
        LAYlimit.setVisibility(SWlimit.isChecked() ? View.VISIBLE : View.GONE);
        LAYTenure.setVisibility(SWTenure.isChecked() ? View.VISIBLE : View.GONE);
        LAYAuto.setVisibility(SWAuto.isChecked() ? View.VISIBLE : View.GONE);
        // One value drives both the number and the country code fields.
        int wa = mSwitchWA.isChecked() ? View.VISIBLE : View.GONE;
        mobileContainer.setVisibility(wa);
        countryCodeContainer.setVisibility(wa);
        // The image card is hidden only when there is neither a picked cover nor an edited
        // package's stored one.
        if (imageFile == null && (editPackage == null || TextUtils.isEmpty(editPackage.getAttachment()))) {
            imageCard.setVisibility(View.GONE);
        }
    }

    private ArrayList<String> recentImages() {
        ArrayList<String> paths = new ArrayList<>();
        // Asks MediaStore for the DATA path of the ten newest images, with "LIMIT 10" riding on
        // the sort order string; no cursor leaves the list empty.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, "date_added DESC LIMIT 10")) {
            while (cursor != null && cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        } catch (RuntimeException e) {
            // no gallery to list: the "more" tile still opens the picker
        }
        return paths;
    }

    private void pick(String type, int requestCode) {
        // ACTION_GET_CONTENT with CATEGORY_OPENABLE asks for content that can be opened as a
        // stream, which copy needs.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.choose_file)), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without a URI, changes nothing.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) return;
        // Both request codes need a local file, so the content is copied before branching; a
        // failed copy stops here.
        File file = copy(data.getData());
        if (file == null) return;
        if (requestCode == PICK_IMAGE) {
            setImage(file);
        } else if (requestCode == PICK_FILE) {
            deliveryFile = file;
            // A newly picked file voids the earlier upload record, so with auto delivery on, save
            // refuses until Send uploads this one.
            deliveredFile = null;
            tv_fileName.setText(file.getName());
        }
    }

    private void setImage(File file) {
        imageFile = file;
        imageCard.setVisibility(View.VISIBLE);
        // Glide loads the local copy through a file URI.
        Glide.with(this).load(Uri.fromFile(file)).into(IMgselectedImage);
    }

    /**
     * A picked document is copied into the cache under its display name so it can be sent.
     */
    private File copy(Uri uri) {
        String name = "file";
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            // File.getName keeps only the last path segment of the display name, and empty, "."
            // and ".." fall back to "file", so the copy lands directly in the cache directory. Two
            // picks with the same display name map to the same cache path.
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) name = new File(cursor.getString(0)).getName();
            if (name.isEmpty() || ".".equals(name) || "..".equals(name)) name = "file";
        } catch (RuntimeException e) {
            // keep the plain name
        }
        File file = new File(getCacheDir(), name);
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            // A null stream returns null without a notice, and onActivityResult then ignores the
            // pick.
            if (in == null) return null;
            ImageUtility.copy(in, file);
            return file;
        } catch (IOException e) {
            showAlertSnackbar(this, getString(R.string.file_not_read));
            return null;
        }
    }

    private static int number(EditText editText) {
        try {
            // Empty text, non-digits and numbers beyond int range all throw and give 0: "12 "
            // gives 12, while "abc" gives 0.
            return Integer.parseInt(editText.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void step(EditText editText, int by) {
        // Floors at 0: "0" minus 1 stays 0, and unreadable text plus 1 becomes 1.
        editText.setText(String.valueOf(Math.max(0, number(editText) + by)));
    }

    private void info(int message) {
        // A message with a single OK button that only closes it.
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
            case R.id.BTNcancel:
                onBackPressed();
                break;
            case R.id.BTNattachment:
            case R.id.IMgcamera:
                pick("image/*", PICK_IMAGE);
                break;
            case R.id.IMGclose:
                // Drops only the cover picked here; save then sends no image part.
                imageFile = null;
                imageCard.setVisibility(View.GONE);
                break;
            case R.id.IMGminus:
                step(EDTsub, -1);
                break;
            case R.id.IMGAdd:
                step(EDTsub, 1);
                break;
            case R.id.IMGTenminus:
                step(EDTtensub, -1);
                break;
            case R.id.IMGTenAdd:
                step(EDTtensub, 1);
                break;
            case R.id.SWlimit:
            case R.id.SWTenure:
            case R.id.SWAuto:
            case R.id.mSwitchWA:
                showSwitches();
                break;
            case R.id.attach:
                // Any content type is accepted as the delivery file.
                pick("*/*", PICK_FILE);
                break;
            case R.id.send:
                uploadDelivery();
                break;
            case R.id.IMGinfoPackageCategory:
                info(R.string.info_package_category);
                break;
            case R.id.IMGinfoPaymentType:
                info(R.string.info_payment_type);
                break;
            case R.id.IMGinfoLimited:
                info(R.string.info_limited);
                break;
            case R.id.IMGinfoTenure:
                info(R.string.info_tenure);
                break;
            case R.id.IMGinfoAuto:
                info(R.string.info_auto_deliver);
                break;
            case R.id.IMGinfoDetailNeeded:
                info(R.string.info_detail_needed);
                break;
            case R.id.IMGinfoPackagPrice:
                info(R.string.info_price);
                break;
            case R.id.IMGwasupport:
                info(R.string.info_whatsapp);
                break;
            case R.id.BTNCreate:
                save();
                break;
        }
    }

    private void uploadDelivery() {
        // Send works only after a file is picked; the upload sends it as a multipart part named
        // "file" with a generic binary type.
        if (deliveryFile == null) {
            showAlertSnackbar(this, getString(R.string.attach_delivery_file));
            return;
        }
        if (!isNetworkAvailable()) return;
        showDialog();
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", deliveryFile.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), deliveryFile));
        RetroClientService.getPackageService().autodeliver(part).enqueue(new Callback<FileUploadModel>() {
            @Override
            public void onResponse(@NonNull Call<FileUploadModel> call, @NonNull Response<FileUploadModel> response) {
                hideDialog();
                if (response.body() != null && response.body().getData() != null) {
                    // The server's record replaces the local file in the label and is what save
                    // later sends as the attachment.
                    deliveredFile = response.body().getData();
                    tv_fileName.setText(deliveredFile.getName());
                    showAlertSnackbar(CreatePackageActivity.this, getString(R.string.delivery_file_uploaded));
                } else {
                    // A response without data shows the server's error message, or the generic one
                    // when that cannot be read.
                    showAlertSnackbar(CreatePackageActivity.this, message(response.errorBody()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<FileUploadModel> call, @NonNull Throwable t) {
                hideDialog();
                showAlertSnackbar(CreatePackageActivity.this, getString(R.string.something_went_wrong_package));
            }
        });
    }

    /**
     * Checks the form, then sends it as a new package or as the edited one.
     */
    private void save() {
        String title = EDTtitle.getText().toString().trim();
        String description = EDTdescription.getText().toString().trim();
        String price = EDTprice.getText().toString().trim();
        // The WhatsApp value is the code and number joined with no separator, "+1" and
        // "4155550123" giving "+14155550123", which is the form fill splits again.
        String whatsApp = ((et_countryCode.getText() == null ? "" : et_countryCode.getText().toString().trim())
                + (et_mobileNumber.getText() == null ? "" : et_mobileNumber.getText().toString().trim()));
        // Checks run in this order and only the first failure is shown; nothing is sent until all
        // of them pass.
        if (category == null) {
            showAlertSnackbar(this, getString(R.string.choose_package_category));
        } else if (paymentType == null) {
            showAlertSnackbar(this, getString(R.string.choose_payment_type));
        } else if (TextUtils.isEmpty(title)) {
            showAlertSnackbar(this, getString(R.string.enter_package_title));
        } else if (TextUtils.isEmpty(description)) {
            showAlertSnackbar(this, getString(R.string.enter_package_description));
        } else if (!price.matches("\\d+")) {
            showAlertSnackbar(this, getString(R.string.enter_package_price));
        } else if (SWlimit.isChecked() && number(EDTsub) <= 0) {
            showAlertSnackbar(this, getString(R.string.enter_package_limit));
        } else if (LAYTenureParent.getVisibility() == View.VISIBLE && SWTenure.isChecked() && number(EDTtensub) <= 0) {
            showAlertSnackbar(this, getString(R.string.enter_package_tenure));
        } else if (SWAuto.isChecked() && deliveredFile == null) {
            showAlertSnackbar(this, getString(R.string.attach_delivery_file));
        } else if (mSwitchWA.isChecked() && !checkValidMobileNumber(
                et_countryCode.getText() == null ? "" : et_countryCode.getText().toString(),
                et_mobileNumber.getText() == null ? "" : et_mobileNumber.getText().toString())) {
            showAlertSnackbar(this, getString(R.string.enter_whatsapp_number));
        } else if (isNetworkAvailable()) {
            hideKeyboard();
            showDialog();
            // Off or hidden sections send "0", so a package that is not monthly sends tenure "0"
            // even if the tenure switch is on.
            String tenure = SWTenure.isChecked() && LAYTenureParent.getVisibility() == View.VISIBLE ? String.valueOf(number(EDTtensub)) : "0";
            String limit = SWlimit.isChecked() ? String.valueOf(number(EDTsub)) : "0";
            // Switched-off WhatsApp and auto delivery send empty strings, not the contents of
            // their hidden fields.
            String wa = mSwitchWA.isChecked() ? whatsApp : "";
            String autoDesc = SWAuto.isChecked() ? EDTdes.getText().toString().trim() : "";
            // The uploaded record goes as a JSON array holding one element.
            String attachment = SWAuto.isChecked() && deliveredFile != null ? new Gson().toJson(Collections.singletonList(deliveredFile)) : "";
            MultipartBody.Part image = imageFile == null ? null : MultipartBody.Part.createFormData("image", imageFile.getName(),
                    RequestBody.create(MediaType.parse("image/*"), imageFile));
            Call<PackageCreateRes> call;
            // Editing sends every field as a named text part, the package id and profile id among
            // them; creating passes the same values as separate arguments.
            if (forEdit && editPackage != null) {
                Map<String, RequestBody> params = new HashMap<>();
                params.put("id", text(editPackage.get_id()));
                params.put("profileid", text(MyDreamMoviePref.getUserId()));
                params.put("title", text(title));
                params.put("description", text(description));
                params.put("package_category", text(category.get_id()));
                params.put("payment_type", text(paymentType.get_id()));
                params.put("wasupport", text(wa));
                params.put("price", text(price));
                // Booleans go as the text "true" or "false".
                params.put("is_limited", text(String.valueOf(SWlimit.isChecked())));
                params.put("limited_number", text(limit));
                params.put("ask_shipping_address", text(String.valueOf(mSwitch.isChecked())));
                params.put("tenure", text(tenure));
                params.put("autodeliver", text(String.valueOf(SWAuto.isChecked())));
                params.put("autodeliverDesc", text(autoDesc));
                params.put("autodeliverattachment", text(attachment));
                call = RetroClientService.getPackageService().updatePackage(image, params);
            } else {
                call = RetroClientService.getPackageService().createPackage(text(MyDreamMoviePref.getUserId()), text(title),
                        text(description), text(category.get_id()), text(paymentType.get_id()), text(wa), text(price), image,
                        SWlimit.isChecked(), text(limit), mSwitch.isChecked(), text(tenure), SWAuto.isChecked(), text(autoDesc),
                        text(attachment));
            }
            call.enqueue(new Callback<PackageCreateRes>() {
                @Override
                public void onResponse(@NonNull Call<PackageCreateRes> call, @NonNull Response<PackageCreateRes> response) {
                    hideDialog();
                    if (response.body() != null && response.body().getResult() != null) {
                        EventPackage event = new EventPackage();
                        // The sticky post keeps the event for subscribers that register later, so
                        // a list screen that registers after this still receives the new or
                        // updated package.
                        event.setType(forEdit ? "update_package" : "post_package");
                        event.setData(new Gson().toJson(response.body().getResult()));
                        EventBus.getDefault().postSticky(event);
                        showToast(CreatePackageActivity.this, response.body().getMessage());
                        // The form closes only on a body with a result; otherwise it stays open
                        // with the error shown.
                        finish();
                    } else {
                        showAlertSnackbar(CreatePackageActivity.this, message(response.errorBody()));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<PackageCreateRes> call, @NonNull Throwable t) {
                    hideDialog();
                    showAlertSnackbar(CreatePackageActivity.this, getString(R.string.something_went_wrong_package));
                }
            });
        }
    }

    private static RequestBody text(String value) {
        // A null value is sent as an empty text part rather than left out.
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    private String message(okhttp3.ResponseBody errorBody) {
        try {
            // Reads "message" from a JSON error body; a null body, text that is not JSON or a
            // missing key all fall back to the generic message.
            return new JSONObject(errorBody.string()).getString("message");
        } catch (Exception e) {
            return getString(R.string.something_went_wrong_package);
        }
    }
}
