package net.ralrilor.cleaner.app_namager;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class AppViewModelKey implements Factory {
  public static String className() {
    // Passes AppViewModelName through Preconditions.checkNotNullFromProvides. Keep the two in step.
    return Preconditions.checkNotNullFromProvides(AppViewModelName.className());
  }

  @Override
  public String get() {
    return className();
  }
}
