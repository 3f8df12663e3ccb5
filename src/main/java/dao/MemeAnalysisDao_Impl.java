/*
 * The single static method returns an unmodifiable empty list, so no converters are required.
 */
package dao;

import java.util.Collections;
import java.util.List;

/** Room implementation of {@link MemeAnalysisDao}, which has no queries. */
public final class MemeAnalysisDao_Impl implements MemeAnalysisDao {
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
