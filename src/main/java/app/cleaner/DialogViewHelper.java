/*
 * Static helpers for dialogs and views. restartMarquee restarts a TextView's marquee by clearing
 * its selected state and setting it again after a delayed Handler post. startRotation spins a view
 * endlessly with a linear rotation animator. createConfirmDialog builds a delete-files
 * ConfirmDialog whose result reaches a Kotlin callback through ConfirmCallback. dpToPx converts dp
 * to whole pixels. The helpers share no state, and the instance methods are reached through
 * INSTANCE because the constructor is private.
 */
package app.cleaner;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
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
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, normally the main thread. The delayed post selects the same view again
        // after delayMillis.
        new Handler().postDelayed(() -> DialogViewHelper.startMarquee(textView), delayMillis);
    }

    private static final void startMarquee(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "$marqueeView");
        textView.setSelected(true);
    }

    public static final void startRotation(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Given a single end value, this animates from the view's current rotation to 360 over
        // 1000 ms. RESTART restarts from that start value, and INFINITE repeats forever until
        // cancelled.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ROTATION, 360.0f);
        animator.setDuration(1000);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // A linear interpolator keeps the speed constant, so each repeat runs into the next with
        // no easing at the seam.
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    /**
     * Title and message come from string resources. positiveCallback is wrapped in
     * ConfirmCallback, which passes it the dialog's boolean exactly as reported, and the true flag
     * is handed to ConfirmDialog as given.
     */
    public final ConfirmDialog createConfirmDialog(Context context, Function1<? super Boolean, Unit> positiveCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(positiveCallback, "positiveCallback");
        String title = context.getString(R.string.delete_files_title);
        Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.delete_files_title)");
        String message = context.getString(R.string.delete_files_message);
        Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.delete_files_message)");
        ConfirmCallback callback = new ConfirmCallback(positiveCallback);
        ConfirmDialog confirmDialog = new ConfirmDialog(title, message, true, callback);
        // DialogFragment.setStyle must be called before the fragment creates its dialog, so it is
        // applied here, before the dialog is returned to be shown.
        confirmDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialogStyle);
        return confirmDialog;
    }

    public final int dpToPx(Context context, float dp) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        // The cast truncates: 10 dp at density 2.625 gives 26.25, returned as 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
