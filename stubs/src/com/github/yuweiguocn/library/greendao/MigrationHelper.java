// Stand-in for GreenDaoUpgradeHelper (not served): recreates all tables on upgrade and carries over the rows of the given DAOs' tables (shared columns; new NOT NULL columns get 0).
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MigrationHelper {
    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> saved = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            if (columns(db, table).isEmpty()) continue;
            db.execSQL("DROP TABLE IF EXISTS \"" + table + "_TEMP\"");
            db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + table + "_TEMP\"");
            saved.add(table);
        }
        // A null listener throws here, unlike the library, which then drops and recreates the
        // given DAOs' tables by reflection.
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
        for (String table : saved) {
            Map<String, Boolean> oldColumns = columns(db, table + "_TEMP");
            StringBuilder into = new StringBuilder(), select = new StringBuilder();
            for (Map.Entry<String, Boolean> column : columns(db, table).entrySet()) {
                String name = "\"" + column.getKey() + "\"";
                if (!oldColumns.containsKey(column.getKey()) && !column.getValue()) continue;
                into.append(into.length() == 0 ? "" : ",").append(name);
                select.append(select.length() == 0 ? "" : ",").append(oldColumns.containsKey(column.getKey()) ? name : "0");
            }
            if (into.length() > 0) {
                db.execSQL("INSERT INTO \"" + table + "\" (" + into + ") SELECT " + select + " FROM \"" + table + "_TEMP\"");
            }
            db.execSQL("DROP TABLE \"" + table + "_TEMP\"");
        }
    }

    /** Column name -> NOT NULL, in table order; empty if the table does not exist. */
    private static Map<String, Boolean> columns(Database db, String table) {
        Map<String, Boolean> columns = new LinkedHashMap<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
            while (cursor.moveToNext()) columns.put(cursor.getString(1), cursor.getInt(3) != 0);
        }
        return columns;
    }
}
