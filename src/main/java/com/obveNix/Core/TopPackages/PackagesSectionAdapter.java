/*
 * Builds a vertical discover screen whose first row is an auto-advancing banner carousel and whose
 * other rows are horizontal lists, one per section of a NewDiscoverResponse. setDiscoverModel
 * stores the sections and banners. Position 0 maps to the banner row and position p to section
 * p-1, whose type string picks the inner adapter. Clicks from the inner adapters and from the
 * view-all buttons are passed on to the OnViewAllClicked host. The timer, handler and currentPage
 * are shared by every banner holder: binding or attaching a banner row starts the timer, and
 * detaching cancels it and drops pending posts.
 */
package com.obveNix.Core.TopPackages;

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

import com.obveNix.Core.SubscriptionDetail.SubscriptionDetailActivity;
import com.obveNix.Core.TopPackages.Model.BannerList;
import com.obveNix.Core.TopPackages.Model.Body_;
import com.obveNix.Core.TopPackages.Model.NewDiscoverResponse;
import com.obveNix.Core.TopPackages.Model.PackageList;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The adapter implements the click interfaces of the child adapters, so a card tapped inside a
 * horizontal list calls back here and is forwarded to the host.
 */
public class PackagesSectionAdapter extends RecyclerView.Adapter<PackagesSectionAdapter.ViewHolder> implements PackageListAdapter.OnClickListener, DiscoverNewBannerAdapter.OnClickListener, TopPostsAdapter.OnClickListener{

    /**
     * The two view types only need to differ; getItemViewType returns one and onCreateViewHolder
     * uses it to pick the holder and layout.
     */
    private static final int BANNER_SECTION = 100;
    private static final int PACKAGES_SECTION = 200;

    private final Context mContext;
    private final FragmentActivity activity;
    private List<Body_> contests;
    private List<BannerList> contestBanners = new ArrayList<>();
    /**
     * When true, the banner row is hidden on bind, and attaching it never starts the carousel.
     */
    private final boolean isSearch;
    /**
     * Index of the banner the next timer tick will show. The timer and the page-change listener
     * both write it, so a manual swipe changes where auto-advance resumes.
     */
    private int currentPage = 0;
    private final Handler handler = new Handler();
    /**
     * A new Timer is made on each start because a cancelled java.util.Timer throws
     * IllegalStateException if asked to schedule again.
     */
    private Timer timer = new Timer();
    /**
     * Host that receives view-all Intents and package clicks; this adapter builds Intents but
     * never starts them.
     */
    private final OnViewAllClicked onViewAllClicked;

    private final long mLastClickTime_1 = 0;
    private final long mLastClickTime_2 = 0;


    /**
     * Sections start empty, so getItemCount returns 1 (the banner row only) until setDiscoverModel
     * supplies data.
     */
    public PackagesSectionAdapter(Context context, FragmentActivity activity, boolean isSearch, OnViewAllClicked onViewAllClicked, ArrayList<NewDiscoverResponse> list) {
        this.mContext = context;
        this.activity = activity;
        this.contests = new ArrayList<>();
        this.isSearch = isSearch;
        this.onViewAllClicked = onViewAllClicked;
        String s=""+MyDreamMoviePref.isAudience();
    }


    @Override
    public int getItemCount() {
        // A null section list yields no rows at all, not even the banner row.
        if (contests == null)
            return 0;
        // The extra row is the banner. For example, 3 sections give 4 rows: position 0 is the
        // banner and positions 1 to 3 show sections 0 to 2.
        return contests.size()+1;
    }

    @Override
    public void onViewPackage(String id) {
        // Receives id-based clicks from child adapters and hands them to the host unchanged.
        onViewAllClicked.onViewPackage(id);
    }


    /**
     * Common base so one adapter type can hold both the banner and the section holders;
     * onBindViewHolder casts to the concrete holder by position.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View v) {
            super(v);
        }

    }

    class BannerViewHolder extends ViewHolder {

        ViewPager banners;
        View container;
        PageIndicatorView pageIndicator;

        BannerViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.container);
            banners = view.findViewById(R.id.banners);
            pageIndicator = view.findViewById(R.id.pageindicator);
            // Recycled banner rows come and go from the window, so the carousel restarts on attach
            // and stops on detach. removeCallbacksAndMessages(null) clears every pending post, so
            // no queued scroll reaches a detached pager.
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Uses the same conditions as binding, so a hidden or search-mode banner row
                    // never runs the timer.
                    if (contestBanners != null && contestBanners.size() > 0 && !isSearch) {
                        startBannerTimer(BannerViewHolder.this);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    timer.cancel();
                    handler.removeCallbacksAndMessages(null);
                }
            });
        }
    }


    class ContestViewHolder extends ViewHolder {
        TextView itemTitle;
        TextView viewAll;
        RecyclerView moviesList;
        ConstraintLayout mainContainer;
        View noItems;

        ContestViewHolder(View view) {
            super(view);
            itemTitle = view.findViewById(R.id.item_title);
            viewAll = view.findViewById(R.id.view_all);
            moviesList = view.findViewById(R.id.movies_list);
            mainContainer = view.findViewById(R.id.main_container);
            TextView noItemsText = view.findViewById(R.id.no_items_text);
            noItems = view.findViewById(R.id.no_items);

            // Adds a 20 pixel left gap before the first card only. The superclass call leaves
            // every other position at zero offset.
            moviesList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, int itemPosition, @NonNull RecyclerView parent) {
                    super.getItemOffsets(outRect, itemPosition, parent);
                    int itemCount = parent.getAdapter().getItemCount();
                    if (itemCount > 0) {
                        if (itemPosition == 0) {
                            outRect.set(20, 0, 0, 0);
                        }
                    }
                }

                @Override
                public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.onDraw(c, parent, state);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Position 0 is always the banner type, even with no banners; onBindViewHolder then
        // collapses it instead of removing the row.
        if (position == 0) {
            return BANNER_SECTION;
        } else {
            return PACKAGES_SECTION;
        }
    }

    @Override
    public void onViewPackage(PackageList packageList) {
        // Forwards object-based package clicks from the child adapters to the host.
        onViewAllClicked.onViewPackage(packageList);
    }

    /**
     * Host callbacks. onViewAllClicked gets a ready Intent whose "type" extra holds the section
     * title, and the two onViewPackage overloads carry clicks from the inner lists.
     */
    public interface OnViewAllClicked {
        void onViewAllClicked(Intent intent);

        void onViewPackage(String id);

        void onViewPackage(PackageList packageList);
    }


    /**
     * Replaces both lists with the ones held by the model's data. A null model resets them to
     * empty lists, which leaves getItemCount at 1.
     */
    public void setDiscoverModel(NewDiscoverResponse model) {
        if (model != null) {
            contests = model.getData().getBody();
            contestBanners = model.getData().getBanner().getList();
            notifyDataSetChanged();
        } else {
            contests = new ArrayList<>();
            contestBanners = new ArrayList<>();
        }
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Banner row: it is shown only when banners exist and the screen is not a search.
        if (position == 0) {
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
            if (contestBanners != null && contestBanners.size() > 0 && !isSearch) {
                bannerViewHolder.itemView.setVisibility(View.VISIBLE);
                // The holder may have been collapsed to 0x0 on an earlier bind, so full-width,
                // wrap-content params are set again whenever it is shown.
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                bannerViewHolder.container.setVisibility(View.VISIBLE);
                // A fresh pager adapter is built on each bind from the activity's fragment
                // manager, with this adapter as the banner click listener.
                DiscoverNewBannerAdapter bannerAdapter = new DiscoverNewBannerAdapter(activity.getSupportFragmentManager(), contestBanners,this);
                bannerViewHolder.banners.setAdapter(bannerAdapter);
                bannerViewHolder.banners.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Records the page the pager lands on, whether the user swiped or the
                        // timer scrolled, so the next tick continues from that index.
                        currentPage = position;
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

                if (contestBanners != null) {
                    // startBannerTimer cancels any running schedule first, so rebinding does not
                    // stack timers.
                    startBannerTimer(bannerViewHolder);
                }
            } else {
                // GONE together with 0x0 layout params makes the row take no space in the list,
                // not just become invisible.
                bannerViewHolder.itemView.setVisibility(View.GONE);
                bannerViewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            }

            try {
                // The indicator appears only with two or more banners. With a single banner there
                // is nothing to page through, so it stays hidden.
                if (contestBanners != null && contestBanners.size() > 1) {
                    bannerViewHolder.pageIndicator.setVisibility(View.VISIBLE);
                } else {
                    bannerViewHolder.pageIndicator.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // The check is on this row's own section, so only a missing or empty section hides
            // its row.
            if (contests == null || contests.size() == 0 || contests.get(position - 1) == null ||
                    contests.get(position - 1).getList().size() == 0) {

                // An empty or missing section is collapsed the same way as an empty banner row.
                ContestViewHolder contestViewHolder = (ContestViewHolder) holder;
                contestViewHolder.itemView.setVisibility(View.GONE);
                contestViewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            } else {
                ContestViewHolder contestViewHolder = (ContestViewHolder) holder;
                // Index into contests for this row; position 1 reads section 0.
                int pos=position-1;

                // The section's type picks both the inner adapter and the view-all target:
                // "package" uses PackageListAdapter and PackageViewAllActivity, "user" uses
                // InfluencerListAdapter and InfluencersViewAllActivity, and "posts" uses
                // TopPostsAdapter and SubscriptionDetailActivity.
                switch(contests.get(position-1).getType()) {
                    case "package":
                        if (contests == null || contests.size() == 0 || contests.get(pos) == null ||
                                contests.get(pos).getList().size() == 0) {

                            contestViewHolder.itemView.setVisibility(View.GONE);
                            contestViewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                        } else {
                            contestViewHolder.itemView.setVisibility(View.VISIBLE);
                            // View all appears only when the section has more than one item; with
                            // a single item it is hidden.
                            if (contests.get(pos).getList().size() > 1) {
                                contestViewHolder.viewAll.setVisibility(View.VISIBLE);
                            } else {
                                contestViewHolder.viewAll.setVisibility(View.GONE);
                            }
                            // Restores normal params in case this recycled holder was collapsed to
                            // 0x0 for an empty section before.
                            contestViewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                            contestViewHolder.mainContainer.setVisibility(View.VISIBLE);
                            contestViewHolder.itemTitle.setText(contests.get(pos).getTitle());
                            // Each bind gives the inner list a new horizontal, non-reversed layout
                            // manager and a new adapter over the section's items.
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
                            contestViewHolder.moviesList.setLayoutManager(linearLayoutManager);
                            String type = contestViewHolder.itemTitle.getText().toString();

                            // Passing this as the listener routes package taps through
                            // onViewPackage to the host.
                            PackageListAdapter mAllRoomsAdapter = new PackageListAdapter(mContext, activity, contests.get(pos).getList(), this);
                            contestViewHolder.moviesList.setAdapter(mAllRoomsAdapter);

                            // The listener reads contests when it is clicked, not when it is
                            // bound. If the lists were replaced and pos is now out of range, the
                            // exception is caught and nothing is sent.
                            contestViewHolder.viewAll.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        Intent intent = new Intent(mContext, PackageViewAllActivity.class);
                                        intent.putExtra("type", contests.get(pos).getTitle());
                                        onViewAllClicked.onViewAllClicked(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                        break;

                    case "user":
                        if (contests == null || contests.size() == 0 || contests.get(pos) == null ||
                                contests.get(pos).getList().size() == 0) {

                            contestViewHolder.itemView.setVisibility(View.GONE);
                            contestViewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                        } else {
                            contestViewHolder.itemView.setVisibility(View.VISIBLE);
                            if (contests.get(pos).getList().size() > 1) {
                                contestViewHolder.viewAll.setVisibility(View.VISIBLE);
                            } else {
                                contestViewHolder.viewAll.setVisibility(View.GONE);
                            }
                            contestViewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                            contestViewHolder.mainContainer.setVisibility(View.VISIBLE);
                            contestViewHolder.itemTitle.setText(contests.get(pos).getTitle());
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
                            contestViewHolder.moviesList.setLayoutManager(linearLayoutManager);
                            String type = contestViewHolder.itemTitle.getText().toString();

                            // The influencer list gets no click listener from this adapter; only
                            // the trailing 0 is passed as the last argument.
                            InfluencerListAdapter mAllRoomsAdapter = new InfluencerListAdapter(mContext, activity, contests.get(pos).getList(), 0);
                            contestViewHolder.moviesList.setAdapter(mAllRoomsAdapter);

                            contestViewHolder.viewAll.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        Intent intent = new Intent(mContext, InfluencersViewAllActivity.class);
                                        intent.putExtra("type", contests.get(pos).getTitle());
                                        onViewAllClicked.onViewAllClicked(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                        break;

                    case "posts":
                        if (contests == null || contests.size() == 0 || contests.get(pos) == null ||
                                contests.get(pos).getList().size() == 0) {

                            contestViewHolder.itemView.setVisibility(View.GONE);
                            contestViewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                        } else {
                            contestViewHolder.itemView.setVisibility(View.VISIBLE);
                            if (contests.get(pos).getList().size() > 1) {
                                contestViewHolder.viewAll.setVisibility(View.VISIBLE);
                                contestViewHolder.viewAll.setVisibility(View.GONE);
                            } else {
                                contestViewHolder.viewAll.setVisibility(View.GONE);
                            }
                            contestViewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                            contestViewHolder.mainContainer.setVisibility(View.VISIBLE);
                            contestViewHolder.itemTitle.setText(contests.get(pos).getTitle());
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
                            contestViewHolder.moviesList.setLayoutManager(linearLayoutManager);
                            String type = contestViewHolder.itemTitle.getText().toString();

                            // Post taps come back through this adapter's
                            // TopPostsAdapter.OnClickListener methods.
                            TopPostsAdapter mAllRoomsAdapter = new TopPostsAdapter(mContext, contests.get(pos).getList(), this);
                            contestViewHolder.moviesList.setAdapter(mAllRoomsAdapter);

                            contestViewHolder.viewAll.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        // The posts section's view-all Intent targets
                                        // SubscriptionDetailActivity and carries the section title
                                        // as "type".
                                        Intent intent = new Intent(mContext, SubscriptionDetailActivity.class);
                                        intent.putExtra("type", contests.get(pos).getTitle());
                                        onViewAllClicked.onViewAllClicked(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }

                        break;
                }
            }
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is inflated with attachToRoot false because the RecyclerView attaches the row
        // itself.
        if (viewType == BANNER_SECTION) {
            return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discover_section_banner, parent, false));
        } else {
            return new ContestViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discover_section_movies, parent, false));
        }
    }

    /**
     * The timer thread only posts to the handler, so the page change runs on the thread the
     * handler was created on. The previous timer is cancelled first; without this, every rebind
     * would add another 5 second schedule and the banners would jump more than once per interval.
     */
    private void startBannerTimer(BannerViewHolder holder) {
        timer.cancel();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(() -> scrollToNextBanner(holder));
            }
        }, 0, 5000);
    }

    /**
     * Shows the banner at currentPage and then advances the index, wrapping to 0 once it reaches
     * the banner count. With 3 banners, the ticks show 0, 1 and 2; the index then hits 3, is reset
     * to 0, and page 0 is shown again.
     */
    private void scrollToNextBanner(BannerViewHolder holder) {
        if (contestBanners == null) {
            return;
        }
        // The wrap happens before the page is shown, so an index equal to the size is never passed
        // to the pager.
        if (currentPage == contestBanners.size()) {
            currentPage = 0;
        }
        if (holder.banners != null) {
            try {
                // The post-increment shows the current index and leaves currentPage pointing at
                // the next banner for the following tick.
                holder.banners.setCurrentItem(currentPage++, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
