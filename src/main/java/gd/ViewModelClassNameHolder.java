/*
 * Returns a fixed, fully qualified view model class name string.
 */
package gd;

public final class ViewModelClassNameHolder {
    public static String getViewModelClassName() {
        String vmClassName = "net.ralrilor.cleaner.file.CommonFileViewModel";
        return vmClassName;
    }
}
