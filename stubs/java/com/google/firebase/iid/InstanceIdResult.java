// Stand-in for InstanceIdResult of Firebase Instance ID (com.google.firebase:firebase-iid),
// which no registry here serves.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
