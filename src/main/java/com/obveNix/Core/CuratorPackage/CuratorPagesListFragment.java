/*
 * Shows the packages belonging to the user id passed in the arguments, loads them through a
 * PackageListPresenter, and lets the user open a package's detail screen. The lifecycle sets
 * things up in order: onCreate reads userId and registers for EventBus, onCreateView binds the
 * views and creates the presenter, and onViewCreated builds the progress dialog and calls
 * businessLogic to start the first load. The presenter answers through the PackageListView
 * callbacks, which fill resultList, the same list the adapter draws. Swipe-to-refresh and retry
 * both clear that list and reload it. Sticky update_package events replace one row in place.
 * Clicks on a row open PackageDetailActivity using package info read from preferences.
 */
package com.obveNix.Core.CuratorPackage;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.obveNix.Core.CreatePackage.model.PackageInitRes;
import com.obveNix.Core.CreatePackage.model.PackageListResp;
import com.obveNix.Core.CreatePackage.model.Result;
import com.obveNix.Core.CuratorPackage.model.SubscribeResp;
import com.obveNix.Core.PackageDetail.PackageDetailActivity;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.app.model.BaseResponse;
import com.obveNix.helper.AbstractBaseFragment;
import com.obveNix.helper.MyDreamMovieApplication;
import com.obveNix.helper.RecyclerDisabler;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class CuratorPagesListFragment extends AbstractBaseFragment
    implements PackageListView, SwipeRefreshLayout.OnRefreshListener, CuratorPackageListAdapter.CuratorPackageClick {

  @BindView(R.id.retryTV) AppCompatTextView retryTV;
  @BindView(R.id.noInternetLayout) ConstraintLayout noInternetLayout;
  @BindView(R.id.no_items_available) AppCompatTextView noItemsAvailable;
  @BindView(R.id.swipeRefresh) SwipeRefreshLayout swipeRefresh;
  @BindView(R.id.BTNCreate) Button BTNCreate;
  /**
   * The adapter is given this same instance in businessLogic, so the list is only cleared and
   * refilled in place and is never reassigned.
   */
  ArrayList<Result> resultList = new ArrayList<>();
  PackageListPresenter presenter;
  LinearLayoutManager layoutManager;
  CuratorPackageListAdapter adapter;
  @BindView(R.id.contest_list) RecyclerView recyclerView;
  public Dialog mProgressDialog;

  private String type,userId;

  private int id;
  /**
   * Set while a list request is in flight; cleared by hideProgress, by onSuccessPackageList and by
   * the offline branch of loadPackageList.
   */
  private boolean isLoading = false;
  public CuratorPagesListFragment() {}

  private final boolean isLastPage = true;
  /**
   * Added in onRefresh to block item touches while the list is empty and reloading; it is removed
   * by a non-empty success, failure, hideProgress or the offline path.
   */
  private final RecyclerDisabler recyclerDisabler = new RecyclerDisabler();

  private final RecyclerView.OnScrollListener recyclerViewOnScrollListener =
      new RecyclerView.OnScrollListener() {
        @Override public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
          super.onScrollStateChanged(recyclerView, newState);
        }

        @Override public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
          super.onScrolled(recyclerView, dx, dy);
          int visibleItemCount = layoutManager.getChildCount();
          int totalItemCount = layoutManager.getItemCount();
          int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
          // Paging is not used: the whole list is loaded at once
          if (!isLoading && !isLastPage) {
          }
        }
      };

  /**
   * Must run after ButterKnife has bound the views and the presenter exists. The adapter is created
   * only once, so a recreated view reuses the same adapter and list. Each new view gets its own
   * layout manager and scroll listener.
   */
  private void businessLogic() {
    swipeRefresh.setOnRefreshListener(this);
    // The spinner shows at once because loadPackageList below starts the first request.
    swipeRefresh.setRefreshing(true);
    swipeRefresh.setNestedScrollingEnabled(true);
    // The retry text routes to onClick(View), whose retryTV branch clears the list and reloads.
    retryTV.setOnClickListener(this);
    if (adapter == null) {
      adapter = new CuratorPackageListAdapter(this, resultList, this, userId);
    }
    layoutManager = new LinearLayoutManager(requireActivity());
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
    adapter.notifyDataSetChanged();
    recyclerView.addOnScrollListener(recyclerViewOnScrollListener);

    // The request sent is the whole list for userId, so 1 is the only value passed from any
    // caller.
    loadPackageList(1);
    BTNCreate.setOnClickListener(this);
    setPageTracker();
  }

  @Override public @Nullable View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View view = inflater.inflate(R.layout.activity_mypackage_list, container, false);
    // Fields must be bound before onViewCreated, because businessLogic touches them right away.
    ButterKnife.bind(this, view);
    // The presenter is created once per fragment instance, so a recreated view keeps the same
    // presenter.
    if (presenter == null) {
      initViews2();
    }
    return view;
  }

  public static CuratorPagesListFragment newInstance(String from, String userId) {
    CuratorPagesListFragment curatorPagesListFragment = new CuratorPagesListFragment();
    Bundle args = new Bundle();
    args.putString("from", from);
    args.putString("userId", userId);
    curatorPagesListFragment.setArguments(args);
    return curatorPagesListFragment;
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    mProgressDialog = new Dialog(requireActivity(), R.style.DialogTheme);
    mProgressDialog.setCancelable(false);
    // Window features must be requested before setContentView, so this call comes first.
    mProgressDialog.requestWindowFeature(1);
    mProgressDialog.setContentView(R.layout.progress_dialog);
    mProgressDialog.getWindow().setBackgroundDrawable(null);
    DonutProgress donutProgress =  mProgressDialog.findViewById(R.id.donut_progress);
    TextView text = mProgressDialog.findViewById(R.id.text);
    // The create button stays hidden in this list, although businessLogic still wires its click.
    BTNCreate.setVisibility(View.GONE);
    businessLogic();
  }

  /**
   * Handles three view ids: the create button and the leader board each start their activity, and
   * retry empties the list before reloading so stale rows don't show.
   */
  @Override public void onClick(@NonNull View view) {
    if (view.getId() == R.id.BTNCreate) {
      Intent intent = new Intent(getActivity(), CreatePackageActivity.class);
      startActivity(intent);
    }else if (view.getId() == R.id.leader_board) {
      Intent intent = new Intent(requireActivity(), LeaderBoardActivity.class);
      startActivity(intent);
    } else if (view.getId() == R.id.retryTV) {
      resultList.clear();
      adapter.notifyDataSetChanged();
      loadPackageList(1);
    }
  }

  /**
   * Clears the rows before reloading, and blocks touches with the disabler so no cleared position
   * can be tapped until a callback removes it.
   */
  @Override public void onRefresh() {
    swipeRefresh.setRefreshing(true);
    resultList.clear();
    adapter.notifyDataSetChanged();
    recyclerView.addOnItemTouchListener(recyclerDisabler);
    loadPackageList(1);
  }

  /**
   * When online, asks the presenter for userId's packages and shows the list. When offline, stops
   * the spinner and swaps the list for the no-internet layout, from which retryTV can start the
   * load again.
   */
  void loadPackageList(final int page) {
    if (isNetworkAvailable()) {
      isLoading = true;
      presenter.getMyPackageList(userId);
      noInternetLayout.setVisibility(View.GONE);
      recyclerView.setVisibility(View.VISIBLE);
      swipeRefresh.setRefreshing(true);
    } else {
      isLoading = false;
      swipeRefresh.setRefreshing(false);
      recyclerView.removeOnItemTouchListener(recyclerDisabler);
      noInternetLayout.setVisibility(View.VISIBLE);
      recyclerView.setVisibility(View.GONE);
    }
  }

  /**
   * Presenter callback that ends a request: clears the loading flag and the touch blocker, then
   * closes both this fragment's dialog and the base class dialog.
   */
  @Override public void hideProgress() {
    isLoading = false;
    recyclerView.removeOnItemTouchListener(recyclerDisabler);
    mProgressDialog.dismiss();
    hideDialog();
  }

  /**
   * Stops the spinner, shows the message, and releases the touch blocker so the list is usable
   * again.
   */
  @Override public void onFailure(String message) {
    swipeRefresh.setRefreshing(false);
    if (requireActivity() != null) showAlertSnackbar(requireActivity(), message);
    else showToast(getContext(), message);
    recyclerView.removeOnItemTouchListener(recyclerDisabler);
    mProgressDialog.dismiss();
    hideDialog();
  }

  @Override public void showProgress(String s) {
    isLoading = true;
  }

  /**
   * Only a non-null, non-empty result replaces the list. Otherwise the rows stay as they were
   * (already cleared by refresh or retry), and noDataVisibleLogic shows the empty text.
   */
  @Override public void onSuccessPackageList(PackageListResp packageListResp) {
    isLoading = false;
    swipeRefresh.setRefreshing(false);
    if (packageListResp != null
        && packageListResp.getResult() != null
        && packageListResp.getResult().size() > 0) {
      resultList.clear();
      resultList.addAll(packageListResp.getResult());
      adapter.notifyDataSetChanged();
      recyclerView.removeOnItemTouchListener(recyclerDisabler);
    }
    noDataVisibleLogic();
  }

  @Override public void onDelFailure(String message) {

  }

  /**
   * After a delete only the dialog is closed; the list is left as it is.
   */
  @Override public void onSuccessPackageDelete(PackageDeleteResp packageDeleteResp, String s) {
    hideDialog();
  }

  /**
   * Runs after a submission; whatever the outcome, it reloads the whole list so the rows match the
   * server.
   */
  @Override
  public void onSubmitted(boolean response) {
    hideDialog();
    if (response) {
      showAlertSnackbar(requireActivity(), "Uploaded");
    }
    //Update list accordingly
    resultList.clear();
    adapter.notifyDataSetChanged();
    loadPackageList(1);
  }

  @Override public void onSuccessSubscribePackage(BaseResponse<SubscribeResp> response, String s) {
    hideDialog();
    // The success toast appears only for status 200; any other status just closes the dialog.
    if (response.getStatus() == 200) {
      Toast.makeText(getActivity(), getString(R.string.successfully_subscribed), Toast.LENGTH_LONG)
          .show();
    }
  }

  /**
   * Logs a Firebase screen_view event with a fixed screen name and class; it runs once per created
   * view.
   */
  private void setPageTracker() {
    Bundle bundle = new Bundle();
    bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME,
        "Curator Package List");
    bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "CuratorPagesListFragment");
    MyDreamMovieApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,
        bundle);
  }

  /**
   * Shows the "no package created" text exactly when resultList is empty, and hides it otherwise.
   */
  private void noDataVisibleLogic() {
    if (resultList != null && resultList.size() > 0) {
      noItemsAvailable.setVisibility(View.GONE);
    } else {
      noItemsAvailable.setVisibility(View.VISIBLE);
      noItemsAvailable.setText(R.string.so_far_this_no_package_created);
    }
  }

  @Override protected void initViews2() {
    presenter = new PackagePresenterImpl(this);
  }

  /**
   * getArguments is read without a null check, so the fragment must be built through newInstance.
   * The EventBus registration here is undone in onDestroy.
   */
  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    userId = getArguments().getString("userId");
    EventBus.getDefault().register(this);
  }

  @Override public void onStart() {
    super.onStart();
  }

  /**
   * Sticky, so an update posted before registration is delivered as soon as onCreate registers. At
   * that point resultList is still empty, getPackagePosition returns -1 and nothing changes.
   */
  @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
  public void onEventBusEvent(@Nullable EventPackage ep) {
    Timber.tag("EventBus").v(" EventPackage SubscribedPackageListFragment");

    // The event data is a Result in JSON. Its matching row is found by id, replaced with a freshly
    // parsed object, and redrawn alone with notifyItemChanged.
    if (ep.getType().equalsIgnoreCase("update_package")) {
      int position =  getPackagePosition(ep.getData());
      if(position>-1){
        if(resultList!=null) {
          resultList.set(position, new Gson().fromJson(ep.getData(),Result.class));
        }
        Timber.tag("onEventBusEvent").v("Updated Item Position : "+position);
        if(adapter!=null) adapter.notifyItemChanged(position);
        try {
          // Scrolls to the updated row only while the list's first item is fully visible. The try
          // block keeps a failed lookup, such as a missing layout manager, from escaping the event
          // handler.
          if(layoutManager.findFirstCompletelyVisibleItemPosition()==0) recyclerView.scrollToPosition(
                  position);
        }catch(Exception e) { e.printStackTrace(); }

        noDataVisibleLogic();
      }
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    Timber.tag("lifecycle").v(" onDestroy CuratorPagesListFragment");
    EventBus.getDefault()
        .unregister(this);
  }

  /**
   * Opens the detail screen only if package info is stored in preferences; when online without
   * that info, the click does nothing.
   */
  @Override public void subscribeNow(int position, Result result) {
    if (isNetworkAvailable()) {
      Data packageInfo = new Gson().fromJson(MyDreamMoviePref.getPackageInfo(), Data.class);
    if (packageInfo != null) {
      String token = packageInfo.getUserId();
        Intent intent = new Intent(getActivity(), PackageDetailActivity.class);
      intent.putExtra("data", new Gson().toJson(result));
      intent.putExtra("fromCurator", true);
      // The detail URL carries the clicked package's _id and the user id read from the stored
      // package info.
      intent.putExtra("url", "https://api.service.example/v1/webapp/package?package_id="+result.get_id()+"&user_id=" + token);
      startActivity(intent);
    }
    } else
      Toast.makeText(getActivity(), "No Internet connection!", Toast.LENGTH_LONG)
              .show();
  }

  /**
   * Needs network, then a valid user (otherwise redirectUser). If package info is missing it calls
   * initPackage(true, result), which fetches the info and then opens the same screen.
   */
  @Override
  public void onClick(int position, Result result) {
    if (isNetworkAvailable()) {
    if (isUserValid()) {
      Data packageInfo = new Gson().fromJson(MyDreamMoviePref.getPackageInfo(), Data.class);
      if (packageInfo != null) {
        String token = packageInfo.getUserId();
          Intent intent = new Intent(getActivity(), PackageDetailActivity.class);
        intent.putExtra("data", new Gson().toJson(result));
        intent.putExtra("fromCurator", true);
        intent.putExtra("url", "https://api.service.example/v1/webapp/package?package_id="+result.get_id()+"&user_id=" + token);
        startActivity(intent);
      }else
        initPackage(true,result);
    } else {
      redirectUser();
    }
    } else
      Toast.makeText(getActivity(), "No Internet connection!", Toast.LENGTH_LONG)
              .show();
  }

  /**
   * Fetches package info only when preferences hold none. On a 200 response it stores the data as
   * JSON, parses it back, and opens the detail screen for result if isOpenDetails is set.
   */
  private void initPackage(boolean isOpenDetails, Result result){
    if (isNetworkAvailable()) {
      Data packageInfo = new Gson().fromJson(MyDreamMoviePref.getPackageInfo(), Data.class);
      if (packageInfo == null) {
        RetroClientService
                .getNewService().getPackageInit(MyDreamMoviePref.getUserId()).enqueue(
                        new Callback<BaseResponse<PackageInitRes>>() {
                          @Override public void onResponse(Call<BaseResponse<PackageInitRes>> call,
                                                           Response<BaseResponse<PackageInitRes>> response) {

                            if (response.body() != null) {
                              if (response.body().getStatus() == 200) {
                                Timber.tag("PackageToken")
                                        .v("getPackageToken SplashScreenActivity "
                                                + response.body().getData()
                                                .getUserId());
                                try {
                                  MyDreamMoviePref.setPackageInfo(new Gson().toJson(response.body().getData()));
                                  Data packageInfo = new Gson().fromJson(MyDreamMoviePref.getPackageInfo(), Data.class);
                                  if(isOpenDetails&&packageInfo!=null){
                                    String token = packageInfo.getUserId();
                                    Intent intent = new Intent(getActivity(), PackageDetailActivity.class);
                                    intent.putExtra("data", new Gson().toJson(result));
                                    intent.putExtra("fromCurator", true);
                                    intent.putExtra("url", "https://api.service.example/v1/webapp/package?package_id="+result.get_id()+"&user_id=" + token);
                                    startActivity(intent);
                                  }
                                } catch (Exception e) {
                                  e.printStackTrace();
                                }
                              } else {
                                // For a non-200 status, the toast shows the HTTP reason phrase, or
                                // "Something went wrong" when that phrase is empty.
                                String parseResp = response.message();
                                parseResp = !TextUtils.isEmpty(parseResp) ? parseResp : "Something went wrong";
                                Toast.makeText(getActivity(), parseResp, Toast.LENGTH_LONG)
                                        .show();
                              }
                            } else {
                              System.out.println("@Enterfail");
                              Timber.tag("PackageToken").v("getPackageToken SplashScreenActivity fail");
                              // A null body gives no error text here, so the fallback message is
                              // always the one shown.
                              String errBody = "";
                              errBody=!TextUtils.isEmpty(errBody)?errBody:"Something went wrong";
                              Toast.makeText(getActivity(), errBody, Toast.LENGTH_LONG)
                                      .show();
                            }

                          }

                          @Override public void onFailure(Call<BaseResponse<PackageInitRes>> call, Throwable t) {
                            System.out.println("@Enterfail");
                            Timber.tag("PackageToken").v("getPackageToken SplashScreenActivity fail");
                            Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_LONG)
                                    .show();
                          }
                        });
      }
    }
  }

  /**
   * Rounds half-up at scale decimal places, starting from the exact binary value of d, and throws
   * for a negative scale. Example: round(1.25, 1) gives 1.3, because 1.25 is exact in binary and
   * HALF_UP rounds the 5 upward.
   */
  public float round(double d, int scale) {
    if (scale < 0){
      throw new IllegalArgumentException();
    } else {
      return (new BigDecimal(d)).setScale(scale,
              RoundingMode.HALF_UP)
              .floatValue();
    }
  }

  /**
   * Compares ids without regard to case, using packageId when present and _id otherwise, on both
   * sides. It returns -1 when nothing matches. Example: an event with packageId empty and _id "A1"
   * matches a row whose packageId is "a1".
   */
  private int getPackagePosition(String data) {
    final int[] position = {-1};
    Result result = new Gson().fromJson(data, Result.class);
    String resultId = result.getPackageId();
    if(TextUtils.isEmpty(resultId))  resultId = result.get_id();
    for(Result item : resultList) {
      String packageId = item.getPackageId();
      if(TextUtils.isEmpty(packageId))  packageId = item.get_id();
      if(resultId.equalsIgnoreCase(packageId)) {
        position[0] = resultList.indexOf(item);
      }
    }
    return position[0];
  }

  /**
   * Writes bmp as a PNG under the app's external Pictures folder, with a timestamped name so each
   * call makes a new file. It returns a FileProvider URI with authority packageName + ".provider",
   * or null if writing fails.
   */
  private Uri getLocalBitmapUri(Bitmap bmp) {
    Uri bmpUri = null;
    try {
      File file = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
      FileOutputStream out = new FileOutputStream(file);
      // PNG is lossless, so the quality value 90 has no effect on the output.
      bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
      out.close();
      bmpUri = FileProvider.getUriForFile(requireActivity(), requireActivity().getPackageName() + ".provider", file);
    } catch (IOException e) {
      e.printStackTrace();
    }
    return bmpUri;
  }
}
