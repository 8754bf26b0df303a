// Stands in for the app's backend, which can't be had here.
package com.obveNix.stubserver;

class ContestRoutes {
    static void register(StubServer s) {
    }
}
