package com.kargadan.nextplayer.core.database;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

/** What the player remembers of a video: where it stopped and the subtitles added to it. */
@Entity(tableName = "media_state")
public class MediumStateEntity {
    @PrimaryKey
    @NonNull
    public String uri = "";

    @ColumnInfo(name = "playback_position")
    public long playbackPosition;

    @ColumnInfo(name = "external_subs")
    @NonNull
    public List<Uri> externalSubs = java.util.Collections.emptyList();
}
