package gd;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelNameProvider implements Factory {
    public static String getViewModelName() {
        // The result is whatever Preconditions.checkNotNullFromProvides returns for that class name.
        String resourcePath = Preconditions.checkNotNullFromProvides(ViewModelClassNameHolder.getViewModelClassName());
        return resourcePath;
    }

    @Override
    public String get() {
        return getViewModelName();
    }
}
