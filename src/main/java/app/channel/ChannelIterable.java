package app.channel;

import kotlinx.coroutines.channels.ChannelIterator;

/**
 * Something that can be iterated with a {@link ChannelIterator}.
 */
public interface ChannelIterable<E> {

    /**
     * Returns the iterator used to walk this source's elements.
     */
    ChannelIterator<E> iterator();
}
