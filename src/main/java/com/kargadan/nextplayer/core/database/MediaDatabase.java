/*
 * Room builds the database from the four entity classes and reads and writes List<Uri> columns
 * through UriListConverter. The two migrations raise an older file one version at a time, so a
 * version 1 file runs 1 to 2 and then 2 to 3 before opening.
 */
package com.kargadan.nextplayer.core.database;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The player's database "media_db". Version 1 held the media and the playlists, version 2 added
 * the playback state of each video, version 3 the playback history.
 */
@Database(
        entities = {MediumEntity.class, PlaylistEntity.class, MediumStateEntity.class, HistoryEntity.class},
        version = 3,
        exportSchema = false
)
@TypeConverters(UriListConverter.class)
public abstract class MediaDatabase extends RoomDatabase {

    public abstract PlaylistDao getPlaylistDao();

    public abstract HistoryDao getHistoryDao();

    public abstract MediaDao getMediaDao();

    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            // This SQL must match the table Room derives from MediumStateEntity, or Room rejects
            // the migrated schema when it opens. external_subs is TEXT because the converter
            // stores the list as lines of text.
            db.execSQL("CREATE TABLE IF NOT EXISTS `media_state` (`uri` TEXT NOT NULL, "
                    + "`playback_position` INTEGER NOT NULL, `external_subs` TEXT NOT NULL, PRIMARY KEY(`uri`))");
        }
    };

    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            // This mirrors HistoryEntity: autoGenerate corresponds to INTEGER PRIMARY KEY
            // AUTOINCREMENT, and played_at is the renamed playedAt column.
            db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                    + "`uri` TEXT NOT NULL, `played_at` INTEGER NOT NULL)");
        }
    };
}
