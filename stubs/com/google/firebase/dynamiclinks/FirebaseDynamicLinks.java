// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links), not served here:
// the link that opened the app is the intent's data, handed on as it came (no short-link lookup).
package com.google.firebase.dynamiclinks;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import linkdata.LinkData;
import links.PendingLinkData;

public class FirebaseDynamicLinks {

    public static FirebaseDynamicLinks getInstance() {
        return new FirebaseDynamicLinks();
    }

    /** The pending link of intent; its linkData is null when the app was opened without a link. */
    public Task<PendingLinkData> getDynamicLink(Intent intent) {
        String link = intent == null ? null : intent.getDataString();
        return Tasks.forResult(new PendingLinkData(link == null ? null : new LinkData(link)));
    }
}
