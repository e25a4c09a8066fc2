/*
 * Two helpers. One plays a list of animators together, padding the set with an empty animator that
 * spans the longest child. The other runs a supplier and, on SecurityException, retries it once
 * with the Binder calling identity cleared, restoring that identity after the retry.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.os.Binder;

import d4.ValueSupplier;

import java.util.List;

public class AnimatorUtils {

    public static void playTogetherPadded(AnimatorSet animatorSet, List<Animator> animatorList) {
        int size = animatorList.size();
        long maxEnd = 0;
        for (int i = 0; i < size; i++) {
            Animator animator = animatorList.get(i);
            // Each child ends at start delay plus duration; for example, a delay of 100 and a
            // duration of 300 end at 400 ms, and the largest end becomes the padding length.
            maxEnd = Math.max(maxEnd, animator.getStartDelay() + animator.getDuration());
        }
        // Empty animator spanning the longest child, so the set lasts at least that long.
        ValueAnimator padding = ValueAnimator.ofInt(0, 0);
        padding.setDuration(maxEnd);
        // Inserts into the caller's list, so the list must be modifiable and grows by one; an
        // empty list yields a 0 ms padding animator.
        animatorList.add(0, padding);
        animatorSet.playTogether(animatorList);
    }

    public static <V> V getResultSafely(ValueSupplier<V> supplier) {
        V result;
        try {
            return supplier.get();
        } catch (SecurityException e) {
            // Retry under this process's own identity instead of the caller's.
            long clearCallingIdentity = Binder.clearCallingIdentity();
            try {
                result = supplier.get();
                // Identity is restored on both the success and failure paths, so the thread never
                // keeps the cleared identity.
                Binder.restoreCallingIdentity(clearCallingIdentity);
                return result;
            } catch (Throwable error) {
                Binder.restoreCallingIdentity(clearCallingIdentity);
                throw error;
            }
        }
    }
}
