/*
 * Robolectric tests of the match screen, reached as a user would reach it. open() writes post 1 to
 * a fresh AppTestSupport host, starts the home screen, taps the first row and builds
 * DreamTeamActivity from the intent that home started. The post's start time, guide flag and
 * content sections decide which tabs, texts, links, ads, refresh control and GL card appear, and
 * each test checks these. screen keeps the last controller so a test can drive that screen to
 * destruction. tearDown restores connectivity and stops the host.
 */
package dream.crix11.fantasy_cricket_live_prediction;

import static android.os.Looper.getMainLooper;
import static dream.crix11.fantasy_cricket_live_prediction.AppTestSupport.DAY;
import static dream.crix11.fantasy_cricket_live_prediction.AppTestSupport.HOUR;
import static dream.crix11.fantasy_cricket_live_prediction.AppTestSupport.content;
import static dream.crix11.fantasy_cricket_live_prediction.AppTestSupport.setOnline;
import static dream.crix11.fantasy_cricket_live_prediction.AppTestSupport.title;
import static dream.crix11.fantasy_cricket_live_prediction.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import app.guide.FinalTeamAdFragment;
import app.guide.GlTeamFragment;

@RunWith(RobolectricTestRunner.class)
public class MatchScreenTest {
    private AppTestSupport host;
    /**
     * Controller of the most recently opened match screen; every open() replaces it.
     */
    private ActivityController<DreamTeamActivity> screen;

    @Before
    public void setUp() throws Exception {
        host = new AppTestSupport();
    }

    @After
    public void tearDown() {
        setOnline(true);
        host.stop();
    }

    /** Writes post 1, loads home, taps its row and opens the match screen with the intent home started. */
    private DreamTeamActivity open(long start, String guide, String sponsor, String gl) throws Exception {
        return open(start, guide, content("X", sponsor, gl));
    }

    /**
     * Each call rewrites post 1, so a later open in the same test sees the new flags and content.
     */
    private DreamTeamActivity open(long start, String guide, String content) throws Exception {
        host.post("1", title("IND vs AUS", "Cup", start, "1", guide), "Cricket", content);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // Waits until home has bound a row; with a single post, child 0 is this post.
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.linearScoreRoot).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // setup() runs create through resume; the idle that follows lets queued work such as
        // fragment transactions finish.
        screen = Robolectric.buildActivity(DreamTeamActivity.class, intent).setup();
        shadowOf(getMainLooper()).idle();
        return screen.get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString().trim();
    }

    /** The HTML link span (not one of Linkify's URLSpans) on the given words, or null. */
    private static ClickableSpan htmlLink(TextView tv, String words) {
        Spanned s = (Spanned) tv.getText();
        for (ClickableSpan span : s.getSpans(0, s.length(), ClickableSpan.class)) {
            // The covered text must equal the given words exactly, so a link on other words gives
            // null.
            if (!(span instanceof URLSpan) && words.equals(s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)).toString())) {
                return span;
            }
        }
        return null;
    }

    private static List<String> tabs(Activity a) {
        TabLayout tabLayout = a.findViewById(R.id.tabLayout);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // String.valueOf turns the tab's CharSequence, or null, into a String that can be
            // compared.
            out.add(String.valueOf(tabLayout.getTabAt(i).getText()));
        }
        return out;
    }

    // Jobs 4 and 6: guide "1" gives Preview/Guide/Final Team with the guide parts; "0" drops the guide.
    @Test
    public void tabsFollowTheGuideFlag() throws Exception {
        // 2 h ahead keeps the match upcoming.
        long start = System.currentTimeMillis() + 2 * HOUR;
        DreamTeamActivity a = open(start, "1", "S", "");
        assertEquals(Arrays.asList("Preview", "Guide", "Final Team"), tabs(a));
        // between30 is the time left until the start. It is at most 2 h, and less by up to about
        // 70 s, which covers the start time being cut to the whole minute plus the run time.
        assertTrue(DreamTeamActivity.between30 <= 2 * HOUR && DreamTeamActivity.between30 > 2 * HOUR - 70_000);
        assertEquals("Guide one X", text(a, R.id.tv_guide1));
        assertEquals("Guide two X", text(a, R.id.tv_guide2));
        assertEquals("Guide three X", text(a, R.id.tv_guide3));

        // With guide "0" the Guide tab and its views are gone, while the final-team sponsor view
        // remains.
        a = open(start, "0", "S", "");
        assertEquals(Arrays.asList("Preview", "Final Team"), tabs(a));
        assertNull(a.findViewById(R.id.tv_guide1));
        assertNotNull(a.findViewById(R.id.tv_Sponsored));
    }

    // Job 5: the preview sections (their HTML links kept), lineups, team texts and both native ad slots.
    @Test
    public void previewTabShowsThePost() throws Exception {
        // Wraps the last word of two preview sections in <a> links; the visible text must stay the
        // same.
        String html = content("X", "S", "").replace("Preview one X", "Preview one <a href=\"https://example.com/1\">X</a>")
                .replace("Preview three X", "Preview three <a href=\"https://example.com/3\">X</a>");
        DreamTeamActivity a = open(System.currentTimeMillis() + 2 * HOUR, "1", html);
        assertEquals("Preview one X", text(a, R.id.tv_details0));
        assertEquals("Preview two X", text(a, R.id.tv_details3));
        assertEquals("Preview three X", text(a, R.id.tv_details4));
        assertNotNull(htmlLink(a.findViewById(R.id.tv_details0), "X"));
        assertNotNull(htmlLink(a.findViewById(R.id.tv_details4), "X"));
        assertEquals("XI one X", text(a, R.id.tv_playingxiTeam1));
        assertEquals("XI two X", text(a, R.id.tv_playingxiTeam2));
        // Both headers take the team names from "IND vs AUS", with doubled spaces around vs and a
        // newline after the label.
        assertEquals("Preview Team  \nIND  vs  AUS", text(a, R.id.tvPreviewTeam));
        assertEquals("Predicted Lineups \nIND  vs  AUS", text(a, R.id.tvPredictedLineups));
        // Each preview ad slot holds exactly one native ad view.
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.fl_ads_preview_top)).getChildCount());
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.fl_ads_preview_bottom)).getChildCount());
    }

    // Job 5: an <img> in a preview section shows the picture at its own size once it has loaded.
    @Test
    public void previewImageShowsOnceLoaded() throws Exception {
        new File(host.folder, "images").mkdirs();
        // A blank 40x20 PNG placed in the host's images folder.
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", new File(host.folder, "images/inline.png"));
        String html = content("X", "S", "").replaceFirst("</p>", "<img src=\"{base}/images/inline.png\"></p>");
        DreamTeamActivity a = open(System.currentTimeMillis() + 2 * HOUR, "0", html);
        Spanned s = (Spanned) ((TextView) a.findViewById(R.id.tv_details0)).getText();
        // The ImageSpan's drawable reaches level 1 once the picture has loaded, and its bounds
        // must then match the picture's 40x20 size.
        Drawable picture = s.getSpans(0, s.length(), ImageSpan.class)[0].getDrawable();
        waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100)); // Picasso answers in batches, 200 ms apart
            return picture.getLevel() == 1;
        });
        assertEquals(new Rect(0, 0, 40, 20), picture.getBounds());
    }

    // Job 7: sponsor links (HTML and plain) stay links; refresh shown within the hour redraws the post,
    // and its failure after the screen has closed is dropped.
    @Test
    public void finalTeamLinksAndRefresh() throws Exception {
        // 30 min ahead is within the hour, so the refresh control must show.
        long start = System.currentTimeMillis() + 30 * 60_000L;
        String sponsor = "<p>By <a href=\"https://example.com/offer\">Offer</a>, see https://example.com/more</p>";
        DreamTeamActivity a = open(start, "1", sponsor, "");
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(2);
        shadowOf(getMainLooper()).idle();
        TextView tv = a.findViewById(R.id.tv_Sponsored);
        Spanned s = (Spanned) tv.getText();
        ClickableSpan offer = htmlLink(tv, "Offer");
        URLSpan[] urls = s.getSpans(0, s.length(), URLSpan.class);
        // Only the bare URL gets a URLSpan; the <a> link carries a different span, so its text is
        // not linked twice.
        assertEquals(1, urls.length);
        assertEquals("https://example.com/more", urls[0].getURL());
        assertEquals("https://example.com/more", s.subSequence(s.getSpanStart(urls[0]), s.getSpanEnd(urls[0])).toString());
        assertNotNull(offer);
        // The click starts ACTION_VIEW for the href, recorded on the application's shadow, not the
        // activity's.
        offer.onClick(tv);
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/offer", view.getDataString());

        View refresh = a.findViewById(R.id.finalTeamRefresh);
        assertTrue(refresh.isShown());
        // Posts new sponsor content under the same id, so the refresh must redraw the open tab
        // with it.
        host.post("1", title("IND vs AUS", "Cup", start, "1", "1"), "Cricket", content("X", "<p>New sponsor</p>", ""));
        refresh.performClick();
        waitFor(() -> tv.getText().toString().contains("New sponsor"));

        // A refresh that fails once the screen has closed only resets the spinner.
        View spin = ((FinalTeamAdFragment) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FinalTeamAdFragment).findFirst().get()).root.findViewById(R.id.spinProgress);
        // Without the post file the next refresh request fails.
        new File(host.folder, "posts/1.txt").delete();
        refresh.performClick();
        // The screen is destroyed before the failure arrives; the spinner turning GONE is the only
        // effect checked.
        screen.pause().stop().destroy();
        waitFor(() -> spin.getVisibility() == View.GONE);

        // A day ahead is outside the hour, so refresh is hidden.
        a = open(System.currentTimeMillis() + DAY, "0", sponsor, "");
        assertEquals(View.GONE, a.findViewById(R.id.finalTeamRefresh).getVisibility());
    }

    // Job 7: a live GL card opens the GL team screen; offline it only toasts; no GlLive, no card.
    @Test
    public void glCardOpensGlTeamScreen() throws Exception {
        // The GL part <p>GlLive</p> turns the card on, and an <a> link is added inside the GL info
        // section.
        DreamTeamActivity a = open(System.currentTimeMillis() + DAY, "0",
                content("X", "S", "<p>GlLive</p>").replace("GL info X", "GL info <a href=\"https://example.com/gl\">X</a>"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.cardview_getgl).getVisibility());
        a.findViewById(R.id.get_gl).performClick();
        Intent gl = shadowOf(a).getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), gl.getComponent().getClassName());
        assertEquals(ContainerActivity.GLTEAM_N_GIVEAWAY, gl.getIntExtra("type", 0));
        // The GL image URL points at images/gl.png on the host server.
        assertEquals(host.server.baseUrl() + "/images/gl.png", gl.getStringExtra("glUrl"));
        // Starting the container from that intent must show GlTeamFragment with the GL info text
        // and its link intact.
        ContainerActivity c = Robolectric.buildActivity(ContainerActivity.class, gl).setup().get();
        shadowOf(getMainLooper()).idle();
        assertTrue(c.getSupportFragmentManager().findFragmentById(R.id.container) instanceof GlTeamFragment);
        assertEquals("GL info X", text(c, R.id.glGuideText));
        assertNotNull(htmlLink(c.findViewById(R.id.glGuideText), "X"));

        // Offline, tapping the card only toasts the internet alert and starts nothing.
        setOnline(false);
        a.findViewById(R.id.get_gl).performClick();
        assertEquals(a.getString(R.string.internet_alert_webview), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        setOnline(true);

        // With <p>GlOff</p> as the GL part, the card is hidden.
        a = open(System.currentTimeMillis() + DAY, "0", "S", "<p>GlOff</p>");
        assertEquals(View.GONE, a.findViewById(R.id.cardview_getgl).getVisibility());
    }
}
