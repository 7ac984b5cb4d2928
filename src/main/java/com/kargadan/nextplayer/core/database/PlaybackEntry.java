package com.kargadan.nextplayer.core.database;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;

import java.util.List;

/** A video's file path with the subtitles stored for it (media joined with media_state). */
public class PlaybackEntry {
    public String path;

    @ColumnInfo(name = "external_subs")
    @NonNull
    public List<Uri> externalSubs = java.util.Collections.emptyList();
}
