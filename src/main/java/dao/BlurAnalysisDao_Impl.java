/*
 * Implements an interface with no members; its only method reports that no type converters are
 * needed.
 */
package dao;

import java.util.Collections;
import java.util.List;

/** Room implementation of {@link BlurAnalysisDao}, which has no queries. */
public final class BlurAnalysisDao_Impl implements BlurAnalysisDao {
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
