/*
 * Describes the app's local SQLite store to Room: nine tables, each keyed by an autoincrement
 * `_id` and guarded by a unique index. createOpenHelper builds a RoomOpenHelper delegate that
 * creates, drops, opens and validates those tables, then hands that callback to the open-helper
 * factory from the configuration. Once a connection opens, onOpen stores it and starts the
 * invalidation tracker, which watches the same nine table names listed in
 * createInvalidationTracker. The two DAO getters build their object on first request and reuse it
 * afterwards, and clearAllTables empties every table in one transaction before compacting the
 * file.
 */
package net.ralrilor.cleaner.file.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.AnalysisDao;
import dao.BlurAnalysisDao;
import dao.BlurAnalysisDao_Impl;
import dao.ImageAnalysisDao;
import dao.ImageAnalysisDao_Impl;
import dao.InternalStorageAnalysisDao;
import dao.InternalStorageAnalysisDao_Impl;
import dao.LowLightAnalysisDao;
import dao.LowLightAnalysisDao_Impl;
import dao.LyricsDao;
import dao.LyricsDao_Impl;
import dao.MemeAnalysisDao;
import dao.MemeAnalysisDao_Impl;
import dao.PathPreferencesDao;
import dao.PathPreferencesDao_Impl;
import dao.AnalysisDao_Impl;
import dao.VideoPlayerStateDao;
import dao.VideoPlayerStateDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Silences warnings for the unchecked generic casts and deprecated Room APIs this class relies on.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO, null until getAnalysisDao first runs; volatile so a thread reading it outside the
  // lock sees a fully constructed object published by another thread.
  private volatile AnalysisDao _analysisDao;

  // Cached PathPreferencesDao with the same null-until-first-use and volatile publication rules as
  // the field above.
  private volatile PathPreferencesDao _pathPreferencesDao;

  // Room calls this while building the database; it only assembles the helper, and the file itself
  // is opened when a readable or writable database is first requested from the returned helper.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate carries schema version 2, which RoomOpenHelper compares with the file's stored
    // version to choose between creating, migrating or opening as is. The two strings after the
    // delegate are the expected identity hash and a legacy hash, checked against room_master_table
    // on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Runs only on a file with no schema yet. Every column is NOT NULL, so inserting a row
        // with a null value in any column fails with a constraint error rather than storing an
        // empty field.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ImageAnalysis` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file_path` TEXT NOT NULL, `is_sad` INTEGER NOT NULL, `is_distracted` INTEGER NOT NULL, `is_sleeping` INTEGER NOT NULL, `face_count` INTEGER NOT NULL)");
        // The unique index means a second row with the same file_path violates the constraint;
        // whether that aborts or replaces depends on the conflict strategy of the DAO call doing
        // the insert.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ImageAnalysis_file_path` ON `ImageAnalysis` (`file_path`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `InternalStorageAnalysis` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sha256_checksum` TEXT NOT NULL, `files_path` TEXT NOT NULL, `is_empty` INTEGER NOT NULL, `is_junk` INTEGER NOT NULL, `is_directory` INTEGER NOT NULL, `is_mediastore` INTEGER NOT NULL, `depth` INTEGER NOT NULL)");
        // Rows are unique by checksum rather than by path, so two entries with the same
        // sha256_checksum cannot coexist even when their files_path values differ.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_InternalStorageAnalysis_sha256_checksum` ON `InternalStorageAnalysis` (`sha256_checksum`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PathPreferences` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL, `feature` INTEGER NOT NULL, `excludes` INTEGER NOT NULL)");
        // Uniqueness covers the pair, so ("/a", 1) and ("/a", 2) may both exist, while a second
        // ("/a", 1) is rejected.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PathPreferences_path_feature` ON `PathPreferences` (`path`, `feature`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `BlurAnalysis` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file_path` TEXT NOT NULL, `is_blur` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_BlurAnalysis_file_path` ON `BlurAnalysis` (`file_path`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `LowLightAnalysis` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file_path` TEXT NOT NULL, `is_low_light` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_LowLightAnalysis_file_path` ON `LowLightAnalysis` (`file_path`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `MemeAnalysis` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file_path` TEXT NOT NULL, `is_meme` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_MemeAnalysis_file_path` ON `MemeAnalysis` (`file_path`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `VideoPlayerState` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file_path` TEXT NOT NULL, `playback_position` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_VideoPlayerState_file_path` ON `VideoPlayerState` (`file_path`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Lyrics` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file_path` TEXT NOT NULL, `lyrics_text` TEXT NOT NULL, `is_synced` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Lyrics_file_path` ON `Lyrics` (`file_path`)");
        // InstalledApps rows are unique by package_name; data_dirs is stored as a single TEXT
        // value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `InstalledApps` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT NOT NULL, `data_dirs` TEXT NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_InstalledApps_package_name` ON `InstalledApps` (`package_name`)");
        // Holds a single row whose identity_hash RoomOpenHelper reads on every open; if it differs
        // from the expected hash given to the constructor, opening fails instead of proceeding
        // with a mismatched schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row, so running this again after a
        // destructive migration overwrites the hash instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '819d660dd02d4b2d08e0fed7335b7e7b')");
      }

      // Used for destructive migration; drops all nine data tables but leaves room_master_table,
      // whose row createAllTables later overwrites.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `ImageAnalysis`");
        db.execSQL("DROP TABLE IF EXISTS `InternalStorageAnalysis`");
        db.execSQL("DROP TABLE IF EXISTS `PathPreferences`");
        db.execSQL("DROP TABLE IF EXISTS `BlurAnalysis`");
        db.execSQL("DROP TABLE IF EXISTS `LowLightAnalysis`");
        db.execSQL("DROP TABLE IF EXISTS `MemeAnalysis`");
        db.execSQL("DROP TABLE IF EXISTS `VideoPlayerState`");
        db.execSQL("DROP TABLE IF EXISTS `Lyrics`");
        db.execSQL("DROP TABLE IF EXISTS `InstalledApps`");
        // mCallbacks is null when no callbacks were registered, so it is checked before the loop;
        // each callback is told the old data is gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a fresh file, giving registered callbacks a chance to act on
      // the new, empty tables.
      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Order matters: mDatabase is set before internalInitInvalidationTracker uses the
      // connection, and the tracker is ready before callbacks run, so any query a callback issues
      // is already tracked.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // No work is needed before migrations run.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
        // Drops FTS content-sync triggers after a migration; this schema declares no FTS tables,
        // so it only clears triggers a migration may have left behind.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Builds the expected TableInfo for each table and compares it with what TableInfo.read
      // finds in the file. It returns at the first mismatch, so the report names only the earliest
      // differing table in this order even when several differ.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsImageAnalysis = new HashMap<String, TableInfo.Column>(6);
        // Column arguments are: name, SQL type, not-null flag, position in the primary key (1 for
        // the sole key column, 0 for all others), default value (none) and origin.
        _columnsImageAnalysis.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageAnalysis.put("file_path", new TableInfo.Column("file_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageAnalysis.put("is_sad", new TableInfo.Column("is_sad", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageAnalysis.put("is_distracted", new TableInfo.Column("is_distracted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageAnalysis.put("is_sleeping", new TableInfo.Column("is_sleeping", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageAnalysis.put("face_count", new TableInfo.Column("face_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are expected, so the set stays empty and a table in the file that has
        // any foreign key compares unequal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysImageAnalysis = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImageAnalysis = new HashSet<TableInfo.Index>(1);
        // The index must match in name, uniqueness, column list and sort order for the table
        // comparison to succeed.
        _indicesImageAnalysis.add(new TableInfo.Index("index_ImageAnalysis_file_path", true, Arrays.asList("file_path"), Arrays.asList("ASC")));
        final TableInfo _infoImageAnalysis = new TableInfo("ImageAnalysis", _columnsImageAnalysis, _foreignKeysImageAnalysis, _indicesImageAnalysis);
        final TableInfo _existingImageAnalysis = TableInfo.read(db, "ImageAnalysis");
        // A failed result carries both schemas in its message, so the error shows exactly which
        // column or index differs.
        if (! _infoImageAnalysis.equals(_existingImageAnalysis)) {
          return new RoomOpenHelper.ValidationResult(false, "ImageAnalysis(net.ralrilor.cleaner.file.database.ImageAnalysis).\n"
                  + " Expected:\n" + _infoImageAnalysis + "\n"
                  + " Found:\n" + _existingImageAnalysis);
        }
        // Eight columns here, matching the eight declared in createAllTables; adding a column to
        // one list without the other makes every open fail validation.
        final HashMap<String, TableInfo.Column> _columnsInternalStorageAnalysis = new HashMap<String, TableInfo.Column>(8);
        _columnsInternalStorageAnalysis.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalStorageAnalysis.put("sha256_checksum", new TableInfo.Column("sha256_checksum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalStorageAnalysis.put("files_path", new TableInfo.Column("files_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalStorageAnalysis.put("is_empty", new TableInfo.Column("is_empty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalStorageAnalysis.put("is_junk", new TableInfo.Column("is_junk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalStorageAnalysis.put("is_directory", new TableInfo.Column("is_directory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalStorageAnalysis.put("is_mediastore", new TableInfo.Column("is_mediastore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInternalStorageAnalysis.put("depth", new TableInfo.Column("depth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInternalStorageAnalysis = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInternalStorageAnalysis = new HashSet<TableInfo.Index>(1);
        _indicesInternalStorageAnalysis.add(new TableInfo.Index("index_InternalStorageAnalysis_sha256_checksum", true, Arrays.asList("sha256_checksum"), Arrays.asList("ASC")));
        final TableInfo _infoInternalStorageAnalysis = new TableInfo("InternalStorageAnalysis", _columnsInternalStorageAnalysis, _foreignKeysInternalStorageAnalysis, _indicesInternalStorageAnalysis);
        final TableInfo _existingInternalStorageAnalysis = TableInfo.read(db, "InternalStorageAnalysis");
        if (! _infoInternalStorageAnalysis.equals(_existingInternalStorageAnalysis)) {
          return new RoomOpenHelper.ValidationResult(false, "InternalStorageAnalysis(net.ralrilor.cleaner.file.database.InternalStorageAnalysis).\n"
                  + " Expected:\n" + _infoInternalStorageAnalysis + "\n"
                  + " Found:\n" + _existingInternalStorageAnalysis);
        }
        final HashMap<String, TableInfo.Column> _columnsPathPreferences = new HashMap<String, TableInfo.Column>(4);
        _columnsPathPreferences.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPathPreferences.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPathPreferences.put("feature", new TableInfo.Column("feature", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPathPreferences.put("excludes", new TableInfo.Column("excludes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPathPreferences = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPathPreferences = new HashSet<TableInfo.Index>(1);
        // Column order in the list is significant: an index on (feature, path) would not match
        // this (path, feature) entry.
        _indicesPathPreferences.add(new TableInfo.Index("index_PathPreferences_path_feature", true, Arrays.asList("path", "feature"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoPathPreferences = new TableInfo("PathPreferences", _columnsPathPreferences, _foreignKeysPathPreferences, _indicesPathPreferences);
        final TableInfo _existingPathPreferences = TableInfo.read(db, "PathPreferences");
        if (! _infoPathPreferences.equals(_existingPathPreferences)) {
          return new RoomOpenHelper.ValidationResult(false, "PathPreferences(net.ralrilor.cleaner.file.database.PathPreferences).\n"
                  + " Expected:\n" + _infoPathPreferences + "\n"
                  + " Found:\n" + _existingPathPreferences);
        }
        // BlurAnalysis, LowLightAnalysis and MemeAnalysis share one shape: an id, a unique
        // file_path and a single INTEGER flag column.
        final HashMap<String, TableInfo.Column> _columnsBlurAnalysis = new HashMap<String, TableInfo.Column>(3);
        _columnsBlurAnalysis.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlurAnalysis.put("file_path", new TableInfo.Column("file_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlurAnalysis.put("is_blur", new TableInfo.Column("is_blur", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBlurAnalysis = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBlurAnalysis = new HashSet<TableInfo.Index>(1);
        _indicesBlurAnalysis.add(new TableInfo.Index("index_BlurAnalysis_file_path", true, Arrays.asList("file_path"), Arrays.asList("ASC")));
        final TableInfo _infoBlurAnalysis = new TableInfo("BlurAnalysis", _columnsBlurAnalysis, _foreignKeysBlurAnalysis, _indicesBlurAnalysis);
        final TableInfo _existingBlurAnalysis = TableInfo.read(db, "BlurAnalysis");
        if (! _infoBlurAnalysis.equals(_existingBlurAnalysis)) {
          return new RoomOpenHelper.ValidationResult(false, "BlurAnalysis(net.ralrilor.cleaner.file.database.BlurAnalysis).\n"
                  + " Expected:\n" + _infoBlurAnalysis + "\n"
                  + " Found:\n" + _existingBlurAnalysis);
        }
        final HashMap<String, TableInfo.Column> _columnsLowLightAnalysis = new HashMap<String, TableInfo.Column>(3);
        _columnsLowLightAnalysis.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLowLightAnalysis.put("file_path", new TableInfo.Column("file_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLowLightAnalysis.put("is_low_light", new TableInfo.Column("is_low_light", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLowLightAnalysis = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLowLightAnalysis = new HashSet<TableInfo.Index>(1);
        _indicesLowLightAnalysis.add(new TableInfo.Index("index_LowLightAnalysis_file_path", true, Arrays.asList("file_path"), Arrays.asList("ASC")));
        final TableInfo _infoLowLightAnalysis = new TableInfo("LowLightAnalysis", _columnsLowLightAnalysis, _foreignKeysLowLightAnalysis, _indicesLowLightAnalysis);
        final TableInfo _existingLowLightAnalysis = TableInfo.read(db, "LowLightAnalysis");
        if (! _infoLowLightAnalysis.equals(_existingLowLightAnalysis)) {
          return new RoomOpenHelper.ValidationResult(false, "LowLightAnalysis(net.ralrilor.cleaner.file.database.LowLightAnalysis).\n"
                  + " Expected:\n" + _infoLowLightAnalysis + "\n"
                  + " Found:\n" + _existingLowLightAnalysis);
        }
        final HashMap<String, TableInfo.Column> _columnsMemeAnalysis = new HashMap<String, TableInfo.Column>(3);
        _columnsMemeAnalysis.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemeAnalysis.put("file_path", new TableInfo.Column("file_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemeAnalysis.put("is_meme", new TableInfo.Column("is_meme", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMemeAnalysis = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMemeAnalysis = new HashSet<TableInfo.Index>(1);
        _indicesMemeAnalysis.add(new TableInfo.Index("index_MemeAnalysis_file_path", true, Arrays.asList("file_path"), Arrays.asList("ASC")));
        final TableInfo _infoMemeAnalysis = new TableInfo("MemeAnalysis", _columnsMemeAnalysis, _foreignKeysMemeAnalysis, _indicesMemeAnalysis);
        final TableInfo _existingMemeAnalysis = TableInfo.read(db, "MemeAnalysis");
        if (! _infoMemeAnalysis.equals(_existingMemeAnalysis)) {
          return new RoomOpenHelper.ValidationResult(false, "MemeAnalysis(net.ralrilor.cleaner.file.database.MemeAnalysis).\n"
                  + " Expected:\n" + _infoMemeAnalysis + "\n"
                  + " Found:\n" + _existingMemeAnalysis);
        }
        // playback_position is stored as INTEGER, which SQLite keeps as a 64-bit value, so
        // millisecond positions fit without overflow.
        final HashMap<String, TableInfo.Column> _columnsVideoPlayerState = new HashMap<String, TableInfo.Column>(3);
        _columnsVideoPlayerState.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoPlayerState.put("file_path", new TableInfo.Column("file_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoPlayerState.put("playback_position", new TableInfo.Column("playback_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoPlayerState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoPlayerState = new HashSet<TableInfo.Index>(1);
        _indicesVideoPlayerState.add(new TableInfo.Index("index_VideoPlayerState_file_path", true, Arrays.asList("file_path"), Arrays.asList("ASC")));
        final TableInfo _infoVideoPlayerState = new TableInfo("VideoPlayerState", _columnsVideoPlayerState, _foreignKeysVideoPlayerState, _indicesVideoPlayerState);
        final TableInfo _existingVideoPlayerState = TableInfo.read(db, "VideoPlayerState");
        if (! _infoVideoPlayerState.equals(_existingVideoPlayerState)) {
          return new RoomOpenHelper.ValidationResult(false, "VideoPlayerState(net.ralrilor.cleaner.file.database.VideoPlayerState).\n"
                  + " Expected:\n" + _infoVideoPlayerState + "\n"
                  + " Found:\n" + _existingVideoPlayerState);
        }
        final HashMap<String, TableInfo.Column> _columnsLyrics = new HashMap<String, TableInfo.Column>(4);
        _columnsLyrics.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLyrics.put("file_path", new TableInfo.Column("file_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLyrics.put("lyrics_text", new TableInfo.Column("lyrics_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLyrics.put("is_synced", new TableInfo.Column("is_synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLyrics = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLyrics = new HashSet<TableInfo.Index>(1);
        _indicesLyrics.add(new TableInfo.Index("index_Lyrics_file_path", true, Arrays.asList("file_path"), Arrays.asList("ASC")));
        final TableInfo _infoLyrics = new TableInfo("Lyrics", _columnsLyrics, _foreignKeysLyrics, _indicesLyrics);
        final TableInfo _existingLyrics = TableInfo.read(db, "Lyrics");
        if (! _infoLyrics.equals(_existingLyrics)) {
          return new RoomOpenHelper.ValidationResult(false, "Lyrics(net.ralrilor.cleaner.file.database.Lyrics).\n"
                  + " Expected:\n" + _infoLyrics + "\n"
                  + " Found:\n" + _existingLyrics);
        }
        // InstalledApps is the last table checked; its index is on package_name rather than
        // file_path.
        final HashMap<String, TableInfo.Column> _columnsInstalledApps = new HashMap<String, TableInfo.Column>(3);
        _columnsInstalledApps.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstalledApps.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstalledApps.put("data_dirs", new TableInfo.Column("data_dirs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInstalledApps = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInstalledApps = new HashSet<TableInfo.Index>(1);
        _indicesInstalledApps.add(new TableInfo.Index("index_InstalledApps_package_name", true, Arrays.asList("package_name"), Arrays.asList("ASC")));
        final TableInfo _infoInstalledApps = new TableInfo("InstalledApps", _columnsInstalledApps, _foreignKeysInstalledApps, _indicesInstalledApps);
        final TableInfo _existingInstalledApps = TableInfo.read(db, "InstalledApps");
        if (! _infoInstalledApps.equals(_existingInstalledApps)) {
          return new RoomOpenHelper.ValidationResult(false, "InstalledApps(net.ralrilor.cleaner.file.database.InstalledApps).\n"
                  + " Expected:\n" + _infoInstalledApps + "\n"
                  + " Found:\n" + _existingInstalledApps);
        }
        // Reached only after all nine tables matched, letting the open proceed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "819d660dd02d4b2d08e0fed7335b7e7b", "6f5f1d40edbbce9d65183247fac08ae5");
    // Passes the context, the file name from the configuration and the callback above; the file
    // name and the callback are what tie this helper to the schema defined here.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory supplied in the configuration decides which SQLite implementation actually opens
    // the file.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Empties every table in one transaction, then reclaims the file space.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // deleting every row and vacuuming can take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Beginning through super rather than on _db directly lets RoomDatabase do its own
      // transaction bookkeeping, including syncing the invalidation tracker.
      super.beginTransaction();
      // No foreign keys link these tables, so the order of the DELETE statements does not matter.
      _db.execSQL("DELETE FROM `ImageAnalysis`");
      _db.execSQL("DELETE FROM `InternalStorageAnalysis`");
      _db.execSQL("DELETE FROM `PathPreferences`");
      _db.execSQL("DELETE FROM `BlurAnalysis`");
      _db.execSQL("DELETE FROM `LowLightAnalysis`");
      _db.execSQL("DELETE FROM `MemeAnalysis`");
      _db.execSQL("DELETE FROM `VideoPlayerState`");
      _db.execSQL("DELETE FROM `Lyrics`");
      _db.execSQL("DELETE FROM `InstalledApps`");
      // Without this mark, endTransaction would roll back every DELETE above.
      super.setTransactionSuccessful();
    } finally {
      // Runs even if a DELETE threw; then the transaction is rolled back, yet the checkpoint and
      // the VACUUM attempt below still run.
      super.endTransaction();
      // A full checkpoint moves write-ahead log content into the main file so VACUUM can shrink
      // it; the cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction; if the caller had opened an outer one, endTransaction
      // only closed the nested level, so compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Both maps are empty because this schema has no FTS shadow tables and no views; only the nine
  // names passed here notify observers when their rows change.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ImageAnalysis","InternalStorageAnalysis","PathPreferences","BlurAnalysis","LowLightAnalysis","MemeAnalysis","VideoPlayerState","Lyrics","InstalledApps");
  }

  // No automatic migrations exist, so upgrading older files relies on migrations supplied to the
  // builder or on destructive fallback.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  // With no automatic migrations, no specs are required, hence an empty set.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  // Maps each DAO interface to the converter classes its implementation reports needing, so Room
  // can check that every required converter was supplied to the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each entry pairs an interface with the getRequiredConverters result from its own
    // implementation class.
    _typeConvertersMap.put(ImageAnalysisDao.class, ImageAnalysisDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InternalStorageAnalysisDao.class, InternalStorageAnalysisDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BlurAnalysisDao.class, BlurAnalysisDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LowLightAnalysisDao.class, LowLightAnalysisDao_Impl.getRequiredConverters());
    // AnalysisDao is paired with AnalysisDao_Impl's converters, matching the class that getAnalysisDao
    // instantiates for it.
    _typeConvertersMap.put(AnalysisDao.class, AnalysisDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PathPreferencesDao.class, PathPreferencesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MemeAnalysisDao.class, MemeAnalysisDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VideoPlayerStateDao.class, VideoPlayerStateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LyricsDao.class, LyricsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked locking: once the field is set, callers return without taking the lock; inside
  // the lock the field is checked again so two threads racing on the first call create only one
  // instance.
  @Override
  public AnalysisDao getAnalysisDao() {
    if (_analysisDao != null) {
      return _analysisDao;
    } else {
      synchronized(this) {
        if(_analysisDao == null) {
          _analysisDao = new AnalysisDao_Impl(this);
        }
        // Returns from inside the lock, so a caller always gets the instance now held in the
        // field, whichever thread created it.
        return _analysisDao;
      }
    }
  }

  // Same lazy, single-instance pattern as getAnalysisDao, guarded by the same lock on this object.
  @Override
  public PathPreferencesDao getPathPreferencesDao() {
    if (_pathPreferencesDao != null) {
      return _pathPreferencesDao;
    } else {
      synchronized(this) {
        // The second null check inside the lock stops a thread that waited on the lock from
        // replacing an instance another thread just created.
        if(_pathPreferencesDao == null) {
          _pathPreferencesDao = new PathPreferencesDao_Impl(this);
        }
        return _pathPreferencesDao;
      }
    }
  }
}
