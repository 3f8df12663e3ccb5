/*
 * Node that a channel resumes in steps: tryResume with a value, then resume, then getResult, the
 * order ConflatedChannel.offerInternal follows.
 */
package app.channel;

import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public interface Sender<E> {
    Symbol tryResume(E value, LockFreeLinkedListNode.PrepareOp otherOp);

    void resume(E value);

    Object getResult();
}
