/*
 * Binds a list of LiveCourseTodayClassesItem to RecyclerView rows of two kinds. Items with
 * isAdView set become native ad rows. All others become class rows showing a title, a thumbnail,
 * the schedule, optional attachment and quiz buttons, and a section header. Class rows alternate
 * their background by writing darkBackground flags back into the items during binding, so a row's
 * shade depends on the flag of the class row above it. Taps leave through listeners: attachments
 * go to LiveClassesViewListener, quizzes open QuizIntroductionActivity directly, and row taps go
 * to OnCourseDetailClickListener and to the zoomInterface set with setZoomInterface. The adapter
 * keeps the caller's list itself, so both add methods change that same list.
 */
package com.telretix.app.liveClasses.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.ads.nativetemplates.TemplateView;
import com.telretix.app.Admob.AdHelper;
import com.telretix.app.R;
import com.telretix.app.listener.LiveClassesViewListener;
import com.telretix.app.liveClasses.model.LiveCourseTodayClassesItem;
import com.telretix.app.presenter.OnCourseDetailClickListener;
import com.telretix.app.quiz.activity.QuizIntroductionActivity;
import com.telretix.app.utils.DateFormatUtil;
import com.telretix.app.utils.UnitIdHelper;

import java.text.SimpleDateFormat;
import java.util.List;

public class LiveClassesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    int all_class_start_pos = -1;
    private Context mContext;
    private List<LiveCourseTodayClassesItem> liveCourseTodayClassesItems;
    private LiveClassesViewListener liveClassesViewListener;
    private OnCourseDetailClickListener listener;
    private zoomInterface zoomInterface;
    /**
     * Set only by the six-argument constructor; the other constructor leaves it null, and ad rows
     * pass this value to AdHelper.
     */
    private Activity activity;
    private int mWidth;
    boolean isAllClass;
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ");
    private Integer showHeaderPosition;


    public LiveClassesAdapter(Activity activity, List<LiveCourseTodayClassesItem> liveCourseTodayClassesItems
            , Context mContext, OnCourseDetailClickListener listener, int mWidth
            , LiveClassesViewListener liveClassesViewListener
    ) {
        this.mContext = mContext;
        this.liveCourseTodayClassesItems = liveCourseTodayClassesItems;
        this.liveClassesViewListener = liveClassesViewListener;
        this.listener = listener;
        this.mWidth = mWidth;
        this.activity = activity;
    }

    /**
     * Constructor used by ZoomListActivity; it never assigns activity.
     */
    public LiveClassesAdapter(List<LiveCourseTodayClassesItem> liveCourseTodayClassesItems, Context mContext
            , OnCourseDetailClickListener listener, int mWidth, LiveClassesViewListener liveClassesViewListener
    ) {
        this.mContext = mContext;
        this.liveCourseTodayClassesItems = liveCourseTodayClassesItems;
        this.liveClassesViewListener = liveClassesViewListener;
        this.listener = listener;
        this.mWidth = mWidth;
    }

    /**
     * Optional; row taps skip the zoom callback while this is null.
     */
    public void setZoomInterface(zoomInterface zoomInterface) {
        this.zoomInterface = zoomInterface;
    }


    public void setShowHeaderPosition(Integer showHeaderPosition) {
        this.showHeaderPosition = showHeaderPosition;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 1 comes from getItemViewType for ad items. Both types use the same ViewHolder
        // class, and onBindViewHolder tells them apart by the item's flag rather than by the
        // holder.
        if (viewType == 1) {
            return new LiveClassesAdapter.ViewHolder(LayoutInflater.from(parent.getContext()) //creating the view
                    .inflate(R.layout.feed_post_details_banner_small, parent, false));
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext()) //creating the view
                .inflate(R.layout.row_item_live_classes, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        if (liveCourseTodayClassesItems.get(position).isAdView()) return 1;
        return 0;
    }

    public List<LiveCourseTodayClassesItem> getList() {
        return liveCourseTodayClassesItems;
    }

    /**
     * Appends to the shared list and refreshes every row. addToList further down appends without
     * notifying, so its caller must notify the adapter.
     */
    public void addToTheList(List<LiveCourseTodayClassesItem> newList) {
        liveCourseTodayClassesItems.addAll(newList);
        notifyDataSetChanged();
    }

    /**
     * Returns null only when the list is null; an out-of-range position still throws from
     * List.get.
     */
    public LiveCourseTodayClassesItem getItem(int position) {
        if (liveCourseTodayClassesItems != null) {
            return liveCourseTodayClassesItems.get(position);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder genericHolder, int position) {

        ViewHolder holder = (ViewHolder) genericHolder;

        // Ad rows get a new AdHelper on each bind and return before any class-row field is
        // touched.
        if (liveCourseTodayClassesItems.get(position).isAdView()) {
            AdHelper adHelper = new AdHelper(activity);
            adHelper.ShowNativeBannerAd(holder.templateView,
                    UnitIdHelper.parseAndSendRandomId("ca-app-pub-3940256099942544/2247696110,ca-app-pub-3940256099942544/2247696110"));
            return;
        }

        holder.txtTitle.setText(liveCourseTodayClassesItems.get(position).getTitle());
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.live_classes_icon);

        requestOptions.dontAnimate();
        // The thumbnail URL is built from the video id; when the id is null, no load is started
        // for this row.
        if (liveCourseTodayClassesItems.get(position).getVideoId() != null) {
            Glide.with(mContext).setDefaultRequestOptions(requestOptions)
                    .load("https://img.youtube.com/vi/" + liveCourseTodayClassesItems.get(position).getVideoId() + "/mqdefault.jpg")
                    .into(holder.iv_youtube);
        }

        // Date and time are joined with a single space before formatting; a null part becomes the
        // text "null" through string concatenation.
        String scheduleDateTime = liveCourseTodayClassesItems.get(position).getScheduleDate() + " " + liveCourseTodayClassesItems.get(position).getScheduleTime();
        holder.txtDescription.setText(DateFormatUtil.getFormattedDateUtil(scheduleDateTime));

        // Row 0 always shows the header, titled "Today's classes". Any row flagged showHeader shows
        // it with the "existing classes" title. Other rows hide it, because holders are reused.
        if (position == 0) {
            holder.title.setText("Today's classes");
            holder.header.setVisibility(View.VISIBLE);
        }
        if (liveCourseTodayClassesItems.get(position).isShowHeader()) {
            holder.title.setText(R.string.existing_classes);
            holder.header.setVisibility(View.VISIBLE);
        }
        // Hide the header unless this is the first row
        else { if(position != 0) holder.header.setVisibility(View.GONE);}

        // Attachment button visibility
        if (liveCourseTodayClassesItems.get(position).getAttachment_url() != null && !liveCourseTodayClassesItems.get(position).getAttachment_url().isEmpty()) {
            holder.lt_attachment.setVisibility(View.VISIBLE);
        } else holder.lt_attachment.setVisibility(View.GONE);

        // Quiz button visibility
        if (liveCourseTodayClassesItems.get(position).getQuiz_id() != null && liveCourseTodayClassesItems.get(position).getQuiz_id()!=0) {
            holder.lt_quiz.setVisibility(View.VISIBLE);
        } else holder.lt_quiz.setVisibility(View.GONE);

        // Attachment part
        holder.lt_attachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is looked up by the position captured at bind time, and its stored
                // attachment value is appended to a fixed storage path.
                String attachment_url="https://mps.sgp1.digitaloceanspaces.com/prod/docs/livecourses/"+liveCourseTodayClassesItems.get(position).getAttachment_url();
                liveClassesViewListener.viewLiveClassesDoc(attachment_url);
            }
        });

        // Quiz part
        holder.lt_quiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(mContext, QuizIntroductionActivity.class);
                Log.d("on click", "onClick: "+liveCourseTodayClassesItems.get(position).getQuiz_id());
                mIntent.putExtra("QUIZ_ID", liveCourseTodayClassesItems.get(position).getQuiz_id().intValue());
                mIntent.putExtra("FROM_QUIZ_LIST", true);
                mContext.startActivity(mIntent);
            }
        });

        // to set dark and white panel one after another
        try {
            // Example: for rows [class, class, ad, class], row 0 is dark and row 1 light. Row 2
            // returns early as an ad. Row 3 skips the ad and reads row 1, so it becomes dark. For
            // a class row at position 1 after an ad at 0, get(-1) throws and is swallowed, leaving
            // that item's flag as it was.
            if (position == 0)
                liveCourseTodayClassesItems.get(position).setDarkBackground(true);
            else {
                if (liveCourseTodayClassesItems.get(position - 1).isAdView())
                    liveCourseTodayClassesItems.get(position).setDarkBackground(!liveCourseTodayClassesItems.get(position - 2).isDarkBackground());
                else
                    liveCourseTodayClassesItems.get(position).setDarkBackground(!liveCourseTodayClassesItems.get(position - 1).isDarkBackground());
            }
        } catch (Exception e) {
        }

        // The flag is read back from the item, so rows bound out of order, for example while
        // scrolling up, reuse the shade stored earlier.
        if (liveCourseTodayClassesItems.get(position).isDarkBackground()) {
            holder.liveContainer.setBackgroundColor(mContext.getResources().getColor(R.color.mine_custom_light_grey));
        } else {
            holder.liveContainer.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

    }

    @Override
    public int getItemCount() {
        // The count includes ad items, since they are entries in the same list.
        return liveCourseTodayClassesItems.size();
    }

    public void addToList(List<LiveCourseTodayClassesItem> itemList) {
        liveCourseTodayClassesItems.addAll(itemList);
    }

    /**
     * Serves both row layouts; in ad rows, fields for views the layout lacks are simply never
     * read.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_youtube;
        private LinearLayout header;
        private TextView txtTitle;
        private TextView txtDescription;
        private LinearLayout lt_quiz, lt_attachment;
        private RelativeLayout liveContainer;
        private TextView title;
        TemplateView templateView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The whole row is clickable; onClick filters out ad rows.
            itemView.setOnClickListener(this);
            header = itemView.findViewById(R.id.header);
            iv_youtube = itemView.findViewById(R.id.iv_youtube);
            txtTitle = itemView.findViewById(R.id.tv_youtube_class_title);
            txtDescription = itemView.findViewById(R.id.txtDescription);
            lt_quiz = itemView.findViewById(R.id.lt_quiz);
            lt_attachment = itemView.findViewById(R.id.lt_attachment);
            liveContainer = itemView.findViewById(R.id.live_container);
            title = itemView.findViewById(R.id.title);
            templateView = itemView.findViewById(R.id.my_template_2);

        }

        @Override
        public void onClick(View v) {

            // A tap on a class row notifies both the course listener and the zoom interface,
            // whichever are set; an ad row notifies neither.
            if (liveCourseTodayClassesItems.get(getAdapterPosition()).isAdView())
                return;
            if (listener != null) {
                listener.onCourseClick(getAdapterPosition(), null, null);
            }
            if (LiveClassesAdapter.this.zoomInterface != null) {
                // Passes the tapped item's video id and password, and the item itself, to the
                // zoomInterface.
                LiveClassesAdapter.this.zoomInterface.cardClicked(liveCourseTodayClassesItems.get(getAdapterPosition()).getVideoId(), liveCourseTodayClassesItems.get(getAdapterPosition()).getVideoPassword(), liveCourseTodayClassesItems.get(getAdapterPosition()));
            }

        }
    }


}
