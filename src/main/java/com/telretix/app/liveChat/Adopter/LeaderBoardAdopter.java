package com.telretix.app.liveChat.Adopter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telretix.app.R;
import com.telretix.app.liveChat.Model.LeaderBoard;

import java.util.List;

/**
 * Rows of a live quiz leaderboard. big false gives compact rows (rank and name) for a horizontal
 * list; big true gives full rows with rank, name, right or wrong and the seconds taken. The
 * activity is accepted for the callers but not needed.
 */
public class LeaderBoardAdopter extends RecyclerView.Adapter<LeaderBoardAdopter.ViewHolder> {

    private List<LeaderBoard.LeaderBoardData> list;
    private boolean big;

    public LeaderBoardAdopter(List<LeaderBoard.LeaderBoardData> list, Activity activity, boolean big) {
        this.list = list;
        this.big = big;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = big ? R.layout.row_leader_board_big : R.layout.row_leader_board_small;
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LeaderBoard.LeaderBoardData data = list.get(position);
        holder.tvRank.setText(String.valueOf(data.getRank()));
        holder.tvName.setText(data.getName());
        // Only the full row has these views.
        if (big) {
            holder.tvResult.setText(data.isCorrect() ? "Right" : "Wrong");
            holder.tvResult.setTextColor(data.isCorrect() ? 0xFF2E7D32 : 0xFFC62828);
            holder.tvSeconds.setText(data.getSeconds() + " s");
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvRank;
        private TextView tvName;
        private TextView tvResult;
        private TextView tvSeconds;

        public ViewHolder(View itemView) {
            super(itemView);
            tvRank = itemView.findViewById(R.id.tv_rank);
            tvName = itemView.findViewById(R.id.tv_name);
            tvResult = itemView.findViewById(R.id.tv_result);
            tvSeconds = itemView.findViewById(R.id.tv_seconds);
        }
    }
}
