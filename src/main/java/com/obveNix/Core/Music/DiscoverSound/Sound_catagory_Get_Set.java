/*
 * Holds one category's name and its sound list, which starts empty.
 */
package com.obveNix.Core.Music.DiscoverSound;

import java.util.ArrayList;

class Sound_catagory_Get_Set {

    public String catagory;
    ArrayList<Sounds_GetSet> sounds = new ArrayList<>();
}
