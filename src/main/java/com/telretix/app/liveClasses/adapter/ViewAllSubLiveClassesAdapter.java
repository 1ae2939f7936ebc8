/*
 * Binds rows from whichever of two caller-owned lists the flag picks, and the flag is fixed at
 * construction. Taps are reported as positions within that list. Only the "my" list can be changed
 * through the adapter, by appending or clearing, and each change is followed by a full refresh.
 */
package com.telretix.app.liveClasses.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telretix.app.R;
import com.telretix.app.liveClasses.model.LiveClassesCoursesItem;
import com.telretix.app.liveClasses.model.LiveClassesItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per live course: its title, video type and number of classes today. Shows the "my" list
 * when isMyLiveClasses, else the other list. The passed lists are kept, not copied, so callers
 * that change them change the rows.
 */
public class ViewAllSubLiveClassesAdapter extends RecyclerView.Adapter<ViewAllSubLiveClassesAdapter.ViewHolder> {

    private Context context;
    private List<LiveClassesItem> myLiveClassesList;
    private ArrayList<LiveClassesItem> otherLiveClassesList;
    private OnLiveClassesItemClickListener listener;
    /**
     * Set once in the constructor; getList, getItemCount and onBindViewHolder all read the list it
     * picks.
     */
    private boolean isMyLiveClasses;

    public ViewAllSubLiveClassesAdapter(Context context, List<LiveClassesItem> myLiveClassesList,
                                        ArrayList<LiveClassesItem> otherLiveClassesList,
                                        OnLiveClassesItemClickListener listener, boolean isMyLiveClasses) {
        this.context = context;
        this.myLiveClassesList = myLiveClassesList;
        this.otherLiveClassesList = otherLiveClassesList;
        this.listener = listener;
        this.isMyLiveClasses = isMyLiveClasses;
    }

    private List<LiveClassesItem> getList() {
        return isMyLiveClasses ? myLiveClassesList : otherLiveClassesList;
    }

    /**
     * Appends to the "my" list, the list object passed to the constructor.
     */
    public void addToMyLiveClassesList(List<LiveClassesItem> list) {
        // The change shows only when isMyLiveClasses is true; otherwise the rows come from the
        // other list and the refresh just rebinds them unchanged.
        myLiveClassesList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearMyLiveClassesList() {
        // Also empties the caller's own list object, since the adapter keeps that list rather than
        // a copy.
        myLiveClassesList.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.row_sub_live_classes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LiveClassesCoursesItem course = getList().get(position).getLiveClassesCoursesItem();
        // Rows are recycled, so a row with no course clears all three texts rather than keep those
        // of an earlier row.
        if (course == null) {
            holder.tvTitle.setText("");
            holder.tvVideoType.setText("");
            holder.tvTodayCount.setText("");
            return;
        }
        holder.tvTitle.setText(course.getTitle());
        holder.tvVideoType.setText(course.getVideo_type());
        // Builds the count text from the int, so a todayclassCount of 3 shows "3 classes today".
        holder.tvTodayCount.setText(course.getTodayclassCount() + " classes today");
    }

    @Override
    public int getItemCount() {
        List<LiveClassesItem> list = getList();
        // A null selected list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvTitle;
        private TextView tvVideoType;
        private TextView tvTodayCount;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            tvTitle = itemView.findViewById(R.id.tv_course_title);
            tvVideoType = itemView.findViewById(R.id.tv_video_type);
            tvTodayCount = itemView.findViewById(R.id.tv_today_class_count);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION comes back when the row is being removed or the data changed and layout
            // has not yet run; such taps are dropped.
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                // The position indexes the selected list, so the listener must read the same list
                // the flag picks.
                listener.onLiveClassesClick(position);
            }
        }
    }

    public interface OnLiveClassesItemClickListener {
        void onLiveClassesClick(int position);
    }
}
