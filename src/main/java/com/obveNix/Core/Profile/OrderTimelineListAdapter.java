/*
 * Shows an order's timeline as a chat-style list in a RecyclerView, with one row_time_line row per
 * TimeLine entry. Callers hand in the list through the constructor or a setTimelineData overload,
 * then call update to redraw. onBindViewHolder places each entry on the right for the signed-in
 * user and on the left for anyone else. Entries with an attachment get a download button whose
 * click is passed to the caller's ClickAction. They also get an open button, shown once the file
 * named DK_ plus the getFilename parts exists in Variables.downloadDirectory, which launches a
 * viewer through a FileProvider URI.
 */
package com.obveNix.Core.Profile;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obveNix.Core.Profile.Model.DataTime;
import com.obveNix.Core.Profile.Model.TimeLine;
import com.obveNix.Core.Profile.Model.TimelineSuccessModel;
import com.obveNix.Core.SimpleClasses.Variables;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OrderTimelineListAdapter extends RecyclerView.Adapter<OrderTimelineListAdapter.ViewHolder> {

    /**
     * Callback the host supplies to perform a download. It receives the row's download button so
     * it can update it, the attachment link as stored on the entry, and the local file name that
     * the adapter later checks for on disk.
     */
    public interface ClickAction {
        void doDownload(Context context, Button btn, String link, String filename);
    }

    ClickAction clickAction;

    private final Context mContext;
    private final FragmentActivity activity;
    /**
     * Holds the list reference that was passed in, not a copy, so changes made to the caller's
     * list appear on the next update().
     */
    private List<TimeLine> mTimeLine = new ArrayList<>();


    public OrderTimelineListAdapter(List<TimeLine> mBids, Context mContext, FragmentActivity activity, ClickAction clickAction) {
        this.mContext = mContext;
        this.activity = activity;
        this.clickAction = clickAction;
        this.mTimeLine = mBids;
    }


    @NonNull
    @Override
    public OrderTimelineListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params are resolved against it.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_time_line, parent, false);
        ViewHolder vh = new OrderTimelineListAdapter.ViewHolder(v);
        return vh;
    }

    private boolean checkFileExist(String filename) {
        // Directory and name are joined by plain string concatenation with no separator added, so
        // the directory value has to end with a path separator for the intended file to be found.
        File fileDownloaded = new File(Variables.downloadDirectory + filename);
        return fileDownloaded.exists();
    }

    private void openDownloadedFolder(String filename) {
        Intent intent =
                new Intent(Intent.ACTION_VIEW);
        File mfile = new File(Variables.downloadDirectory + filename);
        // Exposes the file through the FileProvider registered under this authority; getUriForFile
        // throws IllegalArgumentException if the file lies outside the provider's configured
        // paths.
        Uri uri = FileProvider.getUriForFile(mContext,
                "com.obveNix.provider",
                mfile);

        if (filename.contains(".doc") || filename.contains(".docx")) {
            // Word document
            intent.setDataAndType(uri, "application/msword");
        } else if (filename.contains(".pdf")) {
            // PDF file
            intent.setDataAndType(uri, "application/pdf");
        } else if (filename.contains(".ppt") || filename.contains(".pptx")) {
            // Powerpoint file
            intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
        } else if (filename.contains(".xls") || filename.contains(".xlsx")) {
            // Excel file
            intent.setDataAndType(uri, "application/vnd.ms-excel");
        } else if (filename.contains(".zip")) {
            // ZIP file
            intent.setDataAndType(uri, "application/zip");
        } else if (filename.contains(".rar")) {
            // RAR file
            intent.setDataAndType(uri, "application/x-rar-compressed");
        } else if (filename.contains(".rtf")) {
            // RTF file
            intent.setDataAndType(uri, "application/rtf");
        } else if (filename.contains(".wav") || filename.contains(".mp3")) {
            // Audio file
            intent.setDataAndType(uri, "audio/mp3");
        } else if (filename.contains(".gif")) {
            // GIF file
            intent.setDataAndType(uri, "image/gif");
        } else if (filename.contains(".jpg") || filename.contains(".jpeg") || filename.contains(".png")) {
            // Image file
            intent.setDataAndType(uri, "image/jpeg");
        } else if (filename.contains(".txt")) {
            // Text file
            intent.setDataAndType(uri, "text/plain");
        } else if (filename.contains(".3gp") || filename.contains(".mpg") ||
                filename.contains(".mpeg") || filename.contains(".mpe") || filename.contains(".mp4") || filename.contains(".avi")) {
            // Video files
            intent.setDataAndType(uri, "video/*");
        } else {
            intent.setDataAndType(uri, "*/*");
        }

        // Grants the receiving app read access to the content URI; without this flag the viewer
        // could not open the file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setDataAndType(uri, "*/*");
            mContext.startActivity(intent);
        }
    }

    /**
     * Parses an ISO-8601 timestamp that carries milliseconds and a zone offset (XXX accepts Z or
     * ±hh:mm) and reformats it in the device's default time zone. The output is month, day, year
     * and 12-hour time when showTime is true, or the date alone otherwise. On a ParseException it
     * prints the trace and returns the empty string, so the row's time label is left blank.
     */
    public String convertTime(String inputPattern, boolean showTime) {

        String str = "";

        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US);

        Date date = null;
        try {
            date = inputFormat.parse(inputPattern);

            SimpleDateFormat outputFormat;

            if (showTime) {
                outputFormat = new SimpleDateFormat("MMM dd,yyyy , hh:mm aa", Locale.US);
            } else {
                outputFormat = new SimpleDateFormat("MMM dd,yyyy", Locale.US);
            }

            str = outputFormat.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return str;

    }

    /**
     * Splits an attachment path into [name, extension] using the last dot and the last slash
     * before it. For "uploads/report.pdf", splitting on dots gives ["uploads/report", "pdf"];
     * splitting the first part on slashes yields "report", so the result is ["report", "pdf"]. For
     * "a/b.v2.pdf", only the piece between the last two dots is kept, giving ["v2", "pdf"]. A path
     * with no dot leaves a single element, so the index length - 2 is -1 and an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    public List<String> getFilename(String file) {
        String[] splitFile = file.split("\\.");
        String extension = splitFile[splitFile.length - 1];
        System.out.println(extension);

        String[] splitFile2 = splitFile[splitFile.length - 2].split("/");
        String filename = splitFile2[splitFile2.length - 1];

        List<String> list = new ArrayList<String>();
        list.add(filename);
        list.add(extension);

        return list;
    }

    @Override
    public int getItemCount() {
        return mTimeLine.size();
    }

    /**
     * Replaces the list without notifying RecyclerView, so call update() afterwards to have the
     * rows redrawn.
     */
    public void setTimelineData(DataTime dataModel) {
        if (dataModel != null && dataModel.getTimeLine() != null) {
            // getTimeLine() may return null, in which case an empty list is used instead.
            mTimeLine = dataModel.getTimeLine();

        } else {
            mTimeLine = new ArrayList<>();
        }
    }
    /**
     * Works like the DataTime overload but unwraps the response's data first; a null anywhere
     * along that chain gives an empty list.
     */
    public void setTimelineData(TimelineSuccessModel dataModel) {
        if (dataModel != null && dataModel.getData() != null && dataModel.getData().getTimeLine() != null) {
            mTimeLine =dataModel.getData().getTimeLine();

        } else {
            mTimeLine = new ArrayList<>();
        }
    }

    /**
     * Redraws every row. It is needed after setTimelineData because neither overload notifies the
     * view on its own.
     */
    public  void update()
    {
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull OrderTimelineListAdapter.ViewHolder holder, int position) {
        if (mTimeLine != null) {

            // Stays empty when no user id is stored, so in that case an entry counts as the user's
            // own only if its user id is also empty.
            String userId = "";
            if (MyDreamMoviePref.getUserID() != null && !MyDreamMoviePref.getUserID().equals("")) {
                userId = MyDreamMoviePref.getUserID();
            }

            // Own entries go on the right. The name reads "You", the right avatar, badge and time
            // are used, and the content padding is 8, 8, 20, 8 sdp (left, top, right, bottom).
            // Every branch sets both the left and right views because holders are recycled and
            // would otherwise keep the previous row's state.
            if (mTimeLine.get(position).getUser().getId().equals(userId)) {
                holder.mName.setText("You");
                holder.mProfileRight.setVisibility(View.VISIBLE);
                holder.mProfileLeft.setVisibility(View.GONE);
                holder.mContent.setPadding((int) mContext.getResources().getDimension(R.dimen._8sdp),
                        (int) mContext.getResources().getDimension(R.dimen._8sdp),
                        (int) mContext.getResources().getDimension(R.dimen._20sdp),
                        (int) mContext.getResources().getDimension(R.dimen._8sdp));
                Glide.with(mContext).load(mTimeLine.get(position).getUser().getUserDp()).
                        apply(new RequestOptions().placeholder(R.drawable.place_holder)).into(holder.mUserDapRight);
                if (mTimeLine.get(position).getUser().isVerified()) {
                    holder.mVerifiedRight.setVisibility(View.VISIBLE);
                } else {
                    holder.mVerifiedRight.setVisibility(View.GONE);
                }
                holder.mTime.setVisibility(View.GONE);
                holder.mTimeRight.setVisibility(View.VISIBLE);
                holder.mTimeRight.setText("" + convertTime(mTimeLine.get(position).getTime(), true));
            } else {
                holder.mName.setText(mTimeLine.get(position).getUser().getFirstName()
                        + " " + mTimeLine.get(position).getUser().getLastName());
                holder.mProfileRight.setVisibility(View.GONE);
                holder.mProfileLeft.setVisibility(View.VISIBLE);
                holder.mContent.setPadding((int) mContext.getResources().getDimension(R.dimen._20sdp),
                        (int) mContext.getResources().getDimension(R.dimen._8sdp),
                        (int) mContext.getResources().getDimension(R.dimen._8sdp),
                        (int) mContext.getResources().getDimension(R.dimen._8sdp));
                Glide.with(mContext).load(mTimeLine.get(position).getUser().getUserDp()).
                        apply(new RequestOptions().placeholder(R.drawable.place_holder)).into(holder.mUserDap);
                if (mTimeLine.get(position).getUser().isVerified()) {
                    holder.mVerified.setVisibility(View.VISIBLE);
                } else {
                    holder.mVerified.setVisibility(View.GONE);
                }
                holder.mTime.setVisibility(View.VISIBLE);
                holder.mTimeRight.setVisibility(View.GONE);
                holder.mTime.setText("" + convertTime(mTimeLine.get(position).getTime(), true));
            }

            // Title and description are hidden when empty so that no blank line is reserved. Both
            // must be non-null, since equals is called on them.
            if (mTimeLine.get(position).getTitle().equals("")) {
                holder.mTitle.setVisibility(View.GONE);
            } else {
                holder.mTitle.setText(mTimeLine.get(position).getTitle());
                holder.mTitle.setVisibility(View.VISIBLE);
            }

            if (mTimeLine.get(position).getDescription().equals("")) {
                holder.mDescription.setVisibility(View.GONE);
            } else {
                holder.mDescription.setText(mTimeLine.get(position).getDescription());
                holder.mDescription.setVisibility(View.VISIBLE);
            }

            // An attachment's local name is DK_ plus the name and extension from getFilename; for
            // "uploads/report.pdf" that is DK_report.pdf. This name is both the button label and
            // the file checked on disk. If the file exists, the open button appears and the
            // download icon switches to a refresh icon. Otherwise open stays INVISIBLE, which
            // keeps its space in the row.
            if (!mTimeLine.get(position).getAttachment().equals("")) {
                holder.mDownload.setVisibility(View.VISIBLE);
                holder.mOpen.setVisibility(View.INVISIBLE);
                holder.mDownload.setText("DK_" + getFilename(mTimeLine.get(position).getAttachment()).get(0) + "." + getFilename(mTimeLine.get(position).getAttachment()).get(1));
                if (checkFileExist("DK_" + getFilename(mTimeLine.get(position).getAttachment()).get(0) + "." + getFilename(mTimeLine.get(position).getAttachment()).get(1))) {
                    holder.mOpen.setVisibility(View.VISIBLE);
                    holder.mDownload.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_refreshing, 0, 0, 0);
                } else {
                    holder.mOpen.setVisibility(View.INVISIBLE);
                    holder.mDownload.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_direct_download, 0, 0, 0);
                }
            } else {
                // Without an attachment both buttons are GONE, so they take up no space.
                holder.mDownload.setVisibility(View.GONE);
                holder.mOpen.setVisibility(View.GONE);
            }
            // Listeners are set on every bind, replacing the ones left from the row this holder
            // showed before. The click passes the raw attachment link and the same DK_ name, so
            // whatever file the callback saves under that name is what checkFileExist and
            // openDownloadedFolder look for.
            holder.mDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickAction.doDownload(mContext, holder.mDownload, mTimeLine.get(position).getAttachment(), "DK_" + getFilename(mTimeLine.get(position).getAttachment()).get(0) + "." + getFilename(mTimeLine.get(position).getAttachment()).get(1));
                }
            });
            holder.mOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDownloadedFolder("DK_" + getFilename(mTimeLine.get(position).getAttachment()).get(0) + "." + getFilename(mTimeLine.get(position).getAttachment()).get(1));
                }
            });


        }
    }

    /**
     * Holds one row's views. The fields are package-private so the generated
     * ViewHolder_ViewBinding can assign them when ButterKnife.bind runs in the constructor. The
     * unsuffixed avatar, badge and time views serve other users' entries, and the Right variants
     * serve the user's own.
     */
    class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.c_time)
        TextView mTime;


        @BindView(R.id.c_name)
        TextView mName;


        @BindView(R.id.c_description)
        TextView mDescription;

        @BindView(R.id.profileImageView)
        ImageView mUserDap;

        @BindView(R.id.imgVerifiedIcon)
        ImageView mVerified;

        @BindView(R.id.c_download)
        Button mDownload;

        @BindView(R.id.c_open)
        Button mOpen;

        @BindView(R.id.c_title)
        TextView mTitle;

        @BindView(R.id.const_profile_icon_right)
        ConstraintLayout mProfileRight;

        @BindView(R.id.const_profile_icon)
        ConstraintLayout mProfileLeft;

        @BindView(R.id.creator)
        ConstraintLayout mContent;

        @BindView(R.id.profileImageView_right)
        ImageView mUserDapRight;

        @BindView(R.id.imgVerifiedIcon_right)
        ImageView mVerifiedRight;

        @BindView(R.id.c_time_right)
        TextView mTimeRight;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }
}
