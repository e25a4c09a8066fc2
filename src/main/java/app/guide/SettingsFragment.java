/*
 * Keeps three notification switches in step with AppPrefs keys "notification_status", "sound" and
 * "vibrate". onViewCreated loads the saved values into the switches before attaching listeners, so
 * the initial setChecked calls write nothing and open no dialog. Sound and vibrate are saved on
 * every toggle, while turning notifications off goes through a dialog whose positive button stores
 * false, collapses the settings panel and records an off time and a turn-back-on time from the
 * chosen radio button. Turning notifications on clears both times and expands the panel if it is
 * hidden.
 */
package app.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import dream.crix11.fantasy_cricket_live_prediction.R;

import app.util.AppPrefs;
import app.util.ExpandCollapseAnimation;
import layouts.FragmentSettingsBinding;
import androidx.databinding.DataBindingUtil;

import java.util.Calendar;

public class SettingsFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private AppPrefs appPrefs;
    private FragmentSettingsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No parent is passed, so the root's layout attributes are not resolved against container;
        // the fragment manager attaches the returned view.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, null, false,null);
        return  binding.getRoot();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        appPrefs = AppPrefs.getInstance();
        // Runs before the listeners below are set: setChecked(false) on notSwitch with a listener
        // attached would open the off dialog each time the screen opens.
        setStatus();

        binding.notSwitch.setOnCheckedChangeListener(this);
        binding.soundSwitch.setOnCheckedChangeListener(this);
        binding.vibrationSwitch.setOnCheckedChangeListener(this);

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.notSwitch: {
                // Turning off is not saved here. Only the dialog's positive button stores false.
                // The negative button, back or a tap outside re-checks the switch, which comes back
                // here with isChecked true and resets both times to 0.
                if (!isChecked) {
                    showAlert();
                } else {
                    appPrefs.putData("notification_status", Boolean.TRUE);
                    appPrefs.putData("noti_off_time", 0L);
                    appPrefs.putData("noti_on_time", 0L);
                    // Animates only from GONE; after a cancelled dialog the panel was never
                    // collapsed, so re-checking the switch does not expand it again.
                    if (binding.layoutNotSetting.getVisibility() == View.GONE) {
                        expandCollapse(true);
                    }
                }
                break;
            }
            case R.id.soundSwitch: {
                // Sound and vibrate have no confirmation step; each toggle is written at once.
                appPrefs.putData("sound", isChecked);
                break;
            }
            case R.id.vibrationSwitch: {
                appPrefs.putData("vibrate", isChecked);
                break;
            }
        }
    }

    private void setStatus() {
        // Missing keys default to true, so on first run all three switches start on and the panel
        // is shown.
        boolean notifyStatus = appPrefs.getData("notification_status", Boolean.TRUE);
        boolean soundStatus = appPrefs.getData("sound", Boolean.TRUE);
        boolean vibrateStatus = appPrefs.getData("vibrate", Boolean.TRUE);
        binding.notSwitch.setChecked(notifyStatus);
        binding.soundSwitch.setChecked(soundStatus);
        binding.vibrationSwitch.setChecked(vibrateStatus);
        // When notifications are off, the panel keeps the visibility the layout gives it.
        if (notifyStatus){
            binding.layoutNotSetting.setVisibility(View.VISIBLE);
        }
    }

    private void showAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // The buttons live in the custom view rather than on the builder, so each handler
        // dismisses the dialog itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_alert_not_off, null);
        builder.setView(view);
        AlertDialog alertNot = builder.create();
        RadioGroup notOffGroup = view.findViewById(R.id.radioGroup);
        view.findViewById(R.id.btnAlertPositive).setOnClickListener(v -> {
            appPrefs.putData("notification_status", Boolean.FALSE);
            expandCollapse(false);
            // With no radio button chosen the id is -1, so setPreference stores no times and the
            // previous values stay.
            setPreference(notOffGroup.getCheckedRadioButtonId());
            alertNot.dismiss();
        });
        view.findViewById(R.id.btnAlertNegative).setOnClickListener(v -> {
            binding.notSwitch.setChecked(true);
            alertNot.dismiss();
        });
        // Back or a tap outside the dialog keeps notifications on, as the negative button does.
        alertNot.setOnCancelListener(d -> binding.notSwitch.setChecked(true));
        alertNot.show();
    }

    private void expandCollapse(boolean expand) {
        ExpandCollapseAnimation animation;
        if (expand) {
            // Both directions animate layoutNotSetting with the value 300 and differ only in the
            // mode constant.
            animation = new ExpandCollapseAnimation(binding.layoutNotSetting, 300, ExpandCollapseAnimation.EXPAND, getActivity());
        } else {
            animation = new ExpandCollapseAnimation(binding.layoutNotSetting, 300, ExpandCollapseAnimation.COLLAPSE, getActivity());
        }

        binding.layoutNotSetting.startAnimation(animation);
    }

    /**
     * Records now as the off time and adds a delay for the on time: radio1 adds 8 hours, radio2
     * one day, radio3 seven days; e.g. off at 20:00 with radio1 gives an on time of 04:00 the next
     * day. Any other id, including -1, stores nothing. The on time is based on the Calendar taken
     * at entry, so it can be a few milliseconds earlier than off time plus the delay.
     */
    private void setPreference(int radioButtonId) {
        Calendar instance = Calendar.getInstance();
        if (radioButtonId == R.id.radio1) {
            appPrefs.putData("noti_off_time", System.currentTimeMillis());
            instance.add(Calendar.HOUR_OF_DAY, 8);
            appPrefs.putData("noti_on_time", instance.getTimeInMillis());
        } else if (radioButtonId == R.id.radio2) {
            appPrefs.putData("noti_off_time", System.currentTimeMillis());
            instance.add(Calendar.DAY_OF_YEAR, 1);
            appPrefs.putData("noti_on_time", instance.getTimeInMillis());
        } else if (radioButtonId == R.id.radio3) {
            appPrefs.putData("noti_off_time", System.currentTimeMillis());
            instance.add(Calendar.DAY_OF_YEAR, 7);
            appPrefs.putData("noti_on_time", instance.getTimeInMillis());
        }
    }


}
