/*
 * Stand-in for Firebase Dynamic Links: resolves a scanned URL to its deep link. The dynamic-link
 * service is gone, so nothing is looked up: a long dynamic link carries its deep link in its
 * "link" query parameter, and any other URL is its own deep link.
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {

    private static final String LINK_PARAMETER = "link";

    private static FirebaseDynamicLinks instance;

    private FirebaseDynamicLinks() {
    }

    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null)
            instance = new FirebaseDynamicLinks();
        return instance;
    }

    /**
     * A task already completed with the deep link of the given URL. Its success listeners still
     * run later on the main thread.
     */
    public Task<PendingDynamicLinkData> getDynamicLink(Uri dynamicLinkUri) {
        Uri link = dynamicLinkUri;
        if (dynamicLinkUri.isHierarchical()) {
            String deepLink = dynamicLinkUri.getQueryParameter(LINK_PARAMETER);
            if (deepLink != null && !deepLink.isEmpty())
                link = Uri.parse(deepLink);
        }
        return Tasks.forResult(new PendingDynamicLinkData(link));
    }
}
