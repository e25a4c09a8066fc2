/*
 * Puts one fragment into R.id.container, chosen by the "type" int extra. The settings and GL team
 * values get their own fragments, and every other value, including a missing extra, gets
 * TermsFragment.
 */
package dream.crix11.fantasy_cricket_live_prediction;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.guide.GlTeamFragment;
import app.guide.SettingsFragment;
import app.guide.TermsFragment;

/** Shows the one screen that its "type" extra names. */
public class ContainerActivity extends AppCompatActivity {
    /**
     * T_PRIVACY_POLICY has no case of its own and falls through to the default branch.
     */
    public static final int T_TERMS_OF_USE = 1;
    public static final int T_PRIVACY_POLICY = 2;
    public static final int T_SETTINGS = 3;
    public static final int GLTEAM_N_GIVEAWAY = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // This runs only on first creation: after a recreation the fragment manager restores the
        // fragment already placed, and replacing it again would build a second one.
        if (savedInstanceState == null) {
            Fragment fragment;
            switch (getIntent().getIntExtra("type", T_TERMS_OF_USE)) {
                case T_SETTINGS:
                    fragment = new SettingsFragment();
                    break;
                case GLTEAM_N_GIVEAWAY:
                    fragment = new GlTeamFragment();
                    break;
                default:
                    fragment = new TermsFragment();
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }
}
