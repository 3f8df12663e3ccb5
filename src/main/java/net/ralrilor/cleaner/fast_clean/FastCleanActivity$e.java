package net.ralrilor.cleaner.fast_clean;

import ja.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless, so one shared instance is reused; the receiver must be non-null.
 */
final class FastCleanActivity$e extends Lambda implements Function1 {
    public static final FastCleanActivity$e instance = new FastCleanActivity$e();

    FastCleanActivity$e() {
        super(1);
    }

    public final void invoke(b_2 statusBar) {
        Intrinsics.checkNotNullParameter(statusBar, "$this$statusBar");
        statusBar.h();
    }

    @Override
    public Object invoke(Object p1) {
        invoke((b_2) p1);
        return Unit.INSTANCE;
    }
}
