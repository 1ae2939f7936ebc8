package com.telretix.app.utils;

import android.app.Activity;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

public class DesignMethod {

    /**
     * Draws a divider line between the rows of a vertical list.
     */
    public static void setVerticalLineBigDivider(Activity activity, RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
    }
}
