package app.cleaner;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.adolfodeveloper.deepcleaner.R;

import kotlin.Unit;

import net.ralrilor.cleaner.common.ConfirmDialog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class DialogViewHelper {
    public static final DialogViewHelper INSTANCE = new DialogViewHelper();

    private DialogViewHelper() {
    }

    // Deselects the view to stop the marquee, then selects it again after the delay to restart it
    public static final void restartMarquee(int delayMillis, TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "marqueeView");
        textView.setSelected(false);
        // new Handler() binds to the calling thread's Looper, so this must be called on a Looper
        // thread such as the main thread. The restart then runs on that thread after delayMillis.
        new Handler().postDelayed(() -> DialogViewHelper.startMarquee(textView), delayMillis);
    }

    private static final void startMarquee(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "$marqueeView");
        textView.setSelected(true);
    }

    public static final void startRotation(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Given a single end value, this animates from the view's current rotation to 360 over
        // 1000 ms. Mode 1 restarts from that start value, and count -1 repeats forever until
        // cancelled.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, View.ROTATION, 360.0f);
        ofFloat.setDuration(1000);
        ofFloat.setRepeatMode(1);
        ofFloat.setRepeatCount(-1);
        ofFloat.setInterpolator(new LinearInterpolator());
        ofFloat.start();
    }

    /**
     * Builds the delete-files confirmation but does not show it. The caller must show the returned
     * dialog.
     */
    public final ConfirmDialog showConfirmDialog(Context context, Function1<? super Boolean, Unit> positiveCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(positiveCallback, "positiveCallback");
        Object companion = ConfirmDialog.Companion;
        String string = context.getString(R.string.delete_files_title);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.delete_files_title)");
        String string2 = context.getString(R.string.delete_files_message);
        Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.delete_files_message)");
        ConfirmCallback callback = new ConfirmCallback(positiveCallback);
        ConfirmDialog confirmDialog = new ConfirmDialog(string, string2, true, callback);
        confirmDialog.setStyle(0, R.style.dialogStyle);
        return confirmDialog;
    }

    public final int dpToPx(Context context, float dp) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        // Unit 1 is COMPLEX_UNIT_DIP, and the cast truncates: 10 dp at density 2.625 gives 26.25,
        // returned as 26.
        return (int) TypedValue.applyDimension(1, dp, context.getResources().getDisplayMetrics());
    }
}
