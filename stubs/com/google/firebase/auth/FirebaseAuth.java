// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), not served here: a plain
// in-process sign-in session that the app ends with signOut().
package com.google.firebase.auth;

public final class FirebaseAuth {
    private static FirebaseAuth instance;
    private String currentUserId;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** Ends the signed-in session, if there is one. */
    public synchronized void signOut() {
        currentUserId = null;
    }
}
