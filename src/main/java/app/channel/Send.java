/*
 * Abstract list node for a pending send whose getResult reports OFFER_SUCCESS unless a subclass
 * overrides it.
 */
package app.channel;

import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public abstract class Send<E> extends LockFreeLinkedListNode implements Sender<E> {
    @Override
    public Symbol getResult() {
        return ChannelMarkers.OFFER_SUCCESS;
    }

    public abstract void resumeWithClosed(Closed<?> closed);
}
