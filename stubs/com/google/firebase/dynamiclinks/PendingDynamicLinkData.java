/*
 * Stand-in for Firebase Dynamic Links: the resolved link that QRParser reads its query parameters
 * from.
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

/**
 * Made by FirebaseDynamicLinks.getDynamicLink; getLink is the deep link, never null.
 */
public class PendingDynamicLinkData {

    private final Uri link;

    PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
