package net.ralrilor.cleaner.fast_clean;

import barconfig.BarConfig;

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

    public final void invoke(BarConfig statusBar) {
        Intrinsics.checkNotNullParameter(statusBar, "$this$statusBar");
        statusBar.setTransparent();
    }

    @Override
    public Object invoke(Object p1) {
        invoke((BarConfig) p1);
        return Unit.INSTANCE;
    }
}
