/*
 * Declares a batch insert, a read of every row, and a read filtered by feature number.
 */
package dao;

import java.util.List;

import net.ralrilor.cleaner.file.database.PathPreferences;

/** The folders of table PathPreferences; implemented by {@link PathPreferencesDao_Impl}. */
public interface PathPreferencesDao {
    /** Inserts, replacing an entry with the same path and feature. */
    void insertAll(List<PathPreferences> preferences);

    /**
     * Returns an empty list, not null, when the table has no rows.
     */
    List<PathPreferences> getAll();

    List<PathPreferences> getByType(int feature);
}
