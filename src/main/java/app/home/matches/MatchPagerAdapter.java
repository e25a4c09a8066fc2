/*
 * Supplies the fragment for each tab of a match pager, with the tab count and the guide flag fixed
 * when the adapter is built. Tab 0 is the match preview and tab 2 the final team. Tab 1 shows the
 * guide when the flag is set, and otherwise the final team as well.
 */
package app.home.matches;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.guide.FinalTeamAdFragment;
import app.guide.NativeAdGuideFragment;
import app.guide.MatchPreviewFragment;

import androidx.fragment.app.FragmentPagerAdapter;

public class MatchPagerAdapter extends FragmentPagerAdapter {
    private int tabsNumber;
    private boolean isGuideAvailable;

    public MatchPagerAdapter(@NonNull FragmentManager fm, int behaviour, int tabsNumber, boolean guide) {
        super(fm, behaviour);
        this.tabsNumber = tabsNumber;
        this.isGuideAvailable = guide;
    }

    @Override
    public int getCount() {
        return tabsNumber;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new MatchPreviewFragment();
            case 1:
                // When the guide is not available, tabs 1 and 2 both build a FinalTeamAdFragment.
                if (isGuideAvailable) {
                    return new NativeAdGuideFragment();
                } else {
                    return new FinalTeamAdFragment();
                }
            case 2:
                return new FinalTeamAdFragment();
        }
        // Any position other than 0, 1 or 2 yields null, so tabsNumber above 3 leaves the extra
        // tabs without a fragment.
        return null;
    }
}
