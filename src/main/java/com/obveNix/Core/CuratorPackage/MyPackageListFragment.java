/*
 * Shows the signed-in user's own packages in a swipe-to-refresh list, with create, edit, delete
 * and order actions. On view creation it draws the cached list from preferences first, then asks
 * the presenter for a fresh list; the presenter's callbacks replace the list, remove deleted items
 * and rewrite the cache. Sticky EventBus events from other screens insert a newly posted package
 * at the top or replace an edited one in place. packageList is the single list the adapter shows,
 * so every change to it is followed by an adapter notify call.
 */
package com.obveNix.Core.CuratorPackage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.Core.Contests.LeaderBoardActivity;
import com.obveNix.Core.CreatePackage.CreatePackageActivity;
import com.obveNix.Core.CreatePackage.model.Data;
import com.obveNix.Core.CreatePackage.model.EventPackage;
import com.obveNix.Core.CreatePackage.model.PackageDeleteResp;
import com.obveNix.Core.CreatePackage.model.PackageListResp;
import com.obveNix.Core.CreatePackage.model.Result;
import com.obveNix.Core.CuratorPackage.OrderList.OrderListActivity;
import com.obveNix.Core.CuratorPackage.model.SubscribeResp;
import com.obveNix.Core.PackageDetail.PackageDetailActivity;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.app.model.BaseResponse;
import com.obveNix.helper.AbstractBaseFragment;
import com.obveNix.helper.MyDreamMovieApplication;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class MyPackageListFragment extends AbstractBaseFragment implements PackageListView,
        SwipeRefreshLayout.OnRefreshListener, MyPackageListAdapter.CuratorPackageClick {


    @BindView(R.id.BTNCreate)
    Button BTNCreate;

    @BindView(R.id.noInternetLayout)
    ConstraintLayout noInternetLayout;
    @BindView(R.id.contest_list)
    RecyclerView recyclerView;
    @BindView(R.id.retryTV)
    AppCompatTextView retryTV;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.no_items_available)
    AppCompatTextView noItemsAvailable;

    PackageListPresenter presenter;
    /**
     * Backing list handed to the adapter; callers mutate it directly and then notify the adapter,
     * so it must never be reassigned.
     */
    ArrayList<Result> packageList = new ArrayList<>();

    public Dialog mProgressDialog;
    /**
     * Set true when a list request starts and false when its response, failure or hideProgress
     * arrives; the scroll listener reads it.
     */
    private boolean isLoading = false;
    private final boolean isLastPage = true;
    private MenuItem itemToHide;
    private MenuItem itemToShow;
    MyPackageListAdapter adapter;
    LinearLayoutManager layoutManager;
    private String type;
    private int id;

    public MyPackageListFragment() {
    }

    /**
     * initAdapter must run before loadPackages, because loadPackages calls
     * adapter.notifyDataSetChanged as soon as it finds cached data.
     */
    private void businessLogic(){

        initAdapter();
        loadPackages(1);

        if (isNetworkAvailable()) {
            // The user id stored here is read from the cached package info JSON; if nothing
            // parses, the stored id is left as it was.
            Data data = new Gson().fromJson(MyDreamMoviePref.getPackageInfo(), Data.class);
            if (data != null) {
                Timber.tag("CHECK USER ID").e(data.getUserId());
                MyDreamMoviePref.setDkUserPackageId(data.getUserId());
            }
        }
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setNestedScrollingEnabled(true);
        retryTV.setOnClickListener(this);
        BTNCreate.setOnClickListener(this);
        setPageTracker();
    }


    /**
     * Writes the bitmap as a PNG with a timestamped name into the app's external pictures folder
     * and returns a FileProvider content Uri whose authority is the app package name plus
     * ".provider"; returns null when writing fails. PNG is lossless, so the quality value 90 has
     * no effect.
     */
    private Uri getLocalBitmapUri(Bitmap bmp) {
        Uri bmpUri = null;
        try {
            File file =  new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            bmpUri = FileProvider.getUriForFile(requireActivity(), requireActivity().getPackageName()+".provider", file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    /**
     * Returns the list index of the package that data refers to, or -1. data is first read as a
     * Result JSON; if parsing throws, result stays null and data itself is compared as a plain id.
     * Each side uses packageId and falls back to _id when packageId is empty, and ids are compared
     * ignoring case. The loops do not stop early, so when several items match, the last one wins:
     * for ids [A, B, b], data "B" gives 2.
     */
    private int getPackagePosition(String data) {
        int cItemPosition = -1;
        Result result = null;
        try {
            result = new Gson().fromJson(data, Result.class);
            for (Result dResult : packageList) {
                String cPackageId = dResult.getPackageId();
                if (TextUtils.isEmpty(cPackageId)) {
                    cPackageId = dResult.get_id();
                }
                // Falls back to _id when the parsed JSON has no packageId.
                String rPackageId = TextUtils.isEmpty(result.getPackageId()) ? result.get_id() : result.getPackageId();
                if (rPackageId != null && rPackageId.equalsIgnoreCase(cPackageId)) {
                    cItemPosition = packageList.indexOf(dResult);
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        if (result == null) {
            for (Result dResult : packageList) {
                String cPackageId = dResult.getPackageId();
                if (TextUtils.isEmpty(cPackageId)) {
                    cPackageId = dResult.get_id();
                }
                if (data.equalsIgnoreCase(cPackageId)) {
                    cItemPosition = packageList.indexOf(dResult);
                }
            }
        }
        return cItemPosition;
    }

    /**
     * Builds the adapter only once; the layout manager and scroll listener are attached again on
     * every call, since each new view has its own RecyclerView.
     */
    private void initAdapter() {
        // Guard so that a recreated view reuses the same adapter.
        if (adapter == null) {
            adapter = new MyPackageListAdapter(this, packageList,
                    this);
        }
        layoutManager = new LinearLayoutManager(requireActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        recyclerView.addOnScrollListener(recyclerViewOnScrollListener);
    }

    /**
     * Arguments are stored under the keys "from" and "userId".
     */
    public static MyPackageListFragment newInstance(String type, String id) {
        MyPackageListFragment fragment = new MyPackageListFragment();
        Bundle args = new Bundle();
        args.putString("from", type);
        args.putString("userId", id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Hides the empty-state text when the list has items. Otherwise it shows the "no package
     * created" text and posts the string event "my_package_nodata" on the default EventBus so that
     * other subscribers can react.
     */
    private void noDataVisibleLogic() {
        if (packageList != null && packageList.size() > 0 && noItemsAvailable != null) {
            noItemsAvailable.setVisibility(View.GONE);
            return;
        }
        if (noItemsAvailable != null) {
            noItemsAvailable.setVisibility(View.VISIBLE);
            noItemsAvailable.setText(R.string.so_far_no_package_created);
        }

        EventBus.getDefault().post("my_package_nodata");
    }

    /**
     * Logs a screen_view analytics event naming this screen and class.
     */
    private void setPageTracker() {
        Bundle bundle=new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Own Package List");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MyPackageListFragment");
        MyDreamMovieApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    @Override
    protected void initViews2() {
        presenter = new PackagePresenterImpl(this);
    }

    /**
     * Expects mProgressDialog to exist, so it must not be called before onViewCreated has built
     * the dialog.
     */
    @Override
    public void hideProgress() {
        isLoading = false;
        mProgressDialog.dismiss();
    }

    /**
     * Shows the cached list at once when the cache holds at least one package; a cache that is
     * empty or fails to parse leaves the current list as it is. With a network connection it then
     * requests fresh data and shows the refresh spinner only when nothing is on screen yet.
     * Without a connection it shows the no-internet layout instead of the list. The pagination
     * argument is not read.
     */
    void loadPackages(int pagination) {
        List<Result> results = null;
        try {
            results = new Gson()
                    .fromJson(MyDreamMoviePref.getMyPackages(), PackageListResp.class).getResult();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (results != null && !results.isEmpty()) {
            packageList.clear();
            packageList.addAll(results);
            adapter.notifyDataSetChanged();
        }

        if (isNetworkAvailable()) {
            isLoading = true;
            presenter.getMyPackageList(MyDreamMoviePref.getUserID());
            noInternetLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            if (packageList.isEmpty())
                swipeRefresh.setRefreshing(true);
        } else {
            isLoading = false;
            swipeRefresh.setRefreshing(false);
            noInternetLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * onClick is called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leader_board:
                startActivity(new Intent(requireActivity(), LeaderBoardActivity.class));
                break;
            // Retry empties the list before reloading, so a failed reload ends in the empty state
            // and not in stale rows.
            case R.id.retryTV:
                packageList.clear();
                adapter.notifyDataSetChanged();
                loadPackages(1);
                break;
            case R.id.BTNCreate:
                Intent i = new Intent(getActivity(), CreatePackageActivity.class);
                i.putExtra("forEdit", false);
                startActivity(i);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, which is longer than the view lives, so
        // sticky events can arrive before or after the views exist.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.activity_mypackage_list, container, false);
        ButterKnife.bind(this, root);

        // The presenter is created only once per fragment, even when the view is inflated again.
        if (presenter == null)
            initViews2();

        return root;
    }

    /**
     * Shows a modal, non-cancelable dialog holding only the message text; only its button closes
     * it.
     */
    @Override
    public void onDelFailure(String message) {
        Dialog alertDialog = new Dialog(getActivity());
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setCancelable(false);
        alertDialog.setContentView(R.layout.alert_custom_withdrawal);
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        TextView TVDescription = alertDialog.findViewById(R.id.tv_description);
        TextView textViewStatus = alertDialog.findViewById(R.id.tv_status);
        TextView textViewAmount = alertDialog.findViewById(R.id.tv_amount);
        Button buttonOkay = alertDialog.findViewById(R.id.alert_button);

        // Setting value and visibility of views.
        textViewStatus.setVisibility(View.GONE);
        textViewAmount.setVisibility(View.GONE);
        TVDescription.setText(message);
        buttonOkay.setOnClickListener(v -> alertDialog.dismiss());
        alertDialog.show();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.tag("lifecycle").v(" onDestroy MyPackageListFragment");
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky with priority 1 on the main thread, so the last posted EventPackage is delivered at
     * registration as well as when it is posted. "post_package" parses the JSON, inserts it at
     * index 0 and scrolls to the top only if the top item was already fully visible.
     * "update_package" finds the item through getPackagePosition and replaces it; an id that
     * matches nothing is ignored.
     */
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventBusEvent(@Nullable EventPackage data) {
        Timber.tag("EventBus").v(" EventPackage MyPackageListFragment");
        if (data.getType().equalsIgnoreCase("post_package")) {
            if (packageList != null)
                packageList.add(0, new Gson().fromJson(data.getData(), Result.class)); // newly posted package goes first
            try {
                Timber.tag("onEventBusEvent").v(("LastIndex linearLayoutManager" +
                        ".findFirstCompletelyVisibleItemPosition() ") +
                        layoutManager.findFirstCompletelyVisibleItemPosition());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (adapter != null)
                adapter.notifyItemInserted(0);
            if (layoutManager != null)
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0)
                    recyclerView.scrollToPosition(0);
            noDataVisibleLogic();
        } else if (data.getType().equalsIgnoreCase("update_package")) {
            int cItemPosition = getPackagePosition(data.getData());
            if (cItemPosition > -1) {
                try {
                    if (packageList != null)
                        packageList.set(cItemPosition, new Gson().fromJson(data.getData(), Result.class));
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                Timber.tag("onEventBusEvent").v("Updated Item Position : " + cItemPosition);
                if (adapter != null)
                    adapter.notifyItemChanged(cItemPosition);
                try {
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0)
                        recyclerView.scrollToPosition(cItemPosition);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                noDataVisibleLogic();
            }
        }
    }

    /**
     * Stops both the refresh spinner and the progress dialog and then shows the empty state when
     * the list holds no items.
     */
    @Override
    public void onFailure(String message) {
        Timber.e("");
        swipeRefresh.setRefreshing(false);
        mProgressDialog.dismiss();
        hideDialog();
        noDataVisibleLogic();
    }



    @SuppressLint("RestrictedApi")
    @Override
    public void onMenuClick(int pos, Result results, View view) {
        LayoutInflater layoutInflater =
                (LayoutInflater) view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.menu_order_edit_delete, null);

        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAsDropDown(view);

        TextView tv_edit = popupView.findViewById(R.id.TVedit);
        TextView tv_delete = popupView.findViewById(R.id.TVdelete);
        View viewOrder = popupView.findViewById(R.id.VWorder);
        TextView TV_Order = popupView.findViewById(R.id.TVOrder);
        // A one-element array lets the anonymous listeners below assign the intent, since captured
        // locals must be effectively final.
        final Intent[] intent = {null};

        if (results == null) {
            Timber.e("results --- NULL");
            viewOrder.setVisibility(View.GONE);
            TV_Order.setVisibility(View.GONE);
        } else if (results.getIsLimited() && results.getLimitedNumber().equals(results.getAvailableOrders())) {
            Timber.e("results ---- NOT NULL");
            viewOrder.setVisibility(View.GONE);
            TV_Order.setVisibility(View.GONE);
        } else {
            viewOrder.setVisibility(View.VISIBLE);
            TV_Order.setVisibility(View.VISIBLE);
        }

        TV_Order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent[0] = new Intent(requireActivity(),
                        OrderListActivity.class);
                intent[0].putExtra("package_id", results.get_id());
                intent[0].putExtra("package_title", results.getTitle());
                intent[0].putExtra("payment_type", results.getPaymentType());
                startActivity(intent[0]);
                popupWindow.dismiss();
            }
        });
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent[0] = new Intent(requireActivity(), CreatePackageActivity.class);
                intent[0].putExtra("forEdit", true);
                // The edit screen receives the package as JSON plus its adapter position.
                intent[0].putExtra("data", new Gson().toJson(results));
                intent[0].putExtra("forEditPosition", pos);
                startActivity(intent[0]);
                popupWindow.dismiss();
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(requireActivity())
                        .setMessage(getString(R.string.do_you_want_delete_package))
                        .setPositiveButton(getString(R.string.yes),
                                (dialogInterface, i) -> {
                                    popupWindow.dismiss();
                                    // After the user confirms, deletion goes through the
                                    // presenter, and onSuccessPackageDelete removes the row once
                                    // the server answers.
                                    presenter.deletePackage(results.getUser(), results.get_id());
                                })
                        .setNegativeButton(getString(R.string.no), (dialogInterface, i) -> popupWindow.dismiss())
                        .show();
            }
        });
    }

    /**
     * Clears the list before loading, so the cached list, when present, is shown again at once
     * while the fresh request runs.
     */
    @Override
    public void onRefresh() {
        swipeRefresh.setRefreshing(true);
        packageList.clear();
        adapter.notifyDataSetChanged();
        loadPackages(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.tag("lifecycle").v(" onResume MyPackageListFragment");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Reloads the list whether or not the submit succeeded; only the "Uploaded" snackbar depends
     * on success.
     */
    @Override
    public void onSubmitted(boolean isSuccess) {
        hideDialog();
        if (isSuccess)
            showAlertSnackbar(requireActivity(), "Uploaded");

        packageList.clear();
        adapter.notifyDataSetChanged();
        loadPackages(1);
    }

    @Override
    public void onSuccessPackageDelete(PackageDeleteResp response, String packageId) {
        int itemIndex = -1;
        for (Result data : packageList) {
            if (data.get_id().equalsIgnoreCase(packageId))
                itemIndex = packageList.indexOf(data);
        }
        if (itemIndex > -1) {
            packageList.remove(itemIndex);
            adapter.notifyItemRemoved(itemIndex);
        }
        // store the updated list in preferences
        PackageListResp packageListResp = new PackageListResp();
        packageListResp.setResult(packageList);
        MyDreamMoviePref.setMyPackages(new Gson().toJson(packageListResp));

        Toast.makeText(getActivity(), response.getMessage(),
                Toast.LENGTH_SHORT).show();
        noDataVisibleLogic();
    }

    @Override
    public void onSuccessPackageList(PackageListResp response) {

        // The raw response is cached before any checks; this is the JSON that loadPackages reads
        // back on the next load.
        MyDreamMoviePref.setMyPackages(new Gson().toJson(response));

        isLoading = false;
        swipeRefresh.setRefreshing(false);
        // A non-empty result replaces the list and an empty result clears it; a null response or
        // null result leaves the current list untouched.
        if (response != null && response.getResult() != null
                && response.getResult().size() > 0) {
            packageList.clear();
            packageList.addAll(response.getResult());
            adapter.notifyDataSetChanged();
        } else if (response != null && response.getResult() != null && response.getResult().isEmpty()){
            packageList.clear();
            adapter.notifyDataSetChanged();
        }

        noDataVisibleLogic();
    }


    @Override
    public void onSuccessSubscribePackage(BaseResponse<SubscribeResp> response, String bundleData) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // The progress dialog must be built before businessLogic starts a request, because
        // hideProgress and onFailure dismiss it without a null check.
        mProgressDialog = new Dialog(requireActivity(), com.obveNix.R.style.DialogTheme);
        mProgressDialog.setCancelable(false);
        mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mProgressDialog.setContentView(com.obveNix.R.layout.progress_dialog);
        Objects.requireNonNull(mProgressDialog.getWindow()).setBackgroundDrawable(null);
        DonutProgress donutProgress = mProgressDialog.findViewById(R.id.donut_progress);
        TextView titleText = mProgressDialog.findViewById(R.id.text);

        businessLogic();
    }

    /**
     * Rounds half up to the given number of decimal places and returns a float; a negative count
     * throws. new BigDecimal(double) uses the exact binary value, so round(1.25, 1) gives 1.3
     * because 1.25 is exact in binary, while decimals with no exact binary form can round down.
     */
    public float round(double amount, int decimal) {
        if (decimal < 0) {
            throw new IllegalArgumentException();
        }
        // Create a decimal value of amount and rounds using supplied decimal location
        // and set RoundingMode as round half up
        BigDecimal bigDecimal = new BigDecimal(amount).setScale(decimal, RoundingMode.HALF_UP);
        return bigDecimal.floatValue();
    }

    @Override
    public void showProgress(String message) {
        isLoading = true;
    }

    /**
     * Opens the package detail screen only with a network connection. The user id comes from the
     * cached package info and is both stored and added to the detail URL with the package _id; if
     * the info does not parse or activity is null, nothing happens.
     */
    @Override
    public void onClick(int position, Result results) {
        if (isNetworkAvailable()) {
            Data data = new Gson().fromJson(MyDreamMoviePref.getPackageInfo(), Data.class);
            if (data != null && activity != null) {
                String userId = data.getUserId();
                MyDreamMoviePref.setDkUserPackageId(userId);
                Intent i = new Intent(activity,
                        PackageDetailActivity.class);
                i.putExtra("data", new Gson().toJson(results));
                i.putExtra("fromCreator", true);
                i.putExtra("url",
                        "https://api.app.example/v1/webapp/package?package_id=" +
                                results.get_id() + "&user_id=" + userId);
                startActivity(i);
            }
        } else
            Toast.makeText(getActivity(),
                    "No Internet connection!", Toast.LENGTH_LONG).show();
    }

    /**
     * On each scroll it computes whether the last visible row has reached the item count; that
     * test runs only when isLoading and isLastPage are both false.
     */
    private final RecyclerView.OnScrollListener recyclerViewOnScrollListener =
            new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                    if (!isLoading) {
                        if (!isLastPage) {
                            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                                    && firstVisibleItemPosition >= 0) {
                                // the whole list is loaded at once, so there is no next page
                            }
                        }
                    }
                }
            };

}
