// Stand-in for the AndroidX data-binding runtime ViewDataBinding: finds a layout's views by id and binds at once.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import layouts.DataBinderMapperImpl;

public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    protected abstract void executeBindings();

    /**
     * Runs the bindings at once on the calling thread; the AndroidX runtime instead schedules the
     * rebind for the next frame.
     */
    protected void requestRebind() {
        executeBindings();
    }

    protected void setRootTag(View view) {
        view.setTag(this);
    }

    public static class IncludedLayouts {
    }

    /**
     * Slot i holds the first view whose id maps to i; slot 0 holds the root when its tag is
     * "layout/<name>_0".
     */
    protected static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        if (root.getTag() instanceof String) {
            String tag = (String) root.getTag();
            if (tag.startsWith("layout/") && tag.endsWith("_0")) {
                bindings[0] = root;
            }
        }
        mapViews(root, viewsWithIds, bindings);
        return bindings;
    }

    /**
     * Only view ids are matched here; the AndroidX runtime also fills slots from "binding_N" tags
     * and included layouts.
     */
    private static void mapViews(View view, SparseIntArray viewsWithIds, Object[] bindings) {
        int index = viewsWithIds.get(view.getId(), -1);
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), viewsWithIds, bindings);
            }
        }
    }

    public static ViewDataBinding inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, Object bindingComponent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        return bind(bindingComponent, view, layoutId);
    }

    public static ViewDataBinding bind(Object bindingComponent, View root, int layoutId) {
        return DataBinderMapperImpl.getDataBinder((DataBindingComponent) bindingComponent, root, layoutId);
    }
}
