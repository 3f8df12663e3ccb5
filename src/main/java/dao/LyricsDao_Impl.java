/*
 * Holds no state; getRequiredConverters answers with an empty immutable list of converter classes.
 */
package dao;

import java.util.Collections;
import java.util.List;

/** Room implementation of {@link LyricsDao}, which has no queries. */
public final class LyricsDao_Impl implements LyricsDao {
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
