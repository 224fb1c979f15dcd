/*
 * Replacement for LitePal's model base class (see org.litepal.LitePal in this folder): save()
 * inserts the model's fields as a new row of its table.
 */
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class LitePalSupport {

    /** Inserts this model; true when the row was stored. */
    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : LitePal.columns(getClass())) {
                Object value = field.get(this);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof String) {
                    values.put(field.getName(), (String) value);
                } else {
                    values.put(field.getName(), ((Number) value).longValue());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // The new row id is dropped here. LitePal's save() stores it in the model, so isSaved()
        // then turns true.
        return LitePal.database(getClass()).insert(getClass().getSimpleName(), null, values) != -1;
    }
}
