// Stand-in for Place of the Places API in Play services
// (com.google.android.gms:play-services-places), which no registry here serves. A picked place's
// address.
package com.google.android.gms.location.places;

public final class Place {
    private final CharSequence address;

    public Place(CharSequence address) {
        this.address = address;
    }

    public CharSequence getAddress() {
        return address;
    }
}
