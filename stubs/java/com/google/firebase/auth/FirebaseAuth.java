// Stand-in for FirebaseAuth of Firebase Authentication (com.google.firebase:firebase-auth),
// which no registry here serves. Sign-in is not available here: every sign-in task fails and
// there is never a current user.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return Tasks.forException(new UnsupportedOperationException("Sign-in is not available here"));
    }

    public FirebaseUser getCurrentUser() {
        return null;
    }
}
