/*
 * Single-method interface that offers an element and returns an untyped result.
 */
package app.channel;

public interface Sendable<E> {
    Object offer(final E element);
}
