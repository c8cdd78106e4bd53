/*
 * Replacement for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links, not served
 * here): only the members the app uses. The deep link a dynamic link stands for.
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import androidx.annotation.Nullable;

public class PendingDynamicLinkData {

    private final Uri link;

    PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    @Nullable
    public Uri getLink() {
        return link;
    }
}
