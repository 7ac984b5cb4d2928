/*
 * Each abstract method is one Room statement over media or media_state. Single-row reads return
 * null when no row matches, and list reads return an empty list.
 */
package com.kargadan.nextplayer.core.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomDatabase;

import java.util.List;

/** Reads and writes the media and media_state tables. */
@Dao
public abstract class MediaDao {
    /** The database this DAO reads, for observing its tables. */
    public final RoomDatabase database;

    public MediaDao(RoomDatabase database) {
        this.database = database;
    }

    @Query("SELECT * FROM media WHERE parent_path = :path")
    public abstract List<MediumEntity> readFolder(String path);

    @Query("SELECT * FROM media")
    public abstract List<MediumEntity> readAll();

    @Query("SELECT * FROM media WHERE uri = :uri")
    public abstract MediumEntity readMedium(String uri);

    /**
     * The join starts from media_state, so a state row whose video has no media row still comes
     * back, with path null. When there is no state row for the uri, the result is null.
     */
    @Query("SELECT media.path, media_state.external_subs FROM media_state"
            + " LEFT JOIN media ON media.uri = media_state.uri WHERE media_state.uri = :uri")
    public abstract PlaybackEntry readEntry(String uri);

    @Query("SELECT * FROM media_state WHERE uri = :uri")
    public abstract MediumStateEntity readState(String uri);

    /**
     * REPLACE swaps the whole row for that uri. A caller that changes only the position must pass
     * the stored subtitles too, or they are lost.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void upsertState(MediumStateEntity state);
}
