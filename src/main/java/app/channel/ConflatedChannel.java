/*
 * Keeps at most one buffered element in value, where ChannelMarkers.EMPTY means none, and guards
 * it with lock. An offer first tries to hand the element straight to a waiting node. If no node
 * takes it, the element overwrites the buffered one and the overwritten element is passed to
 * onUndeliveredElement. pollValue takes the buffered element and resets value to EMPTY.
 * registerReceive takes the same lock, so it cannot interleave with those updates.
 */
package app.channel;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlinx.coroutines.internal.UndeliveredElementException;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ConflatedChannel<E> extends AbstractChannel<E> {
    private final ReentrantLock lock = new ReentrantLock();
    private Object value;

    public ConflatedChannel(Function1<? super E, Unit> onUndeliveredElement) {
        super(onUndeliveredElement);
        this.value = ChannelMarkers.EMPTY;
    }

    /**
     * Called only with lock held. If an element was already buffered, the old one goes to the
     * handler first; the exception that call yields, or null, is returned rather than thrown, and
     * value is replaced either way.
     */
    private final UndeliveredElementException replaceValue(final Object element) {
        UndeliveredElementException ex;
        Object previous = this.value;
        Symbol none = ChannelMarkers.EMPTY;
        ex = null;
        if (previous != none) {
            Function1<E, Unit> handler = this.onUndeliveredElement;
            if (handler != null) {
                ex = OnUndeliveredElementKt.callUndeliveredElementCatchingException(handler, (E) previous, null);
            }
        }
        this.value = element;
        return ex;
    }

    @Override
    protected String describe() {
        return "(value=" + this.value + ")";
    }

    @Override
    protected Object offerInternal(final E element) {
        Lock lock = this.lock;
        lock.lock();
        Sender<E> result = null;
        try {
            Closed<?> want = getClosedForSend();
            if (want != null) {
                return want;
            }
            // Hand-off is tried only when nothing is buffered; when an element is already waiting
            // in value, the new one simply replaces it.
            if (this.value == ChannelMarkers.EMPTY) {
                // Try to hand the element directly to a waiting node
                while (true) {
                    result = takeFirstWaiting();
                    if (result == null) {
                        break;
                    }
                    if (result instanceof Closed) {
                        return result;
                    }
                    // A non-null token means this node accepted the element, and the loop ends
                    // with result set. A null token drops that node and tries the next, so if
                    // every node declines, result ends null and the element is buffered.
                    if (result.tryResume(element, null) != null) {
                        break;
                    }
                }
            }
            if (result == null) {
                UndeliveredElementException replaced = replaceValue(element);
                if (replaced != null) {
                    // The throw happens inside try, so finally still releases the lock, and the
                    // new element is already stored by then.
                    throw replaced;
                }
                return ChannelMarkers.OFFER_SUCCESS;
            }
        } finally {
            lock.unlock();
        }
        // The waiting node is resumed outside the lock
        result.resume(element);
        // Reached only after a node accepted the element; the offer reports that node's own
        // result.
        return result.getResult();
    }

    @Override
    protected boolean registerReceive(final Send<? super E> receive) {
        final Lock lock = this.lock;
        lock.lock();
        try {
            return super.registerReceive(receive);
        } finally {
            lock.unlock();
        }
    }

    @Override
    protected final boolean isFull() {
        return false;
    }

    @Override
    protected final boolean isEmpty() {
        return this.value == ChannelMarkers.EMPTY;
    }

    @Override
    protected Object pollValue() {
        Lock lock = this.lock;
        lock.lock();
        Object value;
        try {
            value = this.value;
            Symbol none = ChannelMarkers.EMPTY;
            if (value == none) {
                Object stored = getClosedForSend();
                // With nothing buffered, a closed channel reports its Closed marker and an open
                // one reports POLL_FAILED.
                return stored == null ? ChannelMarkers.POLL_FAILED : stored;
            }
            this.value = none;
        } finally {
            lock.unlock();
        }
        return value;
    }
}
