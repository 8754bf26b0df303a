// Stands in for the app's backend, which can't be had here: the sound library for videos
// (sections of sounds, and each user's favourites).
package com.obveNix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

class MusicRoutes {

    static void register(StubServer s) {
        Store st = s.store;
        String[][] sounds = {{"Trending", "Monsoon beat"}, {"Trending", "Backwater breeze"}, {"Classical", "Veena morning"}};
        Map<String, Set<String>> favourites = new LinkedHashMap<>();

        // getDiscoverMusic: the sounds by section, marked when the user made them favourites.
        s.route("GET", "music/list", r -> {
            Set<String> fav = favourites.getOrDefault(r.str("userid", ""), new LinkedHashSet<>());
            Map<String, JsonArray> sections = new LinkedHashMap<>();
            for (int i = 0; i < sounds.length; i++) {
                sections.computeIfAbsent(sounds[i][0], k -> new JsonArray()).add(sound(st, i, sounds[i], fav));
            }
            JsonArray data = new JsonArray();
            for (Map.Entry<String, JsonArray> e : sections.entrySet()) {
                JsonObject c = new JsonObject();
                c.addProperty("category", e.getKey());
                c.add("musicList", e.getValue());
                data.add(c);
            }
            JsonObject o = new JsonObject();
            o.addProperty("code", "200");
            o.add("data", data);
            return o;
        });

        // addFavMusic: toggles a sound in the user's favourites.
        s.route("GET", "music/addfav", r -> {
            String user = r.need("userid");
            String id = r.need("musicid");
            if (Store.intOf(id) < 1 || Store.intOf(id) > sounds.length) throw StubServer.error(404, "No such sound");
            Set<String> fav = favourites.computeIfAbsent(user, k -> new LinkedHashSet<>());
            boolean added = fav.add(id);
            if (!added) fav.remove(id);
            JsonObject o = new JsonObject();
            o.addProperty("code", "200");
            o.addProperty("msg", added ? "Added to favourites" : "Removed from favourites");
            return o;
        });

        // getFavMusic: the user's favourite sounds.
        s.route("GET", "music/favlist/{id}", r -> {
            Set<String> fav = favourites.getOrDefault(r.str("id"), new LinkedHashSet<>());
            JsonArray list = new JsonArray();
            for (int i = 0; i < sounds.length; i++) if (fav.contains(String.valueOf(i + 1))) list.add(sound(st, i, sounds[i], fav));
            JsonObject o = new JsonObject();
            o.addProperty("code", "200");
            o.add("musicList", list);
            return o;
        });
    }

    private static JsonObject sound(Store st, int i, String[] s, Set<String> fav) {
        String id = String.valueOf(i + 1);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("sound_name", s[1]);
        o.addProperty("description", s[0]);
        o.addProperty("section", s[0]);
        o.addProperty("audio_path", st.fileUrl("sound-" + id + ".wav"));
        o.addProperty("thum", st.fileUrl("sound-" + id + ".png"));
        o.addProperty("created", "2026-01-01 00:00:00");
        o.addProperty("fav", fav.contains(id) ? "1" : "0");
        return o;
    }
}
