package app.cleaner;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.adolfodeveloper.deepcleaner.R;

import nb.x_2;

import net.ralrilor.cleaner.common.ConfirmDialog;

import yb.l_2;

import zb.q_2;

public final class DialogViewHelper {
    public static final DialogViewHelper INSTANCE = new DialogViewHelper();

    private DialogViewHelper() {
    }

    // Deselects the view to stop the marquee, then selects it again after the delay to restart it
    public static final void restartMarquee(int delayMillis, TextView textView) {
        q_2.f(textView, "marqueeView");
        textView.setSelected(false);
        // new Handler() binds to the calling thread's Looper, so this must be called on a Looper
        // thread such as the main thread. The restart then runs on that thread after delayMillis.
        new Handler().postDelayed(() -> DialogViewHelper.startMarquee(textView), delayMillis);
    }

    private static final void startMarquee(TextView textView) {
        q_2.f(textView, "$marqueeView");
        textView.setSelected(true);
    }

    public static final void startRotation(View view) {
        q_2.f(view, "view");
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
    public final ConfirmDialog showConfirmDialog(Context context, l_2<? super Boolean, x_2> positiveCallback) {
        q_2.f(context, "context");
        q_2.f(positiveCallback, "positiveCallback");
        Object companion = ConfirmDialog.Companion;
        String string = context.getString(R.string.delete_files_title);
        q_2.e(string, "context.getString(R.string.delete_files_title)");
        String string2 = context.getString(R.string.delete_files_message);
        q_2.e(string2, "context.getString(R.string.delete_files_message)");
        ConfirmCallback callback = new ConfirmCallback(positiveCallback);
        ConfirmDialog confirmDialog = new ConfirmDialog(string, string2, true, callback);
        confirmDialog.o2(0, R.style.dialogStyle);
        return confirmDialog;
    }

    public final int dpToPx(Context context, float dp) {
        q_2.f(context, "ctx");
        // Unit 1 is COMPLEX_UNIT_DIP, and the cast truncates: 10 dp at density 2.625 gives 26.25,
        // returned as 26.
        return (int) TypedValue.applyDimension(1, dp, context.getResources().getDisplayMetrics());
    }
}
