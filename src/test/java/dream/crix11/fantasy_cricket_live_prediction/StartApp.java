/*
 * Launches MainActivity under Robolectric against a feed host over a posts folder, then waits
 * until the home list has rows or the error view is showing. It prints the error text if there is
 * one, prints each row's flattened text, and draws the decor view into a bitmap saved as a PNG.
 * AppTestSupport owns the host from construction onward. It is stopped in the finally block
 * whether or not a wait, lookup or file write throws.
 */
package dream.crix11.fantasy_cricket_live_prediction;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric, its host here: the feed stand-in serves the posts folder
 * (-Dposts=DIR, default stubs/feedserver/sample), MainActivity is launched, the home list is printed
 * and the window saved as target/home.png. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The "posts" system property picks the folder; the default path is resolved against the
        // working directory of the test run.
        AppTestSupport host = new AppTestSupport(new File(System.getProperty("posts", "stubs/feedserver/sample")));
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.recycler_view);
            View errorView = activity.findViewById(R.id.errorView);
            // The adapter is waited for first, then at least one laid-out child; either wait ends
            // early once the error view is visible, so the code below must handle both outcomes.
            AppTestSupport.waitFor(() -> list.getAdapter() != null || errorView.getVisibility() == View.VISIBLE);
            AppTestSupport.waitFor(() -> list.getChildCount() > 0 || errorView.getVisibility() == View.VISIBLE);
            if (errorView.getVisibility() == View.VISIBLE) {
                System.out.println("Home shows: " + ((TextView) activity.findViewById(R.id.txtErrorText)).getText());
            }
            for (int i = 0; i < list.getChildCount(); i++) {
                System.out.println("Row " + i + ": " + rowText(list.getChildAt(i)));
            }
            View window = activity.getWindow().getDecorView();
            // Bitmap.createBitmap throws for a zero width or height, so this needs the decor view
            // to have been laid out by setup().
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            // The path is relative, and FileOutputStream throws FileNotFoundException if the
            // target directory does not exist.
            File png = new File("target/home.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Window saved as " + png.getAbsolutePath());
        } finally {
            host.stop();
        }
    }

    /**
     * Walks the view tree depth-first; each non-empty TextView (buttons included) adds its text
     * plus " | ", and other leaves add nothing. A row holding TextViews "India", "" and "Live"
     * gives "India | Live | ".
     */
    private static String rowText(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text.length() == 0 ? "" : text + " | ";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(rowText(group.getChildAt(i)));
            }
        }
        return out.toString();
    }
}
