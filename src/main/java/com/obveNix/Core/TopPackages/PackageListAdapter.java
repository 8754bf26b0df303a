/*
 * Lists packages in a RecyclerView as cards with cover, avatar, verified badge, title, price,
 * owner name, HTML description, payment kind and hashtags. The constructor used fixes the card
 * width mode: the general one gives a narrower card and the one taking PackageViewAllActivity a
 * near full-width card. onCreateViewHolder inflates a row, and its ViewHolder wires every child
 * view to one click handler. onBindViewHolder refills every field from the item at that position,
 * so a recycled row carries nothing over. Any tap reports the item's package id to the
 * OnClickListener given at construction.
 */
package com.obveNix.Core.TopPackages;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obveNix.Core.TopPackages.Model.PackageList;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PackageListAdapter extends RecyclerView.Adapter<PackageListAdapter.ViewHolder> {

    //region Variabledeclaration
    private final Context mContext;
    /**
     * Kept by reference, not copied, so changes the caller makes to this list appear only after
     * the adapter is notified.
     */
    private List<PackageList> list;
    private FragmentActivity activity;
    /**
     * 0 selects the 68% card width and 1 the 95% width in onBindViewHolder; only the constructors
     * set it.
     */
    private int mType;

    public interface OnClickListener {
        void onViewPackage(String packageId);
    }

    private OnClickListener mListener;

    //endregion
    public PackageListAdapter(Context mContext, FragmentActivity activity, List<PackageList> list, OnClickListener listener) {
        this.mContext = mContext;
        this.list = list;
        this.activity = activity;
        this.mType = 0;
        this.mListener = listener;
    }

    /**
     * Used from the view-all screen, this constructor selects the wide card mode.
     */
    public PackageListAdapter(PackageViewAllActivity mContext, PackageViewAllActivity activity, ArrayList<PackageList> list, int _int, OnClickListener listener) {
        this.mContext = mContext;
        this.list = list;
        this.activity = activity;
        this.mType = 1;
        this.mListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than throwing.
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        if (list == null || list.size() == 0) {
            return;
        } else {

            //<editor-fold desc="create layout based on Type">
            switch (mType) {
                case 0:
                    // Width is a percentage of the stored screen width. It is multiplied before
                    // dividing so that integer division does not round it to zero, and a stored
                    // width of 0 falls back to a fixed pixel width. Example: 1440 px gives
                    // 1440*68/100 = 979 px.
                    holder.mCardView.setLayoutParams(new LinearLayout.LayoutParams(MyDreamMoviePref.getScreenWidth() == 0 ? 734 : MyDreamMoviePref.getScreenWidth() * 68 / 100, ViewGroup.LayoutParams.WRAP_CONTENT));
                    break;
                case 1:
                    // Same rule at 95%: 1440 px gives 1368 px.
                    holder.mCardView.setLayoutParams(new LinearLayout.LayoutParams(MyDreamMoviePref.getScreenWidth() == 0 ? 1015 : MyDreamMoviePref.getScreenWidth() * 95 / 100, ViewGroup.LayoutParams.WRAP_CONTENT));
                    break;
            }
            //</editor-fold>

            //<editor-fold desc="Set Data">
            holder.mBanner.setBackgroundTintList(ColorStateList.valueOf(Color.RED));
            // Glide loads images asynchronously, so the cover and avatar appear after binding
            // returns.
            Glide.with(mContext).load(list.get(position).getBannerCover()).into(holder.mBanner);
            Glide.with(mContext).load(list.get(position).getUserAvthar()).into(holder.mDp);
            // Both branches set the badge visibility, so a recycled row never keeps an earlier
            // item's state.
            if (list.get(position).getAccountVerified()) {
                holder.mVerified.setVisibility(View.VISIBLE);
            } else {
                holder.mVerified.setVisibility(View.GONE);
            }
            holder.mBannerTitle.setText(list.get(position).getBannerTitle());
            holder.mPrice.setText(list.get(position).getPrice());
            holder.mName.setText(list.get(position).getUserTitle());
            // The description is parsed as HTML, and compact mode separates block elements with
            // single line breaks.
            holder.mDescription.setText(HtmlCompat.fromHtml(list.get(position).getBannerDesc(), HtmlCompat.FROM_HTML_MODE_COMPACT));


            // Case is ignored, so "monthly" also counts as a subscription; any other value gets
            // the pay-per-package label.
            if (list.get(position).getPaymentType().equalsIgnoreCase("MONTHLY")) {
                holder.TVtryNow.setText(R.string.subscription);
            } else {
                holder.TVtryNow.setText(R.string.pay_per_package);
            }

            // When an item has no tags the text is cleared, so a recycled holder does not keep
            // hashtags from an earlier item.
            if (list.get(position).getTags()!=null &&  list.get(position).getTags().size() != 0) {
                StringBuilder str = new StringBuilder();
                for (String tag : list.get(position).getTags()) {
                    // Each tag gets a leading # and a trailing space: tags a and b give "#a #b ".
                    str.append("#").append(tag).append(" ");
                }
                holder.mHashTag.setText(str);
            } else {
                holder.mHashTag.setText("");
            }


        }

        //</editor-fold>
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_top_packages, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The class is non-static so onClick can read the adapter's list and listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.banner)
        ImageView mBanner;
        @BindView(R.id.card_view)
        CardView mCardView;
        @BindView(R.id.profileImageView)
        ImageView mDp;
        @BindView(R.id.imgVerifiedIcon)
        ImageView mVerified;
        @BindView(R.id.TVtitle)
        TextView mBannerTitle;
        @BindView(R.id.TVprice)
        TextView mPrice;
        @BindView(R.id.TVName)
        TextView mName;
        @BindView(R.id.LLtry)
        LinearLayout mTryBtn;
        @BindView(R.id.TVdescription)
        TextView mDescription;
        @BindView(R.id.TVHashTags)
        TextView mHashTag;
        @BindView(R.id.TVtryNow)
        TextView TVtryNow;
        @BindView(R.id.BTNsupport)
        TextView ShowOrder;
        @BindView(R.id.LAYtitle)
        LinearLayout LAYtitle;
        @BindView(R.id.layParent)
        LinearLayout layParent;


        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // A child view with its own click listener consumes the tap, so the row and each bound
            // child get the same handler and a tap anywhere on the card opens the package.
            itemView.setOnClickListener(this);
            mBanner.setOnClickListener(this);
            mCardView.setOnClickListener(this);
            mBannerTitle.setOnClickListener(this);
            mDp.setOnClickListener(this);
            mVerified.setOnClickListener(this);
            mPrice.setOnClickListener(this);
            mName.setOnClickListener(this);
            mTryBtn.setOnClickListener(this);
            mDescription.setOnClickListener(this);
            mHashTag.setOnClickListener(this);
            TVtryNow.setOnClickListener(this);
            ShowOrder.setOnClickListener(this);
            LAYtitle.setOnClickListener(this);
            layParent.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time rather than captured at bind time, so it stays
            // right after items move.
            Timber.tag("CLICK").v("PackageListAdapter Position " + getAbsoluteAdapterPosition());
            mListener.onViewPackage(list.get(getAbsoluteAdapterPosition()).getPackageId());
        }
    }

}
