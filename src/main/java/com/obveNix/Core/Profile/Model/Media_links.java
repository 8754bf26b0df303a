package com.obveNix.Core.Profile.Model;

/**
 * One media link of a profile; nothing reads its fields yet.
 */
public class Media_links {


}
