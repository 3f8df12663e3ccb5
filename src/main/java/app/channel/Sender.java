package app.channel;

import kotlinx.coroutines.internal.b0_2;

public interface Sender<E> {
    /**
     * A non-null token means the value was accepted; resume is then called to deliver it.
     */
    b0_2 tryResume(E value, kotlinx.coroutines.internal.o_2.b_2 otherOp);

    void resume(E value);

    Object getResult();
}
