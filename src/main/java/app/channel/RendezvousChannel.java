/*
 * Channel with no buffer of its own that keeps the base channel's send and receive logic and
 * reports itself as both full and empty.
 */
package app.channel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class RendezvousChannel<E> extends AbstractChannel<E> {

    public RendezvousChannel(Function1<? super E, Unit> onUndeliveredElement) {
        super(onUndeliveredElement);
    }

    @Override
    protected final boolean isFull() {
        return true;
    }

    @Override
    protected final boolean isEmpty() {
        return true;
    }
}
