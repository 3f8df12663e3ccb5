/*
 * Offers and polls walk the queue from its head while holding a lock on the queue, taking the
 * first node of the kind they need. An offer hands its element to a waiting receiver, and a poll
 * takes a buffered element. Each node must accept through tryResume or tryResumeReceive before it
 * is completed; a node that refuses is dropped and the next one is tried. The Closed token answers
 * both kinds of walk and is never removed, so every later offer and poll meets it again.
 */
package app.channel;

import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.LockFreeLinkedListHead;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Base of the channels. One queue holds either waiting receivers ({@link Send} nodes) or buffered
 * elements ({@link ReceiveNode} nodes), never both, and the {@link Closed} token at its tail once
 * the channel is closed. Subclasses that buffer keep their buffer themselves and say through
 * isFull and isEmpty whether it has room or elements.
 */
public abstract class AbstractChannel<E> implements Sendable<E> {
    /**
     * May be null. BufferedElement calls it with an element that is dropped undelivered. The cast
     * narrows the wildcard; a callback for a supertype of E accepts any E.
     */
    protected final Function1<E, Unit> onUndeliveredElement;
    private final LockFreeLinkedListHead queue = new LockFreeLinkedListHead();

    @SuppressWarnings("unchecked")
    public AbstractChannel(Function1<? super E, Unit> onUndeliveredElement) {
        this.onUndeliveredElement = (Function1<E, Unit>) onUndeliveredElement;
    }

    protected abstract boolean isFull();

    /**
     * registerReceive consults this for the subclass's own buffer.
     */
    protected abstract boolean isEmpty();

    /**
     * Returns OFFER_SUCCESS, OFFER_FAILED (no room and nobody waiting) or the Closed token.
     */
    @Override
    public Object offer(E element) {
        return offerInternal(element);
    }

    /**
     * Takes the next element, or null when there is none or the channel is closed.
     */
    @SuppressWarnings("unchecked")
    public E poll() {
        // POLL_FAILED and Closed both become null, so a null here cannot tell an empty channel
        // from a closed one; getClosedForSend can tell them apart.
        Object result = pollValue();
        if (result == ChannelMarkers.POLL_FAILED || result instanceof Closed) {
            return null;
        }
        return (E) result;
    }

    /**
     * Hands the element to the first waiting receiver.
     */
    protected Object offerInternal(E element) {
        while (true) {
            Sender<E> receive = takeFirstWaiting();
            if (receive == null) {
                return ChannelMarkers.OFFER_FAILED;
            }
            // A null from tryResume means this receiver no longer accepts. It has already been
            // removed, so the loop tries the next one. Closed always accepts, and its getResult
            // makes the offer return the Closed token.
            if (receive.tryResume(element, null) != null) {
                receive.resume(element);
                return receive.getResult();
            }
        }
    }

    /**
     * Takes the next buffered element from the queue: the element, POLL_FAILED, or the Closed
     * token.
     */
    protected Object pollValue() {
        while (true) {
            ReceiveNode buffered = takeFirstBuffered();
            if (buffered == null) {
                return ChannelMarkers.POLL_FAILED;
            }
            // A node that refuses is cancelled and skipped. BufferedElement always accepts, so a
            // buffered element never takes this branch.
            if (buffered.tryResumeReceive(null) != null) {
                buffered.completeReceive();
                return buffered.getReceiveResult();
            }
            buffered.onCancelled();
        }
    }

    /**
     * Queues a waiting receiver; refused while elements are buffered or the channel is closed.
     */
    protected boolean registerReceive(Send<? super E> receive) {
        synchronized (queue) {
            // Example: a BufferedElement at the tail refuses the receiver. So does a Closed tail,
            // since Closed is a ReceiveNode. An empty queue with isEmpty true queues it.
            if (queue.getPrevNode() instanceof ReceiveNode || !isEmpty()) {
                return false;
            }
            queue.addLast(receive);
            return true;
        }
    }

    /**
     * The Closed token when the channel is closed, otherwise null.
     */
    protected Closed<?> getClosedForSend() {
        // Only the tail is checked. sendBuffered and registerReceive add nothing after a Closed
        // tail, so a Closed node stays last.
        LockFreeLinkedListNode last = queue.getPrevNode();
        return last instanceof Closed ? (Closed<?>) last : null;
    }

    /**
     * Removes and returns the first waiting receiver; the Closed token is returned but stays.
     */
    @SuppressWarnings("unchecked")
    protected Sender<E> takeFirstWaiting() {
        synchronized (queue) {
            while (true) {
                LockFreeLinkedListNode first = queue.getNextNode();
                // An empty queue, or one holding buffered elements, has no waiting receiver at its
                // head.
                if (!(first instanceof Sender)) {
                    return null;
                }
                // remove() fails when another thread took the node first, and the loop looks
                // again. Closed is handed out without removal so that it keeps answering.
                if (first instanceof Closed || first.remove()) {
                    return (Sender<E>) first;
                }
            }
        }
    }

    /**
     * Queues the element after the ones already buffered. Returns null when queued, or the
     * waiting receiver or Closed token found at the tail instead, which the caller offers to.
     */
    protected Sender<?> sendBuffered(E element) {
        synchronized (queue) {
            LockFreeLinkedListNode last = queue.getPrevNode();
            // Under the one-kind rule, a receiver at the tail means nothing is buffered. The
            // caller gets that receiver, or the Closed token, to offer to instead.
            if (last instanceof Sender) {
                return (Sender<?>) last;
            }
            // The element keeps the channel's onUndeliveredElement, so a cancelled node can hand
            // it back.
            queue.addLast(new BufferedElement<>(element, onUndeliveredElement));
            return null;
        }
    }

    protected String describe() {
        return "";
    }

    @Override
    public String toString() {
        // Example: a hash code of 255 gives ClassName@ff, followed by describe(), which is empty
        // unless a subclass overrides it.
        return getClass().getSimpleName() + '@' + Integer.toHexString(hashCode()) + describe();
    }

    private ReceiveNode takeFirstBuffered() {
        synchronized (queue) {
            while (true) {
                LockFreeLinkedListNode first = queue.getNextNode();
                if (!(first instanceof ReceiveNode)) {
                    return null;
                }
                if (first instanceof Closed || first.remove()) {
                    return (ReceiveNode) first;
                }
            }
        }
    }

    private static final class BufferedElement<E> extends ReceiveNode {
        private final E element;
        private final Function1<E, Unit> onUndeliveredElement;

        BufferedElement(E element, Function1<E, Unit> onUndeliveredElement) {
            this.element = element;
            this.onUndeliveredElement = onUndeliveredElement;
        }

        /**
         * Nothing to finish here: takeFirstBuffered has already removed the node.
         */
        @Override
        public void completeReceive() {
        }

        @Override
        public Symbol tryResumeReceive(LockFreeLinkedListNode.PrepareOp otherOp) {
            // Always accepts, so pollValue returns this element.
            return ChannelMarkers.RESUME_TOKEN;
        }

        @Override
        public Object getReceiveResult() {
            return element;
        }

        @Override
        public void onCancelled() {
            if (onUndeliveredElement != null) {
                onUndeliveredElement.invoke(element);
            }
        }
    }
}
