package dao;

/** DAO of table ImageAnalysis; the app makes no queries on it. */
public interface ImageAnalysisDao {
}
