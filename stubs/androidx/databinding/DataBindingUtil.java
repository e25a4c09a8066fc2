// Stand-in for the AndroidX data-binding DataBindingUtil: inflate inflates a layout and returns its binding.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public class DataBindingUtil {
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent component) {
        return (T) ViewDataBinding.inflateInternal(inflater, layoutId, parent, attachToParent, component);
    }
}
