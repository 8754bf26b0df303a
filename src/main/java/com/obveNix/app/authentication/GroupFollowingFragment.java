/*
 * Lists people to follow in a three-column grid and sends the chosen ids in one group-follow
 * request. onCreateView binds views and gets two API services. onActivityCreated wires the follow
 * and skip buttons and starts the list fetch. The fetched users are copied into User_ items for
 * PeopleToFollowListAdapter. The adapter reports each toggle through onDoFollowCallBack, which
 * keeps selectedUserIds and turns the follow button on or off. A successful follow and skip both
 * open HomeActivity in a cleared task.
 */
package com.obveNix.app.authentication;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.Core.DiscoverNew.Model.SearchModel;
import com.obveNix.Core.DiscoverNew.Model.User_;
import com.obveNix.Core.Profile.Model.FollowList;
import com.obveNix.Core.Home.HomeActivity;
import com.obveNix.R;
import com.obveNix.Utils.GridSpacingItemDecoration;
import com.obveNix.Webservice.MDMApiService;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.helper.AbstractBaseFragment;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupFollowingFragment extends AbstractBaseFragment implements PeopleToFollowListAdapter.OnItemSelect {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.follow)
    TextView follow;

    @BindView(R.id.skip)
    TextView skip;

    private GridLayoutManager gridLayoutManager;

    private PeopleToFollowListAdapter adapter;
    /**
     * Ids in the order they were selected; a removal drops every copy of an id.
     */
    ArrayList<String> selectedUserIds = new ArrayList<>();
    /**
     * mdmApiService, from getHlsService, loads the list; mdmApiService2, from getService, sends
     * the group follow.
     */
    private MDMApiService mdmApiService, mdmApiService2;

    public GroupFollowingFragment() {

    }

    public static GroupFollowingFragment newInstance(){
        return new GroupFollowingFragment();
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doGroupFollow();
            }
        });

        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =
                        new Intent(getContext(), HomeActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                // With CLEAR_TASK the task is emptied anyway; finish also ends this activity
                // directly.
                getActivity().finish();
            }
        });
        // The fetch starts only after both listeners are set.
        getVerifiedUsersList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_following, container, false);
        ButterKnife.bind(GroupFollowingFragment.this, view);
        mdmApiService = RetroClientService.getHlsService();
        mdmApiService2 = RetroClientService.getService();
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Marked for API 24 and up because removeIf arrived with Java 8 collections at that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onDoFollowCallBack(String id, boolean isFollow) {
        // Example: follow A, then B, gives [A, B] and enables the button; unfollow A leaves [B],
        // still enabled; unfollow B leaves [], which greys and disables it.
        if (isFollow){
            follow.setEnabled(true);
            follow.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.pink_app));
            selectedUserIds.add(id);
        } else {
            selectedUserIds.removeIf(e -> e.equals(id));
            if (selectedUserIds.size() == 0) {
                follow.setEnabled(false);
                follow.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_button_grey_curved));
            }
        }

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void initViews2() {

    }

    private void getVerifiedUsersList (){
        // The base fragment's dialog is shown here. The callbacks hide it and also, when the host
        // is an AuthenticationBaseActivity, that activity's dialog.
        showDialog();
        // An empty query asks for the full list; the people in it fill the grid.
        mdmApiService.getSearchItems("").enqueue(new Callback<SearchModel>() {
            @Override
            public void onResponse(Call<SearchModel> call, retrofit2.Response<SearchModel> response) {
                hideDialog();
                if (getActivity() instanceof AuthenticationBaseActivity) {
                    ((AuthenticationBaseActivity) getActivity()).hideDialog();
                }
                if (response.isSuccessful()) {
                    List<User_> users = new ArrayList<>();
                    // Each FollowList becomes a User_ whose full name is first and last joined by
                    // one space, so "Ann" and "Lee" give "Ann Lee", and whose verified flag is
                    // always false.
                    for (FollowList f : response.body().getData().getUsers()) {
                        User_ user = new User_();
                        user.set_id(f.getId());
                        user.setFullName(f.getFirstName() + " " + f.getLastName());
                        user.setNickname(f.getNickName());
                        user.setProfilePicUrl(f.getUserDp());
                        user.setAccountVerified(false);
                        users.add(user);
                    }
                    initRV(users);
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<SearchModel> call, Throwable t) {
                hideDialog();
                if (getActivity() instanceof AuthenticationBaseActivity) {
                    ((AuthenticationBaseActivity) getActivity()).hideDialog();
                }
            }
        });

    }

    private void initRV(List<User_> attributeInfo) {
        // Each call builds a new layout manager and adapter and adds another spacing decoration.
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new PeopleToFollowListAdapter(getActivity(), this, attributeInfo);
        // setHasStableIds has to come before setAdapter, because it throws once the adapter has
        // observers.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 1, false));
        // Clearing the pool drops recycled views held from an earlier adapter.
        recyclerView.getRecycledViewPool().clear();
        adapter.notifyDataSetChanged();
    }

    private void doGroupFollow() {

        showDialog();
        RequestParams requestParams = new RequestParams();
        // UserIds is an inner class of RequestParams, so it is built through an instance, from
        // selectedUserIds.
        RequestParams.UserIds userIds = requestParams.new UserIds(selectedUserIds);
        mdmApiService2.doGroupFollow(userIds).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                hideDialog();
                // This activity is not finished here; CLEAR_TASK removes it along with the rest of
                // the task.
                if (response.isSuccessful()) {
                    Intent intent =
                            new Intent(getContext(), HomeActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                hideDialog();
                Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

}
