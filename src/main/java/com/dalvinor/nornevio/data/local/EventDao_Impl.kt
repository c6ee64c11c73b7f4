/*
 * Stores events in the DatabaseEvent table of the local SQLite database for EventDao's callers.
 * Writes go through insertionAdapter or one of two reusable statements, each inside a transaction.
 * Reads run a pooled query, turn each row into a DatabaseEvent with readEvent, then close the
 * cursor and release the query. Nested objects and lists are stored as text through the four
 * converters, and Booleans as the integers 1 and 0, in both directions.
 */
package com.dalvinor.nornevio.data.local

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

/**
 * What Room's annotation processor makes from EventDao (written out here, see EventsDatabase_Impl):
 * the DAO's SQL with its values bound as parameters, and DatabaseEvent's columns converted with the
 * converters EventsDatabase registers.
 */
class EventDao_Impl(private val db: RoomDatabase) : EventDao {

    /**
     * Each converter works in both directions, toJson in bind and toObject in readEvent, so a
     * column's text format is whatever that same converter produces.
     */
    private val placeConverter = PlaceConverter()
    private val friendsConverter = FriendsConverter()
    private val ticketListConverter = TicketListConverter()
    private val eventPictureListConverter = EventPictureListConverter()

    /**
     * The query replaces any stored row with the same id, so inserting an event that is already
     * cached overwrites it instead of failing on the primary key.
     */
    private val insertionAdapter = object : EntityInsertionAdapter<DatabaseEvent>(db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `DatabaseEvent` (`id`,`name`,`about`,`status`,`dateStart`,`dateEnd`," +
                "`promoImage`,`promoImageWidth`,`promoImageHeight`,`link`,`timeEnd`,`timeStart`,`place`," +
                "`attend`,`soldOut`,`friendsWithTickets`,`friendsAttend`,`tickets`,`pictures`,`ticketSaleTime`) " +
                "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Each index is the column's position in the INSERT list. Adding a column needs a new
        // placeholder, a new bind and a matching CREATE TABLE column, all at the same position.
        override fun bind(statement: SupportSQLiteStatement, entity: DatabaseEvent) {
            statement.bindString(1, entity.id)
            bindText(statement, 2, entity.name)
            bindText(statement, 3, entity.about)
            bindText(statement, 4, entity.status)
            bindText(statement, 5, entity.dateStart)
            bindText(statement, 6, entity.dateEnd)
            bindText(statement, 7, entity.promoImage)
            bindLong(statement, 8, entity.promoImageWidth?.toLong())
            bindLong(statement, 9, entity.promoImageHeight?.toLong())
            bindText(statement, 10, entity.link)
            bindText(statement, 11, entity.timeEnd)
            bindText(statement, 12, entity.timeStart)
            bindText(statement, 13, entity.place?.let { placeConverter.toJson(it) })
            // A Boolean is stored as 1 for true and 0 for false, and null stays SQL NULL.
            // readEvent turns any nonzero value back into true.
            bindLong(statement, 14, entity.attend?.let { if (it) 1L else 0L })
            bindLong(statement, 15, entity.soldOut?.let { if (it) 1L else 0L })
            bindText(statement, 16, entity.friendsWithTickets?.let { friendsConverter.toJson(it) })
            bindText(statement, 17, entity.friendsAttend?.let { friendsConverter.toJson(it) })
            // tickets and pictures are bound with bindString directly because the table declares
            // them NOT NULL.
            statement.bindString(18, ticketListConverter.toJson(entity.tickets))
            statement.bindString(19, eventPictureListConverter.toJson(entity.pictures))
            bindText(statement, 20, entity.ticketSaleTime)
        }
    }

    /**
     * SharedSQLiteStatement keeps one compiled statement for reuse, so every acquire must be
     * matched by a release, as updateAttend does in its outer finally.
     */
    private val updateAttendStatement = object : SharedSQLiteStatement(db) {
        override fun createQuery(): String = "UPDATE DatabaseEvent SET attend = ? WHERE id = ?"
    }

    private val clearAllStatement = object : SharedSQLiteStatement(db) {
        override fun createQuery(): String = "delete from DatabaseEvent"
    }

    /**
     * Runs on Room's query executor without a transaction. The finally closes the cursor and
     * returns the query to its pool even when reading a row throws. An empty table gives an empty
     * list.
     */
    override suspend fun getEvents(): List<DatabaseEvent> {
        val query = RoomSQLiteQuery.acquire("select * from DatabaseEvent", 0)
        return CoroutinesRoom.execute(db, false, createCancellationSignal(), Callable {
            val cursor = query(db, query, false, null)
            try {
                val list = ArrayList<DatabaseEvent>(cursor.count)
                while (cursor.moveToNext()) list.add(readEvent(cursor))
                list
            } finally {
                cursor.close()
                query.release()
            }
        })
    }

    override suspend fun count(): Int {
        val query = RoomSQLiteQuery.acquire("select count(id) from DatabaseEvent", 0)
        return CoroutinesRoom.execute(db, false, createCancellationSignal(), Callable {
            val cursor = query(db, query, false, null)
            try {
                // id is NOT NULL, so count(id) counts every row. moveToFirst and the null check
                // make a missing result read as 0.
                if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getInt(0) else 0
            } finally {
                cursor.close()
                query.release()
            }
        })
    }

    /**
     * Passing true runs the block on Room's transaction executor. endTransaction commits only if
     * setTransactionSuccessful was reached; otherwise the insert is rolled back.
     */
    override suspend fun insert(event: DatabaseEvent) {
        CoroutinesRoom.execute(db, true, Callable {
            db.beginTransaction()
            try {
                insertionAdapter.insert(event)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        })
    }

    override suspend fun insertAll(events: List<DatabaseEvent>) {
        CoroutinesRoom.execute(db, true, Callable {
            db.beginTransaction()
            try {
                // All events go in one transaction, so if any row fails, none of the list is kept.
                insertionAdapter.insert(events)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        })
    }

    override suspend fun updateAttend(eventId: String, newAttend: Boolean) {
        CoroutinesRoom.execute(db, true, Callable {
            // Values are bound before the transaction opens. If no row has eventId, the update
            // changes nothing and raises no error.
            val statement = updateAttendStatement.acquire()
            statement.bindLong(1, if (newAttend) 1L else 0L)
            statement.bindString(2, eventId)
            try {
                db.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                updateAttendStatement.release(statement)
            }
        })
    }

    override suspend fun clearAll() {
        CoroutinesRoom.execute(db, true, Callable {
            val statement = clearAllStatement.acquire()
            try {
                db.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                clearAllStatement.release(statement)
            }
        })
    }

    private fun readEvent(cursor: Cursor): DatabaseEvent {
        // Columns are looked up by name, so the column order of select * does not matter. A column
        // missing from the table makes getColumnIndexOrThrow throw.
        fun text(column: String): String? {
            val i = cursor.getColumnIndexOrThrow(column)
            return if (cursor.isNull(i)) null else cursor.getString(i)
        }
        fun long(column: String): Long? {
            val i = cursor.getColumnIndexOrThrow(column)
            return if (cursor.isNull(i)) null else cursor.getLong(i)
        }
        // id, tickets and pictures are NOT NULL in the table, which the !! reads rely on. The
        // stored image sizes are narrowed back to Int.
        return DatabaseEvent(
            id = text("id")!!,
            name = text("name"),
            about = text("about"),
            status = text("status"),
            dateStart = text("dateStart"),
            dateEnd = text("dateEnd"),
            promoImage = text("promoImage"),
            promoImageWidth = long("promoImageWidth")?.toInt(),
            promoImageHeight = long("promoImageHeight")?.toInt(),
            link = text("link"),
            timeEnd = text("timeEnd"),
            timeStart = text("timeStart"),
            place = text("place")?.let { placeConverter.toObject(it) },
            attend = long("attend")?.let { it != 0L },
            soldOut = long("soldOut")?.let { it != 0L },
            friendsWithTickets = text("friendsWithTickets")?.let { friendsConverter.toObject(it) },
            friendsAttend = text("friendsAttend")?.let { friendsConverter.toObject(it) },
            tickets = ticketListConverter.toObject(text("tickets")!!),
            pictures = eventPictureListConverter.toObject(text("pictures")!!),
            ticketSaleTime = text("ticketSaleTime")
        )
    }

    private companion object {
        /**
         * bindString and bindLong need a value, so these helpers send null to bindNull instead.
         */
        fun bindText(statement: SupportSQLiteStatement, index: Int, value: String?) {
            if (value == null) statement.bindNull(index) else statement.bindString(index, value)
        }

        fun bindLong(statement: SupportSQLiteStatement, index: Int, value: Long?) {
            if (value == null) statement.bindNull(index) else statement.bindLong(index, value)
        }
    }
}
