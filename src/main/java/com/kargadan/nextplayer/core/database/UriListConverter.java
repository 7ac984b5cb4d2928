/*
 * Joins the URIs with newlines on the way into the database and splits the text on newlines on the
 * way out.
 */
package com.kargadan.nextplayer.core.database;

import android.net.Uri;

import androidx.room.TypeConverter;

import java.util.ArrayList;
import java.util.List;

/** Stores a list of URIs as one text column, one URI per line. */
public class UriListConverter {
    @TypeConverter
    public static String fromUris(List<Uri> uris) {
        StringBuilder text = new StringBuilder();
        for (Uri uri : uris) {
            if (text.length() > 0) text.append('\n');
            text.append(uri.toString());
        }
        return text.toString();
    }

    @TypeConverter
    public static List<Uri> toUris(String text) {
        List<Uri> uris = new ArrayList<>();
        // Empty or null text gives an empty list, which matches what fromUris writes for a list
        // with no URIs.
        if (text == null || text.isEmpty()) return uris;
        for (String line : text.split("\n")) {
            uris.add(Uri.parse(line));
        }
        return uris;
    }
}
