package com.kargadan.nextplayer.core.database;

import androidx.room.Dao;

/** The DAO of the playlists table. */
@Dao
public interface PlaylistDao {
}
