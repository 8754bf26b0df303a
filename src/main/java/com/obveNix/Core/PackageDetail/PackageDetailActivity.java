/*
 * Shows the detail screen of one package and drives buying, cancelling and sharing it. onCreate
 * reads entry flags and a serialized Result from the intent and calls getJson, which works out
 * packageId and orderId and requests the package detail. A successful response is stored in
 * packageDetail, republished as a flattened Result through a sticky EventBus event by
 * updateEventBus, and used to fill the views; PurchaseButtonLogic then picks the action button's
 * label. Tapping that button either starts a purchase (getOrderId, then startPayment opens
 * Razorpay Checkout, whose result reaches onPaymentSuccess or onPaymentError) or opens an order
 * list or timeline. onResume calls getJson again, so every return to the screen reloads the data.
 */
package com.obveNix.Core.PackageDetail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obveNix.Core.CreatePackage.CreatePackageActivity;
import com.obveNix.Core.CreatePackage.model.Data;
import com.obveNix.Core.CreatePackage.model.EventPackage;
import com.obveNix.Core.CreatePackage.model.ExtrasPackage;
import com.obveNix.Core.CreatePackage.model.Result;
import com.obveNix.Core.CuratorPackage.OrderList.OrderListActivity;
import com.obveNix.Core.CuratorPackage.model.SubscribeResp;
import com.obveNix.Core.Home.HomeActivity;
import com.obveNix.Core.Profile.Model.ProfileModel;
import com.obveNix.Core.Profile.PayperTimeLine;
import com.obveNix.Core.Profile.Subscription.MonthlySubscriptionActivity;
import com.obveNix.Core.Profile.UserProfileActivity;
import com.obveNix.Core.Splash.RedirectActivity;
import com.obveNix.Core.SubscriptionFilePost.SubscriptionFilePostActivity;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.app.authentication.AuthenticationBaseActivity;
import com.obveNix.app.model.BaseResponse;
import com.obveNix.app.model.CommonResponse;
import com.obveNix.helper.AbstractBaseActivity;
import com.obveNix.helper.MyDreamMovieApplication;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.exoplayer2.util.ColorParser;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Implements PaymentResultWithDataListener so that Razorpay Checkout, opened in startPayment with
 * this activity, reports its outcome to onPaymentSuccess and onPaymentError. The views bound below
 * are registered in onCreate with this activity as click listener, and onClick routes the taps.
 */
public class PackageDetailActivity extends AbstractBaseActivity implements PaymentResultWithDataListener {
    private static final String TAG = "PackageDetail";
    /**
     * Renders the package description as HTML through loadData; onCreate enables JavaScript and
     * makes its background transparent so the screen shows through.
     */
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.banner)
    ImageView mBanner;
    @BindView(R.id.TVtitle)
    TextView mBannerTitle;
    @BindView(R.id.TVplanType)
    TextView TVplanType;
    @BindView(R.id.TVTenure)
    TextView TVTenure;
    @BindView(R.id.TVNoPost)
    TextView TVNoPost;
    @BindView(R.id.BTNposts)
    Button BTNposts;
    @BindView(R.id.Vdivider)
    View Vdivider;
    @BindView(R.id.BTNcreatePost)
    Button BTNcreatePost;
    @BindView(R.id.imgVerifiedIcon)
    ImageView mVerified;
    /**
     * Block for monthly packages; getJson hides it for PAYPERCREATION packages and shows it for
     * every other payment type.
     */
    @BindView(R.id.layMonthly)
    LinearLayout layMonthly;
    /**
     * Used as a counter label rather than a button: onCreate disables it, and getJson or
     * creatorOrderLabelLogic write the order or subscription counts into it.
     */
    @BindView(R.id.BTNsupport)
    TextView BTNsupport;
    @BindView(R.id.IMGEdit)
    ImageView IMGEdit;
    @BindView(R.id.TVName)
    TextView mName;
    @BindView(R.id.const_profile_icon)
    ConstraintLayout const_profile_icon;
    @BindView(R.id.profileImageView)
    ImageView mDp;
    @BindView(R.id.TVHashTags)
    TextView mHashTag;
    @BindView(R.id.TVdescription)
    TextView mDescription;
    @BindView(R.id.TVprice)
    TextView mPrice;
    @BindView(R.id.TVdate)
    TextView TVdate;
    @BindView(R.id.IMGshare)
    ImageView IMGshare;
    @BindView(R.id.TVlimit)
    TextView TVlimit;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    /**
     * Status line whose text and color PurchaseButtonLogic sets from the purchase status; it is
     * hidden when the signed-in user created the package.
     */
    @BindView(R.id.TVStatus)
    TextView TVStatus;
    /**
     * Main action control. Its label is chosen by PurchaseButtonLogic, and onClick decides what a
     * tap does by comparing that same label with string resources, so changing a label string
     * changes the behavior.
     */
    @BindView(R.id.TVtryNow)
    TextView TVtryNow;
    /**
     * Cancel or unsubscribe control, made visible only for statuses where cancelling is offered; a
     * tap opens the confirmation built in unSubscribePackage.
     */
    @BindView(R.id.TVcancel)
    TextView TVcancel;
    /**
     * Views inside the shared common_dialogue layout. Each dialog builder in this class reassigns
     * them, so after building they point into whichever dialog was created last.
     */
    AppCompatTextView dialogTitleView, dialogMessageView, dialogCloseView, dialogOkView;
    /**
     * Created in onCreate; the three fbLog methods send their purchase events through it.
     */
    AppEventsLogger fbLogger;
    /**
     * Key passed to Checkout.setKeyID in startPayment before the checkout is opened.
     */
    private final String RAZORPAYKEYID = "YOUR_RAZORPAY_KEY_ID";
    /**
     * Buyer's full name, set in startPayment from the subscribe response and then included in the
     * Facebook event parameters; getJson declares a local of the same name that does not touch
     * this field.
     */
    String userName;
    /**
     * Id taken from the Data parsed out of the cached package info in onCreate; stays empty when
     * that cache has no data, which skips the creator checks that depend on it.
     */
    String currentUserId = "";
    String packageTitle = "";
    /**
     * Copied from currentUserId by getJson and getOrderId; compared with the package creator's id
     * to tell the creator from other viewers, and sent as the buyer in the subscribe and payment
     * status requests.
     */
    String purchaserId = "";
    /**
     * Order the screen refers to. It can come from the intent, a notification, packageResult or
     * the server's purchaseId, and startPayment overwrites it with the id of the newly created
     * order or subscription; the detail, unsubscribe and payment status requests all send it.
     */
    String orderId = "";
    /**
     * Razorpay order or subscription id stored by startPayment and sent back to the server in
     * onPaymentSuccess.
     */
    String paymentId = "";
    /**
     * Starts as the Result passed in the "data" extra and is replaced by updateEventBus after each
     * successful detail response.
     */
    Result packageResult = new Result();
    /**
     * Empty instance until the first successful detail response arrives, so methods reading it
     * earlier, such as onResume's analytics call, see empty fields.
     */
    PackageDetailRes packageDetail = new PackageDetailRes();
    /**
     * Entry flags read from the intent in onCreate (isFromShare from "fromShare", the rest from
     * extras); they default to false and steer labels, counters and where a tap on the action
     * button leads.
     */
    boolean isFromCreator = false;
    boolean isFromSubscriber = false;
    boolean isFromCurator = false;
    String packageId = "";
    boolean isFromShare = false;
    boolean isFromDiscover = false;
    boolean isFromNotification = false;
    /**
     * Picasso holds a Target only through a weak reference, so keeping it in a field keeps the
     * share callback alive until the image load completes; it is created once and reused for later
     * shares.
     */
    Target shareTarget = null;
    /**
     * Reused while non-null; each button handler dismisses it and resets it to null so the next
     * call builds a new dialog with the new message.
     */
    Dialog paymentDialog = null;
    Dialog noPackageDialog = null;

    /**
     * Sets TVStatus text and color, the TVtryNow label, style and visibility, and TVcancel
     * visibility from the response's purchase status and the entry flags. Needs packageDetail
     * already assigned from the same response, because the limit checks read packageDetail rather
     * than the response.
     */
    private void PurchaseButtonLogic(Response<BaseResponse<PackageDetailRes>> response) {
        // The creator viewing their own package sees no status line; when no user id is cached the
        // status visibility is left as it was.
        if (!TextUtils.isEmpty(currentUserId)) {
            if (response.body().getData().getUser().get_id().equalsIgnoreCase(currentUserId))
                TVStatus.setVisibility(View.GONE);
            else
                TVStatus.setVisibility(View.VISIBLE);
        }

        // Switches on the text form of the status, so the codes must match the case labels
        // exactly; a status outside 0, 1, 2, 3, 4, 5 and 10 matches no case and leaves the earlier
        // labels in place.
        switch (response.body().getData().getParchaseStatus() + "") {
            // Statuses 0 and 1 share one branch and clear the status text first; only status 1
            // combined with the curator, subscriber or non-creator routes writes the processing
            // text back.
            case "1":
            case "0":
                TVStatus.setText("");
                // A creator arriving from their own list sees only whether any orders exist, e.g.
                // totalOrders 3 gives the manage-orders label and 0 gives the no-orders label.
                if (isFromCreator) {
                    if (response.body().getData().getOrderInfo().getTotalOrders() > 0) {
                        TVtryNow.setText(getString(R.string.manage_your_orders));
                        TVcancel.setVisibility(View.GONE);

                    } else {
                        TVtryNow.setText(getString(R.string.no_orders));
                        TVcancel.setVisibility(View.GONE);

                    }
                } else if (isFromCurator && response.body().getData().getParchaseStatus() == 1) {
                    TVtryNow.setText(getString(R.string.already_purchased));
                    if (!isFromDiscover) {
                        TVcancel.setText(getString(R.string.cancel_order));
                        TVcancel.setVisibility(View.VISIBLE);
                    }
                    TVStatus.setText(getString(R.string.oder_processing));
                } else if (isFromSubscriber && response.body().getData().getParchaseStatus() == 1) {
                    TVtryNow.setText(getString(R.string.already_purchased));
                    if (!isFromDiscover) {
                        TVcancel.setText(getString(R.string.cancel_order));
                        TVcancel.setVisibility(View.VISIBLE);
                    }
                    TVStatus.setText(getString(R.string.oder_processing));
                } else {
                    // Viewer is not the package creator, since purchaserId equals currentUserId
                    // whenever one is cached.
                    if (!response.body().getData().getUser().get_id().equalsIgnoreCase(purchaserId)) {
                        if (response.body().getData().getParchaseStatus() == 1) {
                            TVtryNow.setText(getString(R.string.already_purchased));
                            if (!isFromDiscover) {
                                TVcancel.setText(getString(R.string.cancel_order));
                                TVcancel.setVisibility(View.VISIBLE);
                            }
                            TVStatus.setText(getString(R.string.oder_processing));
                        } else {
                            // Limited package with stock gives purchase now, limited with exactly
                            // 0 left gives limit reached, unlimited gives purchase now, and the
                            // last branch, a limited package with a negative count, also gives
                            // purchase now. Example: isLimited true and availableOrders 0 yields
                            // the limit-reached label.
                            if (packageDetail.getOrderInfo().getAvailableOrders() > 0 && packageDetail.getIsLimited()) {
                                TVtryNow.setText(getString(R.string.purchase_now));
                                TVcancel.setVisibility(View.GONE);
                            } else if (packageDetail.getOrderInfo().getAvailableOrders() == 0 && packageDetail.getIsLimited()) {
                                TVtryNow.setText(getString(R.string.purchase_limit_reached));
                                TVcancel.setVisibility(View.GONE);
                            } else if (!packageDetail.getIsLimited()) {
                                TVtryNow.setText(getString(R.string.purchase_now));
                                TVcancel.setVisibility(View.GONE);
                            } else {
                                TVtryNow.setText(getString(R.string.purchase_now));
                                TVcancel.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // Creator viewing their own package from a non-creator route: same
                        // order-count rule as the creator branch, with cancel hidden.
                        if (response.body().getData().getOrderInfo().getTotalOrders() > 0) {
                            TVtryNow.setText(getString(R.string.manage_your_orders));
                        } else {
                            TVtryNow.setText(getString(R.string.no_orders));
                        }
                        TVcancel.setVisibility(View.GONE);
                    }
                }
                // The pending color is applied for both 0 and 1 whichever branch ran above.
                TVStatus.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.pending));
                break;
            // Status 2 shows the in-progress text; cancel is hidden on every route and only the
            // action label varies.
            case "2":
                if (isFromShare) {
                    TVtryNow.setText(getString(R.string.already_purchased));
                } else if (isFromCurator) {
                    TVtryNow.setText(getString(R.string.already_purchased));
                } else if (response.body().getData().getOrderInfo().getTotalOrders() <= 0 && !isFromSubscriber) {
                    TVtryNow.setText(getString(R.string.no_orders));
                } else {
                    TVtryNow.setText(getString(R.string.manage_your_orders));
                }
                TVcancel.setVisibility(View.GONE);
                TVStatus.setText(getString(R.string.inprogress));
                TVStatus.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.in_progress));
                break;
            // Statuses 3 and 4 run the same label rules and differ only in status text and color;
            // non-creator viewers may buy again unless a limited package has exactly 0 left.
            case "3":
                if (isFromCreator) {
                    if (response.body().getData().getOrderInfo().getTotalOrders() > 0) {
                        TVtryNow.setText(getString(R.string.manage_your_orders));
                    } else {
                        TVtryNow.setText(getString(R.string.no_orders));
                    }
                } else if (isFromSubscriber) {
                    TVtryNow.setText(getString(R.string.manage_your_orders));
                } else if (!response.body().getData().getUser().get_id().equalsIgnoreCase(purchaserId)) {
                    if (packageDetail.getOrderInfo().getAvailableOrders() > 0 && packageDetail.getIsLimited()) {
                        TVtryNow.setText(getString(R.string.purchase_again));
                    } else if (packageDetail.getOrderInfo().getAvailableOrders() == 0 && packageDetail.getIsLimited()) {
                        TVtryNow.setText(getString(R.string.purchase_limit_reached));
                    } else if (!packageDetail.getIsLimited()) {
                        TVtryNow.setText(getString(R.string.purchase_again));
                    } else {
                        TVtryNow.setText(getString(R.string.purchase_again));
                    }
                } else {
                    if (response.body().getData().getOrderInfo().getTotalOrders() > 0) {
                        TVtryNow.setText(getString(R.string.manage_your_orders));
                    } else {
                        TVtryNow.setText(getString(R.string.no_orders));
                    }
                }
                TVcancel.setVisibility(View.GONE);
                TVStatus.setText(getString(R.string.rejected));
                TVStatus.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.rejected));
                break;
            case "4":
                if (isFromCreator) {
                    if (response.body().getData().getOrderInfo().getTotalOrders() > 0) {
                        TVtryNow.setText(getString(R.string.manage_your_orders));
                    } else {
                        TVtryNow.setText(getString(R.string.no_orders));
                    }
                } else if (isFromSubscriber) {
                    TVtryNow.setText(getString(R.string.manage_your_orders));
                } else if (!response.body().getData().getUser().get_id().equalsIgnoreCase(purchaserId)) {
                    if (packageDetail.getOrderInfo().getAvailableOrders() > 0 && packageDetail.getIsLimited()) {
                        TVtryNow.setText(getString(R.string.purchase_again));
                    } else if (packageDetail.getOrderInfo().getAvailableOrders() == 0 && packageDetail.getIsLimited()) {
                        TVtryNow.setText(getString(R.string.purchase_limit_reached));
                    } else if (!packageDetail.getIsLimited()) {
                        TVtryNow.setText(getString(R.string.purchase_again));
                    } else {
                        TVtryNow.setText(getString(R.string.purchase_again));
                    }
                } else {
                    if (response.body().getData().getOrderInfo().getTotalOrders() > 0) {
                        TVtryNow.setText(getString(R.string.manage_your_orders));
                    } else {
                        TVtryNow.setText(getString(R.string.no_orders));
                    }
                }
                TVcancel.setVisibility(View.GONE);
                TVStatus.setText(getString(R.string.completed));
                TVStatus.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.completed));
                break;
            // Unlike 3 and 4, status 5 offers purchase again to any non-creator viewer without
            // checking the purchase limit.
            case "5":
                if (isFromCreator) {
                    if (response.body().getData().getOrderInfo().getTotalOrders() > 0) {
                        TVtryNow.setText(getString(R.string.manage_your_orders));
                    } else {
                        TVtryNow.setText(getString(R.string.no_orders));
                    }
                } else if (isFromSubscriber) {
                    TVtryNow.setText(getString(R.string.manage_your_orders));
                } else if (!response.body().getData().getUser().get_id().equalsIgnoreCase(purchaserId)) {
                    TVtryNow.setText(getString(R.string.purchase_again));
                } else {
                    if (response.body().getData().getOrderInfo().getTotalOrders() > 0) {
                        TVtryNow.setText(getString(R.string.manage_your_orders));
                    } else {
                        TVtryNow.setText(getString(R.string.no_orders));
                    }
                }
                TVcancel.setVisibility(View.GONE);
                TVStatus.setText(getString(R.string.canceled));
                TVStatus.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.cancelled));
                break;

            // Status 10 shows the subscribed text; the cancel control becomes unsubscribe when
            // there are orders or the viewer came from the subscriber list, except when opened
            // from discover.
            case "10":
                TVStatus.setText(getString(R.string.subscribed));
                TVStatus.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.monthly));

                if (response.body().getData().getOrderInfo().getTotalOrders() > 0 || isFromSubscriber) {
                    TVtryNow.setText(getString(R.string.manage_your_orders));
                    if (!isFromDiscover) {
                        TVcancel.setText(getString(R.string.unsubscribe));
                        TVcancel.setVisibility(View.VISIBLE);
                    }
                } else if (isFromCurator) {
                    TVtryNow.setText(getString(R.string.manage_your_orders));
                } else {
                    TVtryNow.setText(getString(R.string.no_orders));
                }
                break;
        }
        // Styling follows the label that the switch left in TVtryNow: the three inert labels (no
        // orders, already purchased, limit reached) get the dark outline and grey text, any other
        // label gets the pink button. onClick ignores taps on the same three labels.
        String noOrders = getString(R.string.no_orders);
        String already_purchased = getString(R.string.already_purchased);
        String purchase_limit_reach = getString(R.string.purchase_limit_reached);
        if (noOrders.equalsIgnoreCase(TVtryNow.getText().toString())
                || already_purchased.equalsIgnoreCase(TVtryNow.getText().toString())
                || purchase_limit_reach.equalsIgnoreCase(TVtryNow.getText().toString())) {
            TVtryNow.setBackground(ContextCompat.getDrawable(this, R.drawable.selector_dark_button_strock));
            TVtryNow.setTextColor(ColorParser.parseCssColor("#575A72"));
        } else {
            TVtryNow.setBackground(ContextCompat.getDrawable(this, R.drawable.selector_pinklight_button));
            TVtryNow.setTextColor(getResources().getColor(R.color.selector_pinklight_to_darkpink));
        }

        // For a subscribed package (status 10) viewed by anyone other than its creator, the action
        // button is hidden entirely; otherwise it is shown.
        if (!packageDetail.getUser().get_id().equalsIgnoreCase(currentUserId) &&
                response.body().getData().getParchaseStatus().toString().equalsIgnoreCase("10")) {
            TVtryNow.setVisibility(View.GONE);
        } else
            TVtryNow.setVisibility(View.VISIBLE);
    }


    /**
     * Builds BTNsupport's text for the creator: a new-order count with singular or plural wording,
     * subscriber wording for MONTHLY packages, followed by the remaining balance. Example:
     * PAYPERCREATION, newOrders 2 and availableOrders 1 gives "2 <new_orders>, 1
     * <order_balance_left>".
     */
    private void creatorOrderLabelLogic() {
        // Reads orderInfo from packageDetail, so it must run after getJson has stored the
        // response; the Long counts are unboxed in the comparisons below.
        Long newOrders = packageDetail.getOrderInfo().getNewOrders();
        String orderText = "";
        if (newOrders > 0) {
            if (newOrders == 1) {
                if (packageDetail.getPaymentType().equalsIgnoreCase("MONTHLY"))
                    orderText = newOrders + " " + getString(R.string.subscriber);
                else
                    orderText = newOrders + " " + getString(R.string.new_order);
            } else {
                if (packageDetail.getPaymentType().equalsIgnoreCase("MONTHLY"))
                    orderText = newOrders + " " + getString(R.string.subscribers);
                else
                    orderText = newOrders + " " + getString(R.string.new_orders);
            }

            // Balance suffix: more than 1 uses the plural resource, exactly 1 the singular one,
            // and 0 or less writes a literal 0 with the singular resource.
            Long availableOrders = packageDetail.getOrderInfo().getAvailableOrders();
            if (availableOrders > 0) {
                if (availableOrders > 1) {
                    if (packageDetail.getPaymentType().equalsIgnoreCase("MONTHLY"))
                        orderText += ", " + availableOrders + " " + getString(R.string.subscriptions_balance_left);
                    else
                        orderText += ", " + availableOrders + " " + getString(R.string.orders_balance_left);
                } else {
                    if (packageDetail.getPaymentType().equalsIgnoreCase("MONTHLY"))
                        orderText += ", " + availableOrders + " " + getString(R.string.subscription_balance_left);
                    else
                        orderText += ", " + availableOrders + " " + getString(R.string.order_balance_left);
                }
            } else {
                if (packageDetail.getPaymentType().equalsIgnoreCase("MONTHLY"))
                    orderText += ", 0 " + getString(R.string.subscription_balance_left);
                else
                    orderText += ", 0 " + getString(R.string.order_balance_left);
            }

        } else {
            if (packageDetail.getPaymentType().equalsIgnoreCase("MONTHLY"))
                orderText = getString(R.string.no_subscribers);
            else
                orderText = getString(R.string.no_new_orders);
            // With no new orders, a positive balance is appended with the singular resource
            // whatever its size, e.g. MONTHLY with 3 left gives "<no_subscribers>, 3
            // <subscription_balance_left>"; a null or non-positive balance appends the
            // limit-reached text instead.
            if (packageDetail.getOrderInfo().getAvailableOrders() != null && packageDetail.getOrderInfo().getAvailableOrders() > 0) {
                Long availableOrder = packageDetail.getOrderInfo().getAvailableOrders();
                if (availableOrder > 0)
                    if (packageDetail.getPaymentType().equalsIgnoreCase("MONTHLY"))
                        orderText += ", " + availableOrder + " " + getString(R.string.subscription_balance_left);
                    else
                        orderText += ", " + availableOrder + " " + getString(R.string.order_balance_left);
                else {
                    if (packageDetail.getPaymentType().equalsIgnoreCase("MONTHLY"))
                        orderText += ", " + getString(R.string.no_more_sub_left) + " ";
                    else
                        orderText += ", " + getString(R.string.no_more_orders_left) + " ";
                }
            } else {
                orderText += ", " + getString(R.string.limit_reached);
            }
        }
        BTNsupport.setText(orderText);
    }

    /**
     * Sends a named cancellation event, then, when the price is known, a content event valued at
     * the price with INR currency and package and buyer details. Called from onPaymentError.
     */
    private void fbLogPurchaseCancelled() {
        Timber.e("Facebook event - Purchase cancelled");
        fbLogger.logEvent("MobilePurchaseCancelled");
        Bundle params = new Bundle();
        params.putString("fb_currency", "INR");
        params.putString("fb_content_type", "product");

        if (packageDetail != null && packageDetail.getTitle() != null && packageDetail.get_id() != null)
            params.putString("fb_content", "Package: Name - " + packageDetail.getTitle() + " ID - " + packageDetail.get_id());

        // Writing fb_content_type a second time replaces the "product" value in the Bundle with
        // the buyer's name and stored user id.
        if (packageDetail != null && packageDetail.getPrice() != null) {
            params.putString("fb_content_type", "User - " + userName + " | " + MyDreamMoviePref.getUserID());
            fbLogger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, packageDetail.getPrice(), params);
        }
    }

    /**
     * Same parameters as the cancellation event, sent after the server has accepted the payment
     * status update in onPaymentSuccess.
     */
    private void fbLogPurchaseComplete() {
        Timber.e("Facebook event - Purchase Completed");
        fbLogger.logEvent("MobilePurchaseComplete");
        Bundle params = new Bundle();
        params.putString("fb_currency", "INR");
        params.putString("fb_content_type", "product");

        if (packageDetail != null && packageDetail.getTitle() != null && packageDetail.get_id() != null)
            params.putString("fb_content", "Package: Name - " + packageDetail.getTitle() + " ID - " + packageDetail.get_id());

        if (packageDetail != null && packageDetail.getPrice() != null) {
            params.putString("fb_content_type", "User - " + userName + " | " + MyDreamMoviePref.getUserID());
            fbLogger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, packageDetail.getPrice(), params);
        }
    }

    /**
     * Same parameters again, sent when the server rejects the payment status update.
     */
    private void fbLogPurchaseError() {
        Timber.e("Facebook event - Purchase Error");
        fbLogger.logEvent("MobilePurchaseError");
        Bundle params = new Bundle();
        params.putString("fb_currency", "INR");
        params.putString("fb_content_type", "product");

        if (packageDetail != null && packageDetail.getTitle() != null && packageDetail.get_id() != null)
            params.putString("fb_content", "Package: Name - " + packageDetail.getTitle() + " ID - " + packageDetail.get_id());

        if (packageDetail != null && packageDetail.getPrice() != null) {
            params.putString("fb_content_type", "User - " + userName + " | " + MyDreamMoviePref.getUserID());
            fbLogger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, packageDetail.getPrice(), params);
        }
    }

    /**
     * Works out packageId and orderId for the current entry route, then requests the detail and
     * fills the screen from the response. Called from onCreate, onResume and onConfirmClick; both
     * callbacks and the offline branch dismiss the progress dialog.
     */
    private void getJson() {
        if (isNetworkAvailable()) {

            // purchaserId follows the cached user id; without a cached id it keeps its previous
            // value, initially empty.
            if (!TextUtils.isEmpty(currentUserId)) {
                purchaserId = currentUserId;
            }

            // Shared links and notifications carry only "package_id" in the intent; other routes
            // take it from the Result passed in "data".
            if (isFromShare || isFromNotification) {
                if (getIntent() != null) {
                    packageId = getIntent().getStringExtra("package_id");
                }
            } else {
                packageId = packageResult.getPackageId();
            }

            // A notification also names the order; the extra may be absent, leaving orderId null
            // until the response supplies purchaseId.
            if (isFromNotification) {
                orderId = getIntent().getStringExtra("order_id");
            }

            // Lists that pass a package rather than an order may leave packageId unset, so the
            // Result's own _id is used.
            if (TextUtils.isEmpty(packageId)) {
                packageId = packageResult.get_id();
            }

            // Subscriber entries refer to the subscriber's order stored on the Result.
            if (isFromSubscriber) {
                if (packageResult != null)
                    orderId = packageResult.getOrderId();
            }

            // Further fallbacks, including packageDetail's id from an earlier response, for the
            // case where every id above came back empty.
            getPackageIdLogic();

            // Asynchronous request; Retrofit on Android delivers both callbacks on the main
            // thread, so they may touch the views directly.
            RetroClientService.getPackageService().getPackageDetail(packageId, orderId)
                    .enqueue(new Callback<BaseResponse<PackageDetailRes>>() {
                        @Override
                        public void onResponse(Call<BaseResponse<PackageDetailRes>> call, Response<BaseResponse<PackageDetailRes>> response) {
                            // Success requires a 2xx response, a body and a status field of 200. A
                            // 2xx response with another status lands in the else branch, where
                            // errorBody is null for successful responses, so nothing is shown
                            // besides hiding the progress dialog.
                            if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 200) {
                                // Any exception while filling the screen is only logged, leaving
                                // the views set so far and the rest untouched.
                                try {
                                    const_profile_icon.setVisibility(View.VISIBLE);
                                    IMGshare.setVisibility(View.VISIBLE);
                                    // Publishes the response and rebuilds packageResult before
                                    // packageDetail is assigned, so the Result used further down
                                    // already reflects the server data.
                                    updateEventBus(response);
                                    packageDetail = response.body().getData();
                                    Glide.with(PackageDetailActivity.this)
                                            .load(response.body().getData().getUser().getUserDp())
                                            .apply(new RequestOptions().placeholder(R.mipmap.ic_dk))
                                            .into(mDp);
                                    // Falls back to the server's purchaseId when no order came
                                    // from the intent, so later cancel and payment calls carry an
                                    // order id.
                                    if (orderId == null || orderId.equals("")) {
                                        orderId = packageDetail.getPurchaseId();
                                    }
                                    // Monthly packages show tenure and post count. A tenure of 1
                                    // hides the tenure row, a null tenure shows 12 months, and
                                    // e.g. 6 shows "<tenure> : 6  <months> ".
                                    if (packageDetail.getPaymentType().equalsIgnoreCase("MONTHLY")) {
                                        TVTenure.setVisibility(View.VISIBLE);
                                        TVNoPost.setVisibility(View.VISIBLE);
                                        if (packageDetail.getTotalTenure() != null) {
                                            if (packageDetail.getTotalTenure() == 1) {
                                                TVTenure.setVisibility(View.GONE);
                                            } else {
                                                TVTenure.setVisibility(View.VISIBLE);
                                                TVTenure.setText(getString(R.string.tenure) + " : "
                                                        + packageDetail.getTotalTenure() + "  " + getString(R.string.months) + " ");
                                            }
                                        } else {
                                            TVTenure.setVisibility(View.VISIBLE);
                                            TVTenure.setText(getString(R.string.tenure) + " : 12 "
                                                    + getString(R.string.months) + " ");
                                        }
                                        // A post count of 0 or null writes 0 and hides the posts
                                        // button and its divider.
                                        if (packageDetail.getTotalPosts() != null) {
                                            if (packageDetail.getTotalPosts() != 0) {
                                                TVNoPost.setText(getString(R.string.total_posts) + " : " + packageDetail.getTotalPosts());
                                                BTNposts.setVisibility(View.VISIBLE);
                                                Vdivider.setVisibility(View.VISIBLE);
                                            } else {
                                                TVNoPost.setText(getString(R.string.total_posts) + " : 0");
                                                BTNposts.setVisibility(View.GONE);
                                                Vdivider.setVisibility(View.GONE);
                                            }
                                        } else {
                                            TVNoPost.setText(getString(R.string.total_posts) + " : 0");
                                            BTNposts.setVisibility(View.GONE);
                                            Vdivider.setVisibility(View.GONE);
                                        }
                                    } else {
                                        TVTenure.setVisibility(View.GONE);
                                        TVNoPost.setVisibility(View.GONE);
                                    }

                                    if (response.body().getData().getUser().getAccountVerified()) {
                                        mVerified.setVisibility(View.VISIBLE);
                                    } else {
                                        mVerified.setVisibility(View.GONE);
                                    }

                                    // PAYPERCREATION packages hide the monthly block. Otherwise
                                    // only the creator gets the create-post button; for other
                                    // viewers the divider is also hidden, even when the posts
                                    // button was shown above.
                                    if (packageDetail.getPaymentType().equalsIgnoreCase("PAYPERCREATION")) {
                                        layMonthly.setVisibility(View.GONE);
                                    } else {
                                        if (packageDetail.getUser().get_id().equalsIgnoreCase(currentUserId)) {
                                            BTNcreatePost.setVisibility(View.VISIBLE);
                                        } else {
                                            BTNcreatePost.setVisibility(View.GONE);
                                            Vdivider.setVisibility(View.GONE);
                                        }
                                        layMonthly.setVisibility(View.VISIBLE);
                                    }
                                    // Tags are joined as "#a #b " with a trailing space; a null or
                                    // empty list leaves the hash tag view as it was.
                                    if (response.body().getData().getTags() != null && response.body().getData().getTags().size() != 0) {
                                        StringBuilder stringBuilder = new StringBuilder();
                                        for (String tag : response.body().getData().getTags()) {
                                            stringBuilder.append("#");
                                            stringBuilder.append(tag);
                                            stringBuilder.append(" ");
                                        }
                                        mHashTag.setText(stringBuilder);
                                    }

                                    // Local name built from first and last name of the creator; it
                                    // shadows the userName field, which only startPayment sets.
                                    String userName = response.body().getData().getUser().getFirstName()
                                            + " " + response.body().getData().getUser().getLastName();
                                    if (!TextUtils.isEmpty(userName)) {
                                        mName.setText(userName);
                                    }

                                    // Monthly plans show the plan label only when tenure is null
                                    // or more than 1, matching the tenure row rule above.
                                    if (response.body().getData().getPaymentType().equalsIgnoreCase("PAYPERCREATION"))
                                        TVplanType.setText(R.string.pay_per_package);
                                    else {
                                        TVplanType.setText(R.string.monthly_subscription);
                                        if (packageDetail.getTotalTenure() == null || packageDetail.getTotalTenure() > 1) {
                                            TVplanType.setVisibility(View.VISIBLE);
                                        } else {
                                            TVplanType.setVisibility(View.GONE);
                                        }
                                    }

                                    // Limited packages: the counter in BTNsupport depends on the
                                    // entry route. Subscribers use the count carried by
                                    // packageResult and fall back to the server's orderInfo when
                                    // that is 0 or less.
                                    if (packageDetail.getIsLimited()) {
                                        if (isFromSubscriber) {
                                            // Example: packageResult availableOrders 0 and
                                            // orderInfo availableOrders 4 on a PAYPERCREATION
                                            // package gives "4 <more_order_left>".
                                            Long availableSub = packageResult.getAvailableOrders();
                                            if (availableSub <= 0) {
                                                availableSub = packageDetail.getOrderInfo().getAvailableOrders();
                                            }
                                            if (availableSub > 0) {
                                                if (packageDetail.getPaymentType().equalsIgnoreCase("MONTHLY")) {
                                                    BTNsupport.setText(availableSub + " " + getString(R.string.more_subscription_left));
                                                } else {
                                                    BTNsupport.setText(availableSub + " " + getString(R.string.more_order_left));
                                                }

                                            } else {
                                                BTNsupport.setText(R.string.all_purchased);
                                            }
                                        } else if (isFromCreator) {
                                            creatorOrderLabelLogic();
                                        } else if (isFromCurator) {
                                            Long availableOrders = packageDetail.getOrderInfo().getAvailableOrders();
                                            if (availableOrders > 0) {
                                                if (availableOrders > 1) {
                                                    if (packageDetail.getPaymentType().equalsIgnoreCase("MONTHLY")) {
                                                        BTNsupport.setText(availableOrders + " " + getString(R.string.more_subscription_left));
                                                    } else {
                                                        BTNsupport.setText(availableOrders + " " + getString(R.string.more_orders_left));
                                                    }
                                                } else {
                                                    if (packageDetail.getPaymentType().equalsIgnoreCase("MONTHLY")) {
                                                        BTNsupport.setText(availableOrders + " " + getString(R.string.more_subscription_left));
                                                    } else {
                                                        BTNsupport.setText(availableOrders + " " + getString(R.string.more_order_left));
                                                    }
                                                }
                                            } else {
                                                BTNsupport.setText(R.string.all_purchased);
                                            }
                                        } else if (isFromShare) {
                                            if (!packageDetail.getUser().get_id().equalsIgnoreCase(currentUserId)) {
                                                // Converts the top-level count to a Long through its
                                                // string form before comparing it.
                                                Long availableOrders = Long.parseLong(packageDetail.getAvailableOrders() + "");
                                                if (availableOrders <= 0) {
                                                    availableOrders = packageDetail.getOrderInfo().getAvailableOrders();
                                                }
                                                if (availableOrders > 0) {
                                                    if (availableOrders > 1) {
                                                        if (packageDetail.getPaymentType().equalsIgnoreCase("MONTHLY")) {
                                                            BTNsupport.setText(availableOrders + " " + getString(R.string.more_subscription_left));
                                                        } else {
                                                            BTNsupport.setText(availableOrders + " " + getString(R.string.more_orders_left));
                                                        }
                                                    } else {
                                                        if (packageDetail.getPaymentType().equalsIgnoreCase("MONTHLY")) {
                                                            BTNsupport.setText(availableOrders + " " + getString(R.string.more_subscription_left));
                                                        } else {
                                                            BTNsupport.setText(availableOrders + " " + getString(R.string.more_order_left));
                                                        }
                                                    }
                                                } else {
                                                    BTNsupport.setText(R.string.all_purchased);
                                                }
                                            } else {
                                                creatorOrderLabelLogic();
                                            }
                                        } else {
                                            if (packageDetail.getAvailableOrders() > 0) {

                                                if (packageDetail.getAvailableOrders() > 1) {
                                                    if (packageDetail.getPaymentType().equalsIgnoreCase("MONTHLY")) {
                                                        BTNsupport.setText(packageDetail.getAvailableOrders() + " " + getString(R.string.more_subscription_left));
                                                    } else {
                                                        BTNsupport.setText(packageDetail.getAvailableOrders() + " " + getString(R.string.more_orders_left));
                                                    }
                                                } else {
                                                    if (packageDetail.getPaymentType().equalsIgnoreCase("MONTHLY")) {
                                                        BTNsupport.setText(packageDetail.getAvailableOrders() + " " + getString(R.string.more_subscription_left));
                                                    } else {
                                                        BTNsupport.setText(packageDetail.getAvailableOrders() + " " + getString(R.string.more_order_left));
                                                    }
                                                }

                                            } else
                                                BTNsupport.setText(getString(R.string.purchase_limit_reached));
                                        }
                                    } else {
                                        // Unlimited packages: only the creator's route shows a
                                        // count, new orders without any balance; every other route
                                        // clears the label.
                                        if (isFromCreator) {
                                            Long newOrders = packageDetail.getOrderInfo().getNewOrders();
                                            String orderText = "";
                                            if (newOrders > 0) {
                                                if (newOrders == 1) {
                                                    if (packageDetail.getPaymentType().equalsIgnoreCase("MONTHLY"))
                                                        orderText = newOrders + " " + getString(R.string.subscriber);
                                                    else
                                                        orderText = newOrders + " " + getString(R.string.new_order);
                                                } else {
                                                    if (packageDetail.getPaymentType().equalsIgnoreCase("MONTHLY"))
                                                        orderText = newOrders + " " + getString(R.string.subscribers);
                                                    else
                                                        orderText = newOrders + " " + getString(R.string.new_orders);
                                                }
                                            } else {
                                                if (packageDetail.getPaymentType().equalsIgnoreCase("MONTHLY"))
                                                    orderText = getString(R.string.no_subscribers);
                                                else
                                                    orderText = getString(R.string.no_new_orders);
                                            }
                                            BTNsupport.setText(orderText + "");
                                        } else
                                            BTNsupport.setText("");
                                    }

                                    // The edit icon appears only when the creator id equals the
                                    // stored user id, compared case-sensitively unlike the other
                                    // id checks here.
                                    if (response.body().getData().getUser().get_id().equals(MyDreamMoviePref.getUserID())) {
                                        IMGEdit.setVisibility(View.VISIBLE);
                                    } else {
                                        IMGEdit.setVisibility(View.GONE);
                                    }

                                    mPrice.setText("Rs. " + response.body().getData().getPrice() + getString(R.string.inr));
                                    // Runs after packageDetail has been assigned, because its
                                    // limit checks read packageDetail.
                                    PurchaseButtonLogic(response);
                                    // Limited packages show their limit number. Unlimited ones
                                    // show the total subscription count only to their creator and
                                    // only when at least one order exists.
                                    if (response.body().getData().getIsLimited()) {
                                        TVlimit.setVisibility(View.VISIBLE);
                                        TVlimit.setText(getString(R.string.subscription_limit) + " " + response.body().getData().getLimitedNumber());
                                    } else {
                                        if (response.body().getData().getOrderInfo().getTotalOrders() > 0) {
                                            if (!TextUtils.isEmpty(currentUserId)) {
                                                if (response.body().getData().getUser().get_id().equalsIgnoreCase(currentUserId)) {
                                                    TVlimit.setVisibility(View.VISIBLE);
                                                    TVlimit.setText(getString(R.string.total_subscription) + "  " + response.body().getData().getOrderInfo().getTotalOrders());
                                                } else
                                                    TVlimit.setVisibility(View.GONE);
                                            } else {
                                                TVlimit.setVisibility(View.GONE);
                                            }
                                        } else
                                            TVlimit.setVisibility(View.GONE);
                                    }

                                    // Prefers the update time and falls back to the creation time
                                    // when the update time is empty.
                                    if (!TextUtils.isEmpty(response.body().getData().getUpdatedAt())) {
                                        TVdate.setText(response.body().getData().getUpdatedAt());
                                    } else {
                                        TVdate.setText(response.body().getData().getCreatedAt());
                                    }

                                    Glide.with(PackageDetailActivity.this)
                                            .load(response.body().getData().getAttachment())
                                            .into(mBanner);
                                    mBannerTitle.setText(response.body().getData().getTitle());
                                    packageTitle = response.body().getData().getTitle();
                                    mPrice.setText("Rs. " + response.body().getData().getPrice() + getString(R.string.inr));
                                    // Description comes from packageResult, which updateEventBus
                                    // rebuilt from this response at the start of this block.
                                    webView.loadData(packageResult.getDescription(), "text/html", "UTF-8");
                                    // Screen-view analytics, now with the package title known.
                                    setPageTracker(packageDetail);
                                } catch (Exception e) {
                                    Timber.tag(TAG).e(e.getMessage());
                                }
                            } else {
                                // The error body is parsed as JSON, mapped to BaseResponse, and
                                // its message shown in a dialog whose OK button leaves the screen;
                                // a body that is not JSON is only logged.
                                if (response.errorBody() != null) {
                                    try {
                                        JSONObject muObject = new JSONObject(response.errorBody().string());
                                        BaseResponse resp = new Gson().fromJson(muObject.toString(), BaseResponse.class);
                                        Timber.tag("errorBody").v(" errorBody " + muObject);
                                        showNopackageDialog(true, resp.getMessage());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        Timber.tag("errorBody").v(" errorBody " + e.getMessage());
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                        Timber.tag("errorBody").v(" errorBody " + ex.getMessage());
                                    }
                                }
                            }
                            // Dismisses the progress dialog on every response path, including the
                            // failed parse above.
                            hideDialog();
                        }

                        @Override
                        public void onFailure(Call<BaseResponse<PackageDetailRes>> call, Throwable t) {
                            Timber.tag(TAG).v(" getPackageDetail : failure " + t.getMessage());
                            hideDialog();
                        }
                    });
        } else {
            // Offline: nothing is requested, so the progress dialog shown by onCreate is dismissed
            // here before the toast.
            hideDialog();
            Toast.makeText(this, getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Writes the bitmap as a PNG into the app's external Pictures directory under a timestamped
     * name and returns a FileProvider content URI with authority "<package name>.provider". PNG is
     * lossless, so the quality value 90 has no effect. On IOException the URI stays null and the
     * share carries no image stream.
     */
    private Uri getLocalBitmapUri(Bitmap bmp) {
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");

        Uri bmpUri = null;
        try {
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            bmpUri = FileProvider.getUriForFile(this,
                    getApplicationContext().getPackageName() + ".provider", file);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return bmpUri;
    }

    /**
     * Fills packageId only while it is still empty, in this order: packageResult's packageId,
     * packageDetail's id (set only once a response has arrived), then packageResult's own id.
     */
    private void getPackageIdLogic() {
        if (TextUtils.isEmpty(packageId)) {
            packageId = packageResult.getPackageId();
        }

        if (TextUtils.isEmpty(packageId)) {
            if (!TextUtils.isEmpty(packageDetail.get_id())) {
                packageId = packageDetail.get_id();
            }
        }

        if (TextUtils.isEmpty(packageId)) {
            packageId = packageResult.get_id();
        }
    }

    /**
     * Re-fetches the detail after a payment so updateEventBus can publish the new state and
     * rebuild packageResult; unlike getJson it does not refresh the views or touch the progress
     * dialog.
     */
    private void refreshPackageDetail(boolean flagToRefreshPage) {
        RetroClientService.getPackageService().getPackageDetail(packageId, orderId)
                .enqueue(new Callback<BaseResponse<PackageDetailRes>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<PackageDetailRes>> call, Response<BaseResponse<PackageDetailRes>> response) {
                        if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 200) {
                            updateEventBus(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<PackageDetailRes>> call, Throwable t) {
                        Timber.tag(TAG).v(" getPackageDetail : failure " + t.getMessage());
                    }
                });
    }

    /**
     * The dialog and button arguments come from the click listener signature; the method just
     * opens the login screen.
     */
    private void openAuthentication(DialogInterface dialog, int which) {
        Intent in = new Intent(PackageDetailActivity.this, AuthenticationBaseActivity.class);
        startActivity(in);
    }

    /**
     * Logs a Firebase screen-view event, adding the package title when known. onResume calls it
     * before the new response arrives, so there it reports the previous load's title or none.
     */
    private void setPageTracker(PackageDetailRes packageDetail) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Package Detail");
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "PackageDetailActivity");
        if (packageDetail != null && packageDetail.getTitle() != null)
            params.putString("package_name", packageDetail.getTitle());
        MyDreamMovieApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    /**
     * For a signed-in user, loads the package image with Picasso into shareTarget; once loaded,
     * the image is saved to a file and shared together with the title and share URL through the
     * system chooser. Users who are not signed in get a prompt whose yes button opens login.
     */
    private void sharePackage() {
        if (shareTarget == null) {
            shareTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    // Progress dialog stays up while the image is written to disk; hideDialog at
                    // the end of this callback removes it.
                    showDialog();
                    // Sign-in is checked again because the target is reused and its callback runs
                    // later than the check in sharePackage.
                    if (MyDreamMoviePref.isUserLoggedIn()) {
                        setPageTracker(packageDetail, true);
                        Timber.tag("SHARE").v("SHARE");
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_TEXT,
                                packageDetail.getTitle() + "\n" + packageDetail.getShareUrl());
                        Timber.tag("SHARE").v(packageDetail.getShareUrl());
                        Uri uri = getLocalBitmapUri(bitmap);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        shareIntent.setType("image/*");
                        // Lets the receiving app read the FileProvider URI without holding storage
                        // permission.
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(Intent.createChooser(shareIntent, "Share images..."));
                    } else {
                        Timber.tag("SHARE").v("BitMap not logged in");
                    }
                    hideDialog();
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    Timber.tag("SHARE").v("BitMap Error " + e.getMessage());
                    hideDialog();
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                    // onPrepareLoad runs when the image has to be fetched; the dialog it shows is
                    // dismissed by onBitmapLoaded or onBitmapFailed.
                    showDialog();
                    Timber.tag("SHARE").v("BitMap onPrepareLoad");
                    Timber.tag("SHARE").v("IMAGE :" + packageDetail.getAttachment());
                }
            };
        }
        // Picasso delivers the bitmap asynchronously to shareTarget; the share itself happens in
        // onBitmapLoaded.
        if (MyDreamMoviePref.isUserLoggedIn()) {
            Picasso.get().load(packageDetail.getAttachment()).into(shareTarget);
        } else
            new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.kindly_login_to_proceed_with_action))
                    .setPositiveButton(getString(R.string.yes),
                            (dialog, which) -> openAuthentication(dialog, which))
                    .setNegativeButton(getString(R.string.no), null)
                    .show();
    }

    /**
     * Holds first the confirmation dialog and later the result dialog; null means the next caller
     * builds a fresh one.
     */
    Dialog unsubscribeDialog = null;

    /**
     * Builds and shows a yes/no confirmation. PAYPERCREATION packages are worded as cancelling an
     * order; other types as unsubscribing, with the package title placed after the question for
     * English and before it for other languages. Yes calls unsubscrbeCancelOrder.
     */
    private void unSubscribePackage() {
        if (unsubscribeDialog == null) {
            unsubscribeDialog = new Dialog(this);
            unsubscribeDialog.setCancelable(false);
            unsubscribeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            unsubscribeDialog.setContentView(R.layout.common_dialogue);
            // Three background calls in a row; the last one leaves the window background
            // transparent so the layout's own shape shows.
            unsubscribeDialog.getWindow().setBackgroundDrawable(null);
            unsubscribeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            unsubscribeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialogTitleView = unsubscribeDialog.findViewById(R.id.TVdialogueTitle);
            dialogMessageView = unsubscribeDialog.findViewById(R.id.TVdialogueMessage);
            dialogCloseView = unsubscribeDialog.findViewById(R.id.BTNdialogueClose);
            dialogOkView = unsubscribeDialog.findViewById(R.id.BTNdialogueOk);
            dialogOkView.setText(getString(R.string.yes));
            dialogCloseView.setText(getString(R.string.no));
            unsubscribeDialog.create();

            // Uses packageDetail, so the dialog text depends on a detail response having already
            // filled it.
            if (packageDetail.getPaymentType().equalsIgnoreCase("PAYPERCREATION")) {
                dialogMessageView.setText(getString(R.string.do_you_want_to_cancel) + "  " + packageTitle + " " + getString(R.string.order_q));
                dialogTitleView.setText(getString(R.string.cancel_order));
            } else {
                if (MyDreamMovieApplication.localeManager.getLanguage().equalsIgnoreCase("en")) {
                    dialogMessageView.setText(getString(R.string.do_you_want_unsubscribe) + " " + packageTitle + " " + getString(R.string.package_q));
                } else
                    dialogMessageView.setText(packageTitle + " " + getString(R.string.do_you_want_unsubscribe) + " ? ");
                dialogTitleView.setText(getString(R.string.confirm_cancelling_subscription));
            }

            dialogOkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Resetting to null before the request lets unsubscrbeCancelOrder's success
                    // path build a new result dialog instead of reusing this confirmation.
                    unsubscribeDialog.dismiss();
                    unsubscribeDialog = null;
                    unsubscrbeCancelOrder();
                }
            });

            dialogCloseView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    unsubscribeDialog.dismiss();
                    unsubscribeDialog = null;
                }
            });
        }

        // Shows the dialog only if it is not already on screen, so repeated taps do not stack it.
        if (unsubscribeDialog != null && !unsubscribeDialog.isShowing())
            unsubscribeDialog.show();
    }


    /**
     * Sends the unsubscribe request for packageId and orderId. On status 200 a one-button dialog
     * shows the server message and its OK runs onConfirmClick; an error body goes to
     * showNopackageDialog, whose OK leaves the screen; a failure shows a toast.
     */
    private void unsubscrbeCancelOrder() {
        if (isNetworkAvailable()) {
            showDialog();
            RetroClientService.getPackageService().unSubscribe(packageId, orderId)
                    .enqueue(new Callback<CommonResponse>() {
                        @Override
                        public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                            // The progress dialog is dismissed here and again after the branches,
                            // so every response path clears it.
                            hideDialog();
                            if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 200) {

                                if (unsubscribeDialog == null) {
                                    unsubscribeDialog = new Dialog(PackageDetailActivity.this);
                                    unsubscribeDialog.setCancelable(false);
                                    unsubscribeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    unsubscribeDialog.setContentView(R.layout.common_dialogue);
                                    unsubscribeDialog.getWindow().setBackgroundDrawable(null);
                                    unsubscribeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    unsubscribeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                    dialogTitleView = unsubscribeDialog.findViewById(R.id.TVdialogueTitle);
                                    dialogMessageView = unsubscribeDialog.findViewById(R.id.TVdialogueMessage);
                                    dialogCloseView = unsubscribeDialog.findViewById(R.id.BTNdialogueClose);
                                    // The close button is hidden, so OK is the only way out of the
                                    // result dialog.
                                    dialogCloseView.setVisibility(View.GONE);
                                    dialogOkView = unsubscribeDialog.findViewById(R.id.BTNdialogueOk);
                                    unsubscribeDialog.create();
                                    if (packageDetail.getPaymentType().equalsIgnoreCase("PAYPERCREATION")) {
                                        dialogMessageView.setText(response.body().getMessage());
                                        dialogTitleView.setText(getString(R.string.cancel_order));
                                    } else {
                                        dialogMessageView.setText(response.body().getMessage());
                                        dialogTitleView.setText(getString(R.string.package_unsubscription));
                                    }

                                    dialogOkView.setOnClickListener(v -> onConfirmClick(v));
                                    dialogCloseView.setOnClickListener(v -> onCancelClick(v));
                                }
                                if (unsubscribeDialog != null && !unsubscribeDialog.isShowing())
                                    unsubscribeDialog.show();
                            } else {
                                if (response.errorBody() != null) {
                                    try {
                                        JSONObject muObject = new JSONObject(response.errorBody().string());
                                        BaseResponse resp = new Gson().fromJson(muObject.toString(), BaseResponse.class);
                                        Timber.tag("errorBody").v(" errorBody " + muObject);
                                        showNopackageDialog(true, resp.getMessage());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        Timber.tag("errorBody").v(" errorBody " + e.getMessage());
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                        Timber.tag("errorBody").v(" errorBody " + ex.getMessage());
                                    }
                                }
                            }

                            hideDialog();
                        }

                        @Override
                        public void onFailure(Call<CommonResponse> call, Throwable t) {
                            hideDialog();
                            Timber.tag(TAG).v(" getPackageDetail : failure " + t.getMessage());
                            Toast.makeText(getApplicationContext(), getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        }
                    });
        } else showSnackbar(this, getString(R.string.you_are_offline));
    }

    /**
     * Dismisses the result dialog, reloads the detail through getJson and posts a sticky
     * "unSubscribe_package" event with no data for subscribers elsewhere in the app.
     */
    private void onConfirmClick(View v) {
        unsubscribeDialog.dismiss();
        unsubscribeDialog = null;
        getJson();
        EventPackage ep = new EventPackage();
        ep.setType("unSubscribe_package");
        EventBus.getDefault().postSticky(ep);
    }

    private void onCancelClick(View v) {
        unsubscribeDialog.dismiss();
        unsubscribeDialog = null;
    }

    /**
     * Converts the response data to JSON, replaces the nested user object with its id, adds
     * packageId, orderId, status, order counts, accountVerified and packageCreator, parses that
     * into a Result, posts it as a sticky "update_package" event and keeps it as packageResult.
     * Sticky posting lets subscribers that register later still receive the latest package.
     */
    private void updateEventBus(Response<BaseResponse<PackageDetailRes>> response) {
        try {
            EventPackage ep = new EventPackage();
            ep.setType("update_package");
            JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body().getData()));
            // If "user" or its "_id" is missing, a JSONException is thrown and caught below, so
            // nothing is posted and packageResult keeps its old value.
            JSONObject jsonUser = jsonObject.getJSONObject("user");
            String userID = jsonUser.getString("_id");
            jsonObject.remove("user");
            jsonObject.put("user", userID);
            jsonObject.put("packageId", packageId);
            jsonObject.put("orderId", orderId);

            // Outside discover, status 0 is published as 5; e.g. a purchase status of 0 appears as
            // status 5 in the posted Result, while discover passes the status through unchanged.
            if (!isFromDiscover) {
                if (response.body().getData().getParchaseStatus() == 0)
                    jsonObject.put("status", 5);
                else
                    jsonObject.put("status", response.body().getData().getParchaseStatus());
            } else {
                jsonObject.put("status", response.body().getData().getParchaseStatus());
            }

            // Order counts are copied only when orderInfo and its availableOrders are present.
            if (response.body().getData().getOrderInfo() != null && response.body().getData().getOrderInfo().getAvailableOrders() != null) {
                jsonObject.put("newOrders", response.body().getData().getOrderInfo().getNewOrders());
                jsonObject.put("availableOrders", response.body().getData().getOrderInfo().getAvailableOrders());
                jsonObject.put("totalOrders", response.body().getData().getOrderInfo().getTotalOrders());
            }
            // accountVerified is added only when the converted JSON lacks it; org.json's getString
            // turns a boolean into "true" or "false", so an existing boolean counts as non-empty.
            if (!jsonObject.has("accountVerified") || TextUtils.isEmpty(jsonObject.getString("accountVerified")))
                jsonObject.put("accountVerified", response.body().getData().getUser().getAccountVerified());
            // The full creator profile is attached as packageCreator unless the JSON already has
            // one.
            if (!jsonObject.has("packageCreator")) {
                String profile = new Gson().toJson(response.body().getData().getUser());
                jsonObject.put("packageCreator", new JSONObject(profile));
            }
            Result result = new Gson().fromJson(jsonObject.toString(), Result.class);
            ep.setData(new Gson().toJson(result));
            EventBus.getDefault().postSticky(ep);
            // Later reads of packageResult (description, edit, timeline extras) now use this
            // server-derived Result.
            packageResult = result;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to create an order or subscription for purchaserId and packageId. A positive
     * price opens Razorpay Checkout with the returned data; a price of 0 skips payment and shows
     * the server message in a dialog whose OK leads home.
     */
    public void getOrderId() {
        if (isNetworkAvailable()) {
            showDialog();
            if (!TextUtils.isEmpty(currentUserId)) {
                purchaserId = currentUserId;
            }

            getPackageIdLogic();

            RetroClientService.getPackageService().subscribePackage(purchaserId, packageId).enqueue(new Callback<BaseResponse<SubscribeResp>>() {
                @Override
                public void onResponse(@NonNull Call<BaseResponse<SubscribeResp>> call, @NonNull Response<BaseResponse<SubscribeResp>> response) {
                    if (response.isSuccessful() && response.body().getStatus() == 200) {
                        // Example: price 0 goes straight to the message dialog, price 499 calls
                        // startPayment with the subscribe response.
                        if (packageDetail.getPrice() > 0) {
                            startPayment(response.body().getData());
                        } else {
                            showPaymentDialog(true, response.body().getMessage(), getString(R.string.message));
                        }
                        hideDialog();
                    } else {
                        hideDialog();
                        // For non-2xx responses Retrofit's body() is null, so reading its message
                        // throws and the catch falls back to the "message" field of the error
                        // body.
                        try {
                            String errorText = response.body().getMessage();
                            if (TextUtils.isEmpty(errorText)) {
                                errorText = getString(R.string.something_went_wrong);
                            }
                            showToast(PackageDetailActivity.this, errorText);
                        } catch (Exception e) {
                            e.printStackTrace();
                            try {
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                String errorText = jsonObject.getString("message");
                                if (TextUtils.isEmpty(errorText)) {
                                    errorText = getString(R.string.something_went_wrong);
                                }
                                showToast(PackageDetailActivity.this, errorText);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BaseResponse<SubscribeResp>> call, @NonNull Throwable t) {
                    hideDialog();
                    showToast(PackageDetailActivity.this, getString(R.string.something_went_wrong));
                    Timber.tag("ERROR").e(t.getMessage());
                }
            });
        } else {
            showSnackbar(this, getString(R.string.you_are_offline));
        }
    }

    /**
     * Required by AbstractBaseActivity; this screen does its setup in onCreate and getJson
     * instead.
     */
    @Override
    protected void initContent() {

    }

    /**
     * super.onBackPressed runs first, then navigation depends on the entry route: discover
     * finishes; with home already visible, a shared link clears the deep-link flag and restarts
     * Home as a fresh task while other routes finish; a deep link without home starts Home the
     * same way; anything else finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isFromDiscover) {
            finish();
        } else if (RedirectActivity.isHomeVisible) {
            if (isFromShare) {
                RedirectActivity.isDeepLink = false;
                startActivity(new Intent(getApplicationContext(), HomeActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            } else {
                finish();
            }
        } else if (RedirectActivity.isDeepLink) {
            RedirectActivity.isDeepLink = false;
            startActivity(new Intent(getApplicationContext(), HomeActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        } else
            finish();
        Timber.tag("OnBack").v("onBackPressed");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        // Routes taps from the views registered in onCreate, plus profile_lay, by view id.
        switch (v.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;

            case R.id.BTNcreatePost:
                Intent intent = new Intent(this, SubscriptionFilePostActivity.class);
                // The post screen gets the resolved packageId and the title from the last detail
                // response.
                intent.putExtra("package_id", packageId);
                intent.putExtra("packageName", packageDetail.getTitle());
                startActivity(intent);
                break;

            case R.id.BTNposts:
                Intent inte = new Intent(this, MonthlySubscriptionActivity.class);
                inte.putExtra("package_id", packageId);
                startActivity(inte);
                break;

            // Opens the package editor with a serialized Result. When packageResult exists it gets
            // the limit number from the detail; when it is null, a Result is assembled field by
            // field from packageDetail.
            case R.id.IMGEdit:
                Intent mIntent = new Intent(this, CreatePackageActivity.class);
                mIntent.putExtra("forEdit", true);
                if (packageResult != null && packageDetail != null) {
                    packageResult.setLimitedNumber(packageDetail.getLimitedNumber());
                    mIntent.putExtra("data", new Gson().toJson(packageResult));
                } else if (packageResult == null) {
                    packageResult = new Result();
                    packageResult.set_id(packageDetail.get_id());
                    packageResult.setLimitedNumber(packageDetail.getLimitedNumber());
                    packageResult.setIsLimited(packageDetail.getIsLimited());
                    packageResult.setStatus(packageDetail.getStatus());
                    packageResult.setPackageId(packageId);
                    ExtrasPackage extras = new ExtrasPackage();
                    extras.setWhatsAppSupport(packageDetail.getExtra().getWhatsAppSupport());
                    packageResult.setExtra(extras);
                    packageResult.setAttachment(packageDetail.getAttachment());
                    packageResult.setTitle(packageDetail.getTitle());
                    packageResult.setDescription(packageDetail.getDescription());
                    packageResult.setPackageCategory(packageDetail.getPackageCategory());
                    packageResult.setPaymentType(packageDetail.getPaymentType());
                    packageResult.setAskShippingAddress(packageDetail.getAskShippingAddress());
                    packageResult.setPrice(packageDetail.getPrice());
                    mIntent.putExtra("data", new Gson().toJson(packageResult));
                }
                startActivity(mIntent);
                break;

            case R.id.IMGshare:
                sharePackage();
                break;

            case R.id.TVcancel:
                unSubscribePackage();
                break;

            case R.id.TVtryNow:
                Timber.e(" Purchase button click  -- > ");
                Timber.e(" Purchase button click  -- > " + TVtryNow.getText().toString());
                // Users who fail isUserValid are sent to redirectUser instead of acting.
                if (isUserValid()) {
                    // Disables the button for 2 seconds so a double tap cannot start two subscribe
                    // requests.
                    TVtryNow.setEnabled(false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            TVtryNow.setEnabled(true);
                        }
                    }, 2000);
                    // The action is chosen from the label PurchaseButtonLogic set: the three inert
                    // labels do nothing, purchase now and purchase again call getOrderId, and
                    // anything else, such as manage your orders, opens the order list or timeline.
                    if (TVtryNow.getText().toString().equalsIgnoreCase(getString(R.string.already_purchased)) ||
                            TVtryNow.getText().toString().contains(getString(R.string.no_orders)) ||
                            TVtryNow.getText().toString().contains(getString(R.string.purchase_limit_reached))) {
                        // no action for these states
                    } else if (TVtryNow.getText().toString().contains(getString(R.string.purchase_now))) {
                        getOrderId();
                    } else if (TVtryNow.getText().toString().contains(getString(R.string.purchase_again))) {
                        getOrderId();
                    } else {
                        // open the order list or timeline
                        getPackageIdLogic();
                        // Subscribers go to their timeline; both "order_id" and "_id" carry the
                        // order id from packageResult.
                        if (isFromSubscriber) {
                            Intent intent1 = new Intent(getApplicationContext(), PayperTimeLine.class);
                            intent1.putExtra("item_id", packageResult.get_id());
                            intent1.putExtra("purchaser_id", packageResult.getUser());
                            intent1.putExtra("package_title", packageResult.getTitle());
                            intent1.putExtra("package_id", packageId);
                            intent1.putExtra("order_id", packageResult.getOrderId());
                            intent1.putExtra("_id", packageResult.getOrderId());
                            intent1.putExtra("isSubscriber", true);
                            startActivity(intent1);
                        } else if (isFromShare && packageDetail != null && !packageDetail.getUser().get_id().equalsIgnoreCase(purchaserId)) {
                            // shared package of another creator: nothing to open
                        } else if (isFromShare && packageDetail != null && packageDetail.getUser().get_id().equalsIgnoreCase(purchaserId)) {
                            Intent in = new Intent(this, OrderListActivity.class);
                            in.putExtra("package_id", packageId);
                            in.putExtra("package_title", packageDetail.getTitle());
                            in.putExtra("payment_type", packageDetail.getPaymentType());
                            startActivity(in);
                        } else {
                            // Creators coming from their own list get the order list with title
                            // and payment type from packageResult; other viewers get it only when
                            // they created the package.
                            if (isFromCreator) {
                                Intent orderListIntent = new Intent(this, OrderListActivity.class);
                                orderListIntent.putExtra("package_id", packageId);
                                orderListIntent.putExtra("package_title", packageResult.getTitle());
                                orderListIntent.putExtra("payment_type", packageResult.getPaymentType());
                                startActivity(orderListIntent);
                            } else if (packageDetail != null && packageDetail.getUser().get_id().equalsIgnoreCase(purchaserId)) {
                                Intent in = new Intent(this, OrderListActivity.class);
                                in.putExtra("package_id", packageId);
                                in.putExtra("package_title", packageDetail.getTitle());
                                in.putExtra("payment_type", packageDetail.getPaymentType());
                                startActivity(in);
                            }
                        }
                    }
                } else
                    redirectUser();
                break;

            case R.id.const_profile_icon:
            case R.id.profile_lay:
                // Opens the creator's profile; an exception, such as packageDetail lacking a user
                // before any response, is only printed.
                if (isUserValid()) {
                    try {
                        Intent in = new Intent(PackageDetailActivity.this, UserProfileActivity.class);
                        in.putExtra("user_id", "" + packageDetail.getUser().get_id());
                        startActivity(in);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else
                    redirectUser();
                break;
        }
    }

    /**
     * Binds views, registers click handlers, reads the entry flags and the "data" Result, caches
     * the user id, then calls getJson. For routes other than share and notification it pre-fills
     * banner, title, price and description from the passed Result, so the screen is not blank
     * while the request runs.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_webview);
        ButterKnife.bind(this);
        // JavaScript is enabled for the HTML description loaded into the WebView.
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setBackgroundColor(this.getApplicationContext().getResources().getColor(android.R.color.transparent));

        fbLogger = AppEventsLogger.newLogger(this);
        if (getIntent() != null) {
            isFromShare = getIntent().getBooleanExtra("fromShare", false);
            orderId = getIntent().getStringExtra("order_id");
        }

        imgBack.setOnClickListener(this);
        BTNsupport.setOnClickListener(this);
        // BTNsupport gets the click listener but is disabled, so it acts as a label.
        BTNsupport.setEnabled(false);
        TVtryNow.setOnClickListener(this);
        TVcancel.setOnClickListener(this);
        IMGEdit.setOnClickListener(this);
        const_profile_icon.setOnClickListener(this);
        IMGshare.setOnClickListener(this);
        BTNposts.setOnClickListener(this);
        BTNcreatePost.setOnClickListener(this);

        findViewById(R.id.profile_lay).setOnClickListener(this);
        isFromCreator = getIntent().getExtras().getBoolean("fromCreator");
        isFromSubscriber = getIntent().getExtras().getBoolean("fromSubscriber");
        isFromCurator = getIntent().getExtras().getBoolean("fromCurator");
        isFromDiscover = getIntent().getExtras().getBoolean("fromDiscover");
        isFromNotification = getIntent().getExtras().getBoolean("fromNotification");

        // Gson parses the "data" extra into the Result that getJson and the pre-fill below read.
        packageResult = new Gson().fromJson(getIntent().getExtras().getString("data"), Result.class);
        // The cached package info holds the signed-in user's id; when it cannot be parsed to data,
        // currentUserId stays empty.
        Data data = new Gson().fromJson(MyDreamMoviePref.getPackageInfo(), Data.class);
        if (data != null) {
            currentUserId = data.getUserId();
        }
        // getJson runs before showDialog; its callbacks arrive later on the main thread, so the
        // progress dialog shown next is dismissed when the response lands.
        getJson();
        showDialog();
        if (!isFromNotification && !isFromShare) {
            if (!TextUtils.isEmpty(packageResult.getAttachment())) {
                Glide.with(this)
                        .load(packageResult.getAttachment())
                        .into(mBanner);
            }

            if (!TextUtils.isEmpty(packageResult.getTitle())) {
                mBannerTitle.setText(packageResult.getTitle());
            }

            if (!TextUtils.isEmpty(packageResult.getPrice() + "")) {
                mPrice.setText("Rs. " + packageResult.getPrice() + getString(R.string.inr));
            }

            if (!TextUtils.isEmpty(packageResult.getDescription()))
                webView.loadData(packageResult.getDescription(), "text/html", "UTF-8");
        }
        // Preloads Razorpay Checkout resources so the checkout opens faster when the user buys.
        Checkout.preload(getApplicationContext());
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Logs a cancellation, takes the "description" field of Razorpay's payment data as the message
     * and shows it, or a generic failure text when it is empty or missing. Passing false means the
     * dialog's OK only dismisses it.
     */
    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        fbLogPurchaseCancelled();
        String errorMessage = "";
        try {
            errorMessage = paymentData.getData().getString("description");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showPaymentDialog(false, TextUtils.isEmpty(errorMessage) ? getString(R.string.payment_failed) : errorMessage,
                getString(R.string.payment_status));
    }

    /**
     * Reports the payment to the server with packageId, purchaserId, the Razorpay order or
     * subscription id stored in paymentId, the payment id and signature from Checkout, and
     * orderId. On status 200 it refreshes the detail and shows a success dialog whose OK leads
     * home; otherwise it shows a failure dialog.
     */
    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        Timber.tag(TAG).e("onPaymentSuccess " + new Gson().toJson(paymentData));
        if (isNetworkAvailable()) {
            getPackageIdLogic();
            RetroClientService.getPackageService().updatePackagePaymentStatus(packageId, purchaserId,
                    paymentId, paymentData.getPaymentId(), paymentData.getSignature(), orderId).
                    enqueue(new Callback<BaseResponse<Boolean>>() {
                        @Override
                        public void onResponse(@NonNull Call<BaseResponse<Boolean>> call,
                                               @NonNull Response<BaseResponse<Boolean>> response) {
                            if (response.isSuccessful() && response.body().getStatus() == 200) {
                                fbLogPurchaseComplete();
                                Timber.e("Payment success");
                                refreshPackageDetail(true);
                                showPaymentDialog(true, getString(R.string.payment_success_message),
                                        getString(R.string.payment_status));
                            } else {
                                fbLogPurchaseError();
                                Timber.e("Payment failed");
                                showPaymentDialog(false, getString(R.string.payment_failed),
                                        getString(R.string.payment_status));
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<BaseResponse<Boolean>> call, @NonNull Throwable t) {
                            showPaymentDialog(false, getString(R.string.payment_failed),
                                    getString(R.string.payment_status));
                        }
                    });
        } else {
            showSnackbar(this, getString(R.string.you_are_offline));
        }
    }

    /**
     * Runs on every resume, including just after onCreate, so the first open sends two detail
     * requests; returning from editing or ordering reloads the screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getJson();
        setPageTracker(packageDetail);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Shows a one-button message dialog; when isFinishActivity is true, OK also goes back through
     * onBackPressed. The message is set only when the dialog is built, so a call while one already
     * exists keeps the earlier text.
     */
    public void showNopackageDialog(boolean isFinishActivity, String msg) {
        if (noPackageDialog == null) {
            noPackageDialog = new Dialog(this);
            noPackageDialog.setCancelable(false);
            noPackageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            noPackageDialog.setContentView(R.layout.common_dialogue);
            noPackageDialog.getWindow().setBackgroundDrawable(null);
            noPackageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            noPackageDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialogTitleView = noPackageDialog.findViewById(R.id.TVdialogueTitle);
            dialogMessageView = noPackageDialog.findViewById(R.id.TVdialogueMessage);
            dialogCloseView = noPackageDialog.findViewById(R.id.BTNdialogueClose);
            dialogCloseView.setVisibility(View.GONE);
            dialogOkView = noPackageDialog.findViewById(R.id.BTNdialogueOk);
            noPackageDialog.create();
            dialogMessageView.setText(msg);
            dialogTitleView.setText(getString(R.string.message));
            dialogOkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    noPackageDialog.dismiss();
                    noPackageDialog = null;
                    if (isFinishActivity)
                        onBackPressed();
                }
            });
            dialogCloseView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    noPackageDialog.dismiss();
                    noPackageDialog = null;
                }
            });
        }
        if (noPackageDialog != null && !noPackageDialog.isShowing())
            noPackageDialog.show();
    }

    /**
     * Shows a two-button message dialog; close only dismisses it. With isFinishActivity true, OK
     * sets the go-to-subscribe preference, then starts Home with "setGoToSubscribePage" in a
     * cleared task and finishes this screen. Like the other dialogs, its text is fixed at
     * creation.
     */
    public void showPaymentDialog(boolean isFinishActivity, String msg, String title) {
        if (paymentDialog == null) {
            paymentDialog = new Dialog(this);
            paymentDialog.setCancelable(false);
            paymentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            paymentDialog.setContentView(R.layout.common_dialogue);
            paymentDialog.getWindow().setBackgroundDrawable(null);
            paymentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            paymentDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialogTitleView = paymentDialog.findViewById(R.id.TVdialogueTitle);
            dialogMessageView = paymentDialog.findViewById(R.id.TVdialogueMessage);
            dialogCloseView = paymentDialog.findViewById(R.id.BTNdialogueClose);
            dialogOkView = paymentDialog.findViewById(R.id.BTNdialogueOk);
            paymentDialog.create();
            dialogMessageView.setText(msg);
            dialogTitleView.setText(title);
            dialogOkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    paymentDialog.dismiss();
                    paymentDialog = null;
                    if (isFinishActivity) {
                        MyDreamMoviePref.setGoToSubscribePage(true);
                        if (MyDreamMoviePref.goToSubscribePage()) {
                            Intent in = new Intent(new Intent(getApplicationContext(), HomeActivity.class));
                            in.putExtra("setGoToSubscribePage", true);
                            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(in);
                            finish();
                        } else
                            onBackPressed();
                    }
                }
            });
            dialogCloseView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    paymentDialog.dismiss();
                    paymentDialog = null;
                }
            });
        }
        if (paymentDialog != null && !paymentDialog.isShowing())
            paymentDialog.show();
    }

    /**
     * Opens Razorpay Checkout for the order or subscription the server just created. Payment
     * results arrive at onPaymentSuccess or onPaymentError, which need orderId and paymentId set
     * here.
     */
    public void startPayment(SubscribeResp subscribeResp) {
        final Activity activity = this;
        final Checkout co = new Checkout();
        co.setKeyID(RAZORPAYKEYID);
        // PAYPERCREATION packages, and any response whose Razorpay entity is "order", use the
        // order's id; other monthly payments use the package subscription's id.
        if (packageDetail.getPaymentType().equalsIgnoreCase("PAYPERCREATION") ||
                subscribeResp.getRazorPay().getEntity().equalsIgnoreCase("order")) {
            orderId = subscribeResp.getOrder().get_id();
        } else {
            orderId = subscribeResp.getmPackageSubscription().get_id();
        }

        paymentId = subscribeResp.getRazorPay().getId();
        co.setImage(R.mipmap.ic_dk);
        try {
            JSONObject options = new JSONObject();
            // Name for checkout and events: first "A" and last "B" give "A B"; an empty first name
            // gives just the last name.
            userName = subscribeResp.getUser().getFirstName();
            if (TextUtils.isEmpty(userName))
                userName = subscribeResp.getUser().getLastName();
            else userName = userName + " " + subscribeResp.getUser().getLastName();

            // Email falls back from the subscribe response to the stored email and then to the
            // cached profile; a malformed cache leaves it empty.
            String email = subscribeResp.getUser().getEmail();
            if (TextUtils.isEmpty(email))
                email = MyDreamMoviePref.getUserEmail();

            if (TextUtils.isEmpty(email)) {
                try {
                    ProfileModel profileModel = new Gson().fromJson(MyDreamMoviePref.getProfileCache(), ProfileModel.class);
                    email = profileModel.getEmail();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            // Phone number follows the same fallbacks as the email.
            String pno = subscribeResp.getUser().getPhone();
            if (TextUtils.isEmpty(pno))
                pno = MyDreamMoviePref.getUserPhoneNumber();

            if (TextUtils.isEmpty(pno)) {
                try {
                    ProfileModel profileModel = new Gson().fromJson(MyDreamMoviePref.getProfileCache(), ProfileModel.class);
                    pno = profileModel.getPhone();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            options.put("name", userName);
            options.put("image", "http://cdn.app.example/appassets/logo.png");
            // Checkout takes order_id for one-time orders and subscription_id for recurring ones,
            // using the same test as the orderId choice above.
            if (packageDetail.getPaymentType().equalsIgnoreCase("PAYPERCREATION") ||
                    subscribeResp.getRazorPay().getEntity().equalsIgnoreCase("order")) {
                options.put("order_id", subscribeResp.getRazorPay().getId());
            } else {
                options.put("subscription_id", subscribeResp.getRazorPay().getId());
            }
            options.put("theme.color", "#ed195b");
            options.put("prefill.email", email);
            options.put("prefill.contact", pno);
            // Any exception while building the options or opening checkout is only logged, so the
            // user sees no payment screen and no message.
            co.open(activity, options);
            Timber.tag("RazorPay").v("PAYMENT MODEL :  " + packageDetail.getPaymentType() + " ===>  " + options);
        } catch (Exception e) {
            Timber.tag(TAG).e("Error in starting Razorpay Checkout");
        }
    }

    /**
     * Variant used when sharing: same parameters as the screen-view tracker but logged as a
     * Firebase share event.
     */
    private void setPageTracker(PackageDetailRes packageDetail, boolean isFromShare) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Package Detail");
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "PackageDetailActivity");
        if (packageDetail != null && packageDetail.getTitle() != null)
            params.putString("package_name", packageDetail.getTitle());
        MyDreamMovieApplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, params);
    }

}
