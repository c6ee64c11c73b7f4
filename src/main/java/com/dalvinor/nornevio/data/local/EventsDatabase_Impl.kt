/*
 * Opens the local events database, whose only table is DatabaseEvent, and hands out its DAO.
 * createOpenHelper builds the SQLite helper whose delegate creates, drops, opens and checks that
 * table. The stored identity hash and VERSION decide whether the file on disk matches. The
 * companion holds the schema twice, as CREATE_TABLE for creating and as COLUMNS for checking, and
 * the two must describe the same columns.
 */
package com.dalvinor.nornevio.data.local

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * What Room's annotation processor makes from EventsDatabase (written out here: room-compiler 2.6
 * can't read this build's Kotlin metadata). Room.databaseBuilder finds it by the _Impl name.
 * The schema is DatabaseEvent's columns; keep it in step with that class and raise the version.
 */
class EventsDatabase_Impl : EventsDatabase() {

    /**
     * Volatile together with the second null check inside synchronized makes the first callers
     * share one EventDao_Impl, and later reads skip the lock.
     */
    @Volatile
    private var dao: EventDao? = null

    override val eventDao: EventDao
        get() = dao ?: synchronized(this) { dao ?: EventDao_Impl(this).also { dao = it } }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(VERSION) {
            // Besides the events table, this writes Room's bookkeeping table holding
            // IDENTITY_HASH, which later opens read back to tell whether the schema changed.
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL(CREATE_TABLE)
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            // Runs when Room wipes the database instead of migrating it; registered callbacks are
            // then told of the destructive migration.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `DatabaseEvent`")
                mCallbacks?.forEach { it.onDestructiveMigration(db) }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            // mDatabase is set and the invalidation tracker started before any registered callback
            // sees the opened database.
            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                androidx.room.util.dropFtsSyncTriggers(db)
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase) {}

            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // The expected table is built from COLUMNS with no foreign keys or indices. Any
                // difference from the table in the file fails validation, with both descriptions
                // in the message.
                val expected = TableInfo("DatabaseEvent", COLUMNS, HashSet(), HashSet())
                val existing = TableInfo.read(db, "DatabaseEvent")
                return if (expected == existing) RoomOpenHelper.ValidationResult(true, null)
                else RoomOpenHelper.ValidationResult(false, "DatabaseEvent(com.dalvinor.nornevio.data.local.DatabaseEvent).\n Expected:\n$expected\n Found:\n$existing")
            }
        }, IDENTITY_HASH, LEGACY_HASH)
        // config.name names the database file; a null name gives an in-memory database.
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(callback)
            .build()
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    /**
     * Only DatabaseEvent is tracked, with no shadow tables or views.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(0), HashMap(0), "DatabaseEvent")

    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        try {
            // The delete runs in a transaction. Afterwards the WAL is checkpointed, and VACUUM
            // runs only when no transaction is still open, because SQLite refuses VACUUM inside
            // one.
            beginTransaction()
            db.execSQL("DELETE FROM `DatabaseEvent`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> =
        mapOf(EventDao::class.java to emptyList())

    private companion object {
        // Passed to the open delegate; a database file with another version goes through Room's
        // migration path.
        const val VERSION = 8
        const val IDENTITY_HASH = "6f1c2b9a4e7d3c5b8a0f1e2d3c4b5a69"
        const val LEGACY_HASH = "6f1c2b9a4e7d3c5b8a0f1e2d3c4b5a69"

        const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `DatabaseEvent` (`id` TEXT NOT NULL, " +
            "`name` TEXT, `about` TEXT, `status` TEXT, `dateStart` TEXT, `dateEnd` TEXT, " +
            "`promoImage` TEXT, `promoImageWidth` INTEGER, `promoImageHeight` INTEGER, `link` TEXT, " +
            "`timeEnd` TEXT, `timeStart` TEXT, `place` TEXT, `attend` INTEGER, `soldOut` INTEGER, " +
            "`friendsWithTickets` TEXT, `friendsAttend` TEXT, `tickets` TEXT NOT NULL, " +
            "`pictures` TEXT NOT NULL, `ticketSaleTime` TEXT, PRIMARY KEY(`id`))"

        // Compared against the file in onValidateSchema. id is the only primary key column, and
        // besides it only tickets and pictures are NOT NULL.
        val COLUMNS: Map<String, TableInfo.Column> = linkedMapOf(
            column("id", "TEXT", true, 1),
            column("name", "TEXT"), column("about", "TEXT"), column("status", "TEXT"),
            column("dateStart", "TEXT"), column("dateEnd", "TEXT"), column("promoImage", "TEXT"),
            column("promoImageWidth", "INTEGER"), column("promoImageHeight", "INTEGER"),
            column("link", "TEXT"), column("timeEnd", "TEXT"), column("timeStart", "TEXT"),
            column("place", "TEXT"), column("attend", "INTEGER"), column("soldOut", "INTEGER"),
            column("friendsWithTickets", "TEXT"), column("friendsAttend", "TEXT"),
            column("tickets", "TEXT", true), column("pictures", "TEXT", true),
            column("ticketSaleTime", "TEXT")
        )

        // The defaults give a nullable, non-key column with no default value.
        fun column(name: String, type: String, notNull: Boolean = false, primaryKey: Int = 0) =
            name to TableInfo.Column(name, type, notNull, primaryKey, null, TableInfo.CREATED_FROM_ENTITY)
    }
}
