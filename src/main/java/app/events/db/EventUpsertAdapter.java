/*
 * Writes an EventEntity to the events table as an upsert: Room's EntityUpsertAdapter tries the
 * EventInsertAdapter first and, when the insert breaks the id's unique constraint, runs
 * updateAdapter's UPDATE instead. handle and handleMultiple pass the connection and entities
 * straight through and return the ids Room reports.
 */
package app.events.db;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import entity.EventEntity;

import java.util.List;

/** Inserts an event, or updates the stored row when its id is taken. */
public final class EventUpsertAdapter {
    public final EntityDeleteOrUpdateAdapter<EventEntity> updateAdapter = new EntityDeleteOrUpdateAdapter<EventEntity>() {
        @Override
        @NonNull
        protected String createQuery() {
            return "UPDATE `events` SET `id` = ?,`time` = ?,`name` = ?,`payload_text` = ?,`immediate_event` = ? WHERE `id` = ?";
        }

        @Override
        protected void bind(@NonNull SQLiteStatement statement, @NonNull EventEntity entity) {
            // Placeholders 1 and 6 both take entity.id, so the row is matched by its id and keeps
            // it; immediate is stored as 1 or 0.
            statement.bindLong(1, entity.id);
            statement.bindLong(2, entity.time);
            statement.bindText(3, entity.name);
            statement.bindText(4, entity.payloadText);
            statement.bindLong(5, entity.immediate ? 1 : 0);
            statement.bindLong(6, entity.id);
        }
    };

    private final EntityUpsertAdapter<EventEntity> adapter = new EntityUpsertAdapter<>(new EventInsertAdapter(), updateAdapter);

    public final long handle(SQLiteConnection connection, EventEntity event) {
        return adapter.upsertAndReturnId(connection, event);
    }

    public final List<Long> handleMultiple(SQLiteConnection connection, List<EventEntity> events) {
        return adapter.upsertAndReturnIdsList(connection, events);
    }
}
