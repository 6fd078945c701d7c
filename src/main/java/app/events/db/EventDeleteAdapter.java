/*
 * Room delete adapter for one event. Room prepares the statement from createQuery, and bind fills
 * its single placeholder with the entity's id, so the entity's other fields play no part.
 */
package app.events.db;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import entity.EventEntity;

/** Deletes an event by its id. */
public final class EventDeleteAdapter extends EntityDeleteOrUpdateAdapter<EventEntity> {
    @Override
    @NonNull
    protected final String createQuery() {
        return "DELETE FROM `events` WHERE `id` = ?";
    }

    @Override
    protected final void bind(@NonNull SQLiteStatement statement, @NonNull EventEntity entity) {
        statement.bindLong(1, entity.id);
    }
}
