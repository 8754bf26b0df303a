/*
 * Maps layout resources and view tags to data binding classes. A static table turns each R.layout
 * id into a private index from 1 to 26. getDataBinder switches on that index, checks that the root
 * view's tag equals the matching "layout/<name>_0" string, and builds the binding for that layout.
 * getLayoutId goes the other way, from tag string to resource id, through a nested holder class.
 * convertBrIdToString turns bindable property ids into names, and collectDependencies returns the
 * library's base adapters mapper as the single extra mapper.
 */
package com.obveNix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obveNix.databinding.ActivityCompleteProfileBindingImpl;
import com.obveNix.databinding.ActivityContestDetails2BindingImpl;
import com.obveNix.databinding.ActivityLandingBindingImpl;
import com.obveNix.databinding.BasicInfoFragmentBindingImpl;
import com.obveNix.databinding.BootomSheetToolbarBindingImpl;
import com.obveNix.databinding.CompleteProfileFragmentBindingImpl;
import com.obveNix.databinding.ContentToolbarBindingImpl;
import com.obveNix.databinding.CustomActionBarBindingImpl;
import com.obveNix.databinding.CustomTimelineActionBarBindingImpl;
import com.obveNix.databinding.FragmentLandingBindingImpl;
import com.obveNix.databinding.FragmentWhatIsItBindingImpl;
import com.obveNix.databinding.ItemFeedBindingImpl;
import com.obveNix.databinding.ItemFeedContestMovieUpdateBindingImpl;
import com.obveNix.databinding.ItemFeedParticipationUpdateImageBindingImpl;
import com.obveNix.databinding.ItemFeedParticipationUpdateTextBindingImpl;
import com.obveNix.databinding.ItemFeedParticipationUpdateVideoBindingImpl;
import com.obveNix.databinding.ItemFeedStatusUpdateBindingImpl;
import com.obveNix.databinding.ItemFeedTextBindingImpl;
import com.obveNix.databinding.ItemFeedUserImageBindingImpl;
import com.obveNix.databinding.ItemFeedUserMediaImageBindingImpl;
import com.obveNix.databinding.ItemFeedUserMediaVideoBindingImpl;
import com.obveNix.databinding.ItemFeedUserVideoBindingImpl;
import com.obveNix.databinding.LoginFragmentBindingImpl;
import com.obveNix.databinding.NoInternetLayoutBindingImpl;
import com.obveNix.databinding.OtpVerificationFragmentBindingImpl;
import com.obveNix.databinding.TutLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout listed here needs three matching entries: a key in INTERNAL_LAYOUT_ID_LOOKUP, a
 * case in getDataBinder that compares the same tag string, and a key in InnerLayoutIdLookup. A
 * layout missing from the first table makes getDataBinder return null. A layout missing from the
 * last table makes getLayoutId return 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The indices start at 1, never 0. SparseIntArray.get returns 0 for a missing key, so
   * getDataBinder can read 0 as "layout not handled here" and any positive value as a valid case
   * label.
   */
  private static final int LAYOUT_ACTIVITYCOMPLETEPROFILE = 1;

  private static final int LAYOUT_ACTIVITYCONTESTDETAILS2 = 2;

  private static final int LAYOUT_ACTIVITYLANDING = 3;

  private static final int LAYOUT_BASICINFOFRAGMENT = 4;

  private static final int LAYOUT_BOOTOMSHEETTOOLBAR = 5;

  private static final int LAYOUT_COMPLETEPROFILEFRAGMENT = 6;

  private static final int LAYOUT_CONTENTTOOLBAR = 7;

  private static final int LAYOUT_CUSTOMACTIONBAR = 8;

  private static final int LAYOUT_CUSTOMTIMELINEACTIONBAR = 9;

  private static final int LAYOUT_FRAGMENTLANDING = 10;

  private static final int LAYOUT_FRAGMENTWHATISIT = 11;

  private static final int LAYOUT_ITEMFEED = 12;

  private static final int LAYOUT_ITEMFEEDCONTESTMOVIEUPDATE = 13;

  private static final int LAYOUT_ITEMFEEDPARTICIPATIONUPDATEIMAGE = 14;

  private static final int LAYOUT_ITEMFEEDPARTICIPATIONUPDATETEXT = 15;

  private static final int LAYOUT_ITEMFEEDPARTICIPATIONUPDATEVIDEO = 16;

  private static final int LAYOUT_ITEMFEEDSTATUSUPDATE = 17;

  private static final int LAYOUT_ITEMFEEDTEXT = 18;

  private static final int LAYOUT_ITEMFEEDUSERIMAGE = 19;

  private static final int LAYOUT_ITEMFEEDUSERMEDIAIMAGE = 20;

  private static final int LAYOUT_ITEMFEEDUSERMEDIAVIDEO = 21;

  private static final int LAYOUT_ITEMFEEDUSERVIDEO = 22;

  private static final int LAYOUT_LOGINFRAGMENT = 23;

  private static final int LAYOUT_NOINTERNETLAYOUT = 24;

  private static final int LAYOUT_OTPVERIFICATIONFRAGMENT = 25;

  private static final int LAYOUT_TUTLAYOUT = 26;

  /**
   * Keys are R.layout resource ids and values are the private indices above. The initial capacity
   * of 26 equals the number of entries added in the static block, so filling it needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // This block runs once, when the class is first loaded, before any method can read the table.
    // Each put pairs a layout id with the index that the switch in getDataBinder handles.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complete_profile, LAYOUT_ACTIVITYCOMPLETEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contest_details2, LAYOUT_ACTIVITYCONTESTDETAILS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_landing, LAYOUT_ACTIVITYLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basic_info_fragment, LAYOUT_BASICINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bootom_sheet_toolbar, LAYOUT_BOOTOMSHEETTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.complete_profile_fragment, LAYOUT_COMPLETEPROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_toolbar, LAYOUT_CONTENTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_action_bar, LAYOUT_CUSTOMACTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_timeline_action_bar, LAYOUT_CUSTOMTIMELINEACTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_landing, LAYOUT_FRAGMENTLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_what_is_it, LAYOUT_FRAGMENTWHATISIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed, LAYOUT_ITEMFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_contest_movie_update, LAYOUT_ITEMFEEDCONTESTMOVIEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_participation_update_image, LAYOUT_ITEMFEEDPARTICIPATIONUPDATEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_participation_update_text, LAYOUT_ITEMFEEDPARTICIPATIONUPDATETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_participation_update_video, LAYOUT_ITEMFEEDPARTICIPATIONUPDATEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_status_update, LAYOUT_ITEMFEEDSTATUSUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_text, LAYOUT_ITEMFEEDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_user_image, LAYOUT_ITEMFEEDUSERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_user_media_image, LAYOUT_ITEMFEEDUSERMEDIAIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_user_media_video, LAYOUT_ITEMFEEDUSERMEDIAVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_user_video, LAYOUT_ITEMFEEDUSERVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_internet_layout, LAYOUT_NOINTERNETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.otp_verification_fragment, LAYOUT_OTPVERIFICATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tut_layout, LAYOUT_TUTLAYOUT);
  }

  /**
   * Returns a new one-element list on each call. It holds only a fresh instance of the library's
   * base adapters mapper; this class adds nothing of its own to the list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Reading InnerBrLookup here loads that class on first use. Id 4 gives "user", id 0 gives
    // "_all", and an id outside 0..4 gives null because SparseArray.get returns null for a missing
    // key.
    return InnerBrLookup.brIdToName.get(id);
  }

  /**
   * Builds the binding for a single root view. The layout id picks the case, and the view's tag
   * must equal that case's exact string. A layout that is not in the table yields null; a listed
   * layout with a null or wrong tag throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table gives 0 here. For example, R.layout.activity_test,
    // which TestActivity inflates, has no entry, so this call yields 0 and the method falls
    // through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by the matching case below. A null tag is rejected for
      // every listed layout before the switch is entered.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case follows the same pattern. For example, R.layout.item_feed maps to 12. A tag of
      // "layout/item_feed_0" then returns a new ItemFeedBindingImpl, while any other tag, such as
      // "layout/item_feed_1", throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOMPLETEPROFILE: {
          // equals is called on the string literal, so a non-String tag never matches and reaches
          // the throw instead of causing a cast error.
          if ("layout/activity_complete_profile_0".equals(tag)) {
            return new ActivityCompleteProfileBindingImpl(component, view);
          }
          // The message names the layout and includes the tag that was actually found, so a
          // mismatched layout file can be traced from the exception alone.
          throw new IllegalArgumentException("The tag for activity_complete_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTESTDETAILS2: {
          if ("layout/activity_contest_details2_0".equals(tag)) {
            return new ActivityContestDetails2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contest_details2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANDING: {
          if ("layout/activity_landing_0".equals(tag)) {
            return new ActivityLandingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_landing is invalid. Received: " + tag);
        }
        case  LAYOUT_BASICINFOFRAGMENT: {
          if ("layout/basic_info_fragment_0".equals(tag)) {
            return new BasicInfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for basic_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOTOMSHEETTOOLBAR: {
          if ("layout/bootom_sheet_toolbar_0".equals(tag)) {
            return new BootomSheetToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bootom_sheet_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPLETEPROFILEFRAGMENT: {
          if ("layout/complete_profile_fragment_0".equals(tag)) {
            return new CompleteProfileFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for complete_profile_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTTOOLBAR: {
          if ("layout/content_toolbar_0".equals(tag)) {
            return new ContentToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMACTIONBAR: {
          if ("layout/custom_action_bar_0".equals(tag)) {
            return new CustomActionBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_action_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTIMELINEACTIONBAR: {
          if ("layout/custom_timeline_action_bar_0".equals(tag)) {
            return new CustomTimelineActionBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_timeline_action_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANDING: {
          if ("layout/fragment_landing_0".equals(tag)) {
            return new FragmentLandingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_landing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWHATISIT: {
          if ("layout/fragment_what_is_it_0".equals(tag)) {
            return new FragmentWhatIsItBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_what_is_it is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEED: {
          if ("layout/item_feed_0".equals(tag)) {
            return new ItemFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDCONTESTMOVIEUPDATE: {
          if ("layout/item_feed_contest_movie_update_0".equals(tag)) {
            return new ItemFeedContestMovieUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_contest_movie_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDPARTICIPATIONUPDATEIMAGE: {
          if ("layout/item_feed_participation_update_image_0".equals(tag)) {
            return new ItemFeedParticipationUpdateImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_participation_update_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDPARTICIPATIONUPDATETEXT: {
          if ("layout/item_feed_participation_update_text_0".equals(tag)) {
            return new ItemFeedParticipationUpdateTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_participation_update_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDPARTICIPATIONUPDATEVIDEO: {
          if ("layout/item_feed_participation_update_video_0".equals(tag)) {
            return new ItemFeedParticipationUpdateVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_participation_update_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDSTATUSUPDATE: {
          if ("layout/item_feed_status_update_0".equals(tag)) {
            return new ItemFeedStatusUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_status_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDTEXT: {
          if ("layout/item_feed_text_0".equals(tag)) {
            return new ItemFeedTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDUSERIMAGE: {
          if ("layout/item_feed_user_image_0".equals(tag)) {
            return new ItemFeedUserImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_user_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDUSERMEDIAIMAGE: {
          if ("layout/item_feed_user_media_image_0".equals(tag)) {
            return new ItemFeedUserMediaImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_user_media_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDUSERMEDIAVIDEO: {
          if ("layout/item_feed_user_media_video_0".equals(tag)) {
            return new ItemFeedUserMediaVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_user_media_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDUSERVIDEO: {
          if ("layout/item_feed_user_video_0".equals(tag)) {
            return new ItemFeedUserVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_user_video is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENT: {
          if ("layout/login_fragment_0".equals(tag)) {
            return new LoginFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NOINTERNETLAYOUT: {
          if ("layout/no_internet_layout_0".equals(tag)) {
            return new NoInternetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for no_internet_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_OTPVERIFICATIONFRAGMENT: {
          if ("layout/otp_verification_fragment_0".equals(tag)) {
            return new OtpVerificationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for otp_verification_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TUTLAYOUT: {
          if ("layout/tut_layout_0".equals(tag)) {
            return new TutLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tut_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, that is, when the layout id is not in
    // INTERNAL_LAYOUT_ID_LOOKUP. Every listed layout either returns a binding or throws inside the
    // switch.
    return null;
  }

  /**
   * Turns a tag string back into its R.layout id, using the same strings that getDataBinder
   * compares against. For example, "layout/login_fragment_0" yields R.layout.login_fragment, while
   * an unknown tag yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, without loading InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIdToResId.get(tag);
    // The null check comes before unboxing. Returning tmpVal directly on a miss would throw
    // NullPointerException rather than give 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for a layout with several root views. Only views[0] is examined. After its checks,
   * this method returns null on every path, including for layouts that are listed.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before indexing, so views[0] below is never out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // The tag check applies only to layouts in the table. An unlisted layout id skips it, and even
    // a view with no tag then gets null instead of an exception.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holder for bindable property names, keyed by id. Because it is a separate nested class, its
   * table is built only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    /**
     * Five entries with ids 0 to 4. Capacity 5 matches the count, so no resize happens while the
     * table is filled.
     */
    static final SparseArray<String> brIdToName = new SparseArray<String>(5);

    static {
      // Id 0 is "_all". All other ids up to 4 map to the property names below.
      brIdToName.put(0, "_all");
      brIdToName.put(1, "actionListener");
      brIdToName.put(2, "formattedData");
      brIdToName.put(3, "result");
      brIdToName.put(4, "user");
    }
  }

  /**
   * Reverse table from tag string to layout resource id, read only by getLayoutId. Its 26 keys
   * must stay identical to the strings that getDataBinder compares, or a tag accepted there will
   * yield 0 here.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIdToResId = new HashMap<String, Integer>(26);

    static {
      // Each key has the form "layout/" plus the layout file name plus "_0", and its value is the
      // R.layout constant for that same file.
      layoutIdToResId.put("layout/activity_complete_profile_0", R.layout.activity_complete_profile);
      layoutIdToResId.put("layout/activity_contest_details2_0", R.layout.activity_contest_details2);
      layoutIdToResId.put("layout/activity_landing_0", R.layout.activity_landing);
      layoutIdToResId.put("layout/basic_info_fragment_0", R.layout.basic_info_fragment);
      layoutIdToResId.put("layout/bootom_sheet_toolbar_0", R.layout.bootom_sheet_toolbar);
      layoutIdToResId.put("layout/complete_profile_fragment_0", R.layout.complete_profile_fragment);
      layoutIdToResId.put("layout/content_toolbar_0", R.layout.content_toolbar);
      layoutIdToResId.put("layout/custom_action_bar_0", R.layout.custom_action_bar);
      layoutIdToResId.put("layout/custom_timeline_action_bar_0", R.layout.custom_timeline_action_bar);
      layoutIdToResId.put("layout/fragment_landing_0", R.layout.fragment_landing);
      layoutIdToResId.put("layout/fragment_what_is_it_0", R.layout.fragment_what_is_it);
      layoutIdToResId.put("layout/item_feed_0", R.layout.item_feed);
      layoutIdToResId.put("layout/item_feed_contest_movie_update_0", R.layout.item_feed_contest_movie_update);
      layoutIdToResId.put("layout/item_feed_participation_update_image_0", R.layout.item_feed_participation_update_image);
      layoutIdToResId.put("layout/item_feed_participation_update_text_0", R.layout.item_feed_participation_update_text);
      layoutIdToResId.put("layout/item_feed_participation_update_video_0", R.layout.item_feed_participation_update_video);
      layoutIdToResId.put("layout/item_feed_status_update_0", R.layout.item_feed_status_update);
      layoutIdToResId.put("layout/item_feed_text_0", R.layout.item_feed_text);
      layoutIdToResId.put("layout/item_feed_user_image_0", R.layout.item_feed_user_image);
      layoutIdToResId.put("layout/item_feed_user_media_image_0", R.layout.item_feed_user_media_image);
      layoutIdToResId.put("layout/item_feed_user_media_video_0", R.layout.item_feed_user_media_video);
      layoutIdToResId.put("layout/item_feed_user_video_0", R.layout.item_feed_user_video);
      layoutIdToResId.put("layout/login_fragment_0", R.layout.login_fragment);
      layoutIdToResId.put("layout/no_internet_layout_0", R.layout.no_internet_layout);
      layoutIdToResId.put("layout/otp_verification_fragment_0", R.layout.otp_verification_fragment);
      layoutIdToResId.put("layout/tut_layout_0", R.layout.tut_layout);
    }
  }
}
