package com.obveNix.Core.Profile.Model;

/**
 * Profile completion of the pitch-room section; nothing reads its fields yet.
 */
public class Pitch_room {


}
