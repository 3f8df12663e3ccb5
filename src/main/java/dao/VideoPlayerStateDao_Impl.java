package dao;

import java.util.Collections;
import java.util.List;

/** Room implementation of {@link VideoPlayerStateDao}, which has no queries. */
public final class VideoPlayerStateDao_Impl implements VideoPlayerStateDao {
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
