/*
 * Shows the hashtag part of a search result as a vertical list, or a no-results message when there
 * is nothing to show. The SearchModel arrives as JSON in the fragment arguments, is decoded in
 * onCreate and drawn in onCreateView once the list is set up. Between onStart and onStop the
 * fragment is also registered on the default EventBus, and each SearchModel posted there redraws
 * the list through the same setData path. Pull-to-refresh is switched off.
 */
package com.obveNix.Core.DiscoverNew;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.Core.Discover.DiscoverSectionAdapter;
import com.obveNix.Core.DiscoverNew.Model.SearchModel;
import com.obveNix.R;
import com.obveNix.helper.AbstractBaseFragment;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HashTagsFragment extends AbstractBaseFragment implements DiscoverSectionAdapter.OnViewAllClicked {

    private SearchModel mSearchModel;
    public static boolean contestant;
    private HashTagListAdapter hashTagListAdapter;

    @BindView(R.id.search_result1)
    RecyclerView searchResult;
    private LinearLayoutManager layoutManager;
    private int currentPosition;
    private String searchString = "";
    private boolean isLoading = false;
    private boolean isLastPage = true;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.no_item_container)
    LinearLayout noItemContainer;

    @BindView(R.id.no_item_text)
    TextView noItemText;

    @Override
    protected void initViews2() {

    }

    @Override
    public void onClick(View view) {

    }

    private RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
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

        }
    };

    private void getDiscoverData(String searchString) {
        if (isNetworkAvailable()) {
            showDialog();
        }else {
            hideDialog();
            noItemContainer.setVisibility(View.VISIBLE);
            noItemText.setText(getResources().getString(R.string.no_internet));
        }

    }

    private void initRV() {
        noItemContainer.setVisibility(View.VISIBLE);
        hashTagListAdapter = new HashTagListAdapter(getActivity());
        layoutManager = new LinearLayoutManager(getActivity());
        searchResult.setLayoutManager(layoutManager);
        searchResult.setAdapter(hashTagListAdapter);
        searchResult.addOnScrollListener(recyclerViewOnScrollListener);
    }

    /**
     * Use this to create the fragment, since onCreate reads the "searchModel" argument that this
     * method stores.
     */
    public static HashTagsFragment newInstance(SearchModel mSearchModel) {
        HashTagsFragment fragment = new HashTagsFragment();
        // The model travels in the arguments, so a fragment recreated by the system shows it too.
        Bundle args = new Bundle();
        args.putString("searchModel", new Gson().toJson(mSearchModel));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Empties the adapter before deciding, so an earlier list never stays on screen. If the
     * model's users and tags are both empty, it shows no_results_found. If only users has entries,
     * the list is shown with zero rows: for example, 3 users and 0 tags gives a visible, empty
     * list. A null model also shows the message, and the loading dialog is hidden in every branch.
     */
    private void setData(SearchModel model) {
        hashTagListAdapter.setSearchModel(null);
        hashTagListAdapter.notifyDataSetChanged();
        if (model != null) {
            if (model.getData().getUsers().size() == 0 && model.getData().getTags().size() == 0) {
                searchResult.setVisibility(View.GONE);
                noItemContainer.setVisibility(View.VISIBLE);
                noItemText.setText(getResources().getString(R.string.no_results_found));
            } else {
                searchResult.setVisibility(View.VISIBLE);
                noItemContainer.setVisibility(View.GONE);
                currentPosition = 1;
                isLastPage = true;
                hashTagListAdapter.setSearchModel(model.getData().getTags());
                hashTagListAdapter.notifyDataSetChanged();
            }
        }else {
            searchResult.setVisibility(View.GONE);
            noItemContainer.setVisibility(View.VISIBLE);
            noItemText.setText(getResources().getString(R.string.no_results_found));
        }
        hideDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gson turns the stored JSON back into a new SearchModel. A model stored as null comes
        // back as null, which setData handles by showing the no-results message.
        mSearchModel = new Gson().fromJson(getArguments().getString("searchModel"), SearchModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_hashtag, viewGroup, false);
        ButterKnife.bind(this, view);

        swipeRefresh.setEnabled(false);

        // initRV must run before setData, which uses the adapter and the layout manager that
        // initRV creates.
        initRV();
        setData(mSearchModel);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(SearchModel mSearchModel) {
        setData(mSearchModel);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the calls balanced, so events
        // reach the fragment only while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewAllClicked(Intent intent) {
        // Adds searchString under the "search" extra and launches the given intent from this
        // fragment.
        intent.putExtra("search", searchString);
        startActivity(intent);
    }
}
