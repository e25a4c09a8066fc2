/*
 * Concrete binding for fragment_settings. A static table gives each id'd view an index,
 * mapBindings fills an array from the view tree with those indexes, and the private constructor
 * casts the slots into the base-class fields. A dirty-flag field, guarded by this object's lock,
 * tracks whether a rebind is pending. No variables or observable fields are bound, so executing
 * bindings only clears the flag.
 */
package layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import dream.crix11.fantasy_cricket_live_prediction.R;

import androidx.databinding.DataBindingComponent;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Index 0 is kept for the root ScrollView, so the id'd views start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ScrollView mboundView0;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.notSwitch, 1);
        sViewsWithIds.put(R.id.layoutNotSetting, 2);
        sViewsWithIds.put(R.id.soundSwitch, 3);
        sViewsWithIds.put(R.id.vibrationSwitch, 4);
    }

    public FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The 5 is one slot for the root plus four id'd views, matching the largest index 4.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Cast order follows the base constructor, not the index order: slot 2 is the container,
        // and slots 1, 3 and 4 are the notification, sound and vibration switches.
        super(bindingComponent, view, 0, (LinearLayout) objArr[2], (SwitchCompat) objArr[1], (SwitchCompat) objArr[3], (SwitchCompat) objArr[4]);
        // All bits are set until invalidateAll replaces them with the single bit 1 and requests a
        // rebind.
        this.mDirtyFlags = -1;
        this.mboundView0 = (ScrollView) objArr[0];
        this.mboundView0.setTag(null);
        // Associates the root view with this binding after the root's own tag is cleared.
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int i, Object obj) {
        // Reports success for any variable id, though nothing is stored.
        return true;
    }

    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public void executeBindings() {
        synchronized (this) {
            // Cleared under the same lock that hasPendingBindings reads, so it reports false once
            // a pass has run.
            this.mDirtyFlags = 0;
        }
    }
}
