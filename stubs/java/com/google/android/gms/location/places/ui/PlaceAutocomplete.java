// Stand-in for PlaceAutocomplete of the Places API in Play services
// (com.google.android.gms:play-services-places), which no registry here serves. It works as the
// places-compat stand-in does, whose intent and result extras it shares.
package com.google.android.gms.location.places.ui;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;

public final class PlaceAutocomplete {
    public static final int MODE_FULLSCREEN =
            com.google.android.libraries.places.compat.ui.PlaceAutocomplete.MODE_FULLSCREEN;
    public static final int RESULT_ERROR =
            com.google.android.libraries.places.compat.ui.PlaceAutocomplete.RESULT_ERROR;

    private PlaceAutocomplete() {
    }

    public static Place getPlace(Context context, Intent data) {
        return new Place(com.google.android.libraries.places.compat.ui.PlaceAutocomplete
                .getPlace(context, data).getAddress());
    }

    public static Status getStatus(Context context, Intent data) {
        return com.google.android.libraries.places.compat.ui.PlaceAutocomplete.getStatus(context, data);
    }

    public static class IntentBuilder
            extends com.google.android.libraries.places.compat.ui.PlaceAutocomplete.IntentBuilder {
        public IntentBuilder(int mode) {
            super(mode);
        }
    }
}
