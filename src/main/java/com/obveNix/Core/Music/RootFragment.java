package com.obveNix.Core.Music;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the sound list fragments. onBackPressed closes the top child fragment, if any, and
 * tells the caller whether it did.
 */
public class RootFragment extends Fragment {

    public boolean onBackPressed() {
        if (!isAdded()) {
            return false;
        }
        FragmentManager childManager = getChildFragmentManager();
        if (childManager.getBackStackEntryCount() > 0) {
            childManager.popBackStack();
            return true;
        }
        return false;
    }
}
