package com.kargadan.nextplayer.core.database;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/** One video the player knows, keyed by its URI; parent_path groups the videos of a folder. */
@Entity(tableName = "media", indices = {@Index("parent_path")})
public class MediumEntity {
    @PrimaryKey
    @NonNull
    public String uri = "";

    @ColumnInfo(name = "path")
    public String path;

    @ColumnInfo(name = "parent_path")
    public String parentPath;

    @ColumnInfo(name = "display_name")
    public String displayName;

    @ColumnInfo(name = "thumbnail_path")
    public String thumbnailPath;
}
