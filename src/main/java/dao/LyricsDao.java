package dao;

/** DAO of table Lyrics; the app makes no queries on it. */
public interface LyricsDao {
}
