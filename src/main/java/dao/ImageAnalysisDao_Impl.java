/*
 * The static method returns an immutable empty list, so the DAO needs no converter classes.
 */
package dao;

import java.util.Collections;
import java.util.List;

/** Room implementation of {@link ImageAnalysisDao}, which has no queries. */
public final class ImageAnalysisDao_Impl implements ImageAnalysisDao {
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
