/*
 * Room database exposing two DAOs, with one process-wide instance held in a static field.
 * getInstance(Context) delegates to the synchronized companion, which builds the database file
 * named deep-clean-db on its first call and registers two schema migrations. The no-argument
 * getInstance only reads the field, so it returns null until the database has been built or
 * setInstance has stored one. Each migration creates one table with a unique index.
 */
package net.ralrilor.cleaner.file.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import dao.AnalysisDao;
import dao.PathPreferencesDao;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AppDatabase extends RoomDatabase {
    public abstract AnalysisDao getAnalysisDao();

    public abstract PathPreferencesDao getPathPreferencesDao();

    private static AppDatabase instance;
    /**
     * Returns null until getDatabase or setInstance has stored an instance.
     */
    public static final AppDatabase getInstance() {
        return instance;
    }

    // The shared instance, built on first use.
    public static final AppDatabase getInstance(Context context) {
        return Companion.getDatabase(context);
    }

    public static final void setInstance(AppDatabase instance) {
        AppDatabase.instance = instance;
    }

    public static final AppDatabase.Companion Companion = new AppDatabase.Companion(null);

    public static final class Companion {
        private Companion() {}

        /**
         * This marker-taking constructor is the one used for the static Companion field, with a
         * null marker.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Lazily creates the shared database instance on first use; one thread at a time.
        public final synchronized AppDatabase getDatabase(Context applicationContext) {
            Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");

            // The database is built only when no instance is set. After that, the stored instance
            // is returned and the context argument is not used. Older files are migrated; only a
            // version with no migration path is rebuilt empty.
            if (getInstance() == null) {
                setInstance(Room.databaseBuilder(applicationContext, AppDatabase.class, "deep-clean-db")
                        .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
                        .fallbackToDestructiveMigration()
                        .build());
            }
            // The field is read again here because the branch above may have just filled it.
            AppDatabase newInstance = getInstance();
            Intrinsics.checkNotNull(newInstance);
            return newInstance;
        }
    }

    private static final AppDatabase.Migration1To2 MIGRATION_1_2 = new AppDatabase.Migration1To2();

    /**
     * Moves the schema from version 1 to 2 by adding the Lyrics table.
     */
    private static final class Migration1To2 extends Migration {
        Migration1To2() {
            super(1, 2);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");

            // IF NOT EXISTS makes this step a no-op for the table when it already exists.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Lyrics` ("
                    + "`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                    + "`file_path` TEXT NOT NULL, "
                    + "`lyrics_text` TEXT NOT NULL, "
                    + "`is_synced` INTEGER NOT NULL"
                    + ")");

            // The unique index on file_path allows at most one Lyrics row per path, so a second
            // insert for the same path conflicts.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Lyrics_file_path` ON `Lyrics` (`file_path`)");
        }
    }

    private static final AppDatabase.Migration2To3 MIGRATION_2_3 = new AppDatabase.Migration2To3();

    /**
     * Moves the schema from version 2 to 3 by adding the InstalledApps table.
     */
    private static final class Migration2To3 extends Migration {

        Migration2To3() {
            super(2, 3);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");

            database.execSQL("CREATE TABLE IF NOT EXISTS `InstalledApps` ("
                    + "`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                    + "`package_name` TEXT NOT NULL, "
                    + "`data_dirs` TEXT NOT NULL"
                    + ")");

            // The unique index on package_name allows at most one row per package.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_InstalledApps_package_name` ON `InstalledApps` (`package_name`)");
        }
    }
}
