/*
 * Returns AppViewModel's fully qualified class name; AppViewModelKey passes it through unchanged.
 */
package net.ralrilor.cleaner.app_namager;

public final class AppViewModelName {
  public static String className() {
    return "net.ralrilor.cleaner.app_namager.AppViewModel";
  }
}
