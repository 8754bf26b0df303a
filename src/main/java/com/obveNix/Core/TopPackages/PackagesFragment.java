/*
 * Shows top-package sections in a RecyclerView, with content fetched through TopPackagesPresenter
 * and cached as JSON in MyDreamMoviePref. onCreateView binds the views, creates the presenter if
 * needed, starts a request and builds the adapter from the cached response so content can appear
 * before the reply. Results arrive through the TopPackagesView callbacks: onTopPackagesSuccess
 * fills the adapter or shows the empty text, and writes the caches. Swipe refresh and the retry
 * text clear the adapter and block touches until hideProgress or a success removes the blocker,
 * while offline calls show a snackbar and possibly the no-internet layout. The host toolbar's
 * search and app icon open search or settings, and the app icon fetches the profile when its cache
 * is empty.
 */
package com.obveNix.Core.TopPackages;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obveNix.Core.Discover.DiscoverSearchActivity;
import com.obveNix.Core.Discover.Model.DiscoverModel;
import com.obveNix.Core.PackageDetail.PackageDetailActivity;
import com.obveNix.Core.Profile.Model.UserModel;
import com.obveNix.Core.Settings.SettingsActivity;
import com.obveNix.Core.SubscriptionDetail.SubscriptionDetailActivity;
import com.obveNix.Core.TopPackages.Model.NewDiscoverResponse;
import com.obveNix.Core.TopPackages.Model.NewPackageResponse;
import com.obveNix.Core.TopPackages.Model.PackageList;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.helper.AbstractBaseFragment;
import com.obveNix.helper.RecyclerDisabler;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the adapter's click handler, the swipe listener and the view the presenter reports to;
 * the BindView fields below are set by PackagesFragment_ViewBinding and become null after
 * onDestroyView.
 */
public class PackagesFragment extends AbstractBaseFragment implements PackagesSectionAdapter.OnViewAllClicked, SwipeRefreshLayout.OnRefreshListener, TopPackagesView {
    Unbinder unbinder;
    TextView searchButton;
    AppCompatImageView appIconView;
    @BindView(R.id.discover_sections_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.no_items_found)
    TextView noItemsFound;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.retryTV)
    AppCompatTextView retryTV;
    @BindView(R.id.noInternetLayout)
    ConstraintLayout noInternetLayout;
    /**
     * Created in initRV, so it is null until onCreateView has run; onRefresh and
     * onTopPackagesSuccess use it without a check.
     */
    private PackagesSectionAdapter adapter;
    private final long lastClickTime = 0;
    private boolean isLoading;
    private final boolean isLastPage = true;
    private TopPackagesPresenter topPackagesPresenter;
    private LinearLayoutManager layoutManager;
    /**
     * Added as a touch listener by onRefresh so the list ignores touches while its model is
     * cleared, and removed by hideProgress or onTopPackagesSuccess.
     */
    private final RecyclerDisabler recyclerDisabler = new RecyclerDisabler();
    public HashMap<Integer, DiscoverModel> pagenation = new HashMap<Integer, DiscoverModel>();
    /**
     * Handed to the adapter in initRV; getDiscoverData's offline branch and loadNextPageLogic read
     * its size.
     */
    public ArrayList<NewDiscoverResponse> list = new ArrayList<NewDiscoverResponse>();
    /**
     * Starts true; every online getDiscoverData call sets it false, and loadNextFeedPage does
     * nothing while it is false.
     */
    private boolean canLoadNext;

    public PackagesFragment() {
        this.isLoading = false;
        this.canLoadNext = true;
    }

    public static PackagesFragment newInstance() {
        return new PackagesFragment();
    }

    @Override
    public void showProgress(String message) {
        // The message is ignored; only the loading flag changes.
        isLoading = true;
    }

    @Override
    public void hideProgress() {
        isLoading = false;
        // Calls can return after the fragment is detached, and the bound views are only touched
        // while they are still bound.
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
            mRecyclerView.removeOnItemTouchListener(recyclerDisabler);
        }
    }

    @Override
    public void onFailure(String appErrorMessage) {
        showToast((AppCompatActivity) getActivity(), appErrorMessage);
    }

    @Override
    public void onTopPackagesSuccess(NewDiscoverResponse packageResponse) {
        // Views are only updated while still bound, since onDestroyView nulls them through the
        // unbinder.
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
            mRecyclerView.removeOnItemTouchListener(recyclerDisabler);

            if (packageResponse != null) {
                // The check reads body sections 0 and 1 directly, so the response must have data,
                // a banner and at least two body sections or this line throws; for example an
                // empty banner with two empty sections shows the no-items text instead of the
                // list.
                if (packageResponse.getData().getBanner().getList().size() == 0 && packageResponse.getData().getBody().get(0).getList().size() == 0
                        && packageResponse.getData().getBody().get(1).getList().size() == 0) {
                    noItemsFound.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    // An empty response is written to the new-discover cache, which initRV reads
                    // back on the next start, as is a non-empty one, which also goes to the other
                    // discover cache.
                    MyDreamMoviePref.setNewDiscoverCache(new Gson().toJson(packageResponse));

                } else {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    noItemsFound.setVisibility(View.GONE);
                    adapter.setDiscoverModel(packageResponse);
                    adapter.notifyDataSetChanged();
                    MyDreamMoviePref.setDiscoverCache(new Gson().toJson(packageResponse));
                    MyDreamMoviePref.setNewDiscoverCache(new Gson().toJson(packageResponse));
                }
            }
        }
    }

    @Override
    public void onFullPackagesSuccess(NewPackageResponse packageResponse) {
    }

    @Override
    public void onCreatorsSuccess(NewPackageResponse packageResponse) {
    }

    @Override
    protected void initViews2() {
        // onCreateView and onResume only call this when the presenter is still null, so an
        // existing presenter is kept across view recreation.
        topPackagesPresenter = new TopPackagePresenterImpl(this);
    }

    public void loadNextFeedPage() {
        // Offline, it hides the dialog and shows the no-internet layout instead of requesting.
        if (canLoadNext) {
            System.out.println("@ENTERyes3");
            if (isNetworkAvailable()) {
                getDiscoverData();
            } else
                {
                hideDialog();
                noInternetLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Wired here because the bound views exist once onCreateView has returned; the retry text
        // goes through onClick to onRefresh.
        swipeRefresh.setOnRefreshListener(this);
        retryTV.setOnClickListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs only the host activity's window, not this fragment's views, which do not exist
        // yet.
        setScreenResolution();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // container must be non-null here, since its context is used for inflating.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_discover, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Search and app icon live in the host activity's layout, not this fragment's, so they are
        // found through getActivity and must exist there.
        searchButton = getActivity().findViewById(R.id.search);
        appIconView = getActivity().findViewById(R.id.appicon);
        searchButton.setOnClickListener(this);
        appIconView.setOnClickListener(this);
        if (topPackagesPresenter == null) {
            initViews2();
        }
        // The request starts before initRV builds the adapter that onTopPackagesSuccess fills; on
        // first display onResume then calls getDiscoverData again.
        getDiscoverData();
        initRV();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, which is what the null checks in hideProgress and
        // onTopPackagesSuccess test.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().findViewById(R.id.homeToolbar).setVisibility(View.VISIBLE);
        if (topPackagesPresenter == null) {
            initViews2();
        }
        getDiscoverData();
    }

    private void initRV() {
        adapter = new PackagesSectionAdapter(getContext(), getActivity(), false, this, list);

        layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Cached JSON from an earlier response is shown at once, before the network reply; with no
        // cache Gson yields null and the list stays empty.
        NewDiscoverResponse discoverModel = new Gson().fromJson(MyDreamMoviePref.getNewDiscoverCache(), NewDiscoverResponse.class);
        if (discoverModel != null) {
            adapter.setDiscoverModel(discoverModel);
            adapter.notifyDataSetChanged();
            hideDialog();
        }

        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, int itemPosition, @NonNull RecyclerView parent) {
                super.getItemOffsets(outRect, itemPosition, parent);
                int mItemCount = parent.getAdapter().getItemCount();
                // no offset after the last item
                if (mItemCount > 0) {
                    // Example: with 5 items, position 4 gets a zero rect while positions 0 to 3
                    // keep the default offsets.
                    if (itemPosition == mItemCount - 1) {
                        outRect.set(0, 0, 0, 0);
                    }
                }
            }

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }
        });
    }

    private void loadNextPageLogic(int dy) {
        // Example: with 12 items only dy equal to 2 triggers a load; with fewer than 10 items
        // every call loads.
        if (list.size() < 10) {
            loadNextFeedPage();
        } else {
            if (dy == list.size() - 10) {
                loadNextFeedPage();
            }
        }
    }

    private void getDiscoverData() {
        if (isNetworkAvailable()) {
            // The empty argument goes to the presenter as is; the result comes back through the
            // TopPackagesView callbacks.
            topPackagesPresenter.getTopPackages("");
            canLoadNext = false;
            noInternetLayout.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);

        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            showSnackbar(getActivity(),"you are offline");
            swipeRefresh.setRefreshing(false);
            // On the first call from onCreateView initRV has not yet set a layout manager, so
            // getLayoutManager returns null and the exception is caught here, leaving the
            // no-internet layout unchanged.
            try {
                if (list != null && list.size() > 0 && list != null ) {
                    noInternetLayout.setVisibility(View.GONE);
                } else if (mRecyclerView.getLayoutManager().getChildCount() == 0) {
                    noInternetLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onViewPackage(String packageId) {
        if (isUserValid()) {
            // The dialog is shown and hidden around startActivity, and the detail screen gets both
            // flag extras as true.
            showDialog();
            Intent startIntent = new Intent(getActivity(), PackageDetailActivity.class);
            startIntent.putExtra("package_id", packageId);
            startIntent.putExtra("fromShare", true);
            startIntent.putExtra("fromDiscover", true);
            startActivity(startIntent);
            hideDialog();
        } else {
            // Users failing isUserValid go to redirectUser instead of the detail screen.
            hideDialog();
            redirectUser();
        }
    }

    @Override
    public void onViewPackage(PackageList data) {
        if (isUserValid()) {
            Intent startIntent = new Intent(getActivity(), SubscriptionDetailActivity.class);
            // The whole PackageList is passed as a JSON string under the "data" key.
            startIntent.putExtra("data", new Gson().toJson(data));

            startActivity(startIntent);
        } else {
            hideDialog();
            redirectUser();
        }
    }

    @Override
    public void onViewAllClicked(Intent intent) {
        // Every view-all intent from the adapter gets an empty search term before it starts.
        intent.putExtra("search", "");
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Online, the adapter model is cleared and touches are blocked until the disabler is
        // removed; offline the list keeps its content and getDiscoverData stops the spinner again.
        swipeRefresh.setRefreshing(true);
        if (isNetworkAvailable()) {
            adapter.setDiscoverModel(null);
            mRecyclerView.addOnItemTouchListener(recyclerDisabler);
        }
        getDiscoverData();

    }

    private void setScreenResolution() {
        // Measures only when either stored size is zero; a stored width of 1080 with height 0
        // makes both be measured and overwritten.
        if (MyDreamMoviePref.getScreenHeight() == 0 || MyDreamMoviePref.getScreenWidth() == 0) {
            try {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int height = displayMetrics.heightPixels;
                MyDreamMoviePref.setScreenWidth(displayMetrics.widthPixels);
                MyDreamMoviePref.setScreenHeight(height);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Serves the toolbar search and app icon and the retry text, all registered with this
        // fragment as listener.
        switch (v.getId()) {
            case R.id.search: {
                // CLEAR_TOP with SINGLE_TOP reuses a search activity already on the back stack
                // instead of stacking a new one.
                startActivity(new Intent(getContext(), DiscoverSearchActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
            break;
            case R.id.retryTV:
                onRefresh();
                break;
            case R.id.appicon:
                if (isUserValid() && MyDreamMoviePref.isUserLoggedIn()) {
                    try {
                        // The profile cache is parsed once per field; an empty cache makes Gson
                        // return null, so the first getter throws and the catch clears the cache.
                        boolean isVerified = new Gson().fromJson(MyDreamMoviePref.getProfileCache(), UserModel.class).getAccountVerified();
                        boolean isCreator = new Gson().fromJson(MyDreamMoviePref.getProfileCache(), UserModel.class).getAllowPackageCreate();
                        String userType = new Gson().fromJson(MyDreamMoviePref.getProfileCache(), UserModel.class).getEmail();
                        String dpUrl = new Gson().fromJson(MyDreamMoviePref.getProfileCache(), UserModel.class).getUserDp();
                        String name = new Gson().fromJson(MyDreamMoviePref.getProfileCache(), UserModel.class).getFirstName() + " " + new Gson().fromJson(MyDreamMoviePref.getProfileCache(), UserModel.class).getLastName();
                        Intent intent = new Intent(getActivity(), SettingsActivity.class);
                        intent.putExtra("isVerified", isVerified);
                        intent.putExtra("profileUrl", dpUrl);
                        intent.putExtra("profileName", name);
                        intent.putExtra("type", userType);
                        intent.putExtra("creator", isCreator);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        MyDreamMoviePref.setProfileCache("");
                    }
                } else {
                    redirectUser();
                }
                // Checked after either branch, so an empty or just-cleared cache starts
                // callUserDetail, which opens settings once the profile arrives.
                if (TextUtils.isEmpty(MyDreamMoviePref.getProfileCache())) {
                    callUserDetail();
                }
                break;
        }

    }

    private void callUserDetail() {
        if (isNetworkAvailable()) {
            // The request is enqueued, so the settings screen opens from the callback, not from
            // this method.
            RetroClientService.getNewService().getUserDetails().enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                    if (response.body() != null) {
                        try {
                            // The "data" object becomes the new profile cache before it is read
                            // back, so later app-icon clicks can open settings from the cache
                            // alone.
                            MyDreamMoviePref.setProfileCache(response.body().getAsJsonObject("data").toString());
                            boolean isVerified = new Gson().fromJson(MyDreamMoviePref.getProfileCache(), UserModel.class).getAccountVerified();
                            boolean isCreator = new Gson().fromJson(MyDreamMoviePref.getProfileCache(), UserModel.class).getAllowPackageCreate();
                            String userType = new Gson().fromJson(MyDreamMoviePref.getProfileCache(), UserModel.class).getEmail();
                            String dpUrl = new Gson().fromJson(MyDreamMoviePref.getProfileCache(), UserModel.class).getUserDp();
                            String name = new Gson().fromJson(MyDreamMoviePref.getProfileCache(), UserModel.class).getFirstName() + " " + new Gson().fromJson(MyDreamMoviePref.getProfileCache(), UserModel.class).getLastName();
                            Intent intent = new Intent(getActivity(), SettingsActivity.class);
                            intent.putExtra("isVerified", isVerified);
                            intent.putExtra("profileUrl", dpUrl);
                            intent.putExtra("profileName", name);
                            intent.putExtra("type", userType);
                            intent.putExtra("creator", isCreator);
                            startActivity(intent);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {// error response
                        // A response without a body has its error body read as JSON; read or parse
                        // failures are only printed.
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        } catch (JSONException | IOException jsonException) {
                            jsonException.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                }
            });

        } else {
            // requireActivity throws if the fragment has no host at this point, unlike
            // getActivity above.
            showAlertSnackbar(requireActivity(), getString(R.string.pls_check_connection_provider));
        }
    }

}
