/*
 * Room generates the SQL for the DatabaseEvent table from these declarations, and each call is a
 * suspend function.
 */
package com.dalvinor.nornevio.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface EventDao {

    @Query("select * from DatabaseEvent")
    suspend fun getEvents(): List<DatabaseEvent>

    @Query("select count(id) from DatabaseEvent")
    suspend fun count(): Int

    /**
     * REPLACE overwrites any row that already has the same id instead of failing on the conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(event: DatabaseEvent)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(events: List<DatabaseEvent>)

    @Query("UPDATE DatabaseEvent SET attend = :newAttend WHERE id = :eventId")
    suspend fun updateAttend(eventId: String, newAttend: Boolean)

    @Query("delete from DatabaseEvent")
    suspend fun clearAll()
}
