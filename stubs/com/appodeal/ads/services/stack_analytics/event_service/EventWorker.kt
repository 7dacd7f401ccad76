// Stand-in for the Appodeal SDK's internal stack-analytics event service: events wait in the
// "events" table of a SQLite store until a report sends them.
package com.appodeal.ads.services.stack_analytics.event_service

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.util.concurrent.atomic.AtomicBoolean

class EventRecord(val id: Long, val payload: String)

// next runs once the sending has finished.
class ReportTask(val next: Runnable?)

class EventWorker(val context: Context, val endpoint: String, val token: String) {
    val store = SQLiteEventStore(context)
    val isSending = AtomicBoolean(false)

    fun finishSending(task: ReportTask) {
        task.next?.run()
    }
}

class SQLiteEventStore(context: Context) : SQLiteOpenHelper(context, "stack_events.db", null, 1) {
    var database: SQLiteDatabase? = null

    fun prepareDatabase(): Boolean {
        if (database == null) database = runCatching { writableDatabase }.getOrNull()
        return database != null
    }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE events (id INTEGER PRIMARY KEY AUTOINCREMENT, payload TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
