/*
 * Returns AppManagerViewModel's fully qualified class name; AppManagerViewModelKey passes it
 * through unchanged.
 */
package net.ralrilor.cleaner.app_namager;

public final class AppManagerViewModelName {
  public static String className() {
    return "net.ralrilor.cleaner.app_namager.AppManagerViewModel";
  }
}
