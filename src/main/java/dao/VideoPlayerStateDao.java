package dao;

/** DAO of table VideoPlayerState; the app makes no queries on it. */
public interface VideoPlayerStateDao {
}
