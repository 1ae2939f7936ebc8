package com.telretix.app.liveChat.Adopter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telretix.app.R;
import com.telretix.app.liveChat.Model.GoLiveResponse;
import com.telretix.app.liveChat.Model.Options;

import java.util.List;

/**
 * The options of a live quiz question. In attempt mode the first tapped option is reported once
 * and highlighted; later taps do nothing. In result mode taps do nothing and each row shows its
 * percentage, the correct option and the user's own pick. The activity and the question are
 * accepted for the callers but not needed: the rows come from the options alone.
 */
public class LiveQuizAdapter extends RecyclerView.Adapter<LiveQuizAdapter.ViewHolder> {

    private static final int COLOR_DEFAULT = 0xFFFFFFFF;
    private static final int COLOR_PICKED = 0xFFBBDEFB;
    private static final int COLOR_CORRECT = 0xFFC8E6C9;

    private List<Options> options;
    private boolean isAttempt;
    private LiveQuizListerner listener;
    /**
     * Position picked in attempt mode, or -1 while nothing is picked.
     */
    private int pickedPosition = -1;

    public LiveQuizAdapter(Activity activity, GoLiveResponse goLiveResponse, List<Options> options,
                           boolean isAttempt, LiveQuizListerner listener) {
        this.options = options;
        this.isAttempt = isAttempt;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_live_quiz_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Options option = options.get(position);
        holder.tvOption.setText(option.getOption());
        if (isAttempt) {
            holder.tvCorrect.setVisibility(View.GONE);
            holder.tvPercentage.setVisibility(View.GONE);
            holder.tvYourAnswer.setVisibility(View.GONE);
            holder.container.setBackgroundColor(position == pickedPosition ? COLOR_PICKED : COLOR_DEFAULT);
        } else {
            holder.tvPercentage.setVisibility(View.VISIBLE);
            holder.tvPercentage.setText(option.getPercentage() + "%");
            holder.tvCorrect.setVisibility(option.isCorrect() ? View.VISIBLE : View.GONE);
            holder.container.setBackgroundColor(option.isCorrect() ? COLOR_CORRECT : COLOR_DEFAULT);
            if (option.isSelected()) {
                holder.tvYourAnswer.setText("Your answer");
                holder.tvYourAnswer.setVisibility(View.VISIBLE);
            } else {
                holder.tvYourAnswer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return options == null ? 0 : options.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private View container;
        private TextView tvCorrect;
        private TextView tvOption;
        private TextView tvPercentage;
        private TextView tvYourAnswer;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            container = itemView.findViewById(R.id.option_container);
            tvCorrect = itemView.findViewById(R.id.tv_option_correct);
            tvOption = itemView.findViewById(R.id.tv_option);
            tvPercentage = itemView.findViewById(R.id.tv_option_percentage);
            tvYourAnswer = itemView.findViewById(R.id.tv_your_answer);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // Only the first pick of an attempt counts.
            if (!isAttempt || pickedPosition != -1 || position == RecyclerView.NO_POSITION) {
                return;
            }
            pickedPosition = position;
            notifyItemChanged(position);
            if (listener != null) {
                listener.itemSelected(options.get(position));
            }
        }
    }

    public interface LiveQuizListerner {
        void itemSelected(Options options);
    }
}
