package gd;

import mb.a_2;

public final class ViewModelNameProvider implements a_2 {
    public static String getViewModelName() {
        // The result is whatever za.d_2.d returns for that class name.
        String resourcePath = za.d_2.d(ViewModelClassNameHolder.getViewModelClassName());
        return resourcePath;
    }
}
