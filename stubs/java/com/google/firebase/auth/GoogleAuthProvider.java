// Stand-in for GoogleAuthProvider of Firebase Authentication (com.google.firebase:firebase-auth),
// which no registry here serves.
package com.google.firebase.auth;

public final class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential();
    }
}
