/*
 * Checks the ETS event database through its EventRecord DAO on Robolectric's files. Each test
 * starts with the database file deleted and EtsDatabase.instance null, so getInstance opens a new
 * database. freshProcess cancels and joins the children of both EtsScopes jobs before it closes
 * and deletes the database, so no job still uses it at that point. One test stores, overwrites and
 * deletes rows. The other writes a version 1 file by hand and opens it through getInstance, which
 * must keep that file's rows.
 */
package com.lorrafen.analytics.ets

import android.database.sqlite.SQLiteDatabase
import com.lorrafen.analytics.ets.db.EtsDatabase
import app.analytics.ets.coroutines.EtsScopes
import app.events.db.EventRecord
import entity.EventEntity
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EtsDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun freshProcess() = runBlocking {
        // The Application's ETS start has opened the database already, and its jobs may still use it.
        for (scope in listOf(EtsScopes.scope, EtsScopes.ioScope)) scope.coroutineContext.job.cancelChildren()
        for (scope in listOf(EtsScopes.scope, EtsScopes.ioScope)) scope.coroutineContext.job.children.forEach { it.join() }
        EtsDatabase.instance?.close()
        EtsDatabase.instance = null
        context.deleteDatabase("easy_analytics_ets.db")
        // Without this line, deleteDatabase's Boolean would be the block's value. Ending with Unit
        // makes runBlocking, and so the method, return Unit (void on the JVM), as JUnit requires
        // of a @Before method.
        Unit
    }

    @After
    fun close() {
        EtsDatabase.instance?.close()
        EtsDatabase.instance = null
    }

    @Test
    fun eventsWaitInTheDatabaseUntilDeleted() = runBlocking {
        val dao: EventRecord = EtsDatabase.getInstance(context).eventDao()
        val levelUp = dao.upsertEvent(EventEntity(0, 1_000, "level_up", "{\"score\":\"10\"}", false))
        dao.upsertEvent(EventEntity(0, 2_000, "purchase", "{}", true))

        assertTrue(context.getDatabasePath("easy_analytics_ets.db").exists())
        // Immediate events are not batched, so neither the batch nor its count holds them.
        assertEquals(listOf("level_up"), dao.getPendingEvents(10).map { it.name })
        assertEquals(1L, dao.observeEventCount().first())

        // Upserting with an existing id replaces that row's payload and adds no second row, as the
        // lookup on the next line shows.
        dao.upsertEvent(EventEntity(levelUp, 1_000, "level_up", "{\"score\":\"11\"}", false))
        assertEquals("{\"score\":\"11\"}", dao.findEventById(levelUp)!!.payloadText)

        // The time 1_500 splits the two rows: level_up at 1_000 is removed and purchase at 2_000
        // stays. The final deleteAllEvents returning 1 confirms that one row was left.
        assertEquals(1, dao.deleteEventsBefore(1_500))
        assertNull(dao.findEventById(levelUp))
        assertEquals(1, dao.deleteAllEvents())
    }

    @Test
    fun version1EventsSurviveTheMigration() = runBlocking {
        val file = context.getDatabasePath("easy_analytics_ets.db")
        file.parentFile!!.mkdirs()
        // Builds by hand the version 1 table that getInstance will find, with one row whose id is
        // 7.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `name` TEXT NOT NULL, `payload_text` TEXT NOT NULL, `immediate_event` INTEGER NOT NULL)")
            db.execSQL("INSERT INTO `events` VALUES (7, 100, 'old_event', '{}', 0)")
            // Setting the user version to 1 makes the later open treat this file as the older
            // schema.
            db.version = 1
        }

        val dao: EventRecord = EtsDatabase.getInstance(context).eventDao()
        assertEquals("old_event", dao.findEventById(7)!!.name)
        // New rows are numbered after the copied ones.
        assertEquals(8L, dao.upsertEvent(EventEntity(0, 200, "new_event", "{}", false)))
    }
}
