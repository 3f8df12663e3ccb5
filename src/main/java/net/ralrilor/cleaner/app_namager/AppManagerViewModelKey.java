package net.ralrilor.cleaner.app_namager;

import mb.a_2;

import za.d_2;

public final class AppManagerViewModelKey implements a_2 {
  public static String className() {
    // Passes AppManagerViewModelName through d_2.d. Keep the two in step.
    return d_2.d(AppManagerViewModelName.className());
  }
}
