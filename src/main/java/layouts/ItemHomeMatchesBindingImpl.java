/*
 * Concrete binding for item_home_matches. A static table assigns indexes 1 to 9 to the id'd views,
 * leaving 0 for the root LinearLayout. mapBindings fills a 10-slot array from the view tree, and
 * the private constructor casts each slot into its base-class field. Nothing is bound to
 * variables, so the dirty flags only record whether a rebind is pending.
 */
package layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import dream.crix11.fantasy_cricket_live_prediction.R;

import androidx.databinding.DataBindingComponent;

public class ItemHomeMatchesBindingImpl extends ItemHomeMatchesBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.linearScoreRoot, 1);
        sViewsWithIds.put(R.id.txtGameTitle, 2);
        sViewsWithIds.put(R.id.imgTeam1, 3);
        sViewsWithIds.put(R.id.txtTeamName1, 4);
        sViewsWithIds.put(R.id.txtTeamName2, 5);
        sViewsWithIds.put(R.id.imgTeam2, 6);
        sViewsWithIds.put(R.id.txtMatchDate, 7);
        sViewsWithIds.put(R.id.tvTeam, 8);
        sViewsWithIds.put(R.id.tvProTeam, 9);
    }

    public ItemHomeMatchesBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The 10 is the root plus nine id'd views, one more than the highest index 9.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private ItemHomeMatchesBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots 3 and 6 are the team images, 1 the score container, 9 and 8 tvProTeam and tvTeam,
        // 2 the title, 7 the date, and 4 and 5 the team names; changing the id table means
        // updating these casts to match.
        super(bindingComponent, view, 0, (ImageView) objArr[3], (ImageView) objArr[6], (LinearLayout) objArr[1], (TextView) objArr[9], (TextView) objArr[8], (TextView) objArr[2], (TextView) objArr[7], (TextView) objArr[4], (TextView) objArr[5]);
        // Every bit is set here, then invalidateAll narrows it to 1 and requests a rebind.
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough since no variables exist to track separately.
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
        return true;
    }

    public boolean onFieldChange(int i, Object obj, int i2) {
        // With no observed fields, no change ever triggers a rebind.
        return false;
    }

    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
