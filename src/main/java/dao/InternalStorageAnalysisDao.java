package dao;

/** DAO of table InternalStorageAnalysis; the app makes no queries on it. */
public interface InternalStorageAnalysisDao {
}
