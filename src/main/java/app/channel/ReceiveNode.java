/*
 * Abstract list node for a pending receive: subclasses supply the resume steps and the result, and
 * onCancelled does nothing unless overridden.
 */
package app.channel;

import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public abstract class ReceiveNode extends LockFreeLinkedListNode {
    public abstract void completeReceive();

    public abstract Symbol tryResumeReceive(LockFreeLinkedListNode.PrepareOp otherOp);

    public abstract Object getReceiveResult();

    public void onCancelled() {
        // Does nothing by default
    }
}
