/*
 * Writes and reads PathPreferences rows with Room. insertAll binds every entry into an INSERT OR
 * REPLACE statement inside one transaction. getAll and getByType each build a query and hand it to
 * read, which maps every row into an object. read releases the statement it is given, so callers
 * must not use it afterwards. The excludes flag is stored as 0 or 1.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.ralrilor.cleaner.file.database.PathPreferences;

/** Room implementation of {@link PathPreferencesDao}. */
public final class PathPreferencesDao_Impl implements PathPreferencesDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<PathPreferences> __insertionAdapter;

    public PathPreferencesDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new EntityInsertionAdapter<PathPreferences>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0): an entry with id 0 gets a fresh _id from SQLite, while an entry
                // with id 3 takes _id 3 and replaces any conflicting row.
                return "INSERT OR REPLACE INTO `PathPreferences` (`_id`,`path`,`feature`,`excludes`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, PathPreferences value) {
                // Bind positions must match the column order in createQuery.
                stmt.bindLong(1, value.getId());
                stmt.bindString(2, value.getPath());
                stmt.bindLong(3, value.getFeature());
                stmt.bindLong(4, value.getExcludes() ? 1 : 0);
            }
        };
    }

    @Override
    public void insertAll(List<PathPreferences> preferences) {
        __db.assertNotSuspendingTransaction();
        // The whole list shares one transaction: if any insert throws, endTransaction runs without
        // the success mark and none of the list is kept.
        __db.beginTransaction();
        try {
            __insertionAdapter.insert(preferences);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<PathPreferences> getAll() {
        // The statement has zero arguments, so nothing is bound.
        return read(RoomSQLiteQuery.acquire("SELECT * FROM PathPreferences", 0));
    }

    @Override
    public List<PathPreferences> getByType(int feature) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PathPreferences WHERE feature = ?", 1);
        // The feature is bound as a parameter rather than written into the SQL text.
        _statement.bindLong(1, feature);
        return read(_statement);
    }

    private List<PathPreferences> read(RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up once before the loop, and a missing column throws here.
            final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _path = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _feature = CursorUtil.getColumnIndexOrThrow(_cursor, "feature");
            final int _excludes = CursorUtil.getColumnIndexOrThrow(_cursor, "excludes");
            // getCount presizes the list, and an empty result gives an empty list.
            final List<PathPreferences> _result = new ArrayList<>(_cursor.getCount());
            // Starting before the first row, moveToNext visits every row in query order.
            while (_cursor.moveToNext()) {
                _result.add(new PathPreferences(_cursor.getInt(_id), _cursor.getString(_path),
                        _cursor.getInt(_feature), _cursor.getInt(_excludes) != 0));
            }
            return _result;
        } finally {
            // Runs even if mapping throws, so the cursor is closed and the pooled statement
            // returned.
            _cursor.close();
            _statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
