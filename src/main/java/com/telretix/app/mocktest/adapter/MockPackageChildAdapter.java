/*
 * Renders a caller-owned list of PackageData: each row's width is set when the row is created, and
 * its texts are filled when it is bound. The subscription and tutor flags are plain setters with
 * no refresh, so they affect only rows bound after they are set. addAll grows the list in place
 * and announces just the new range.
 */
package com.telretix.app.mocktest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telretix.app.CommonModel.MockTestPackage.PackageData;
import com.telretix.app.R;

import java.util.ArrayList;

/**
 * Mock test package rows: title, author, type and price. fullWidth rows span the list (a
 * vertical list); otherwise each row is a fixed-width card for a horizontal list. compact hides
 * the type label.
 */
public class MockPackageChildAdapter extends RecyclerView.Adapter<MockPackageChildAdapter.ViewHolder> {

    private static final int CARD_WIDTH_DP = 220;

    private Context context;
    private boolean fullWidth;
    private boolean compact;
    private ArrayList<PackageData> packageList;
    private boolean isSubscribed;
    private boolean isFromTutor;

    public MockPackageChildAdapter(Context context, boolean fullWidth, boolean compact, ArrayList<PackageData> packageList) {
        this.context = context;
        this.fullWidth = fullWidth;
        this.compact = compact;
        // The list is kept, not copied, so addAll also grows the caller's list.
        this.packageList = packageList;
    }

    /**
     * A subscribed user sees "Subscribed" instead of the price.
     */
    public void setSubscription(boolean isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    /**
     * When the list is a tutor's own packages, the author line is hidden.
     */
    public void fromTutor(boolean isFromTutor) {
        this.isFromTutor = isFromTutor;
    }

    public void addAll(ArrayList<PackageData> list) {
        // Null or empty input is ignored, so no empty range is announced.
        if (list == null || list.isEmpty()) {
            return;
        }
        // The old size is the first new index: 10 existing rows plus 5 new ones inserts positions
        // 10 to 14.
        int start = packageList.size();
        packageList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_mock_package, parent, false);
        // Inflating with the parent and attachToRoot false gives the view layout params from that
        // parent, so params is set here.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (fullWidth) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            // Converts dp to pixels: at density 2.0 a card is 440 px, and at 2.625 it is 577.5,
            // cut to 577.
            params.width = (int) (CARD_WIDTH_DP * context.getResources().getDisplayMetrics().density);
        }
        view.setLayoutParams(params);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PackageData data = packageList.get(position);
        holder.tvTitle.setText(data.getTitle());
        // Visibility is set in both branches because a recycled holder keeps whatever an earlier
        // row gave it.
        if (isFromTutor) {
            holder.tvAuthor.setVisibility(View.GONE);
        } else {
            holder.tvAuthor.setVisibility(View.VISIBLE);
            holder.tvAuthor.setText(data.getAuthor_name());
        }
        if (compact) {
            holder.tvType.setVisibility(View.GONE);
        } else {
            holder.tvType.setVisibility(View.VISIBLE);
            holder.tvType.setText(data.getType());
        }
        String price = data.getPrice();
        // Subscription wins over price. Otherwise a null, empty or exactly "0" price shows "Free",
        // and any other string, such as "499", shows "₹499".
        if (isSubscribed) {
            holder.tvPrice.setText("Subscribed");
        } else if (price == null || price.isEmpty() || price.equals("0")) {
            holder.tvPrice.setText("Free");
        } else {
            holder.tvPrice.setText("₹" + price);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return packageList == null ? 0 : packageList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvAuthor;
        private TextView tvType;
        private TextView tvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_package_title);
            tvAuthor = itemView.findViewById(R.id.tv_package_author);
            tvType = itemView.findViewById(R.id.tv_package_type);
            tvPrice = itemView.findViewById(R.id.tv_package_price);
        }
    }
}
