package net.ralrilor.cleaner.app_namager;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class AppManagerViewModelKey implements Factory {
  public static String className() {
    // Passes AppManagerViewModelName through Preconditions.checkNotNullFromProvides. Keep the two in step.
    return Preconditions.checkNotNullFromProvides(AppManagerViewModelName.className());
  }

  @Override
  public String get() {
    return className();
  }
}
