/*
 * Holds the views of one full-screen feed item and fills them from a Results object. The
 * constructor looks each view up once. onBind sets the name, title, tags, like and comment counts,
 * like icon, follow button and images from the item. It hides or clears each view whose data is
 * missing, so a recycled holder shows nothing from its previous item. The adapter reads the
 * package-visible view fields after each bind to attach its click listeners.
 */
package com.obveNix.Core.FeedNew;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.obveNix.Core.Discover.Model.ProfilePic;
import com.obveNix.Core.Feed.Model.Results;
import com.obveNix.Core.Feed.Model.User;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.mikhaellopez.circularimageview.CircularImageView;

import timber.log.Timber;

public class FullScreenViewHolder extends RecyclerView.ViewHolder {

  View itemView;

  FrameLayout mediaContainer;

  ProgressBar progressBar;
  CircularImageView profileImage;

  TextView nameText;

  TextView descriptionText;
  TextView titleText;
  TextView tagsText;
  TextView commentCountText;
  AppCompatTextView createdDateText;
  RequestManager requestManager;
  ImageView volumeControl;
  ImageView commentIcon;
  ImageView shareIcon;

  /**
   * Holds the item image URL from the latest bind; it starts as an empty string.
   */
  String imageUrl="";

  ConstraintLayout profileIconLayout;

  LinearLayout likeLayout, commentLayout, topLayout, bottomLayout;

  ImageView likeIcon,playIcon;

  AppCompatImageView verifiedIcon;

  public TextView txt_count_clap;

  TextView followText;


  ImageView thumbnail,backButton;

  /**
   * The poster's id, compared in onBind with the signed-in user's id to decide whether the follow
   * button shows.
   */
  String userId;


  public FullScreenViewHolder(@NonNull View itemView) {
    super(itemView);

    this.itemView=itemView;

    profileIconLayout=itemView.findViewById(R.id.const_profile_icon);

    mediaContainer = itemView.findViewById(R.id.media_container);
    thumbnail = itemView.findViewById(R.id.thumbnail);

    titleText = itemView.findViewById(R.id.title);
    tagsText = itemView.findViewById(R.id.txtTags);
    nameText = itemView.findViewById(R.id.txtname);
    descriptionText = itemView.findViewById(R.id.description);
    volumeControl = itemView.findViewById(R.id.volume_control);
    profileImage = itemView.findViewById(R.id.imgProfile);
    createdDateText = itemView.findViewById(R.id.created_date);
    commentIcon = itemView.findViewById(R.id.comment);
    shareIcon = itemView.findViewById(R.id.share);
    ImageView menu = itemView.findViewById(R.id.feedMenuImageView);
    verifiedIcon = itemView.findViewById(R.id.imgVerifiedIcon);
    txt_count_clap = itemView.findViewById(R.id.likeCount);
    followText = itemView.findViewById(R.id.txtFollow);

    commentCountText=itemView.findViewById(R.id.commentCount);
    backButton=itemView.findViewById(R.id.backNavButton);

    ImageView pause = itemView.findViewById(R.id.img_pause);
    likeIcon = itemView.findViewById(R.id.imgLike);
    playIcon = itemView.findViewById(R.id.imgPlay);
    progressBar = itemView.findViewById(R.id.progress_circular);
    ProgressBar softProgressBar = itemView.findViewById(R.id.progress_horizontal);

    likeLayout = itemView.findViewById(R.id.layLike);
    commentLayout = itemView.findViewById(R.id.layComment);

    topLayout = itemView.findViewById(R.id.layTop);
    bottomLayout = itemView.findViewById(R.id.layBottom);



  }


  /**
   * Every field is reset on each bind because holders may be rebound with a different item;
   * verifiedIcon is shown or hidden on every bind.
   */
  public void onBind(Results object, RequestManager requestManager) {

    this.requestManager = requestManager;
    // Tagging the item view with this holder lets code that only has the view get back to the
    // holder.
    itemView.setTag(this);

    String userNameString;
    ProfilePic profilePicString = new ProfilePic();
    // The default User keeps the name logic and the verified check below from failing when the
    // item has no user.
    User user =new User();

    if(object.getUser()!=null)
    {
      user=object.getUser();
      userId = object.getUser().getId();
    }

    if (user!=null && user.getProfile_pic()!=null)
    {
      profilePicString=user.getProfile_pic();
    }

    // A non-empty nickname wins; otherwise the first and last names are joined by one space, so
    // "Ana" and "Ruiz" give "Ana Ruiz".
    if(!TextUtils.isEmpty(user.getNickname()))
      userNameString=user.getNickname();
    else
      userNameString=user.getFirst_name() + " "+ user.getLast_name();

    String titleString = object.getFormatted_data().getTitle();

    if (!TextUtils.isEmpty(titleString)){
      titleText.setText(titleString);
      titleText.setVisibility(View.VISIBLE);
    }

    else {
      titleText.setVisibility(View.GONE);
    }

    // Boolean.TRUE.equals treats a null verification flag the same as false.
    if(Boolean.TRUE.equals(user.getAccount_verified()))
    {
      verifiedIcon.setVisibility(View.VISIBLE);
    }
    else
    {
      verifiedIcon.setVisibility(View.GONE);
    }

    nameText.setText(userNameString);
    titleText.setText(titleString);

    // The message text is set when present, but the description view is hidden in both branches.
    if (!TextUtils.isEmpty(object.getMessage())){
      descriptionText.setText(object.getMessage());
      descriptionText.setVisibility(View.GONE);
    }
    else
    {
      descriptionText.setVisibility(View.GONE);
    }

    // The created date is written but kept hidden.
    createdDateText.setText(object.getCreated());
    createdDateText.setVisibility(View.GONE);

    if (object.getHashtags()!= null &&  object.getHashtags().size()>0)
    {
      String hashTags= "";
      // Each non-empty tag becomes "#tag" followed by two spaces. For example, ["fun", "", "art"]
      // gives "#fun  #art  ", and the empty tag is skipped.
      for (String tag : object.getHashtags())
      {
        if (!TextUtils.isEmpty(tag))
        hashTags+= "#" + tag+ "  ";
      }

      // If every tag was empty, the joined text is empty and the tag row is hidden rather than
      // shown blank.
      if (!TextUtils.isEmpty(hashTags))
      {
        tagsText.setText(hashTags);
        tagsText.setVisibility(View.VISIBLE);
      }
      else
      {
        tagsText.setVisibility(View.GONE);
      }

    }else{
      tagsText.setVisibility(View.GONE);
    }

    // A null like count counts as zero.
    int likeCount = 0;
    if (object.getLike_count()!=null)
    likeCount=object.getLike_count();


    if (object.getIs_liked())
    {
      likeIcon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(),R.drawable.ic_like_positive));
    }
    else
    {
      likeIcon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(),R.drawable.ic_like_negative));

    }

    if (object.getCommentCount()>0)
    {
      commentCountText.setVisibility(View.VISIBLE);
      commentCountText.setText(object.getCommentCount()+"");
    }
    else
    {
      // INVISIBLE rather than GONE keeps the count's space in the layout, so the icons do not
      // shift when the count is zero.
      commentCountText.setText("0");
      commentCountText.setVisibility(View.INVISIBLE);
    }


    if (likeCount>0)
    {
      txt_count_clap.setVisibility(View.VISIBLE);
      txt_count_clap.setText(likeCount+"");
    }
    else
    {
      txt_count_clap.setText("0");
      txt_count_clap.setVisibility(View.INVISIBLE);
    }

    // When there is no small thumbnail, the Glide request is cleared and the drawable set to null,
    // so a recycled holder does not keep the previous user's picture.
    if(profilePicString!=null && !TextUtils.isEmpty(profilePicString.getImageSmallThumbnail()))
    {
      Glide.with( itemView.getContext() ).load(profilePicString.getImageSmallThumbnail()).into(profileImage);
    }
    else
    {
      Glide.with( itemView.getContext() ).clear(profileImage);
      profileImage.setImageDrawable(null);
    }

    // The follow button is hidden for contest_update items and for the user's own posts; otherwise
    // its label and icon show whether the user is already followed.
    if (object.getFormatted_data().getData_type().equals("contest_update"))
    {
      followText.setVisibility(View.GONE);
    }
    else
    {
      if (TextUtils.equals(MyDreamMoviePref.getUserId(), userId))
      {
        followText.setVisibility(View.GONE);
      }
      else
      {
        followText.setVisibility(View.VISIBLE);

        if(object.getFollowing())
        {
          followText.setText(R.string.following_);
          followText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(itemView.getContext(),R.drawable.ic_tick),null,null,null);
        }
        else
        {
          followText.setText(R.string.follow);
          followText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(itemView.getContext(),R.drawable.ic_plus_white),null,null,null);
        }
      }
    }

    imageUrl = object.getFormatted_data().getImage();

      // An empty URL and the literal text "null" (in any case) are both treated as no image, and
      // the thumbnail is cleared.
      if(!TextUtils.isEmpty(imageUrl)&&!imageUrl.equalsIgnoreCase("null"))
      {
        Glide
          .with( itemView.getContext() )
          .load( imageUrl )
          .into( thumbnail );
      }
      else
      {
        Glide.with( itemView.getContext() ).clear( thumbnail );
        thumbnail.setImageDrawable(null);
      }

    Timber.tag("FullScreenViewHolder").v( " POSITION :  " + getAdapterPosition() );

    bottomLayout.setGravity(12);


  }
}
