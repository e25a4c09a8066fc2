/*
 * Builds the match screen's tabs and pager from the "itemrv" post, and stores the time left before
 * the match in a static field that other code can read.
 */
package dream.crix11.fantasy_cricket_live_prediction;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.home.matches.MatchPagerAdapter;
import dream.crix11.fantasy_cricket_live_prediction.models.PostBean;

/** The match screen for the "itemrv" post: Preview, Guide (when the post has one) and Final Team. */
public class DreamTeamActivity extends AppCompatActivity {
    /** Time left until the match starts, in ms; negative once it has started. */
    public static long between30;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dream_team);
        PostBean itemrv = getIntent().getParcelableExtra("itemrv");
        // A post timestamped 90,000 ms from now gives 90000; the value is fixed here and is not
        // updated as time passes.
        between30 = itemrv.timestamp - System.currentTimeMillis();
        // Only the exact text "1" turns on the Guide tab; calling equals on the literal also makes
        // a null isGuide count as false.
        boolean guide = "1".equals(itemrv.isGuide);
        String[] titles = guide ? new String[]{"Preview", "Guide", "Final Team"} : new String[]{"Preview", "Final Team"};

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager viewPager = findViewById(R.id.viewPager);
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        viewPager.setAdapter(new MatchPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, titles.length, guide));
        // Two listeners keep the tabs and pager in step both ways: swiping selects the tab, and
        // tapping a tab moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }
}
