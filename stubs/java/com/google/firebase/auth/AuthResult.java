// Stand-in for AuthResult of Firebase Authentication (com.google.firebase:firebase-auth),
// which no registry here serves. Sign-in never succeeds here, so no result is ever made.
package com.google.firebase.auth;

public interface AuthResult {
}
