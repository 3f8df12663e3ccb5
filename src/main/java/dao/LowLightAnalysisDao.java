package dao;

/** DAO of table LowLightAnalysis; the app makes no queries on it. */
public interface LowLightAnalysisDao {
}
