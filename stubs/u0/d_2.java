// Stand-in for the AndroidX DataBindingUtil (renamed u0.d_2): b inflates a layout and returns its binding.
package u0;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public class d_2 {
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T b(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, BindingComponent component) {
        return (T) ViewDataBinding.inflateInternal(inflater, layoutId, parent, attachToParent, component);
    }
}
