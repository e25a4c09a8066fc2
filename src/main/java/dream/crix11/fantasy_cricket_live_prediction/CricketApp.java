package dream.crix11.fantasy_cricket_live_prediction;

import android.app.Application;

import app.util.AppPrefs;

/** Hands AppPrefs its Context when the app starts. */
public class CricketApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppPrefs.init(this);
    }
}
