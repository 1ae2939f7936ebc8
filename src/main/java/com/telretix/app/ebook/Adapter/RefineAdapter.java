/*
 * Shows refine choices as rows with a name and either a tick or a plain icon. The adapter never
 * changes the selection itself. A row tap passes its position to the listener, which builds the
 * new model and calls updateList. updateList redraws only the row it was given, so clearing an old
 * pick needs its own updateList call.
 */
package com.telretix.app.ebook.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telretix.app.R;
import com.telretix.app.ebook.Model.RefineModel;

import java.util.List;

/**
 * Entries of the refine popup, each with a tick when selected. A tap reports the position; the
 * listener decides the selection and calls updateList.
 */
public class RefineAdapter extends RecyclerView.Adapter<RefineAdapter.ViewHolder> {

    private Context context;
    private List<RefineModel> list;
    private onRefineChangeListener listener;

    public RefineAdapter(Context context, List<RefineModel> list, onRefineChangeListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    /**
     * Replaces the entry at pos and redraws that row.
     */
    public void updateList(int pos, RefineModel model) {
        // The list is edited in place, so it must be mutable and pos must be within 0..size-1.
        list.set(pos, model);
        notifyItemChanged(pos);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_refine, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RefineModel model = list.get(position);
        holder.tvName.setText(model.getName());
        // The icon follows only the model's flag, so a recycled row never keeps a stale tick.
        holder.ivSelect.setImageResource(model.isSelected() ? R.drawable.ic_select_tick : R.drawable.ic_select);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView ivSelect;
        private TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            ivSelect = itemView.findViewById(R.id.iv_refine_select);
            tvName = itemView.findViewById(R.id.tv_refine_name);
        }

        @Override
        public void onClick(View v) {
            // Taps on a row with no current adapter position, such as one being removed, are
            // dropped.
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onRefineChanged(position);
            }
        }
    }

    /**
     * Receives only the tapped position, not the model.
     */
    public interface onRefineChangeListener {
        void onRefineChanged(int pos);
    }
}
