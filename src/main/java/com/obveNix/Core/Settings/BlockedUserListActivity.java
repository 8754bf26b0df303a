/*
 * Screen listing the users the current user has blocked, where one can be unblocked. onCreate sets
 * up the RecyclerView with an adapter over the list field, then asks the presenter for the blocked
 * list. onResponseSuccess(BaseResponse<BlockUserData>) refills that list in place and switches
 * between the list and the empty-state text. An unblock tap checks the network and asks for
 * confirmation in a single dialog, then calls presenter.unBlockUser with that row's user id.
 * onBlockSuccess removes the matching row when the response says the user is no longer blocked. A
 * "blocked_user" string posted on EventBus reloads the list.
 */
package com.obveNix.Core.Settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.Core.Home.HomeActivity;
import com.obveNix.Core.Profile.Model.BlockListRes;
import com.obveNix.Core.Profile.Model.BlockedUser;
import com.obveNix.Core.Settings.Model.BlockUserData;
import com.obveNix.R;
import com.obveNix.app.model.BaseResponse;
import com.obveNix.helper.AbstractBaseActivity;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class BlockedUserListActivity extends AbstractBaseActivity implements SettingsView, BlockedListAdapter.OnItemClick {

    @BindView(R.id.blockedListRecyclerView)
    RecyclerView blockedListRecyclerView;

    @BindView(R.id.tv_title_appbar)
    TextView titleTextView;

    @BindView(R.id.noSearchPage)
    AppCompatTextView noSearchPage;

    @BindView(R.id.backButton)
    ImageView backButton;


    BlockedListAdapter adapter;

    /**
     * Created in initContent. getBlockedList and confirmUnblock call it, so it must be set before
     * onCreate reaches getBlockedList.
     */
    SettingsPresenter presenter;

    /**
     * Final and shared with the adapter by reference, so it is cleared and refilled rather than
     * replaced. A new list object would never reach the adapter.
     */
    private final ArrayList<BlockListRes> list = new ArrayList<>();

    LinearLayoutManager layoutManager;

    /**
     * Non-null while the confirmation dialog is open. showUnblockDialogue checks it so that only
     * one dialog is open at a time.
     */
    AlertDialog unblockDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blocked_user);
        // Slide-in animation for entering this screen.
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        ButterKnife.bind(BlockedUserListActivity.this);

        titleTextView.setText(getString(R.string.block_list));

        initRV();
        getBlockedList();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens in onStart but removal only here, so events still arrive while the
        // activity is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // Any other string posted on the bus is ignored.
        if (event.equals("blocked_user")) {
            getBlockedList();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Swaps in the reverse slide animation for leaving the screen.
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    @Override
    public void onResponseFailure(String code) {
        hideDialog();
    }

    @Override
    public void onResponseSuccess(String code) {
        hideDialog();
        Toast.makeText(BlockedUserListActivity.this, "Unblocked", Toast.LENGTH_SHORT).show();
        // After this response it opens HomeActivity instead of reloading the list.
        startActivity(new Intent(BlockedUserListActivity.this, HomeActivity.class));
    }

    @Override
    public void retrofitError(String code) {
        hideDialog();
    }

    @Override
    public void onResponseSuccess(BaseResponse<BlockUserData> blockUserData) {
        hideDialog();
        // A null data object, a null list or an empty list all show the empty-state text instead
        // of the list.
        if (blockUserData.getData() != null && blockUserData.getData().getList() != null && blockUserData.getData().getList().size() != 0) {
            noSearchPage.setVisibility(View.GONE);
            blockedListRecyclerView.setVisibility(View.VISIBLE);
            Timber.tag("BLOCK").v(" BEFORE BLOCK " + list.size());
            // The list is cleared and refilled because the adapter holds this same list object.
            list.clear();
            list.addAll(blockUserData.getData().getList());
            Timber.tag("BLOCK").v(" AFTER BLOCK " + list.size());
            adapter.notifyDataSetChanged();
        } else {
            blockedListRecyclerView.setVisibility(View.GONE);
            noSearchPage.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void OnUnBlockClick(int position) {
        // Without a network connection no dialog opens, and the user sees a snackbar instead.
        if (isNetworkAvailable()) {
            showUnblockDialogue(position);
        } else {
            showAlertSnackbar(BlockedUserListActivity.this, "Please check your internet connection.");
        }


    }


    private void showUnblockDialogue(final int position) {
        // While a dialog is showing, further taps do nothing, so the position from the first tap
        // is the one confirmed. Any way of dismissing the dialog resets the field through the
        // dismiss listener, which allows the next dialog to open.
        if (unblockDialog == null)
            unblockDialog = new AlertDialog.Builder(BlockedUserListActivity.this)
                    .setMessage(getString(R.string.do_you_want_unblock))
                    .setPositiveButton(getString(R.string.yes), (dialog, which) -> confirmUnblock(position, dialog, which))
                    .setNegativeButton(getString(R.string.no), null)
                    .setOnDismissListener(dialog -> unblockDialog = null)
                    .show();
    }

    private void confirmUnblock(final int position, DialogInterface dialog, int which) {
        // The field is nulled here as well as in the dismiss listener.
        unblockDialog.dismiss();
        unblockDialog = null;
        // The progress dialog opens before the request, and each response callback hides it.
        showDialog();

        try {
            // Any exception from the lookup or the call, such as a position no longer in the list,
            // is only printed.
            presenter.unBlockUser(list.get(position).getmBlockedUsers().getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBlockSuccess(BaseResponse<BlockedUser> blockedUser) {
        hideDialog();
        // Finds the first row whose user id equals the response's id, ignoring case. It removes
        // that row only when the response's blocked flag is false. A match with the flag true
        // leaves the list unchanged, and the loop stops at the first match either way.
        if (list.size() > 0) {
            for (int index = 0; index < list.size(); index++) {
                if (list.get(index).getmBlockedUsers().getId().equalsIgnoreCase(blockedUser.getData().getId())) {
                    noSearchPage.setVisibility(View.GONE);
                    blockedListRecyclerView.setVisibility(View.VISIBLE);

                    BlockListRes model = list.get(index);

                    String s = " LIST ITEM " + new Gson().toJson(model) + " \n\n ****  BlockedUser " + new Gson().toJson(blockedUser) + "  POSITION " + index;
                    if (!blockedUser.getData().getBlocked()) {
                        list.remove(index);
                        adapter.notifyItemRemoved(index);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                }
            }

        } else {
            // When the list was already empty, the empty-state text is shown.
            blockedListRecyclerView.setVisibility(View.GONE);
            noSearchPage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initContent() {
        presenter = new SettingsPresenterImpl(BlockedUserListActivity.this);
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void hideProgress() {

    }


    /**
     * Does nothing when offline, and no message is shown.
     */
    public void getBlockedList() {
        if (isNetworkAvailable()) {
            presenter.getBlockedList();
        }
    }

    public void initRV() {
        layoutManager = new LinearLayoutManager(BlockedUserListActivity.this);
        blockedListRecyclerView.setLayoutManager(layoutManager);
        // The adapter is created once over the list field. Later calls only set a new layout
        // manager.
        if (adapter == null) {
            adapter = new BlockedListAdapter(BlockedUserListActivity.this, list, this);
            blockedListRecyclerView.setAdapter(adapter);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // The check is needed because onStart runs each time the screen returns, and registering
        // the same subscriber twice makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }


}
