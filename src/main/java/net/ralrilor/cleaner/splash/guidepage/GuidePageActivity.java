/*
 * Shows an onboarding pager that is configured wholly by the GuidePageSpec singleton: orientation,
 * theme, layout, view ids, pages, visibility flags and listener. onCreate applies orientation and
 * theme before inflating the layout, and setupPages then binds the ViewPager2, an optional skip
 * view, the adapter and an optional indicator. Two exits exist. A skip click reports onExit(true),
 * and a click on a page view whose id equals the spec's button id reports onExit(false); each then
 * finishes if isFinishOnSkip is set. Page callbacks forward scroll events to the listener and
 * switch the skip view's visibility around the last page.
 */
package net.ralrilor.cleaner.splash.guidepage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.adolfodeveloper.deepcleaner.R;

import guide.GuidePageAdapter;
import guide.GuidePageListener;
import guide.GuidePageSpec;

import kotlin.jvm.internal.Intrinsics;

import me.relex.circleindicator.CircleIndicator3;

public class GuidePageActivity extends AppCompatActivity {
    /**
     * Assigned once in setupPages; every later read is checked and throws the
     * uninitialized-property exception if it were still null.
     */
    private GuidePageAdapter mAdapter;
    private CircleIndicator3 mIndicatorView;
    private View mSkipView;
    /**
     * Read through getViewPager2, which throws instead of returning null when the pager was never
     * set.
     */
    public ViewPager2 mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GuidePageSpec guidePageSpec = GuidePageSpec.INSTANCE;
        setRequestedOrientation(guidePageSpec.getRequestedOrientation());
        // The theme is set before setContentView so the inflated views pick up its attributes.
        setTheme(guidePageSpec.getThemeRes());
        setContentView(guidePageSpec.getLayoutRes());
        setupPages();
    }

    private void setupPages() {
        GuidePageSpec guidePageSpec = GuidePageSpec.INSTANCE;
        View view = findViewById(guidePageSpec.getViewPagerId());
        // The pager is required: a layout without the spec's pager id fails here, while the
        // indicator and skip view below may be absent and are null-checked at each use.
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(GuidePageSpec.viewPagerId)");
        setViewPager((ViewPager2) view);
        this.mIndicatorView = findViewById(guidePageSpec.getIndicatorId());
        this.mSkipView = findViewById(guidePageSpec.getSkipViewId());
        View skipView = this.mSkipView;
        if (skipView != null) {
            // The click is routed to static handleSkipClick with this activity, which reports the
            // skip exit.
            skipView.setOnClickListener(clickedView -> handleSkipClick(this, clickedView));
            // This is only the initial state; onPageSelected can hide or show the skip view again
            // as the user pages.
            skipView.setVisibility(guidePageSpec.isSkipVisible() ? View.VISIBLE : View.GONE);
            Number skipBackground = guidePageSpec.getSkipBackground();
            if (skipBackground != null) {
                skipView.setBackgroundResource(skipBackground.intValue());
            }
            // Only a TextView skip view gets a text appearance and text; any other view keeps just
            // its visibility and background.
            TextView textView = skipView instanceof TextView ? (TextView) skipView : null;
            if (textView != null) {
                Number skipTextAppearance = guidePageSpec.getSkipTextAppearance();
                skipTextAppearance.intValue();
                // The default appearance is already applied by the layout.
                if (guidePageSpec.getSkipTextAppearance().intValue() == R.style.GuidePage_SkipTextAppearance) {
                    skipTextAppearance = null;
                }
                if (skipTextAppearance != null) {
                    textView.setTextAppearance(skipTextAppearance.intValue());
                }
                // A null or empty spec text leaves the text from the layout unchanged.
                CharSequence skipText = guidePageSpec.getSkipText();
                if (skipText != null) {
                    if (TextUtils.isEmpty(guidePageSpec.getSkipText())) {
                        skipText = null;
                    }
                    if (skipText != null) {
                        textView.setText(skipText);
                    }
                }
            }
        }
        this.mAdapter = new GuidePageAdapter(guidePageSpec.getPages());
        ViewPager2 viewPager = getViewPager2();
        GuidePageAdapter guidePageAdapter = this.mAdapter;
        if (guidePageAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            guidePageAdapter = null;
        }
        viewPager.setAdapter(guidePageAdapter);
        Number offscreenPageLimit = guidePageSpec.getOffscreenPageLimit();
        // With no limit in the spec, ViewPager2 keeps its own default offscreen setting.
        if (offscreenPageLimit != null) {
            int limit = offscreenPageLimit.intValue();
            getViewPager2().setOffscreenPageLimit(limit);
        }
        GuidePageAdapter clickAdapter = this.mAdapter;
        if (clickAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            clickAdapter = null;
        }
        // Clicks on page views are ignored unless the clicked view's id matches the spec's button
        // id.
        clickAdapter.setOnItemClickListener(new GuidePageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intrinsics.checkNotNullParameter(v, "v");
                if (v.getId() == GuidePageSpec.INSTANCE.getButtonId()) {
                    GuidePageListener listener = GuidePageSpec.INSTANCE.getListener();
                    if (listener != null) {
                        // false marks an exit through a page button, while handleSkipClick passes
                        // true for the skip view.
                        listener.onExit(false);
                    }
                    if (GuidePageSpec.INSTANCE.isFinishOnSkip()) {
                        GuidePageActivity.this.finish();
                    }
                }
            }
        });
        final CircleIndicator3 circleIndicator3 = this.mIndicatorView;
        if (circleIndicator3 != null) {
            // INVISIBLE, not GONE, so a hidden indicator still keeps its space in the layout.
            circleIndicator3.setVisibility(guidePageSpec.isIndicatorVisible() ? View.VISIBLE : View.INVISIBLE);
            // Called after the indicator's visibility is set and before its dots are created from
            // the adapter.
            guidePageSpec.prepareIndicator();
            GuidePageAdapter countAdapter = this.mAdapter;
            if (countAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                countAdapter = null;
            }
            // Creates one dot per page with position 0 selected, matching the pager's starting
            // page.
            circleIndicator3.createIndicators(countAdapter.getItemCount(), 0);
            circleIndicator3.setViewPager(getViewPager2());
            GuidePageAdapter observerAdapter = this.mAdapter;
            if (observerAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                observerAdapter = null;
            }
            // Registering the indicator's observer keeps the dot count in step if the adapter's
            // data later changes.
            observerAdapter.registerAdapterDataObserver(circleIndicator3.getAdapterDataObserver());
        }
        getViewPager2().registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                GuidePageListener listener = GuidePageSpec.INSTANCE.getListener();
                if (listener != null) {
                    listener.onScrollStateChanged(state);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                GuidePageListener listener = GuidePageSpec.INSTANCE.getListener();
                if (listener != null) {
                    listener.onScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                GuidePageAdapter adapter = GuidePageActivity.this.mAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    adapter = null;
                }
                // Example with 3 pages: position 2 hides skip only when shouldHideSkipOnLast is
                // true, otherwise its visibility is left as it was; moving back to 0 or 1 shows it
                // again only when isSkipVisible is true.
                if (position == adapter.getItemCount() - 1) {
                    if (GuidePageSpec.INSTANCE.shouldHideSkipOnLast()) {
                        View skipView = GuidePageActivity.this.mSkipView;
                        if (skipView != null) {
                            skipView.setVisibility(View.GONE);
                        }
                    }
                } else if (GuidePageSpec.INSTANCE.isSkipVisible()) {
                    View skipView = GuidePageActivity.this.mSkipView;
                    if (skipView != null) {
                        skipView.setVisibility(View.VISIBLE);
                    }
                }
                // The listener hears the selection after the skip visibility has been updated for
                // that page.
                GuidePageListener listener = GuidePageSpec.INSTANCE.getListener();
                if (listener != null) {
                    listener.onPageSelected(position);
                }
            }
        });
    }

    /**
     * Reports the skip exit to the listener first and only then finishes, so the listener runs
     * while the activity is still open.
     */
    private static final void handleSkipClick(GuidePageActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        GuidePageSpec guidePageSpec = GuidePageSpec.INSTANCE;
        GuidePageListener listener = guidePageSpec.getListener();
        if (listener != null) {
            listener.onExit(true);
        }
        if (guidePageSpec.isFinishOnSkip()) {
            activity.finish();
        }
    }

    public final ViewPager2 getViewPager2() {
        ViewPager2 viewPager2 = this.mViewPager;
        if (viewPager2 != null) {
            return viewPager2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewPager");
        return null;
    }

    /**
     * Rejects null, so mViewPager only ever changes to a real pager.
     */
    public final void setViewPager(ViewPager2 viewPager2) {
        Intrinsics.checkNotNullParameter(viewPager2, "<set-?>");
        this.mViewPager = viewPager2;
    }
}
