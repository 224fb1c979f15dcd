/*
 * Replacement for the LitePal ORM, which no registry here serves: only the calls this app makes,
 * on Android's own SQLite. Each model class gets a table of its simple name, with an "id" key and
 * a column per field; values always travel as parameters.
 */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {

    private static Context context;
    private static SQLiteDatabase database;
    private static final Set<Class<?>> tables = new HashSet<>();

    /** Points the database at context's app; it is opened on first use. */
    public static synchronized void initialize(Context appContext) {
        if (database != null) {
            database.close();
            database = null;
        }
        tables.clear();
        context = appContext;
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    /** conditions[0] is the WHERE clause with ? placeholders, the rest are their values. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    /** The database, with the table of modelClass created if it is missing. */
    public static synchronized SQLiteDatabase database(Class<?> modelClass) {
        if (database == null) {
            // The file is always named litepal.db here, and a table is made when its class is
            // first used. LitePal takes the database name and its mapped classes from litepal.xml.
            database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        if (!tables.add(modelClass)) {
            return database;
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(modelClass.getSimpleName()).append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(modelClass)) {
            sql.append(", ").append(field.getName()).append(field.getType() == String.class ? " TEXT" : " INTEGER");
        }
        database.execSQL(sql.append(")").toString());
        return database;
    }

    /** The stored fields of modelClass: its own instance fields. */
    public static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
