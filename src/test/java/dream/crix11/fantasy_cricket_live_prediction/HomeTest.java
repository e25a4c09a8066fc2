/*
 * Robolectric tests of the home screen, each against a fresh AppTestSupport host holding eight
 * posts in three sports, four upcoming and four past. A test starts MainActivity and waits on the
 * looper until the recycler shows the expected row count. It then reads rows through row(), which
 * scrolls and idles so the holder exists. Expected team lists hold null where an ad row sits.
 * Tests flip connectivity with the static setOnline and can stop the host's server to force a
 * failed load, so tearDown restores both.
 */
package dream.crix11.fantasy_cricket_live_prediction;

import static dream.crix11.fantasy_cricket_live_prediction.AppTestSupport.DAY;
import static dream.crix11.fantasy_cricket_live_prediction.AppTestSupport.HOUR;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.home.matches.HomeMatchAdapter;
import constants.DateFormats;
import dream.crix11.fantasy_cricket_live_prediction.models.PostBean;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Taken once per test so post offsets and deadline() texts refer to the same instant.
     */
    private final long now = System.currentTimeMillis();
    private AppTestSupport host;
    private MainActivity activity;
    private RecyclerView list;
    private View errorView;

    @Before
    public void setUp() throws Exception {
        // A new host per test keeps posts from one test out of the next.
        host = new AppTestSupport();
        // A is 2 h ahead and is the only post with live flag "1". E to H lie in the past.
        post("A", "Cricket", 2 * HOUR, "1");
        post("B", "Football", 5 * HOUR, "0");
        post("C", "Cricket", 3 * DAY, "0");
        post("D", "NBA", 10 * DAY, "0");
        post("E", "Cricket", -HOUR, "0");
        post("F", "Football", -2 * DAY, "0");
        post("G", "NBA", -5 * DAY, "0");
        post("H", "Cricket", -9 * DAY, "0");
    }

    @After
    public void tearDown() {
        // setOnline is static, so it is set back to online before the host stops.
        AppTestSupport.setOnline(true);
        host.stop();
    }

    /**
     * Each post is titled "<team> vs Z", with the sport passed both into the title and as the
     * category, the time now+offset and the guide flag "0".
     */
    private void post(String team, String sport, long offset, String live) throws Exception {
        host.post(team, AppTestSupport.title(team + " vs Z", sport, now + offset, live, "0"), sport,
                AppTestSupport.content(team, "s", "0"));
    }

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = activity.findViewById(R.id.recycler_view);
        errorView = activity.findViewById(R.id.errorView);
    }

    /**
     * The visibility check matters because a failed load hides the list behind the error view.
     */
    private void waitForCount(int count) {
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && list.getVisibility() == View.VISIBLE);
    }

    /**
     * Idling after the scroll lets the layout pass create the holder; without it,
     * findViewHolderForAdapterPosition can return null.
     */
    private View row(int pos) {
        list.scrollToPosition(pos);
        shadowOf(getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private String text(int pos, int id) {
        return ((TextView) row(pos).findViewById(id)).getText().toString().trim();
    }

    private List<String> teams() {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Ad rows have no team name, so they are recorded as null.
            boolean ad = list.getAdapter().getItemViewType(i) == R.layout.item_matches_adview_home;
            out.add(ad ? null : text(i, R.id.txtTeamName1));
        }
        return out;
    }

    private void swipe() throws Exception {
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeToRefresh);
        // SwipeRefreshLayout has no public way to fire its listener, so the registered mListener
        // is read by reflection and its onRefresh is called as a pull gesture would.
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) field.get(swipe)).onRefresh();
    }

    private String deadline(long offset) {
        // Uses the same SDF3 pattern the rows are expected to show for matches that are not close.
        return DateFormats.SDF3.format(new Date(now + offset));
    }

    // Job 1: upcoming soonest first, then past latest first, ads at 1 and 8, row texts; swipe reloads.
    @Test
    public void homeListsFeedAndSwipeReloads() throws Exception {
        start();
        // 8 posts plus 2 ad rows.
        waitForCount(10);
        // Upcoming posts soonest first (A to D), then past posts latest first (E to H), with ad
        // rows at positions 1 and 8.
        assertEquals(Arrays.asList("A", null, "B", "C", "D", "E", "F", "G", null, "H"), teams());
        row(0);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Matches a few hours away (A, B) show a ⏱ countdown; C, 3 days out, and the past E show
        // the SDF3 date instead.
        assertTrue(text(0, R.id.txtMatchDate).startsWith("⏱"));
        assertTrue(text(2, R.id.txtMatchDate).startsWith("⏱"));
        assertEquals(deadline(3 * DAY), text(3, R.id.txtMatchDate));
        assertEquals(deadline(-HOUR), text(5, R.id.txtMatchDate));
        assertEquals("Z", text(3, R.id.txtTeamName2));
        assertEquals("Cricket", text(3, R.id.txtGameTitle));
        assertEquals("Covering C vs Z", text(3, R.id.tvTeam));
        assertEquals("Pro C vs Z", text(3, R.id.tvProTeam));
        View icon2 = row(3).findViewById(R.id.imgTeam2);
        // The second team icon must end inside its parent, so the team line is not cut off.
        assertTrue("team line whole", icon2.getRight() <= ((View) icon2.getParent()).getWidth());

        post("I", "Kabaddi", 20 * DAY, "0");
        swipe();
        waitForCount(11);
        assertEquals("I", text(5, R.id.txtTeamName1));
    }

    // Job 1: offline start shows the error and Retry; Retry online loads; a failed load shows the error.
    @Test
    public void offlineRetryAndFailedLoad() throws Exception {
        AppTestSupport.setOnline(false);
        start();
        // Lets start-up work queued on the main looper finish before the error view is checked.
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, errorView.getVisibility());
        assertEquals(activity.getString(R.string.internet_alert_webview),
                ((TextView) activity.findViewById(R.id.txtErrorText)).getText().toString());
        View retry = activity.findViewById(R.id.btnRetry);
        assertEquals(View.VISIBLE, retry.getVisibility());

        AppTestSupport.setOnline(true);
        // Back online, Retry reloads the full list and hides the error.
        retry.performClick();
        waitForCount(10);
        assertEquals(View.GONE, errorView.getVisibility());

        // With the server stopped, the next reload fails and the error view replaces the list.
        host.server.stop();
        swipe();
        AppTestSupport.waitFor(() -> errorView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }

    // Job 1: each ad row shows the ad loaded for it, once, even when bound again before that ad loads.
    @Test
    public void adRowsShowTheirOwnAdOnce() {
        start();
        waitForCount(10);
        RecyclerView.Adapter adapter = list.getAdapter();
        // Two fresh ad holders; first is bound twice before any ad arrives, so a duplicate ad view
        // would show up as a second child.
        RecyclerView.ViewHolder first = adapter.createViewHolder(list, R.layout.item_matches_adview_home);
        RecyclerView.ViewHolder second = adapter.createViewHolder(list, R.layout.item_matches_adview_home);
        adapter.bindViewHolder(first, 1);
        adapter.bindViewHolder(first, 1);
        adapter.bindViewHolder(second, 8);
        // Ads are delivered through the main looper, so it is idled before the children are
        // counted.
        shadowOf(getMainLooper()).idle();
        for (RecyclerView.ViewHolder holder : Arrays.asList(first, second)) {
            ViewGroup ads = ((HomeMatchAdapter.AdViewHolder) holder).adContainer;
            assertEquals(1, ads.getChildCount());
            assertEquals("Test Ad", ((TextView) ads.getChildAt(0)).getText().toString());
        }
    }

    // Job 2: sport tabs filter by category; an empty tab says "No data found." without Retry.
    @Test
    public void sportTabsFilter() {
        start();
        waitForCount(10);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // The Cricket tab keeps A, C, E and H, with the ad row still at position 1.
        tabs.getTabAt(1).select();
        waitForCount(5);
        assertEquals(Arrays.asList("A", null, "C", "E", "H"), teams());
        tabs.getTabAt(2).select();
        waitForCount(3);
        assertEquals(Arrays.asList("B", null, "F"), teams());
        tabs.getTabAt(3).select();
        waitForCount(3);
        assertEquals(Arrays.asList("D", null, "G"), teams());
        // The fifth tab matches none of the posts, so the error view shows the empty message and
        // hides Retry.
        tabs.getTabAt(4).select();
        AppTestSupport.waitFor(() -> errorView.getVisibility() == View.VISIBLE);
        assertEquals("No data found.", ((TextView) activity.findViewById(R.id.txtErrorText)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.btnRetry).getVisibility());
        // Going back to the first tab restores all ten rows and hides the error.
        tabs.getTabAt(0).select();
        waitForCount(10);
        assertEquals(View.GONE, errorView.getVisibility());
    }

    // Job 3: a live match opens the match screen with its post; another shows "available soon".
    @Test
    public void tapOpensLiveMatchOrSaysSoon() {
        start();
        waitForCount(10);
        // Row 0 is A, the only post with live flag "1".
        row(0).findViewById(R.id.linearScoreRoot).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DreamTeamActivity.class.getName(), intent.getComponent().getClassName());
        PostBean post = intent.getParcelableExtra("itemrv");
        // team1 is expected with its trailing space, and the bean carries the post's full title
        // unchanged.
        assertEquals("A ", post.team1);
        assertEquals(AppTestSupport.title("A vs Z", "Cricket", now + 2 * HOUR, "1", "0"), post.title);

        // Row 2 is B, which is not live: no activity starts, and the snackbar in the home
        // placeholder says it is available soon.
        row(2).findViewById(R.id.linearScoreRoot).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        TextView snack = activity.findViewById(R.id.placeSnackBarHomeFrag).findViewById(R.id.snackbar_text);
        assertEquals(activity.getString(R.string.available_soon), snack.getText().toString());
    }
}
