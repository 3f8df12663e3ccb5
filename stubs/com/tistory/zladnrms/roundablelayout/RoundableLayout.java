/*
 * Stand-in for zladnrms' RoundableLayout (not served here), not the app's code. A ConstraintLayout
 * that clips itself and its children to a rounded rectangle (12dp corners).
 */
package com.tistory.zladnrms.roundablelayout;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.widget.ConstraintLayout;

public class RoundableLayout extends ConstraintLayout {
    private static final float CORNER_DP = 12f;

    public RoundableLayout(Context context) {
        this(context, null);
    }

    public RoundableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every corner is a fixed 12dp here and XML attributes are ignored, while the library sets
        // each corner's radius from its attributes.
        final float radius = CORNER_DP * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
