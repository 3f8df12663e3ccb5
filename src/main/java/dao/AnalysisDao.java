/*
 * Two calls on scan records: storing one, and looking one up by checksum, which returns null when
 * nothing matches.
 */
package dao;

import net.ralrilor.cleaner.file.database.InternalStorageAnalysis;

/** The scan records of table InternalStorageAnalysis; implemented by {@link AnalysisDao_Impl}. */
public interface AnalysisDao {
    /** Inserts, replacing the record that has the same checksum. */
    void insert(InternalStorageAnalysis analysis);

    InternalStorageAnalysis findByChecksum(String checksum);
}
