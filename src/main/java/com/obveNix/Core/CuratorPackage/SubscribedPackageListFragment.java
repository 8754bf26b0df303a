/*
 * Shows the signed-in user's subscribed packages in a swipe-to-refresh list. Once the view exists,
 * businessLogic asks the presenter for the list and attaches the adapter to the RecyclerView. The
 * presenter replies through the PackageListView callbacks, which change the shared packageList in
 * place and then notify the adapter. Sticky EventBus events, received from onCreate to onDestroy,
 * either replace an edited package or mark the last tapped row as unsubscribed; the tapped row is
 * recorded in mPosition by the row-click handler. packageList is handed to the adapter when it is
 * built and is only cleared and refilled afterwards, never reassigned.
 */
package com.obveNix.Core.CuratorPackage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Acts as the presenter's view, the swipe-refresh listener and the adapter's row and menu click
 * listener.
 */
public class SubscribedPackageListFragment extends AbstractBaseFragment
        implements PackageListView, SwipeRefreshLayout.OnRefreshListener,
        SubscribedPackageListAdapter.CuratorPackageClick {

    @BindView(R.id.contest_list)
    RecyclerView recyclerView;
    @BindView(R.id.retryTV)
    AppCompatTextView retryTV;
    @BindView(R.id.noInternetLayout)
    ConstraintLayout noInternetLayout;
    @BindView(R.id.no_items_available)
    AppCompatTextView noItemsAvailable;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.BTNCreate)
    Button BTNCreate;
    /**
     * Built in onViewCreated; hideProgress and onFailure dismiss it, so those callbacks rely on
     * onViewCreated having run.
     */
    public Dialog mProgressDialog;

    PackageListPresenter presenter;
    SubscribedPackageListAdapter adapter;
    private int id;
    private String type;
    /**
     * Every reload clears this list before the new result arrives, so the adapter built over it in
     * businessLogic stays in step without being replaced.
     */
    ArrayList<Result> packageList = new ArrayList<>();
    LinearLayoutManager layoutManager;

    /**
     * Set to true when a list request starts (loadPackages, showProgress) and reset by
     * hideProgress, onSuccessPackageList and the offline branch.
     */
    private boolean isLoading = false;
    private final boolean isLastPage = true;


    /**
     * Index of the row last tapped while online; the "unSubscribe_package" event changes the
     * status of this row.
     */
    private int mPosition = 0;

    public SubscribedPackageListFragment() {
    }

    /**
     * Puts the caller's values in the arguments under "from" and "userId"; loadPackages takes the
     * user ID from preferences instead.
     */
    public static SubscribedPackageListFragment newInstance(String from,
                                                            String userId) {
        SubscribedPackageListFragment fragment = new SubscribedPackageListFragment();
        Bundle args = new Bundle();
        args.putString("from", from);
        args.putString("userId", userId);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Shows the "no package subscribed" text when the list is empty and hides it otherwise; it
     * runs after each change to the list so the message matches the rows.
     */
    private void noDataVisibleLogic() {
        if (packageList != null && packageList.size() > 0) {
            noItemsAvailable.setVisibility(View.GONE);

        } else {
            noItemsAvailable.setVisibility(View.VISIBLE);
            noItemsAvailable.setText(R.string.so_far_no_package_subscribed);

        }
    }

    private void setPageTracker() {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "My Subscribed Package List");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "SubscribedPackageListFragment");
        MyDreamMovieApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    @Override
    protected void initViews2() {
        // Runs only when presenter is null (see onCreateView), so one presenter is kept across
        // view re-creation.
        presenter = new PackagePresenterImpl(this);
    }

    @Override
    public void hideProgress() {
        isLoading = false;
        mProgressDialog.dismiss();
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The presenter call takes only the user ID, so each call fetches the whole subscribed list
     * whatever page is passed.
     */
    void loadPackages(int page) {
        if (isNetworkAvailable()) {
            // With no stored user ID no request is sent, and only the empty-list message is
            // refreshed.
            if (!TextUtils.isEmpty(MyDreamMoviePref.getUserID())) {
                presenter.getSubscribedPackageList(MyDreamMoviePref.getUserID());
                noInternetLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // The spinner stays on until onSuccessPackageList, onFailure or hideProgress stops
                // it.
                swipeRefresh.setRefreshing(true);
                isLoading = true;
            } else {
                noDataVisibleLogic();
            }
        } else {
            // Offline: the list is swapped for the no-internet layout, whose retryTV restarts
            // loading through onClick.
            isLoading = false;
            swipeRefresh.setRefreshing(false);
            noInternetLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.leader_board:

                Intent k = new Intent(requireActivity(), LeaderBoardActivity.class);
                startActivity(k);

                break;

            case R.id.retryTV:
                // Clearing and notifying before the reload removes stale rows at once instead of
                // leaving them until the response arrives.
                packageList.clear();
                adapter.notifyDataSetChanged();
                loadPackages(1);
                break;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration lasts from onCreate to onDestroy. Because the subscriber is sticky, the
        // last EventPackage posted before registration is delivered straight away.
        EventBus.getDefault().register(this);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.activity_mypackage_list, container, false);
        ButterKnife.bind(this, view);
        // Guards against building a second presenter when the view is inflated again for the same
        // fragment instance.
        if (presenter == null)
            initViews2();

        setPageTracker();
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.tag("lifecycle").v(" onDestroy SubscribedPackageListFragment");
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. Types are matched without regard to case, and any type other than
     * the two below is ignored.
     */
    @Subscribe(priority = 1,
            sticky = true,
            threadMode = ThreadMode.MAIN)
    public void onEventBusEvent(@Nullable EventPackage ep) {
        Timber.tag("EventBus").v(" EventPackage SubscribedPackageListFragment 123");

        if (ep.getType().equalsIgnoreCase("update_package")) {
            // ep.getData() may be a Result JSON or a bare ID; getPackagePosition handles both and
            // returns -1 when no row matches.
            int packagePosition = getPackagePosition(ep.getData());
            if (packagePosition > -1) {
                try {
                    // The row is replaced by a fresh parse of the event data. If the JSON is
                    // malformed, the exception is caught and the old row stays.
                    if (packageList != null)
                        packageList.set(packagePosition, new Gson().fromJson(ep.getData(), Result.class));
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                Timber.tag("onEventBusEvent").v("Updated Item Position : " + packagePosition + " ada=" + adapter);
                if(adapter !=null){
                    adapter.setData(packageList);
                    adapter.notifyDataSetChanged();
                }

                try {
                    // The list scrolls to the changed row only when it is showing its first item,
                    // so a user who has scrolled keeps their place.
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                        recyclerView.scrollToPosition(packagePosition);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                noDataVisibleLogic();
            }
        } else if (ep.getType().equalsIgnoreCase("unSubscribe_package")) {

          // Status 5 is set on the row at mPosition, only once the adapter exists and the list
          // holds that row.
          if (adapter != null && mPosition < packageList.size()) {
          packageList.get(mPosition).setStatus(5L);
          adapter.setData(packageList);
          adapter.notifyDataSetChanged();

            noDataVisibleLogic();
          }
        }
    }

    /**
     * Matches on order ID, falling back to the row's _id when its order ID is empty. Example: the
     * update's order ID is "A" and the rows have order IDs "B" and empty (with _id "A"), so the
     * result is 1. The loop does not break, so the last match wins. indexOf returns the first
     * element equal to that item.
     */
    private int getPackagePosition(String packageData) {

        int packagePosition = -1;
        Result packageUpdate = null;

        try {
            // When packageData is a bare ID rather than a JSON object, Gson throws
            // JsonSyntaxException and packageUpdate stays null, which sends control to the second
            // loop.
            packageUpdate = new Gson().fromJson(packageData, Result.class);
            for (Result packageItem : packageList) {
                String itemId = packageItem.getOrderId();
                if (TextUtils.isEmpty(itemId)) {
                    itemId = packageItem.get_id();
                }
                try {
                    // If the update has a null order ID, the NullPointerException is caught here
                    // and only logged, so that row is skipped.
                    if (packageUpdate.getOrderId().equalsIgnoreCase(itemId)) {
                        packagePosition = packageList.indexOf(packageItem);
                    }
                } catch (Exception e) {
                    Timber.v(e.getMessage());
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        if (packageUpdate == null) {
            for (Result packageItem : packageList) {
                String itemId = packageItem.getOrderId();
                if (TextUtils.isEmpty(itemId)) {
                    itemId = packageItem.get_id();
                }
                // Here the raw packageData string is itself compared as the ID.
                if (packageData.equalsIgnoreCase(itemId)) {
                    packagePosition = packageList.indexOf(packageItem);
                }
            }
        }
        return packagePosition;
    }


    /**
     * The toast is wrapped in try/catch because getContext() can be null once the fragment is
     * detached. The dialogs are dismissed and the empty message refreshed whatever the toast does.
     */
    @Override
    public void onFailure(String appErrorMessage) {
        swipeRefresh.setRefreshing(false);
        try {
            Toast.makeText(getContext(), appErrorMessage, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mProgressDialog.dismiss();
        hideDialog();
        noDataVisibleLogic();
    }


    @SuppressLint("RestrictedApi")
    @Override
    public void onMenuClick(int position, Result result, View view) {
        Timber.tag("MenuClick").v(" onMenuClick : " + result.getTitle());
        final PopupMenu popupMenu = new PopupMenu(getActivity(), view);
        popupMenu.inflate(R.menu.mypackage_menu);
        popupMenu.setOnMenuItemClickListener(menuItem -> onPopupMenuItemClick(popupMenu, result, position, menuItem));
        @SuppressLint("RestrictedApi") MenuPopupHelper menuHelper = new MenuPopupHelper(getContext(), (MenuBuilder) popupMenu.getMenu(), view);
        menuHelper.setForceShowIcon(true);
        menuHelper.show();
    }

    /**
     * Always returns true, so every item click counts as handled. Delete waits for a confirmation
     * dialog; edit opens the create screen with the row as JSON and its position.
     */
    private boolean onPopupMenuItemClick(PopupMenu popupMenu, Result result, int itemPosition, MenuItem menuItem) {
        Intent i = new Intent(getActivity(), CreatePackageActivity.class);
        switch (menuItem.getItemId()) {
            case R.id.delete:
                Timber.e(" ---------------------------------------------- ");
                new AlertDialog.Builder(getActivity())
                        .setMessage(getString(R.string.do_you_want_delete_package))
                        .setPositiveButton(getString(R.string.yes),
                                (dialog, which) -> confirmPackageDelete(popupMenu, result, dialog, which))
                        .setNegativeButton(getString(R.string.no),
                                (dialog, which) -> popupMenu.dismiss())
                        .show();
                break;

            case R.id.edit:
                popupMenu.dismiss();
                i.putExtra("forEdit", true);
                i.putExtra("data", new Gson().toJson(result));
                i.putExtra("forEditPosition", itemPosition);
                startActivity(i);
                break;
        }
        return true;
    }

    private void confirmPackageDelete(PopupMenu popupMenu, Result result, DialogInterface dialog, int which) {
        popupMenu.dismiss();
        // The outcome comes back through onSuccessPackageDelete or onDelFailure.
        presenter.deletePackage(result.getUser(), result.get_id());
    }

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

        Timber.tag("lifecycle").v(" onResume SubscribedPackageListFragment");
    }


    /**
     * Once a submission finishes, the list is cleared and fetched again, whether or not the upload
     * happened.
     */
    @Override
    public void onSubmitted(boolean isSubmittedApp) {
        hideDialog();
        if (isSubmittedApp) {
            showAlertSnackbar(requireActivity(), "Uploaded");
        }
        packageList.clear();
        adapter.notifyDataSetChanged();
        loadPackages(1);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A modal progress dialog without a title and with a transparent window background;
        // setCancelable(false) stops back presses from closing it.
        mProgressDialog = new Dialog(requireActivity(), R.style.DialogTheme);
        mProgressDialog.setCancelable(false);
        mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mProgressDialog.setContentView(R.layout.progress_dialog);
        mProgressDialog.getWindow().setBackgroundDrawable(null);
        final DonutProgress donutProgress = mProgressDialog.findViewById(R.id.donut_progress);
        final TextView pTitle = mProgressDialog.findViewById(R.id.text);

        // This screen only lists subscriptions, so the create button is hidden.
        BTNCreate.setVisibility(View.GONE);

        // Must follow ButterKnife binding in onCreateView, because businessLogic touches the bound
        // views.
        businessLogic();
    }


    /**
     * Finds the last row whose _id equals packageId, ignoring case, and removes just that row so
     * RecyclerView can animate the removal. With no match, only the toast and the empty message
     * run.
     */
    @Override
    public void onSuccessPackageDelete(PackageDeleteResp packageDeleteResp, String packageId) {
        int packagePosition = -1;
        for (Result packageItem : packageList) {
            if (packageItem.get_id().equalsIgnoreCase(packageId)) {
                packagePosition = packageList.indexOf(packageItem);
            }
        }
        if (packagePosition > -1) {
            packageList.remove(packagePosition);
            adapter.notifyItemRemoved(packagePosition);
        }
        Toast.makeText(getActivity(), packageDeleteResp.getMessage(), Toast.LENGTH_SHORT).show();
        noDataVisibleLogic();
    }

    @Override
    public void onSuccessPackageList(PackageListResp packageListResp) {
        isLoading = false;
        swipeRefresh.setRefreshing(false);
        // A null or empty result leaves the current rows as they are; because the refresh paths
        // clear the list first, an empty response ends in the empty message.
        if (packageListResp != null && packageListResp.getResult() != null && packageListResp.getResult().size() > 0) {
            packageList.clear();
            packageList.addAll(packageListResp.getResult());
            adapter.notifyDataSetChanged();
        }
        noDataVisibleLogic();
    }


    private void businessLogic() {

        // The request starts before the listeners and adapter are attached; its result always
        // arrives later, through a presenter callback.
        loadPackages(1);

        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setNestedScrollingEnabled(true);
        retryTV.setOnClickListener(this);

        // The adapter is kept across view re-creation and attached, with a new layout manager, to
        // the new RecyclerView each time.
        if (adapter == null) {
            adapter = new SubscribedPackageListAdapter(this, packageList, this);
        }
        // The layout manager is created anew for each view because onEventBusEvent and the scroll
        // listener read it.
        layoutManager = new LinearLayoutManager(requireActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        recyclerView.addOnScrollListener(recyclerViewOnScrollListener);
    }

    /**
     * On each scroll it reads the visible, total and first-visible item counts from the layout
     * manager.
     */
    private final RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, final int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull final RecyclerView recyclerView, final int dx, final int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        }
    };


    /**
     * Rounds half-up on the exact binary value of the double, then narrows it to float. Example:
     * round(2.345, 2) gives 2.34, because the double 2.345 is slightly below 2.345. A negative
     * places value throws IllegalArgumentException.
     */
    public float round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        return bd.floatValue();
    }

    private Uri getLocalBitmapUri(Bitmap bmp) {
        Uri bmpUri = null;
        try {
            // The millisecond timestamp gives each saved image its own file name in the app's
            // external pictures directory.
            File file = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 90 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            // The authority is the package name plus ".provider" and must match the FileProvider
            // declared for the app. The method returns null when writing fails with an
            // IOException.
            bmpUri = FileProvider.getUriForFile(requireActivity(), requireActivity().getPackageName() + ".provider", file);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }


    /**
     * Only marks loading; the spinner is driven from loadPackages and the callbacks.
     */
    @Override
    public void showProgress(String appBaseMessage) {
        isLoading = true;
    }

    @Override
    public void onDelFailure(String appBaseMessage) {

    }

    @Override
    public void onSuccessSubscribePackage(BaseResponse<SubscribeResp> baseResponse, String packageId) {

    }

    /**
     * Offline, only a toast is shown and mPosition is left as it was.
     */
    @Override
    public void onClick(int position, Result packageListItem) {
        if (isNetworkAvailable()) {
            mPosition = position;

            // The user ID for the detail URL comes from the package info stored in preferences; if
            // that parses to null, no screen opens.
            Data data = new Gson().fromJson(MyDreamMoviePref.getPackageInfo(), Data.class);
            if (data != null) {
                String packageUserId = data.getUserId();
                Intent detailIntent = new Intent(getActivity(), PackageDetailActivity.class);
                // The detail screen gets the row as JSON, a flag marking the subscriber view, and
                // a URL built from the row's _id and that stored user ID.
                detailIntent.putExtra("data", new Gson().toJson(packageListItem));
                detailIntent.putExtra("fromSubscriber", true);
                detailIntent.putExtra("url", "https://api.service.example/v1/webapp/package?package_id="
                        + packageListItem.get_id()
                        + "&user_id=" + packageUserId);
                startActivity(detailIntent);

            }
        } else {
            Toast.makeText(getActivity(), getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show();
        }
    }
}
