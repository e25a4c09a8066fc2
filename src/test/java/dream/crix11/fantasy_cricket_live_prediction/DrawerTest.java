/*
 * Drives MainActivity's navigation drawer under Robolectric and checks what each item starts. That
 * covers the Terms and Privacy screens loading a page from the local feed server, error and
 * offline handling, the share and rate intents, and the settings switches with their stored
 * preferences. Each test gets a fresh server folder and activity in setUp. tearDown undoes the
 * global changes a test may have made to the feed property, the network state and the default time
 * zone.
 */
package dream.crix11.fantasy_cricket_live_prediction;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowResolveInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

import app.util.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    /**
     * File name of the page the tests write; both the Terms and Privacy screens are expected to
     * show its text.
     */
    private static final String PAGE = "YOUR_PRIVACY_PAGE_ID";
    private AppTestSupport host;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        host = new AppTestSupport();
        // The server and its property are set up first, so any request made while MainActivity
        // starts already goes to it.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        host.stop();
        AppTestSupport.setOnline(true);
        // Passing null restores the JVM's original default time zone after
        // notificationsOffAsksHowLong set it to UTC.
        TimeZone.setDefault(null);
    }

    /**
     * Runs the drawer item's action and returns the next intent the activity started, or null when
     * it started none.
     */
    private Intent pick(int item) {
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(item, 0);
        return shadowOf(main).getNextStartedActivity();
    }

    private static Activity open(Intent intent) {
        assertEquals(ContainerActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so the fragment placed in
        // onCreate is running.
        return Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
    }

    // Terms and Privacy open the page in TermsFragment; its HTML link stays clickable.
    @Test
    public void termsAndPrivacyShowThePage() throws Exception {
        host.page(PAGE, "<p>Our rules <a href=\"http://example.com/r\">here</a></p>");
        int[][] items = {{R.id.t_and_c, ContainerActivity.T_TERMS_OF_USE}, {R.id.privacy, ContainerActivity.T_PRIVACY_POLICY}};
        for (int[] item : items) {
            Intent intent = pick(item[0]);
            assertEquals(item[1], intent.getIntExtra("type", 0));
            Activity screen = open(intent);
            TextView text = screen.findViewById(R.id.tv_terms_of_use);
            // The text is trimmed because the paragraph adds trailing line breaks to the rendered
            // text.
            AppTestSupport.waitFor(() -> text.getText().toString().trim().equals("Our rules here"));
            assertEquals(View.GONE, screen.findViewById(R.id.errorViewWeb).getVisibility());
            ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
            // Exactly one clickable span is expected: the one built from the anchor.
            assertEquals(1, links.length);
            links[0].onClick(text);
            assertEquals("http://example.com/r", shadowOf(screen).getNextStartedActivity().getDataString());
        }
    }

    // A missing page shows the error view until Retry finds it; offline the drawer starts nothing and the screen says so.
    @Test
    public void missingPageRetriesAndOfflineWarns() throws Exception {
        // No page file exists yet, so the first load fails and shows the error view.
        Intent intent = pick(R.id.privacy);
        Activity screen = open(intent);
        View error = screen.findViewById(R.id.errorViewWeb);
        AppTestSupport.waitFor(() -> error.getVisibility() == View.VISIBLE);
        host.page(PAGE, "<p>Back again</p>");
        screen.findViewById(R.id.btnRetry).performClick();
        TextView text = screen.findViewById(R.id.tv_terms_of_use);
        AppTestSupport.waitFor(() -> text.getText().toString().trim().equals("Back again"));
        assertEquals(View.GONE, error.getVisibility());

        AppTestSupport.setOnline(false);
        String alert = main.getString(R.string.internet_alert_webview);
        for (int item : new int[] {R.id.t_and_c, R.id.privacy}) {
            ShadowToast.reset();
            assertNull(pick(item));
            assertEquals(alert, ShadowToast.getTextOfLatestToast());
        }
        // Opening the screen directly while offline must still show the error view and a snackbar
        // with the same alert.
        Activity offline = open(intent);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, offline.findViewById(R.id.errorViewWeb).getVisibility());
        TextView snack = offline.findViewById(R.id.snackbar_text);
        assertEquals(alert, snack.getText().toString());
    }

    // Share offers a chooser with the share text; Rate us opens the store, or the web page when no store app is there.
    @Test
    public void shareAndRateUs() {
        String pkg = main.getPackageName();
        Intent chooser = pick(R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(main.getString(R.string.share) + pkg, send.getStringExtra(Intent.EXTRA_TEXT));

        String web = "http://play.google.com/store/apps/details?id=" + pkg, market = "market://details?id=" + pkg;
        // With activity checking on, starting an intent that nothing resolves throws
        // ActivityNotFoundException, so with only a browser registered, Rate us must fall back to
        // the web address.
        shadowOf(main.getApplication()).checkActivities(true);
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)),
                ShadowResolveInfo.newResolveInfo("Browser", "com.browser", "com.browser.Main"));
        assertEquals(web, pick(R.id.rateUs).getDataString());
        // Once a store app resolves the market address, Rate us must use that address instead.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(market)),
                ShadowResolveInfo.newResolveInfo("Store", "com.store", "com.store.Main"));
        assertEquals(market, pick(R.id.rateUs).getDataString());
    }

    // Sound and vibration switches are stored and shown again on a new Settings screen.
    @Test
    public void settingsSwitchesAreKept() {
        Intent intent = pick(R.id.album);
        assertEquals(ContainerActivity.T_SETTINGS, intent.getIntExtra("type", 0));
        Activity screen = open(intent);
        for (int id : new int[] {R.id.notSwitch, R.id.soundSwitch, R.id.vibrationSwitch}) {
            assertTrue(((CompoundButton) screen.findViewById(id)).isChecked());
        }
        screen.findViewById(R.id.soundSwitch).performClick();
        screen.findViewById(R.id.vibrationSwitch).performClick();
        assertFalse(AppPrefs.getInstance().getData("sound", true));
        assertFalse(AppPrefs.getInstance().getData("vibrate", true));
        // A fresh screen must read the stored values rather than the defaults; notifications were
        // not touched and stay on.
        Activity again = open(intent);
        assertFalse(((CompoundButton) again.findViewById(R.id.soundSwitch)).isChecked());
        assertFalse(((CompoundButton) again.findViewById(R.id.vibrationSwitch)).isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.notSwitch)).isChecked());
    }

    // Turning notifications off asks how long: each span is stored, none stores only the status, Cancel undoes it.
    @Test
    public void notificationsOffAsksHowLong() {
        // The time zone is fixed so the stored times do not depend on the machine running the
        // test.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        AppPrefs prefs = AppPrefs.getInstance();
        CompoundButton not = open(pick(R.id.album)).findViewById(R.id.notSwitch);
        // Each row is a radio id and the expected gap between the on and off times: 8 * 3,600,000
        // = 28,800,000 ms for the first row, and 0 when no radio is chosen.
        long[][] spans = {{R.id.radio1, 8 * AppTestSupport.HOUR}, {R.id.radio2, AppTestSupport.DAY},
                {R.id.radio3, 7 * AppTestSupport.DAY}, {View.NO_ID, 0}};
        for (long[] span : spans) {
            not.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            if (span[0] != View.NO_ID) {
                dialog.findViewById((int) span[0]).performClick();
            }
            dialog.findViewById(R.id.btnAlertPositive).performClick();
            assertFalse(dialog.isShowing());
            assertFalse(prefs.getData("notification_status", true));
            // The 50 ms delta allows for the clock moving on while the app stores the two times.
            assertEquals(span[1], prefs.getData("noti_on_time", -1L) - prefs.getData("noti_off_time", -1L), 50);
            not.performClick();
            assertTrue(prefs.getData("notification_status", false));
        }
        not.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel must close the dialog and leave both the switch and the stored status on.
        dialog.findViewById(R.id.btnAlertNegative).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(not.isChecked());
        assertTrue(prefs.getData("notification_status", false));
    }
}
