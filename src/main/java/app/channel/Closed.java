/*
 * Answers every resume and receive with RESUME_TOKEN and every result with itself.
 * AbstractChannel.offer and pollValue therefore return this token, and poll turns it into null.
 * Its completion methods do nothing, because takeFirstWaiting and takeFirstBuffered leave it in
 * the queue.
 */
package app.channel;

import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

/**
 * The token a closed channel keeps at the tail of its queue. It stands both where a waiting
 * receiver and where a buffered element would, so offers and polls meet it and report it.
 */
public final class Closed<E> extends ReceiveNode implements Sender<E> {
    /**
     * The reason given to the constructor; it is not checked, so it may be null.
     */
    public final Throwable closeCause;

    public Closed(Throwable closeCause) {
        this.closeCause = closeCause;
    }

    @Override
    public Symbol tryResume(E value, LockFreeLinkedListNode.PrepareOp otherOp) {
        return ChannelMarkers.RESUME_TOKEN;
    }

    @Override
    public void resume(E value) {
        // Nothing to deliver: the offer reports this token instead.
    }

    @Override
    public Object getResult() {
        // Returning itself instead of OFFER_SUCCESS lets the offerer see by type that the channel
        // is closed and read closeCause.
        return this;
    }

    @Override
    public void completeReceive() {
        // Nothing was taken from the queue.
    }

    @Override
    public Symbol tryResumeReceive(LockFreeLinkedListNode.PrepareOp otherOp) {
        return ChannelMarkers.RESUME_TOKEN;
    }

    @Override
    public Object getReceiveResult() {
        return this;
    }

    @Override
    public String toString() {
        // A close without a cause prints as Closed[null].
        return "Closed[" + closeCause + "]";
    }
}
