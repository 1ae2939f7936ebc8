/*
 * Stand-in for androidx.viewbinding: the interface that the hand-written binding classes in
 * com.telretix.app.databinding implement.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A binding holds the views of one inflated layout; getRoot is the top view of that layout.
 */
public interface ViewBinding {

    @NonNull
    View getRoot();
}
