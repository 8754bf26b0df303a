package com.obveNix.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Hears Play services' SMS_RETRIEVED broadcast of the one-tap SMS consent flow. On success it hands
 * the consent intent (which asks the user to share the OTP message) to the listener; a timeout or
 * failure calls onFailure.
 */
public class SmsBroadcastReceiver extends BroadcastReceiver {

    /**
     * The key under which Play services' SMS User Consent API puts the consent intent
     * (SmsRetriever.EXTRA_CONSENT_INTENT of play-services-auth-api-phone 17.4 and later).
     */
    private static final String EXTRA_CONSENT_INTENT = "com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT";

    public SmsBroadcastReceiverListener smsBroadcastReceiverListener;

    public interface SmsBroadcastReceiverListener {
        void onSuccess(Intent intent);

        void onFailure();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are dropped. The listener must be set before the broadcast arrives, or the
        // result is lost.
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || smsBroadcastReceiverListener == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        // A missing extras bundle or status counts as failure.
        Status status = extras == null ? null : (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        Intent consentIntent = extras == null ? null : extras.getParcelable(EXTRA_CONSENT_INTENT);
        // A success that carries no consent intent is also a failure, so onSuccess always receives
        // a non-null intent.
        if (status != null && status.getStatusCode() == CommonStatusCodes.SUCCESS && consentIntent != null) {
            // The listener has to start this intent for a result. The message text arrives in that
            // result only if the user agrees.
            smsBroadcastReceiverListener.onSuccess(consentIntent);
        } else {
            smsBroadcastReceiverListener.onFailure();
        }
    }
}
