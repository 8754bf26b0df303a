/*
 * Feeds a vertical RecyclerView of discover sections: a rotating contest banner in row 0, a
 * horizontal movie strip in row 1, a debutant strip in row 2, and one strip per contest from row 3
 * on. The setDiscoverModel methods load the lists that onBindViewHolder later reads by row, so
 * they must run before the list is refreshed. Empty or disallowed sections stay in the list but
 * are bound as hidden, zero-size rows. The banner auto-advances through a Timer whose ticks are
 * posted to a Handler, and onDetachedFromRecyclerView stops both. Taps on "view all" hand an
 * Intent to the OnViewAllClicked callback.
 */
package com.obveNix.Core.Discover;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obveNix.Core.Discover.Model.DiscoverBanner;
import com.obveNix.Core.Discover.Model.DiscoverModel;
import com.obveNix.Core.Discover.Model.Movie;
import com.obveNix.Core.Discover.Model.Participant;
import com.obveNix.Core.Discover.Model.Result;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class DiscoverSectionAdapter extends RecyclerView.Adapter<DiscoverSectionAdapter.ViewHolder> {

    /**
     * View type codes returned by getItemViewType. Only row 0 uses BANNER_SECTION; every other
     * row, including the movie and debut rows, uses MOVIE_CONTEST_SECTION and shares one layout.
     */
    private static final int BANNER_SECTION = 100;
    private static final int MOVIE_CONTEST_SECTION = 200;
    private FragmentActivity activity;
    private ArrayList<Movie> movies = new ArrayList<>();
    private ArrayList<Result> contests;
    private ArrayList<DiscoverBanner> contestBanners;
    private ArrayList<Participant> debutants;
    private Context mContext;
    /**
     * Index of the banner page the next timer tick shows. It is written both by scrollToNextBanner
     * and by the page listener when a page is selected.
     */
    private int currentPage = 0;
    private long mLastClickTime_1 = 0;
    private long mLastClickTime_2 = 0;
    private OnViewAllClicked onViewAllClicked;
    private boolean isSearch;
    /**
     * A Handler built with no Looper binds to the thread that creates the adapter. Timer ticks run
     * on the Timer's own thread, so they are posted back here before they touch the ViewPager.
     */
    private Handler handler = new Handler();
    /**
     * Replaced on every banner bind, because a cancelled Timer cannot be scheduled again.
     */
    private Timer timer = new Timer();

    public DiscoverSectionAdapter(Context mContext, FragmentActivity activity, boolean isSearch, OnViewAllClicked onViewAllClicked, ArrayList<DiscoverModel> discoverHistoryList) {
        this.mContext = mContext;
        this.activity = activity;
        // contests starts empty rather than null, so before any data arrives getItemCount reports
        // just the three fixed rows.
        this.contests = new ArrayList<>();
        this.isSearch = isSearch;
        this.onViewAllClicked = onViewAllClicked;
        String di = MyDreamMoviePref.isAudience() + "";

    }

    /**
     * Called once per timer tick on the handler's thread. It wraps the index to page 0 once it
     * reaches the banner count, then shows that page with smooth scrolling and advances the index.
     * With 3 banners, an index of 3 becomes 0 before the page is set. Errors from the ViewPager
     * are printed and ignored.
     */
    private void scrollToNextBanner(BannerViewHolder bannerViewHolder) {
        if (currentPage == contestBanners.size()) {
            currentPage = 0;
        }
        if (bannerViewHolder.banners != null) {
            try {
                bannerViewHolder.banners.setCurrentItem(currentPage++, true);
            } catch (Exception es) {
                es.printStackTrace();
            }

        }
    }

    @Override
    public int getItemCount() {
        // Example: 4 contests give 7 rows, with contest i at adapter position i + 3.
        if (contests != null) {
            final int i = contests.size();

            return i + 3;    //Banner, movies and debuts sections come before the contests
        } else {
            return 0;
        }

    }

    /**
     * Takes the movie, banner and debutant lists the model returns as they are, but copies
     * contests into the adapter's own list after clearing it, so a second call shows only the new
     * contests. A null model resets every section to an empty list. Nothing here notifies the
     * RecyclerView, so the caller must request a refresh afterward.
     */
    public void setDiscoverModel(DiscoverModel discoverModel) {
        if (discoverModel != null) {
            this.movies = discoverModel.getMovies();
            this.contests.clear();
            this.contests.addAll(discoverModel.getContests().getResults());
            this.contestBanners = discoverModel.getContestBanners();
            this.debutants = discoverModel.getDebutants();
            Gson gson = new Gson();
            final String s = gson.toJson(discoverModel.getDebutants());
        } else {
            this.movies = new ArrayList<>();
            this.contests = new ArrayList<>();
            this.contestBanners = new ArrayList<>();
            this.debutants = new ArrayList<>();
        }
        Gson gson = new Gson();
        final String s = gson.toJson(movies);

    }

    /**
     * Same as setDiscoverModel, except that contests are appended without clearing. Loading two
     * models of 5 contests each yields 10 contest rows, while movies, banners and debutants hold
     * only the latest model's lists. A null model drops all accumulated contests.
     */
    public void setDiscoverModelNotify(DiscoverModel discoverModel) {
        if (discoverModel != null) {
            this.movies = discoverModel.getMovies();
            this.contests.addAll(discoverModel.getContests().getResults());
            this.contestBanners = discoverModel.getContestBanners();
            this.debutants = discoverModel.getDebutants();
            Gson gson = new Gson();
            final String s = gson.toJson(discoverModel.getDebutants());
        } else {
            this.movies = new ArrayList<>();
            this.contests = new ArrayList<>();
            this.contestBanners = new ArrayList<>();
            this.debutants = new ArrayList<>();
        }
        Gson gson = new Gson();
        final String s = gson.toJson(movies);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Rows are chosen by position rather than by view type. The casts below hold only because
        // getItemViewType maps position 0 to BannerViewHolder and every other position to
        // ContestViewHolder.
        if (position == 0) {
            final BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
            if (contestBanners != null && contestBanners.size() > 0 && !isSearch) {//banners are shown only outside search
                bannerViewHolder.itemView.setVisibility(View.VISIBLE);
                // Restores full-width, wrap-content params, because a recycled holder may still
                // carry the 0 by 0 params from a hidden bind.
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                bannerViewHolder.container.setVisibility(View.VISIBLE);
                // A fresh banner adapter is built on each bind of row 0, using the activity's
                // fragment manager for the banner pages.
                DiscoverBannerAdapter discoverBannerAdapter = new DiscoverBannerAdapter(activity.getSupportFragmentManager(), contestBanners);
                bannerViewHolder.banners.setAdapter(discoverBannerAdapter);
                bannerViewHolder.banners.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Keeps the auto-scroll index in step with whichever page became selected,
                        // so later ticks continue from there.
                        currentPage = position;
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                if (contestBanners != null) {
                    final Runnable Update = () -> {

                        scrollToNextBanner(bannerViewHolder);
                    };
                    // Cancels the timer from any earlier bind before starting a new one, so only
                    // one timer drives the banner. The new one ticks at once and then every 1000
                    // ms.
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {

                        @Override
                        public void run() {

                            // The TimerTask does not run on the handler's thread, so the scroll is
                            // handed to the handler instead of touching the view directly.
                            handler.post(Update);
                        }
                    }, 0, 1000);
                }
            } else {
                // Hiding alone would leave the row's space in the list; the 0 by 0 layout params
                // collapse it so no gap shows.
                bannerViewHolder.itemView.setVisibility(View.GONE);
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            }
        } else if (position == 1) {

            final ContestViewHolder moviesViewHolder = (ContestViewHolder) holder;
            moviesViewHolder.title.setText(mContext.getResources().getString(R.string.movies));
            final LinearLayoutManager llm = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
            // The movie strip is hidden when the preferences report an audience user, even if
            // movies are present.
            if (movies != null && movies.size() != 0 && !(MyDreamMoviePref.isAudience())) {
                moviesViewHolder.itemView.setVisibility(View.VISIBLE);
                moviesViewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

                moviesViewHolder.mainContainer.setVisibility(View.VISIBLE);
                moviesViewHolder.moviesList.setVisibility(View.VISIBLE);
                moviesViewHolder.noItems.setVisibility(View.GONE);
                moviesViewHolder.moviesList.setLayoutManager(llm);
                DiscoverMovieAdapter discoverMovieAdapter = new DiscoverMovieAdapter(movies, mContext);
                moviesViewHolder.moviesList.setAdapter(discoverMovieAdapter);
                moviesViewHolder.viewAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            final Intent intent = new Intent(mContext, DiscoverListActivity.class);
                            // Here position is 1, so position - 3 is -2; the resulting exception
                            // is caught below, which stops the activity from starting.
                            intent.putExtra("discover", new Gson().toJson(contests.get(position - 3)));
                            intent.putExtra("activityId", contests.get(position - 3).getParticipants().get(0).getActivityId());
                            intent.putExtra("tag", contests.get(position - 3).getTitle());
                            mContext.startActivity(intent);
                            onViewAllClicked.onViewAllClicked(intent);
                        } catch (Exception es) {
                            es.printStackTrace();
                        }
                    }
                });
            } else {
                moviesViewHolder.itemView.setVisibility(View.GONE);
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));

            }
        } else if (position == 2) {
            final ContestViewHolder debutantViewHolder = (ContestViewHolder) holder;
            debutantViewHolder.title.setText(mContext.getResources().getString(R.string.debuts));
            final LinearLayoutManager llm = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
            // The debut strip is hidden whenever the static contestant flag of
            // DiscoverSearchActivity is set, whatever this adapter's isSearch value is.
            if (debutants != null && debutants.size() != 0 && !(DiscoverSearchActivity.contestant)) {
                // View all appears only when there are at least two debutants.
                if (debutants.size() > 1) {
                    debutantViewHolder.viewAll.setVisibility(View.VISIBLE);
                } else {
                    debutantViewHolder.viewAll.setVisibility(View.GONE);
                }
                debutantViewHolder.itemView.setVisibility(View.VISIBLE);
                debutantViewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                debutantViewHolder.mainContainer.setVisibility(View.VISIBLE);
                debutantViewHolder.moviesList.setVisibility(View.VISIBLE);
                debutantViewHolder.noItems.setVisibility(View.GONE);
                debutantViewHolder.moviesList.setLayoutManager(llm);
                final String tag = debutantViewHolder.title.getText().toString();
                // 0 is passed where contest rows pass the contest id. The tag comes from the title
                // text just set, which is the localized debuts string.
                final DiscoverContestAdapter discoverContestAdapter = new DiscoverContestAdapter(mContext, activity, debutants, 0, tag);
                debutantViewHolder.moviesList.setAdapter(discoverContestAdapter);

                debutantViewHolder.viewAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike the contest rows, this tap starts DiscoverListActivity itself
                        // with the whole debutant list as JSON, and then also passes the same
                        // intent to the callback.
                        final Intent intent = new Intent(mContext, DiscoverListActivity.class);
                        intent.putExtra("discover", new Gson().toJson(debutants));
                        // A fixed tag, not the localized title that was given to the strip's
                        // adapter.
                        intent.putExtra("tag", "Debuts");
                        mContext.startActivity(intent);
                        onViewAllClicked.onViewAllClicked(intent);
                    }
                });
            } else {
                debutantViewHolder.itemView.setVisibility(View.GONE);
                debutantViewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            }
        } else {
            final ContestViewHolder contestViewHolder = (ContestViewHolder) holder;
            // Reads the contest at index position - 3; for example, position 5 reads
            // contests.get(2). A contest with a null or empty participant list gets a collapsed,
            // hidden row.
            if (contests.get(position - 3).getParticipants() != null && contests.get(position - 3).getParticipants().size() != 0) {
                contestViewHolder.itemView.setVisibility(View.VISIBLE);
                if (contests.get(position - 3).getParticipants().size() > 1) {
                    contestViewHolder.viewAll.setVisibility(View.VISIBLE);
                } else {
                    contestViewHolder.viewAll.setVisibility(View.GONE);
                }
                contestViewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                contestViewHolder.mainContainer.setVisibility(View.VISIBLE);
                contestViewHolder.title.setText(contests.get(position - 3).getTitle());
                LinearLayoutManager llm2 = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
                contestViewHolder.moviesList.setLayoutManager(llm2);
                final String tag = contestViewHolder.title.getText().toString();
                final DiscoverContestAdapter discoverContestAdapter = new DiscoverContestAdapter(mContext, activity, contests.get(position - 3).getParticipants(), contests.get(position - 3).getId(), tag);
                contestViewHolder.moviesList.setAdapter(discoverContestAdapter);
                final String dis = "TYPE " + contests.get(position - 3).getTitle();
                contestViewHolder.viewAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // This intent is only handed to the callback; the adapter does not
                            // start DiscoverViewAllActivity here.
                            Intent intent = new Intent(mContext, DiscoverViewAllActivity.class);
                            intent.putExtra("type", contests.get(position - 3).getTitle());
                            intent.putExtra("id", contests.get(position - 3).getId());
                            intent.putExtra("shouldShow", false);
                            onViewAllClicked.onViewAllClicked(intent);
                        } catch (Exception es) {
                            es.printStackTrace();
                        }
                    }
                });
            } else {
                contestViewHolder.itemView.setVisibility(View.GONE);
                contestViewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));

            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the banner type gets its own layout; the movie, debut and contest rows all inflate
        // the same section layout.
        if (viewType == BANNER_SECTION) {
            final View bannerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discover_section_banner, parent, false);
            return new BannerViewHolder(bannerView);
        } else {
            final View moviesView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discover_section_movies, parent, false);
            return new ContestViewHolder(moviesView);
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return BANNER_SECTION;
        } else {
            return MOVIE_CONTEST_SECTION;
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Stops the banner timer and drops any tick already posted, so no scroll is queued for a
        // ViewPager after the adapter leaves the list.
        timer.cancel();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Receives the intent built for a view-all tap. When it is called, the debut row has already
     * started its activity, but the contest rows have not.
     */
    public interface OnViewAllClicked {
        void onViewAllClicked(Intent intent);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
        }

    }

    class BannerViewHolder extends ViewHolder {
        ViewPager banners;
        View container;

        BannerViewHolder(View itemView) {
            super(itemView);
            this.container = itemView.findViewById(R.id.container);
            this.banners = itemView.findViewById(R.id.banners);
        }

    }

    class ContestViewHolder extends ViewHolder {
        TextView title, viewAll;
        RecyclerView moviesList;
        ConstraintLayout mainContainer;
        View noItems;


        ContestViewHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.item_title);
            this.viewAll = itemView.findViewById(R.id.view_all);
            this.moviesList = itemView.findViewById(R.id.movies_list);
            this.mainContainer = itemView.findViewById(R.id.main_container);
            final TextView noItemsText = itemView.findViewById(R.id.no_items_text);
            this.noItems = itemView.findViewById(R.id.no_items);
            // Added once, when the holder is created, so recycled holders do not stack
            // decorations. It gives only the first item in the strip a 20 pixel left inset.
            moviesList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, int itemPosition, @NonNull RecyclerView parent) {
                    super.getItemOffsets(outRect, itemPosition, parent);
                    if (parent.getAdapter().getItemCount() > 0 && itemPosition == 0) {
                        outRect.set(20, 0, 0, 0);
                    }
                }

                @Override
                public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.onDraw(c, parent, state);
                }
            });
        }

    }

}
