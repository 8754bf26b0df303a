/*
 * Shows the detail screen for one video. The entry arrives as JSON in the fragment arguments and
 * is parsed into selectedItem. When the network is up, loadDetails passes it to
 * MovieDetailPresenterImpl, and the reply comes back through onMovieDetailSuccess. That method
 * fills the title, price text, description, summary, images, cast list and related list, and for
 * items with children it also fills the episode row. Each list gets a fresh adapter when new data
 * arrives, and a series picked in SeriesSelectionDialogue replaces the episode list.
 */
package com.obveNix.Core.MovieDetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.obveNix.Core.Movie.models.FullListItem;
import com.obveNix.Core.Movie.models.ListItem;
import com.obveNix.Core.MovieDetail.adapters.CastAndCrewVerticalAdapter;
import com.obveNix.Core.MovieDetail.adapters.CastCrewHorizontalAdapter;
import com.obveNix.Core.MovieDetail.adapters.EpisodesAdapter;
import com.obveNix.Core.MovieDetail.adapters.HorizontalRecyclerViewAdapter;
import com.obveNix.Core.MovieDetail.adapters.SeriesSelectionDialogue;
import com.obveNix.Core.MovieDetail.adapters.VerticalRecyclerViewAdapter;
import com.obveNix.Core.MovieDetail.model.CastAndCrew;
import com.obveNix.Core.MovieDetail.model.CastCrewItem;
import com.obveNix.Core.MovieDetail.model.Episode;
import com.obveNix.Core.MovieDetail.model.MovieDetailResp;
import com.obveNix.Core.MovieDetail.model.Series;
import com.obveNix.Core.PlayMovie.PlayMovieActivity;
import com.obveNix.Core.VideoScroll.VerticalSpacingItemDecorator;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.helper.AbstractBaseFragment;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Serves as the presenter's view and as the target of the movie, cast and series callbacks. View
 * clicks reach onClick because setOnClickListener(this) compiles only if the base fragment
 * supplies the listener type.
 */
public class MovieDetailFragment extends AbstractBaseFragment implements MovieDetailView, HorizontalRecyclerViewAdapter.MovieClick, CastCrewHorizontalAdapter.OnCastCrewClick, SeriesSelectionDialogue.OnSeriesClick {

    @BindView(R.id.imgPoster)
    ImageView imgPoster;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtEpisode)
    TextView txtEpisode;
    @BindView(R.id.txtMovieDescription)
    TextView txtMovieDescription;
    @BindView(R.id.txtSummary)
    TextView txtSummary;
    @BindView(R.id.txtDkCoins)
    TextView txtDkCoins;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtCode)
    TextView txtCode;
    @BindView(R.id.txtWatchNow)
    TextView txtWatchNow;
    @BindView(R.id.rvCastCrew)
    RecyclerView rvCastCrew;
    @BindView(R.id.imgCreator)
    ImageView imgCreator;
    @BindView(R.id.imgShare)
    ImageView imgShare;
    @BindView(R.id.layEpisodes)
    LinearLayout layEpisodes;
    @BindView(R.id.rvSimilar)
    RecyclerView rvSimilar;
    @BindView(R.id.rvEpisodes)
    RecyclerView rvEpisodes;
    @BindView(R.id.noInternetLayout)
    ConstraintLayout noInternetLayout;
    @BindView(R.id.retryTV)
    AppCompatTextView retryButton;
    @BindView(R.id.noItemFound)
    AppCompatTextView noItemFound;
    @BindView(R.id.progress_circular)
    ProgressBar progress_circular;
    /**
     * Replaced by setAdapterCastCrew whenever a reply has cast entries, so initRV's adapter only
     * covers the time before the first reply.
     */
    private CastAndCrewVerticalAdapter adapterCastCrew;
    private SeriesSelectionDialogue selectSeriseDialogue;

    VerticalRecyclerViewAdapter similarAdapter;
    EpisodesAdapter episodesAdapter;

    /**
     * Start empty, so the first adapters have something to show; the setters swap in the reply's
     * own lists instead of copying them.
     */
    private ArrayList<CastAndCrew> listCastCrew = new ArrayList<>();
    private ArrayList<FullListItem> listSimilar = new ArrayList<>();
    private ArrayList<Episode> listEpisodes = new ArrayList<>();
    /**
     * Set true by showProgress and false by hideProgress, which the presenter calls around each
     * request.
     */
    private boolean isLoading = false;
    private MovieDetailPresenter presenter;
    /**
     * Holds an empty entry until onCreateView parses the "value" argument; loadDetails sends
     * whatever is here to the presenter.
     */
    ListItem selectedItem = new ListItem();
    /**
     * A default instance, so showEpisodesDialoge can still call getData before any reply has
     * arrived.
     */
    MovieDetailResp movieDetail = new MovieDetailResp();
    public static boolean isWinnerResult = true;


    /**
     * Builds a new request manager on each call, with the same placeholder drawable shown while
     * loading and on error.
     */
    private RequestManager initGlide() {
        RequestOptions options = new RequestOptions().placeholder(R.drawable.place_holder).error(R.drawable.place_holder);
        return Glide.with(this).setDefaultRequestOptions(options);
    }

    /**
     * Stores both strings under the keys "from" and "value". onCreateView parses "value" as
     * ListItem JSON, so it must hold such JSON or Gson will fail.
     */
    public static MovieDetailFragment newInstance(String from, String data) {
        MovieDetailFragment movieDetailFragment = new MovieDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putString("value", data);
        movieDetailFragment.setArguments(bundle);
        return movieDetailFragment;
    }

    /**
     * Called from onCreateView only while presenter is still null, so a recreated view keeps the
     * presenter it already has.
     */
    @Override
    protected void initViews2() {
        presenter = new MovieDetailPresenterImpl(this);
    }

    @Override
    public void hideProgress() {
        isLoading = false;
    }

    /**
     * Must run after ButterKnife.bind, because it touches rvCastCrew. It sets up a vertical list
     * with 10 spacing between rows and the still-empty cast list.
     */
    public void initRV() {
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rvCastCrew.setLayoutManager(linearLayoutManager1);
        rvCastCrew.addItemDecoration(new VerticalSpacingItemDecorator(10));
        adapterCastCrew = new CastAndCrewVerticalAdapter(this, listCastCrew);
        rvCastCrew.setAdapter(adapterCastCrew);
        adapterCastCrew.notifyDataSetChanged();
    }

    /**
     * Keeps the old adapter when the new list is empty. The argument must be an ArrayList because
     * it is cast, and the adapter then holds that same list.
     */
    private void setAdapterCastCrew(List<CastAndCrew> castAndCrew) {
        if (castAndCrew.size() > 0) {
            listCastCrew = (ArrayList<CastAndCrew>) castAndCrew;
            adapterCastCrew = new CastAndCrewVerticalAdapter(this, listCastCrew);
            rvCastCrew.setAdapter(adapterCastCrew);
            adapterCastCrew.notifyDataSetChanged();
        }
    }

    /**
     * Shows the given series' episodes in a horizontal row with a new adapter and layout manager,
     * so each call discards the previous row. The episode list must be an ArrayList, as it is
     * cast.
     */
    private void setEpisodeAdapter(Series series) {
        listEpisodes = (ArrayList<Episode>) series.getEpisodes();
        episodesAdapter = new EpisodesAdapter(this, listEpisodes);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        rvEpisodes.setLayoutManager(linearLayoutManager1);
        rvEpisodes.setAdapter(episodesAdapter);
    }

    /**
     * Like setAdapterCastCrew, keeps the current related list when the reply brings none, and
     * casts the list to ArrayList. No layout manager is set here.
     */
    private void setSimilarMovies(List<FullListItem> listItems) {
        if (listItems.size() > 0) {
            listSimilar = (ArrayList<FullListItem>) listItems;
            similarAdapter = new VerticalRecyclerViewAdapter(this, listSimilar);
            rvSimilar.setAdapter(similarAdapter);
            similarAdapter.notifyDataSetChanged();
        }
    }

    /**
     * True only for a logged-in user who also holds at least one of the three roles checked.
     */
    @Override
    public boolean isUserValid() {
        return MyDreamMoviePref.isUserLoggedIn() && (MyDreamMoviePref.isIsTalent() || MyDreamMoviePref.isAudience() || MyDreamMoviePref.isCoproducer());
    }

    /**
     * Needs presenter to be set, so initViews2 must already have run. When offline it hides the
     * spinner and cast list and shows noInternetLayout, and retryTV calls this method again.
     */
    public void loadDetails() {
        if (isNetworkAvailable()) {
            noInternetLayout.setVisibility(View.GONE);
            rvCastCrew.setVisibility(View.VISIBLE);
            progress_circular.setVisibility(View.VISIBLE);
            presenter.getHomeDetail(selectedItem);
        } else {
            progress_circular.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
            rvCastCrew.setVisibility(View.GONE);
        }
    }

    /**
     * Turns off change animations on the cast list. The cast to SimpleItemAnimator holds for
     * RecyclerView's default animator. It then calls loadDetails once more, and when online that
     * sends another request.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle args) {
        super.onActivityCreated(args);
        ((SimpleItemAnimator) rvCastCrew.getItemAnimator()).setSupportsChangeAnimations(false);
        loadDetails();
    }

    /**
     * The order matters: binding comes first so the views exist, then selectedItem is parsed, then
     * the presenter is created before initRV and loadDetails use them.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_movidetail, container, false);
        ButterKnife.bind(this, view);
        selectedItem = new Gson().fromJson(getArguments().getString("value"), ListItem.class);
        if (this.presenter == null) {
            initViews2();
        }
        initRV();
        loadDetails();
        // Only retryTV, txtWatchNow and txtEpisode are handled in onClick; clicks on txtDkCoins
        // and imgShare match no case there.
        retryButton.setOnClickListener(this);
        txtWatchNow.setOnClickListener(this);
        txtEpisode.setOnClickListener(this);
        txtDkCoins.setOnClickListener(this);
        imgShare.setOnClickListener(this);
        return view;

    }

    /**
     * txtWatchNow opens PlayMovieActivity with no extras. txtEpisode opens the series picker, and
     * retryTV runs loadDetails again.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtEpisode:
                showEpisodesDialoge();

                break;
            case R.id.txtWatchNow:
                getActivity().startActivity(new Intent(requireActivity(), PlayMovieActivity.class));
                break;
            case R.id.retryTV:
                loadDetails();
                break;
        }
    }

    /**
     * Keeps the dialog in selectSeriseDialogue so onSeriseClick can dismiss it; it is shown
     * through the child fragment manager with the tag "series".
     */
    private void showEpisodesDialoge() {
        selectSeriseDialogue = SeriesSelectionDialogue.instance(this, movieDetail.getData());
        selectSeriseDialogue.show(getChildFragmentManager(), "series");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stores resp even when it is null or its status is not 200, and in that case changes nothing
     * else on screen.
     */
    @Override
    public void onMovieDetailSuccess(MovieDetailResp resp) {
        progress_circular.setVisibility(View.GONE);
        hideDialog();
        movieDetail = resp;
        if (resp != null && resp.getStatus() == 200) {
            if(movieDetail.getData()!=null){
            // Empties the list the current cast adapter holds, before any new list is attached.
            listCastCrew.clear();
            if (movieDetail.getData().getCastAndCrew().size() > 0) {
                setAdapterCastCrew(movieDetail.getData().getCastAndCrew());
            }
            txtTitle.setText(movieDetail.getData().getName());
                // Builds the button text from two string resources with the price between them.
                // For a price of 50 it reads the watch_with text, a space, 50, a space, then the
                // dkcoins text.
                txtDkCoins.setText(getString(R.string.watch_with)+" "+movieDetail.getData().getPrice() +" "+ getString(R.string.dkcoins));

                // The episode button and row are shown only when the item has children; otherwise
                // both are hidden.
                if(!movieDetail.getData().getHasChild()){
                    txtEpisode.setVisibility(View.GONE);
                    layEpisodes.setVisibility(View.GONE);
                } else {
                    txtEpisode.setVisibility(View.VISIBLE);
                    layEpisodes.setVisibility(View.VISIBLE);

                }
            txtMovieDescription.setText(Html.fromHtml(movieDetail.getData().getDescription()));
            txtSummary.setText(Html.fromHtml(movieDetail.getData().getSummery()));
            // The banner URL is loaded into both imgPoster and imgCreator.
            initGlide().load(movieDetail.getData().getBanner()).into(imgPoster);
            txtName.setText(movieDetail.getData().getCreator().getName());
            txtCode.setText(movieDetail.getData().getCreator().getPermaLink());
            initGlide().load(movieDetail.getData().getBanner()).into(imgCreator);
            setSimilarMovies(movieDetail.getData().getRelated());
            // Items with children first show the episodes of the first series, so the series list
            // must not be empty.
            if(movieDetail.getData().getHasChild()){
                setEpisodeAdapter(movieDetail.getData().getSeries().get(0));
            }
        }
        }
    }

    @Override
    public void onResponseFailure(String throwable) {
        hideDialog();
        showAlertSnackbar(getActivity(), throwable);
    }

    @Override
    public void onPostSuccess(String message) {
    }

    @Override
    public void retrofitError(String message) {
    }

    /**
     * Only records the flag; the spinner itself is shown by loadDetails and hidden in
     * onMovieDetailSuccess.
     */
    @Override
    public void showProgress(String s) {
        this.isLoading = true;
    }

    @Override
    public void onMovieClick(ListItem item) {
        Timber.v(new Gson().toJson(item));
    }

    /**
     * Closes the picker if it is showing, then rebuilds the episode row from the chosen series.
     */
    @Override
    public void onSeriseClick(Series series) {
        Timber.v(new Gson().toJson(series));
        if (selectSeriseDialogue != null) {
            if (selectSeriseDialogue.isVisible()) {
                selectSeriseDialogue.dismiss();
            }
        }
        setEpisodeAdapter(series);
    }

    /**
     * Hides the host activity's homeToolbar while this screen is visible, so that activity must
     * contain a view with that id.
     */
    @Override
    public void onResume() {
        super.onResume();
        getActivity().findViewById(R.id.homeToolbar).setVisibility(View.GONE);
    }

    /**
     * Shows homeToolbar again, undoing onResume.
     */
    @Override
    public void onStop() {
        super.onStop();
        getActivity().findViewById(R.id.homeToolbar).setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Like onMovieClick, only logs the tapped entry as JSON at verbose level.
     */
    @Override
    public void onCastClick(int position, CastCrewItem castCrewItem) {
        Timber.v(new Gson().toJson(castCrewItem));
    }
}
