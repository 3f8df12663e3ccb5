/*
 * Stores and reads InternalStorageAnalysis rows through Room. The insertion adapter binds each
 * field into an INSERT OR REPLACE statement, and findByChecksum maps the first matching row back
 * into an object. Booleans are stored as 0 or 1, and the file list goes through
 * StringListConverter in both directions, so encode and decode must remain inverses. Both calls
 * run on the caller's thread and assert that no suspending transaction is open.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.media.StringListConverter;

import java.util.Collections;
import java.util.List;

import net.ralrilor.cleaner.file.database.InternalStorageAnalysis;

/** Room implementation of {@link AnalysisDao}; the file lists are stored as JSON text. */
public final class AnalysisDao_Impl implements AnalysisDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<InternalStorageAnalysis> __insertionAdapter;
    /**
     * One converter instance serves both binding and reading.
     */
    private final StringListConverter __stringListConverter = new StringListConverter();

    public AnalysisDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new EntityInsertionAdapter<InternalStorageAnalysis>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a uid of 0 into NULL, so SQLite assigns a new _id. Example:
                // uid 0 inserts a new row, while uid 7 takes _id 7 and, through OR REPLACE,
                // replaces whatever row conflicts.
                return "INSERT OR REPLACE INTO `InternalStorageAnalysis` (`_id`,`sha256_checksum`,`files_path`,`is_empty`,`is_junk`,`is_directory`,`is_mediastore`,`depth`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, InternalStorageAnalysis value) {
                // Bind positions 1 to 8 must follow the order of the column list in createQuery.
                stmt.bindLong(1, value.getUid());
                stmt.bindString(2, value.getChecksum());
                stmt.bindString(3, __stringListConverter.encode(value.getFiles()));
                stmt.bindLong(4, value.isEmpty() ? 1 : 0);
                stmt.bindLong(5, value.isJunk() ? 1 : 0);
                stmt.bindLong(6, value.isDirectory() ? 1 : 0);
                stmt.bindLong(7, value.isMediaStore() ? 1 : 0);
                stmt.bindLong(8, value.getDepth());
            }
        };
    }

    @Override
    public void insert(InternalStorageAnalysis analysis) {
        // setTransactionSuccessful must run before endTransaction for the insert to commit. If
        // insert throws, endTransaction runs without that mark and the write is rolled back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapter.insert(analysis);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public InternalStorageAnalysis findByChecksum(String checksum) {
        // acquire takes a statement sized for one argument from Room's pool, and the finally block
        // releases it back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM InternalStorageAnalysis WHERE sha256_checksum = ?", 1);
        _statement.bindString(1, checksum);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // No match gives null, and when several rows match only the first one is read.
            if (!_cursor.moveToFirst()) {
                return null;
            }
            // Arguments follow the entity constructor's order, and any nonzero integer flag
            // becomes true.
            return new InternalStorageAnalysis(
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "_id")),
                    _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "sha256_checksum")),
                    __stringListConverter.decode(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "files_path"))),
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "is_empty")) != 0,
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "is_junk")) != 0,
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "is_directory")) != 0,
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "is_mediastore")) != 0,
                    _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "depth")));
        } finally {
            // Closing and releasing happen even when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    // The converter is built here, not provided to the database builder.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
