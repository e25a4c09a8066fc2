package layouts;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import dream.crix11.fantasy_cricket_live_prediction.R;

import androidx.databinding.DataBindingComponent;

/**
 * Picks the binding class for a layout id. The root of each bound layout carries the tag
 * "layout/<name>_0", which is checked before binding.
 */
public class DataBinderMapperImpl {
    public static ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.fragment_settings) {
            if ("layout/fragment_settings_0".equals(tag)) {
                return new FragmentSettingsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.item_home_matches) {
            if ("layout/item_home_matches_0".equals(tag)) {
                return new ItemHomeMatchesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_home_matches is invalid. Received: " + tag);
        }
        return null;
    }
}
