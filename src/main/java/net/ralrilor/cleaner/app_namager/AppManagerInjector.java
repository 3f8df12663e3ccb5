/*
 * Component contract that HiltAppCompatActivity casts its component to before calling inject once
 * per activity.
 */
package net.ralrilor.cleaner.app_namager;

public interface AppManagerInjector {
  void inject(AppManagerActivity activity);
}
