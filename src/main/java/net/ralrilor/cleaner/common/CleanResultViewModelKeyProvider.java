/*
 * Dagger factory whose get and static getViewModelKey both return CleanResultViewModel's fully
 * qualified class name, checked non-null, as the view model key.
 */
package net.ralrilor.cleaner.common;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

/**
 * Provides the key of {@link net.ralrilor.cleaner.common.CleanResultViewModel}.
 */
public final class CleanResultViewModelKeyProvider implements Factory {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(CleanResultViewModelNames.getViewModelClassName());
  }

  @Override
  public String get() {
    return getViewModelKey();
  }
}
