// Stand-in for FirebaseUser of Firebase Authentication (com.google.firebase:firebase-auth),
// which no registry here serves.
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract String getEmail();

    public abstract String getDisplayName();
}
