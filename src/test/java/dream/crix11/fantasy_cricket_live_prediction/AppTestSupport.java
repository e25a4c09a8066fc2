/*
 * Runs a local Blogger-style feed server over a temporary folder of post and page files, and
 * points ApiClient at it through its system property. Tests use it to write posts and pages as
 * text files, build titles and contents in the shape the app parses, and switch the emulated
 * network on or off. They also pump the main looper until a feed answer has been applied. stop
 * must be called after each test to shut down the server and clear the property.
 */
package dream.crix11.fantasy_cricket_live_prediction;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;
import java.util.function.BooleanSupplier;

import app.util.ApiClient;
import constants.DateFormats;
import feedserver.BloggerFeedServer;

/** The host's part for tests: the feed stand-in on 127.0.0.1 over a folder of posts, and waiting. */
public class AppTestSupport {
    public static final long HOUR = 3_600_000L, DAY = 24 * HOUR;
    public final File folder;
    public final BloggerFeedServer server;

    public AppTestSupport() throws IOException {
        this(Files.createTempDirectory("posts").toFile());
    }

    public AppTestSupport(File folder) {
        this.folder = folder;
        // The posts and pages subfolders are created up front so that post and page can write into
        // them straight away.
        new File(folder, "posts").mkdirs();
        new File(folder, "pages").mkdirs();
        server = BloggerFeedServer.start(folder, 0);
        // Set after the server starts because its base URL is only known then; every later
        // ApiClient request goes to it.
        System.setProperty(ApiClient.FEED_SERVER, server.baseUrl());
        // Registers Picasso's content provider under Robolectric so that Picasso.get() has a
        // context when images are loaded.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    public void stop() {
        server.stop();
        System.clearProperty(ApiClient.FEED_SERVER);
    }

    /** A post title as the app reads it: teams|series|date|live|guide|covering|pro team. */
    public static String title(String teams, String series, long time, String live, String guide) {
        // For example, teams "A v B", series "S", live "0" and guide "1" give "A v B|S|<time as
        // dd/MM/yyyy HH:mm>|0|1|Covering A v B|Pro A v B".
        return teams + "|" + series + "|" + DateFormats.SDF2.format(new Date(time)) + "|" + live + "|" + guide
                + "|Covering " + teams + "|Pro " + teams;
    }

    /** The 14 '~' sections of a post; index 10 is the sponsor text, 11 the GL state. */
    public static String content(String tag, String sponsor, String gl) {
        // Apart from indices 10 and 11: 0 to 2 hold the preview and both XIs, 3 a preview image
        // link, 4 and 5 more preview, 6 to 8 the guide, 9 the final image link, 12 the GL image
        // link and 13 the GL info.
        return "<p>Preview one " + tag + "</p>~<p>XI one " + tag + "</p>~<p>XI two " + tag + "</p>"
                + "~<a href=\"{base}/images/preview.png\">p</a>~<p>Preview two " + tag + "</p>~<p>Preview three " + tag + "</p>"
                + "~<p>Guide one " + tag + "</p>~<p>Guide two " + tag + "</p>~<p>Guide three " + tag + "</p>"
                + "~<a href=\"{base}/images/final.png\">f</a>~" + sponsor + "~" + gl + "<a href=\"TOKEN\">t</a>"
                + "~<a href=\"{base}/images/gl.png\">g</a>~<p>GL info " + tag + "</p>";
    }

    public void post(String id, String title, String category, String content) throws IOException {
        write("posts/" + id + ".txt", "title: " + title + "\ncategory: " + category + "\n\n" + content);
    }

    public void page(String id, String html) throws IOException {
        write("pages/" + id + ".txt", "title: " + id + "\n\n" + html);
    }

    public void write(String path, String text) throws IOException {
        Files.write(new File(folder, path).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    public static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Runs the main looper until the condition holds (the feed answers on it); fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // The main looper is idled on every pass because ApiClient posts its callbacks there;
            // the 10 ms sleep gives the network thread time to progress.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
