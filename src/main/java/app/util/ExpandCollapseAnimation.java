/*
 * Animates a view's layout height between zero and its measured full height, and asks for a new
 * layout on every frame.
 */
package app.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/** Mode 0 shows the view and grows it to its full height; mode 1 shrinks it and then hides it. */
public class ExpandCollapseAnimation extends Animation {
    public static final int EXPAND = 0, COLLAPSE = 1;
    private final View view;
    private final int mode;
    private final int fullHeight;

    public ExpandCollapseAnimation(View view, int durationMs, int mode, Activity activity) {
        this.view = view;
        this.mode = mode;
        setDuration(durationMs);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // Measures with the screen width as the limit and no height limit, so fullHeight is the
        // height the content needs even while the view is hidden.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        fullHeight = view.getMeasuredHeight();
        if (mode == EXPAND) {
            view.getLayoutParams().height = 0;
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (interpolatedTime < 1f) {
            // With fullHeight 200 at interpolatedTime 0.25, expanding sets 50 px and collapsing
            // sets 150 px.
            float shown = mode == EXPAND ? interpolatedTime : 1f - interpolatedTime;
            view.getLayoutParams().height = (int) (fullHeight * shown);
        } else {
            // The final frame hands sizing back to the content; a collapsed view is then hidden so
            // it takes up no space.
            view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (mode == COLLAPSE) {
                view.setVisibility(View.GONE);
            }
        }
        view.requestLayout();
    }
}
