// Stand-in for AuthCredential of Firebase Authentication (com.google.firebase:firebase-auth),
// which no registry here serves. Sign-in is not available here, so it carries nothing.
package com.google.firebase.auth;

public class AuthCredential {
    AuthCredential() {
    }
}
