/*
 * Member-injection contract; BaseHomeActivity casts its Hilt component to it and calls inject
 * once.
 */
package net.ralrilor.cleaner.home;

public interface HomeActivityInjector {
    void inject(HomeActivity homeActivity);
}
