package com.dalvinor.nornevio.data.local

import android.content.Context
import androidx.room.Room

private const val DATABASE_NAME = "events"

@Volatile
private var instance: EventsDatabase? = null

/**
 * The one events database of the process, opened on first use. A new schema version drops the
 * cached rows instead of migrating them: they are only a copy of the server's list.
 */
fun getDatabase(context: Context): EventsDatabase =
    instance ?: synchronized(EventsDatabase::class.java) {
        instance ?: Room.databaseBuilder(context.applicationContext, EventsDatabase::class.java, DATABASE_NAME)
            .fallbackToDestructiveMigration()
            .build()
            .also { instance = it }
    }
