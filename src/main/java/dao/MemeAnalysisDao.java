package dao;

/** DAO of table MemeAnalysis; the app makes no queries on it. */
public interface MemeAnalysisDao {
}
