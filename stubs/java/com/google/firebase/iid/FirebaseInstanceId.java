// Stand-in for FirebaseInstanceId of Firebase Instance ID (com.google.firebase:firebase-iid),
// which no registry here serves. There is no push service to register with: the instance makes
// its own random token once and answers with it.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    /**
     * A new token comes with each process start, unlike Firebase, which keeps its token across
     * runs.
     */
    private final String token = UUID.randomUUID().toString();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.<InstanceIdResult>forResult(() -> token);
    }

    public String getToken() {
        return token;
    }
}
