/*
 * The only member returns an empty, unmodifiable list, so this DAO declares no required converter
 * classes.
 */
package dao;

import java.util.Collections;
import java.util.List;

/** Room implementation of {@link LowLightAnalysisDao}, which has no queries. */
public final class LowLightAnalysisDao_Impl implements LowLightAnalysisDao {
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
