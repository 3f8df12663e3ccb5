package dao;

/** DAO of table BlurAnalysis; the app makes no queries on it. */
public interface BlurAnalysisDao {
}
