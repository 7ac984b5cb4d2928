package com.kargadan.nextplayer.core.database;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One playback start: the video's URI and when it started. */
@Entity(tableName = "history")
public class HistoryEntity {
    @PrimaryKey(autoGenerate = true)
    public long id;

    @NonNull
    public String uri = "";

    @ColumnInfo(name = "played_at")
    public long playedAt;
}
