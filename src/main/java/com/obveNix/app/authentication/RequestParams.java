package com.obveNix.app.authentication;

import java.util.ArrayList;

public class RequestParams {

    /**
     * The constructor ignores its list and keeps no state.
     */
    public class UserIds {
        public UserIds(ArrayList<String> strings) {
        }
    }
}
