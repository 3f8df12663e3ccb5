package app.channel;

import kotlinx.coroutines.internal.b0_2;

/**
 * A pending sender whose getResult always yields OFFER_SUCCESS, which offerInternal returns after
 * resuming it.
 */
public abstract class Send<E> extends kotlinx.coroutines.internal.o_2 implements Sender<E> {
    @Override
    public b0_2 getResult() {
        return ChannelMarkers.OFFER_SUCCESS;
    }

    public abstract void resumeWithClosed(Closed<?> closed);
}
