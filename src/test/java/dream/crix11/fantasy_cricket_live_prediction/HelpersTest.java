/*
 * Robolectric unit tests that drive the app's static helpers and small utility classes directly
 * and check what they produce: intents recorded by the shadow activity, toasts, view state, parsed
 * post beans, animator lists, cached instant-app answers and a timeline group's callbacks. JUnit
 * builds a new instance for each test, so the app and activity fields are fresh every time.
 * entry() builds feed entries through a Gson round trip, so parsing sees the same shape as feed
 * JSON. Time-based cases use AppTestSupport's title/content builders and its DAY/HOUR constants.
 */
package dream.crix11.fantasy_cricket_live_prediction;

import static animation.AnimatorUtils.*;
import static app.util.AppUtils.*;
import static dream.crix11.fantasy_cricket_live_prediction.AppTestSupport.*;
import static instantapp.InstantAppChecker.isInstantApp2;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.*;

import android.animation.*;
import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.*;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowBinder;

import java.io.File;
import java.util.*;

import dream.crix11.fantasy_cricket_live_prediction.models.PostBean;
import feed.*;
import instantapp.PackageHelper;
import timeline.*;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    Application app = RuntimeEnvironment.getApplication();
    /**
     * A fully set-up plain Activity is the Context for helpers that start activities or show
     * toasts, so their intents can be read back through shadowOf(act).
     */
    Activity act = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Empty UpdateContext compared by identity: Item logs "true" only when this exact instance is
     * passed through to it.
     */
    static final UpdateContext CTX = new UpdateContext() { };

    /**
     * Builds a FeedEntry from a map shaped like the feed JSON, with $t-wrapped text fields and a
     * link list in which only the self link has a usable href. With a null category the key is
     * left out, which is how category-less posts are made.
     */
    static FeedEntry entry(String title, String category, String content) {
        // Copied into a HashMap because Map.of is immutable and the category may still be put.
        Map<String, Object> e = new HashMap<>(Map.of("title", Map.of("$t", title), "content", Map.of("$t", content),
                "updated", Map.of("$t", "2024-05-01"), "link", List.of(Map.of("rel", "alternate", "href", "x"),
                        Map.of("rel", "self", "href", "http://x/1"))));
        if (category != null) e.put("category", List.of(Map.of("term", category)));
        return new Gson().fromJson(new Gson().toJson(e), FeedEntry.class);
    }

    // WhatsApp share by provider URI, video chooser; toasts when nothing handles them
    @Test
    public void shares() {
        String pkg = app.getPackageName(), f = new File(act.getFilesDir(), "clip.png").getPath();
        // Runs the same checks for an image (false) and a video (true); only the MIME type should
        // differ.
        for (boolean video : new boolean[]{false, true}) {
            shareImageVideoOnWhatsapp(act, f, video);
            Intent i = shadowOf(act).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, i.getAction());
            assertEquals("com.whatsapp", i.getPackage());
            assertEquals(video ? "video/*" : "image/*", i.getType());
            assertEquals(Uri.parse("content://" + pkg + ".provider/files/clip.png"), i.getParcelableExtra(Intent.EXTRA_STREAM));
            // The receiving app must be able to read the provider URI, so the read-grant flag has
            // to be set.
            assertNotEquals(0, i.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
            assertEquals(app.getString(R.string.share) + pkg, i.getStringExtra(Intent.EXTRA_TEXT));
        }
        // A path outside the files dir is expected to throw IllegalArgumentException instead of
        // starting anything.
        assertThrows(IllegalArgumentException.class, () -> shareImageVideoOnWhatsapp(act, "/proc/x.png", false));
        shareVideo(act, "content://a/v.mp4");
        // shareVideo wraps its send intent in a chooser, so the type and stream are read from the
        // chooser's EXTRA_INTENT.
        Intent inner = shadowOf(act).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/mp4", inner.getType());
        assertEquals(Uri.parse("content://a/v.mp4"), inner.getParcelableExtra(Intent.EXTRA_STREAM));
        // From here on Robolectric throws for intents that no registered activity resolves, so
        // both shares must fall back to a toast.
        shadowOf(app).checkActivities(true);
        shareImageVideoOnWhatsapp(act, f, false);
        assertEquals("Whtasapp not installed.", getTextOfLatestToast());
        shareVideo(act, "content://a/v.mp4");
        assertEquals("No application found to open this file.", getTextOfLatestToast());
    }

    // Store installer check, centred toast, 2-span grid, banner slot
    @Test
    public void installerToastGridBanner() {
        PackageManager pm = app.getPackageManager();
        String pkg = app.getPackageName();
        // With no installer set the check fails, and another store id fails too; only
        // com.android.vending passes.
        assertFalse(verifyInstallerId(app));
        pm.setInstallerPackageName(pkg, "com.other");
        assertFalse(verifyInstallerId(app));
        pm.setInstallerPackageName(pkg, "com.android.vending");
        assertTrue(verifyInstallerId(app));
        setToast(act, "Saved");
        assertEquals("Saved", getTextOfLatestToast());
        assertEquals(Gravity.CENTER, getLatestToast().getGravity());
        RecyclerView rv = new RecyclerView(act);
        setUpRecycler(rv);
        assertEquals(2, ((StaggeredGridLayoutManager) rv.getLayoutManager()).getSpanCount());
        LinearLayout banner = new LinearLayout(act);
        // Ads are initialised before the banner is requested; the container is then expected to
        // hold exactly one child.
        onlyInitializeAds(act);
        showBannerAds(act, banner);
        assertEquals(1, banner.getChildCount());
    }

    // Text rules: capitalize, sport colour, team icon, https, nulls
    @Test
    public void textRules() {
        // Each word is lower-cased and its first letter upper-cased, with a space appended after
        // every word, hence the trailing space. A hyphen also starts a word: "t20-IPL" becomes
        // "T20-Ipl ".
        assertEquals("Hello World ", capitalize("hELLO wORLD"));
        assertEquals("T20-Ipl ", capitalize("t20-IPL"));
        // Sport names are trimmed and matched ignoring case; unknown names and null both fall back
        // to the kabaddi colour.
        assertEquals(Color.parseColor("#9FBD5B"), getSportColor(" FootBall "));
        int kabaddi = Color.parseColor("#0E7681");
        assertEquals(kabaddi, getSportColor("hockey"));
        assertEquals(kabaddi, getSportColor(null));
        // Team and sport are trimmed. An unknown team falls back to its sport's icon, and an
        // unknown sport to the cricket one, even when the team is null.
        assertEquals(R.drawable.ind, getTeamIcon(" India ", " Cricket"));
        assertEquals(R.drawable.cricket_home_l, getTeamIcon("XYZ", "cricket"));
        assertEquals(R.drawable.soccer, getTeamIcon("XYZ", "football"));
        assertEquals(R.drawable.cricket_home_l, getTeamIcon(null, "nba"));
        // Only the http scheme is upgraded; https URLs come back unchanged.
        assertEquals("https://a/b", httpsUrl("http://a/b"));
        assertEquals("https://a/b", httpsUrl("https://a/b"));
        List<String> list = new ArrayList<>(Arrays.asList(null, "a", null, "b"));
        // removeNull edits the list in place, so it must be mutable, and the remaining items keep
        // their order.
        removeNull(list);
        assertEquals(List.of("a", "b"), list);
    }

    // Upcoming soonest first, then past latest first; short or category-less posts
    @Test
    public void feedParsing() {
        // Times are relative to now, so which posts are upcoming or past does not depend on when
        // the test runs.
        long now = System.currentTimeMillis();
        Feed feed = new Feed();
        feed.entry = List.of(entry(title("A vs B", "past1", now - DAY, "1", "0"), "cricket", content("p", "S", "1")),
                entry(title("A vs B", "up2", now + 2 * DAY, "0", "0"), "nba", "x"),
                entry(title("A vs B", "nocat", now + DAY, "0", "0"), null, "x"),
                entry(title("A vs B", "up1", now + 3 * HOUR, "0", "0"), "football", "x"),
                entry(title("A vs B", "past2", now - 3 * DAY, "0", "0"), "kabaddi", "x"));
        List<PostBean> list = parseMatchList(feed);
        // Upcoming posts come first, soonest first (3 h before 2 days). Past posts follow, latest
        // first (1 day ago before 3 days ago). The category-less entry, though due in a day, sorts
        // last with a null series name.
        assertEquals(Arrays.asList("up1", "up2", "past1", "past2", null),
                list.stream().map(b -> b.seriesName).toList());
        // Index 2 is past1, the only entry built with content(...) instead of a bare string.
        PostBean p = list.get(2);
        // The self link's http href comes back upgraded to https.
        assertEquals("https://x/1", p.url);
        assertEquals("cricket", p.level);
        // The timestamp is cut to the whole minute: for example, 1 000 059 999 ms becomes 1 000
        // 020 000.
        assertEquals((now - DAY) / 60000 * 60000, p.timestamp);
        assertEquals("Pro A vs B", p.proTeamText);
        assertEquals("TOKEN", p.contentGLToken);
        assertEquals("<p>GL info p</p>", p.contentGLInfo);
        // For a title with "|" and no date part, the text after "|" becomes the series and the
        // timestamp stays 0. Content "a~b" gives "b" as team 1's playing part and null for team 2.
        PostBean s = getPostData(entry("IND vs AUS|Asia Cup", "cricket", "a~b"));
        assertEquals("Asia Cup", s.seriesName);
        assertEquals(0, s.timestamp);
        assertEquals("b", s.contentPartPlayingT1);
        assertNull(s.contentPartPlayingT2);
    }

    // Padding spans the longest child; one retry only after SecurityException
    @Test
    public void animatorUtils() {
        // a spans 400 ms in all (100 ms delay plus 300 ms), which is longer than b's 250 ms.
        ValueAnimator a = new ValueAnimator().setDuration(300);
        a.setStartDelay(100);
        ValueAnimator b = new ValueAnimator().setDuration(250);
        List<Animator> list = new ArrayList<>(List.of(a, b));
        AnimatorSet set = new AnimatorSet();
        // A padding animator is inserted at index 0 of the caller's list, lasting as long as the
        // longest child including its start delay, and the whole list is played in the set.
        playTogetherPadded(set, list);
        assertEquals(3, list.size());
        assertEquals(400, list.get(0).getDuration());
        assertTrue(set.getChildAnimations().containsAll(list));
        List<Animator> empty = new ArrayList<>();
        // An empty list still gets a padding animator, with zero duration.
        playTogetherPadded(new AnimatorSet(), empty);
        assertEquals(0, empty.get(0).getDuration());
        // A one-element array lets the lambdas count calls.
        int[] calls = {0};
        // The first call throws SecurityException and the second returns, so the result arrives
        // after exactly one retry.
        assertEquals("ok", getResultSafely(() -> {
            if (calls[0]++ == 0) throw new SecurityException();
            return "ok"; }));
        assertEquals(2, calls[0]);
        // Any other exception is rethrown after a single call, with no retry.
        assertThrows(IllegalStateException.class, () -> getResultSafely(() -> {
            calls[0]++;
            throw new IllegalStateException(); }));
        assertEquals(3, calls[0]);
    }

    // Instant-app answer cached per app context; package lookups; caller by uid
    @Test
    public void instantApps() throws Exception {
        String pkg = app.getPackageName();
        assertFalse(isInstantApp2(act));
        // Marks the installed package as instant directly in the shadow package manager.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(pkg).applicationInfo.privateFlags
                |= ApplicationInfo.PRIVATE_FLAG_INSTANT;
        // Still false: the earlier answer is cached for this application context, so the flag
        // change is not seen.
        assertFalse(isInstantApp2(app));
        // A wrapper that reports itself as its own application context is a different cache key,
        // so its lookup is fresh and sees the flag.
        Context other = new ContextWrapper(app) {
            public Context getApplicationContext() { return this; }
        };
        assertTrue(isInstantApp2(other));
        PackageHelper helper = new PackageHelper(app);
        assertEquals(pkg, helper.getAppInfo(pkg, 0).packageName);
        assertEquals(pkg, helper.getPkgInfo(pkg, 0).packageName);
        // An unknown package surfaces NameNotFoundException instead of a null result.
        assertThrows(NameNotFoundException.class, () -> helper.getAppInfo("no.app", 0));
        assertThrows(NameNotFoundException.class, () -> helper.getPkgInfo("no.app", 0));
        assertTrue(new PackageHelper(other).isCallerInstantApp());
        // The caller check goes by Binder's calling uid: a uid mapped to this package counts as
        // instant, while the unmapped 4343 does not.
        shadowOf(app.getPackageManager()).setNameForUid(4242, pkg);
        ShadowBinder.setCallingUid(4242);
        assertTrue(helper.isCallerInstantApp());
        ShadowBinder.setCallingUid(4343);
        assertFalse(helper.isCallerInstantApp());
    }

    /**
     * TimelineItem that logs each callback as its name, whether the context was CTX, and then
     * either the group's text or the source item's name.
     */
    record Item(List<String> log, String name) implements TimelineItem {
        public void updateFromGroup(UpdateContext c, TimelineGroup g, boolean b) { log.add(name + (c == CTX) + g); }
        public void updateFromItem(UpdateContext c, TimelineItem i, boolean b) { log.add(name + (c == CTX) + ((Item) i).name); }
    }

    // No duplicates, grows past 16, ordered removal, update/flush call back and empty
    @Test
    public void timelineGroup() {
        List<String> log = new ArrayList<>();
        // 20 items, more than 16, so the group has to grow its storage.
        Item[] it = new Item[20];
        TimelineGroup g = new TimelineGroup(1);
        g.order = 3;
        for (int i = 0; i < 20; i++) {
            it[i] = new Item(log, "i" + i);
            g.addItem(it[i]);
            // Each item is added twice and the second add is ignored, so the count ends at 20.
            g.addItem(it[i]);
        }
        assertEquals(20, g.count);
        g.removeItem(it[1]);
        // Removing an item that is not in the group changes nothing.
        g.removeItem(new Item(log, "x"));
        assertEquals(19, g.count);
        // update calls back the 19 remaining items in insertion order, with i1 gone, and then
        // empties the group.
        g.update(CTX, 0.5f);
        assertEquals(19, log.size());
        // The group appears as "3", its order, in each line.
        assertEquals(List.of("i0true3", "i2true3"), log.subList(0, 2));
        assertEquals(0, g.count);
        log.clear();
        g.addItem(it[0]);
        g.addItem(it[2]);
        // flushItems calls updateFromItem on each item with it[5] as the source, and then empties
        // the group.
        g.flushItems(CTX, it[5]);
        assertEquals(List.of("i0truei5", "i2truei5"), log);
        assertEquals(0, g.count);
        g.addItem(it[0]);
        // reset empties the count, clears the slots and leaves the group printing "-1", which
        // sorts before a group of order 2.
        g.reset();
        assertEquals(0, g.count);
        assertNull(g.items[0]);
        assertEquals("-1", g.toString());
        TimelineGroup h = new TimelineGroup(1);
        h.order = 2;
        assertTrue(g.compareTo(h) < 0);
    }
}
