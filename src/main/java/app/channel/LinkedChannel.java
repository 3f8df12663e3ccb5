/*
 * Offers go first through the base channel's offerInternal; when that reports OFFER_FAILED, the
 * element is queued with sendBuffered. isFull and isEmpty both answer true.
 */
package app.channel;

import kotlinx.coroutines.internal.Symbol;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public class LinkedChannel<E> extends AbstractChannel<E> {
    @Override
    protected final boolean isFull() {
        return true;
    }

    @Override
    protected final boolean isEmpty() {
        return true;
    }

    public LinkedChannel(Function1<? super E, Unit> onUndeliveredElement) {
        super(onUndeliveredElement);
    }

    @Override
    protected Object offerInternal(final E element) {
        // The loop repeats only when sendBuffered returns a node that is neither null nor Closed;
        // the base offer is then tried again.
        while (true) {
            Object offerResult = super.offerInternal(element);
            Symbol success = ChannelMarkers.OFFER_SUCCESS;
            if (offerResult == success) {
                return success;
            }
            if (offerResult != ChannelMarkers.OFFER_FAILED) {
                if (offerResult instanceof Closed<?>) {
                    return offerResult;
                }
                // Any result other than success, failure or a Closed marker is treated as a broken
                // state and rejected.
                throw new IllegalStateException(Intrinsics.stringPlus("Invalid offerInternal result ", offerResult).toString());
            }
            final Sender<?> sendResult = sendBuffered(element);
            if (sendResult == null) {
                return success;
            }
            if (sendResult instanceof Closed<?>) {
                return sendResult;
            }
        }
    }
}
