/*
 * Keeps two parallel lists, with a title and its packages at the same index; addSection fills both
 * together, and getItemCount counts the titles. setPackageDataHolder rebuilds them from a response
 * and refreshes everything. Each bound section gets a new child adapter over its own copy of the
 * packages.
 */
package com.telretix.app.mocktest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telretix.app.CommonModel.MockTestPackage.PackageData;
import com.telretix.app.R;
import com.telretix.app.mocktest.model.mock_package.AllPackageResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * One section per non-empty package list, in the order Live, Free, Paid. Each section is a title
 * above a horizontal list of compact package cards.
 */
public class MockPackageMainAdapter extends RecyclerView.Adapter<MockPackageMainAdapter.ViewHolder> {

    private Context context;
    private List<String> sectionTitles = new ArrayList<>();
    private List<ArrayList<PackageData>> sectionPackages = new ArrayList<>();

    public MockPackageMainAdapter(Context context) {
        this.context = context;
    }

    public void clearAll() {
        sectionTitles.clear();
        sectionPackages.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the sections with those of data.
     */
    public void setPackageDataHolder(AllPackageResponse.AllPackageData data) {
        sectionTitles.clear();
        sectionPackages.clear();
        // Null data leaves no sections, so the list shows empty after the refresh.
        if (data != null) {
            addSection("Live", data.getLivePackageList());
            addSection("Free", data.getFreePackageList());
            // Empty lists are skipped, so with no live, 3 free and 2 paid packages the sections
            // are Free at 0 and Paid at 1.
            addSection("Paid", data.getPaidPackageList());
        }
        notifyDataSetChanged();
    }

    private void addSection(String title, List<PackageData> packages) {
        if (packages != null && !packages.isEmpty()) {
            sectionTitles.add(title);
            // Copied so the child adapter's addAll never changes the response's lists.
            sectionPackages.add(new ArrayList<>(packages));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.row_mock_package_section, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvTitle.setText(sectionTitles.get(position));
        // false and true give 220 dp cards with the type hidden. The child gets neither the
        // subscription flag nor the tutor flag, so it shows authors and prices.
        holder.rvPackages.setAdapter(new MockPackageChildAdapter(context, false, true, sectionPackages.get(position)));
    }

    @Override
    public int getItemCount() {
        return sectionTitles.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private RecyclerView rvPackages;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_section_title);
            rvPackages = itemView.findViewById(R.id.rv_section_packages);
            // Set once per holder, so rebinding only swaps the adapter.
            rvPackages.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
    }
}
