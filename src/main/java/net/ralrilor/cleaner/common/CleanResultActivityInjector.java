/*
 * Declares the one call that fills the injected fields of a given clean result screen.
 */
package net.ralrilor.cleaner.common;

/**
 * Injection entry point that HiltBaseActivity.inject calls for this activity.
 */
public interface CleanResultActivityInjector {
  void inject(CleanResultActivity unsafeCleanResultActivity);
}
