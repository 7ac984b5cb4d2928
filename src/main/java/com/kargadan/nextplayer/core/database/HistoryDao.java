package com.kargadan.nextplayer.core.database;

import androidx.room.Dao;

/** The DAO of the history table. */
@Dao
public interface HistoryDao {
}
