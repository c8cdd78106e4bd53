/*
 * Replacement for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links, not served
 * here): only the members the app uses. Resolves a link on the device, with no Firebase server: a
 * long dynamic link (https://<domain>/?link=<deep link>&...) gives its "link" parameter, any other
 * http(s) URL is taken as the deep link itself, and anything else resolves to null (not a link).
 */
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {

    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    @NonNull
    public static synchronized FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    /** The dynamic link in the intent's data, if any. */
    @NonNull
    public Task<PendingDynamicLinkData> getDynamicLink(@Nullable Intent intent) {
        return getDynamicLink(intent != null ? intent.getData() : null);
    }

    @NonNull
    public Task<PendingDynamicLinkData> getDynamicLink(@Nullable Uri dynamicLinkUri) {
        return Tasks.forResult(resolve(dynamicLinkUri));
    }

    @Nullable
    private static PendingDynamicLinkData resolve(@Nullable Uri uri) {
        if (uri == null || !uri.isHierarchical()) {
            return null;
        }
        String scheme = uri.getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return null;
        }
        String link = uri.getQueryParameter("link");
        return new PendingDynamicLinkData(link != null && !link.isEmpty() ? Uri.parse(link) : uri);
    }
}
