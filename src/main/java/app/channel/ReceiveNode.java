package app.channel;

import kotlinx.coroutines.internal.b0_2;

/**
 * A queued receiver. Subclasses supply resume and completion, and cancellation is ignored unless
 * onCancelled is overridden.
 */
public abstract class ReceiveNode extends kotlinx.coroutines.internal.o_2 {
    public abstract void completeReceive();

    public abstract b0_2 tryResumeReceive(kotlinx.coroutines.internal.o_2.b_2 otherOp);

    public abstract Object getReceiveResult();

    public void onCancelled() {
        // Does nothing by default
    }
}
