/*
 * Data-binding base for the fragment_settings layout. It holds the settings container and three
 * switches as public final fields and offers static inflate and bind entry points. Each overload
 * funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_settings. The forms without a component pass null as the binding component,
 * and every result is cast to this type.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import dream.crix11.fantasy_cricket_live_prediction.R;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
    public final LinearLayout layoutNotSetting;
    public final SwitchCompat notSwitch;
    public final SwitchCompat soundSwitch;
    public final SwitchCompat vibrationSwitch;

    /**
     * The views map to fields by position, so a subclass must pass the container first, then the
     * notification, sound and vibration switches; obj is the binding component and i goes straight
     * to the superclass.
     */
    public FragmentSettingsBinding(Object obj, View view, int i, LinearLayout linearLayout, SwitchCompat switchCompat, SwitchCompat switchCompat2, SwitchCompat switchCompat3) {
        super(obj, view, i);
        this.layoutNotSetting = linearLayout;
        this.notSwitch = switchCompat;
        this.soundSwitch = switchCompat2;
        this.vibrationSwitch = switchCompat3;
    }

    /**
     * z decides whether the inflated root is attached to viewGroup.
     */
    public static FragmentSettingsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static FragmentSettingsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (FragmentSettingsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_settings, viewGroup, z, obj);
    }

    /**
     * Inflates with no parent, so the root comes back detached and unattached.
     */
    public static FragmentSettingsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static FragmentSettingsBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (FragmentSettingsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_settings, null, false, obj);
    }

    /**
     * The view must be the root of an inflated fragment_settings layout, or the cast of the
     * returned binding does not fit this type.
     */
    public static FragmentSettingsBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static FragmentSettingsBinding bind(View view, Object obj) {
        return (FragmentSettingsBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_settings);
    }
}
