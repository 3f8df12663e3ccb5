/*
 * Empty final class with no fields, methods or declared constructor.
 */
package net.ralrilor.cleaner.home;

public final class PlaceholderHolder {
}
