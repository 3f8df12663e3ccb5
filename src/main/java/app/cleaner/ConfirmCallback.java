/*
 * Adapts a Kotlin one-argument function to ConfirmDialog's listener interface, forwarding the
 * dialog's boolean result unchanged and discarding the function's Unit return.
 */
package app.cleaner;

import kotlin.Unit;

import net.ralrilor.cleaner.common.ConfirmDialog;

import kotlin.jvm.functions.Function1;

public final class ConfirmCallback implements ConfirmDialog.ConfirmListener {
    final Function1<Boolean, Unit> callback;

    ConfirmCallback(Function1<? super Boolean, Unit> callback) {
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    @Override
    public void onResult(boolean confirmed) {
        this.callback.invoke(confirmed);
    }
}
