/*
 * Supplies the fully qualified CleanResultViewModel class name as a constant string.
 */
package net.ralrilor.cleaner.common;

public final class CleanResultViewModelNames {
  public static String getViewModelClassName() {
    return "net.ralrilor.cleaner.common.CleanResultViewModel";
  }
}
