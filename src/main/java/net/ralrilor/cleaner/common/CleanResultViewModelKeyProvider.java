package net.ralrilor.cleaner.common;

import mb.a_2;

import za.d_2;

/**
 * Provides the key of {@link net.ralrilor.cleaner.common.CleanResultViewModel}.
 */
public final class CleanResultViewModelKeyProvider implements a_2 {
  /**
   * The key is derived from the class name string in CleanResultViewModelNames.
   */
  public static String getViewModelKey() {
    return d_2.d(CleanResultViewModelNames.getViewModelClassName());
  }
}
