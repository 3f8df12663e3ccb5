/*
 * No queries are implemented; getRequiredConverters returns Collections.emptyList, which callers
 * cannot add to, meaning no converters are needed.
 */
package dao;

import java.util.Collections;
import java.util.List;

/** Room implementation of {@link InternalStorageAnalysisDao}, which has no queries. */
public final class InternalStorageAnalysisDao_Impl implements InternalStorageAnalysisDao {
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
