/*
 * Binds a list of Results items to full-screen holders inflated from layout_feed_fullscreen_item,
 * and wires each holder's controls to callbacks supplied through the constructor. On each bind,
 * onBindViewHolder first fills the holder through FullScreenViewHolder.onBind and then replaces
 * every click listener. The callbacks get either the current adapter position or the position
 * captured at bind time, and some also get the holder. Comment taps and share taps are debounced
 * by two adapter-wide timestamps. getItemViewType returns the position, so each position is its
 * own view type and holders are recycled only for that same position.
 */
package com.obveNix.Core.FeedNew;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.Core.VideoScroll.VideoScrollActivity;
import com.obveNix.R;

import java.util.List;

import timber.log.Timber;

public class FeedFullscreenRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Backs getItemCount and onBindViewHolder; the list is kept by reference, not copied, so changes
   * to it must be followed by an adapter notify call.
   */
  private List<Results> mediaObjects;
  private RequestManager requestManager;
  OnProfileClickListner profileClickListener;
  OnLikeClickListner likeClickListener;
  OnCommentClickedListener commentClickListener;
  OnShareClickedListener shareClickListener;
  OnItemClickListner itemClickListener;

  OnPlay playListener;
  OnFollowClickListner followClickListener;

  /**
   * Time of the last accepted comment tap, shared by commentIcon and commentLayout.
   */
  private long mLastClickTime_1 = 0;
  Context context;
  /**
   * Time of the last accepted share tap, kept apart from the comment timer.
   */
  private long mLastClickTime_2 = 0;
  public static int PLAY_PAYLOAD;

  public FeedFullscreenRecyclerAdapter(
    FeedFragmentNew fragment,
    List<Results> mediaObjects,
    RequestManager requestManager,
    OnProfileClickListner profileClickListener,
    OnLikeClickListner likeClickListener,
    OnCommentClickedListener commentClickListener,
    OnShareClickedListener shareClickListener,
    OnItemClickListner itemClickListener,
    OnPlay onPlay,
    OnFollowClickListner followClickListener,
    int LOAD_CONTROL) {
    this.mediaObjects = mediaObjects;
    this.requestManager = requestManager;
    this.profileClickListener=profileClickListener;
    this.likeClickListener=likeClickListener;
    this.commentClickListener=commentClickListener;
    this.shareClickListener=shareClickListener;
    this.itemClickListener=itemClickListener;

    this.playListener = onPlay;
    this.followClickListener=followClickListener;
    // The context is the fragment's activity; the back button below casts it to
    // VideoScrollActivity, so the adapter must be used inside that activity.
    this.context=fragment.getActivity();
  }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
      Timber.tag("childAttach").v("onBindViewHolder position " + position);
      // The cast holds because onCreateViewHolder only ever creates FullScreenViewHolder.
      final FullScreenViewHolder holder = (FullScreenViewHolder) viewHolder;
      holder.onBind(mediaObjects.get(position), requestManager);
      holder.likeLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The like callback always gets 1 as its second argument, together with the holder's
          // current adapter position.
          likeClickListener.onLike(((FullScreenViewHolder) viewHolder).getAdapterPosition(), 1);
        }
      });


      holder.followText.setOnClickListener(new View.OnClickListener()
      {


        @Override
        public void onClick(View view)
        {
          followClickListener.onFollowListner(viewHolder.getAdapterPosition());
        }
      });

      holder.backButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          ((VideoScrollActivity)context).onBackPressed();
        }
      });
      holder.profileImage.setOnClickListener(new View.OnClickListener()
      {


        @Override
        public void onClick(View view)
        {
          // This reports the position captured when the holder was bound, not the value of
          // getAdapterPosition at tap time.
          profileClickListener.onProfileClick(position);
        }
      });


      // The listener has no action, but setting it makes the layout clickable, so taps on it end
      // here.
      holder.profileIconLayout.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
        }
      });


     holder.commentIcon.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Taps closer than 1000 ms to the last accepted comment tap are dropped. For example, a
        // tap at 5000 ms is accepted, and a tap on the icon or the layout at 5600 ms gives 600 <
        // 1000 and returns.
        if (SystemClock.elapsedRealtime()-mLastClickTime_1 < 1000)
        {
          return;
        }
        mLastClickTime_1 = SystemClock.elapsedRealtime();
        commentClickListener.onCommentClicked(position);
      }
    });

        // This uses the same timer as commentIcon, so a tap on either one blocks both for a
        // second.
        holder.commentLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (SystemClock.elapsedRealtime()-mLastClickTime_1 < 1000)
        {
          return;
        }
        mLastClickTime_1 = SystemClock.elapsedRealtime();
        commentClickListener.onCommentClicked(position);
      }
    });

    holder.shareIcon.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The same one-second debounce applies, with its own timer, so a share tap does not block
        // comments.
        if (SystemClock.elapsedRealtime()-mLastClickTime_2 < 1000)
        {
          return;
        }
        mLastClickTime_2 = SystemClock.elapsedRealtime();
        shareClickListener.onShareClicked(((FullScreenViewHolder) viewHolder).getAdapterPosition());
      }
    });



          holder.mediaContainer.setOnClickListener(new View.OnClickListener(){
      @Override
      public void onClick(View v) {
        // The holder is passed along with its position so the callback can act on this item's
        // views directly.
        itemClickListener.onItemClick(((FullScreenViewHolder) viewHolder).getAdapterPosition(),((FullScreenViewHolder) viewHolder));
      }
    });

    holder.playIcon.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        playListener.onVideoPlay(((FullScreenViewHolder) viewHolder),((FullScreenViewHolder) viewHolder).getAdapterPosition());
      }
    });

  }



    @Override
    public int getItemViewType(int position) {
        // Giving each position a distinct type stops RecyclerView from reusing a holder bound at
        // one position for another.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Item ids are the positions themselves.
        return position;
    }

    @Override
    public int getItemCount() {
        return mediaObjects.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FullScreenViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_feed_fullscreen_item, parent, false));
    }

    public interface OnLikeClickListner{
      void onLike(int position, int like);
    }

  public interface OnProfileClickListner
  {
    void onProfileClick(int position);
  }

  public interface OnCommentClickedListener{
    void onCommentClicked(int position);
  }



  public interface OnShareClickedListener{
    void onShareClicked(int position);
  }


  public interface OnReportAbuseClickListner{
    void onReportAbuse(int position);
  }

  public interface OnFollowClickListner{
    void onFollowListner(int position);
  }

  public interface OnItemClickListner{
    void onItemClick(int position, FullScreenViewHolder viewHoldeView);
  }





  public interface OnPlay{
    void onVideoPlay(FullScreenViewHolder view,int position);
  }

}
