/*
 * Runs the home screen: a side drawer of links, sport tabs, a pull-to-refresh list of matches
 * fetched from a server, and banner and interstitial ads. onCreate wires the views, starts both
 * ads, builds the tabs and calls callLoad, which either asks ApiClient for matches with this
 * activity as listener or shows the offline error at once. onSuccess builds a new HomeMatchAdapter
 * and narrows it to the selected tab; later tab changes re-filter that same adapter through
 * setFilter. A click on a live match opens DreamTeamActivity, showing an interstitial when the
 * shared click counter allows; a non-live match only shows a snackbar.
 */
package dream.crix11.fantasy_cricket_live_prediction;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import dream.crix11.fantasy_cricket_live_prediction.models.PostBean;

import app.home.matches.HomeMatchAdapter;
import listener.ResponseListener;
import responses.MatchesResponse;
import app.util.AppUtils;
import app.util.ApiClient;

public class MainActivity extends AppCompatActivity implements ResponseListener<MatchesResponse>, HomeMatchAdapter.OnMatchClickListener {

    /**
     * Static, so it outlives this instance: true from the end of onCreate until onDestroy.
     */
    public static boolean isHomeAvailable = false;

    private DrawerLayout drawer_layout;
    private NavigationView navigationView;
    public ActionBarDrawerToggle toggle;
    private RecyclerView recyclerView;
    private View errorView;
    private ProgressBar spinProgress;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ImageView home;

    private HomeMatchAdapter adapter;
    private AdView adView;
    private TabLayout tabLayout;
    /**
     * Index of the selected tab, 0 to 4, in the order addTabs creates them; it starts at 0, the
     * All tab, and getSelectedFilter turns it into the adapter's constraint.
     */
    private int filter;
    private Button btnRetry;

    private Activity context;
    private final String TAG = "HomeClickedOnItem";
    /**
     * Static click counter for interstitial pacing. It is put back to 1 on create, retry,
     * pull-to-refresh, load errors and after each shown interstitial.
     */
    private static int counterHomeFrag = 1;

    /**
     * Null until a load callback delivers an ad, and null again as soon as that ad is shown or a
     * load fails, so a null here means no ad is ready.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        this.context = this;

        // DRAWER REFERENCES
        home = findViewById(R.id.home);
        drawer_layout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.navigationView);

        // HOME FRAGMENT REFERENCES
        recyclerView = findViewById(R.id.recycler_view);
        mSwipeRefreshLayout = findViewById(R.id.swipeToRefresh);
        spinProgress = findViewById(R.id.spinProgress);
        errorView = findViewById(R.id.errorView);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        tabLayout = findViewById(R.id.tabLayout);
        btnRetry = findViewById(R.id.btnRetry);

        // The Mobile Ads SDK is started before either ad request below is made.
        MobileAds.initialize(this.context);

        AdRequest interstitialRequest = new AdRequest.Builder().build();
        // The ad arrives asynchronously; clicks before it loads simply open the match without an
        // ad.
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", interstitialRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }
        });

        loadAdaptiveAds();

        // DRAWER CLICKS
        home.setOnClickListener(v -> drawer_layout.openDrawer(GravityCompat.START, true));
        // The toggle keeps the drawer's open and closed state in step; syncState must follow
        // addDrawerListener so its indicator starts out matching the drawer.
        toggle = new ActionBarDrawerToggle(this, drawer_layout, R.string.open, R.string.close);
        drawer_layout.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this::handleNavigationItem);

        // HOME FRAGMENT CLICKS
        mSwipeRefreshLayout.setOnRefreshListener(this::restartMatches);

        // Tabs are built before the first load so filter already points at a real tab when
        // onSuccess reads it.
        addTabs();

        // MATCHES GET CALL
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The result comes back later through onSuccess or onError, since this activity is the
        // listener passed to ApiClient.
        callLoad();
        isHomeAvailable = true;
        counterHomeFrag = 1;
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callLoad();
                counterHomeFrag = 1;
            }
        });

    }

    /**
     * Creates the banner in code, places it inside the adaptive_banner_home frame and keeps it in
     * adView so onDestroy can release it.
     */
    private void loadAdaptiveAds()
    {
        FrameLayout adaptiveBanner = findViewById(R.id.adaptive_banner_home);
        // Create a new ad view.
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adaptiveBanner.addView(adView);
        loadBanner();
    }

    private void loadBanner() {
        // Create an ad request.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();

        // Get the ad size with screen width.
        AdSize adSize = getAdSize();

        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad into the ad view.
        adView.loadAd(adRequest);
    }

    /**
     * Converts the screen width from pixels to density-independent units, which the adaptive
     * banner API expects; for example 1080 pixels at density 2.75 gives 392.7, truncated to 392.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Only checks connectivity before calling; the request path shows no spinner here, and the
     * list stays as it was until a callback arrives.
     */
    private void callLoad() {
        if (AppUtils.isConnectingToInternet(context)) {
            new ApiClient.Builder().setListener(this).build().getMatches();
        } else {
            errorView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            spinProgress.setVisibility(View.GONE);
            mSwipeRefreshLayout.setRefreshing(false);
            // showErrorView writes the message and shows Retry only when no adapter was ever
            // attached, so after an earlier successful load the error view appears with whatever
            // text it already held.
            showErrorView(getString(R.string.internet_alert_webview));
        }
    }


    /**
     * Returns true for each item it handles and false for unknown ids. Terms and privacy open
     * ContainerActivity only when online, otherwise they toast; the album item opens settings with
     * no connectivity check.
     */
    private boolean handleNavigationItem(MenuItem item) {
        Intent intent = null;
        switch (item.getItemId())
        {
            case R.id.t_and_c:
                if(AppUtils.isConnectingToInternet(this))
                {

                    intent = new Intent(this, ContainerActivity.class);
                    intent.putExtra("type", ContainerActivity.T_TERMS_OF_USE);
                    startActivity(intent);

                }
                else
                {
                    Toast.makeText(context, R.string.internet_alert_webview, Toast.LENGTH_SHORT).show();
                }
                return true;

            case R.id.privacy:
                if(AppUtils.isConnectingToInternet(this))
                {
                    intent = new Intent(this, ContainerActivity.class);
                    intent.putExtra("type", ContainerActivity.T_PRIVACY_POLICY);
                    startActivity(intent);

                }
                else
                {
                    Toast.makeText(context, R.string.internet_alert_webview, Toast.LENGTH_SHORT).show();
                }

                return true;

            case R.id.share:

                Intent myIntent = new Intent();
                myIntent.setAction(Intent.ACTION_SEND);
                String text = context.getString(R.string.share);

                // The shared text is the share string followed directly by the package name, so
                // any separator must be part of that string resource.
                myIntent.putExtra(Intent.EXTRA_TEXT, text+context.getPackageName());
                myIntent.setType("text/*");
                context.startActivity(Intent.createChooser(myIntent, "Share with"));

                return true;

            case R.id.rateUs:



                AppUtils.rateApp(context);
                return true;

            case R.id.album:
                intent = new Intent(this, ContainerActivity.class);
                intent.putExtra("type", ContainerActivity.T_SETTINGS);
                startActivity(intent);
                return true;

            default:
                return false;
        }
    }


    // Reloads the match list
    private void restartMatches() {
        callLoad();
        counterHomeFrag = 1;
    }


    private void addTabs() {
        // The order here must match the index mapping in getSelectedFilter; reordering or adding a
        // tab means changing both.
        String[] tabs = {"All", "Cricket", "Football", "NBA", "Kabaddi"};
        for (int i = 0; i < tabs.length; i++) {
            // Inflated with no parent and cast to TextView, so item_tab_textview must have a
            // TextView as its root.
            View view = LayoutInflater.from(context).inflate(R.layout.item_tab_textview, null);
            ((TextView) view).setText(tabs[i]);
            ((TextView) view).setAllCaps(true);
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(view);

            tabLayout.addTab(tab);
        }

        // The listener is attached after this selection, so selecting the starting tab does not
        // trigger setFilter; getTabAt would return null if filter were out of range.
        TabLayout.Tab checked = tabLayout.getTabAt(filter);
        checked.select();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab change re-filters the adapter already loaded rather than fetching
                // again.
                filter = tab.getPosition();
                setFilter();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * Each success replaces the adapter with one built from the newly parsed feed, so earlier
     * filtering is discarded and setFilter reapplies the current tab.
     */
    @Override
    public void onSuccess(int requestCode, MatchesResponse response) {
        if(context!=null)
        {
            spinProgress.setVisibility(View.GONE);
            mSwipeRefreshLayout.setRefreshing(false);


            errorView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            adapter = new HomeMatchAdapter(AppUtils.parseMatchList(response.feed),recyclerView, getSelectedFilter());
            adapter.setOnMatchClick(this);
            recyclerView.setAdapter(adapter);

            setFilter();
        }
    }

    @Override
    public void onError(int requestCode, int status, String errorBody) {
        if(context!=null)
        {
            errorView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            spinProgress.setVisibility(View.GONE);
            mSwipeRefreshLayout.setRefreshing(false);
            // An empty tab may have left its text and hidden Retry.
            ((TextView) errorView.findViewById(R.id.txtErrorText)).setText(R.string.load_failed);
            btnRetry.setVisibility(View.VISIBLE);
            counterHomeFrag = 1;
        }
    }

    @Override
    public void onListItemClick(PostBean itemrv) {
        // Every click counts, live or not. Starting from 1, the first click makes 2 and the second
        // makes 3, so the interstitial is offered on the second click after a reset, or on the
        // first live click after it.
        counterHomeFrag++;
        // Only an isLive value of "1", in any case, counts as live; null, empty or any other value
        // falls through to the snackbar.
        if (itemrv.isLive != null && !itemrv.isLive.isEmpty() && itemrv.isLive.equalsIgnoreCase("1")) {




            // Show the interstitial once the click counter has reached 3
            if(counterHomeFrag >= 3)
            {
                // When the counter has reached 3 but no ad is loaded, the match opens anyway and
                // nothing is reset.
                if(mInterstitialAd!=null)
                {
                    mInterstitialAd.show(this);
                    // The counter is reset only after an ad is actually shown. If no ad is loaded
                    // yet, it keeps rising and the next live click tries again. An interstitial
                    // shows once, so the next one is loaded now.
                    counterHomeFrag = 1;
                    mInterstitialAd = null;
                    // This reload has no failure callback, so a failed load leaves the field null
                    // until the next successful load.
                    InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            mInterstitialAd = interstitialAd;
                        }
                    });
                }


            }
            // Opens the match whether or not an ad was shown; passing PostBean as an extra
            // requires it to be Serializable or Parcelable.
            Intent intent = new Intent(this, DreamTeamActivity.class);
            intent.putExtra("itemrv", itemrv);
            startActivity(intent);

            //IS MATCH IS NOT LIVE / NOT AVAILABLE
        } else {
            //Define Activity View
            View view = findViewById(R.id.placeSnackBarHomeFrag);
            //Make call for Snackbar
            Snackbar snack = Snackbar.make(view, view.getResources().getText(R.string.available_soon), Snackbar.LENGTH_LONG);

            //Set Snackbar background color
            View snackBarView = snack.getView();
            // getColor(int) on Resources is the older, theme-less form of the colour lookup.
            snackBarView.setBackgroundColor(getResources().getColor(R.color.green_600));

            // Get snackbar textView
            TextView tv = snackBarView.findViewById(R.id.snackbar_text);
            tv.setTextColor(getResources().getColor(R.color.white));
            tv.setTypeface(tv.getTypeface(), Typeface.BOLD);                // Bold text

            //Show snackbar
            snack.show();
        }
    }


    /**
     * Filtering runs through the adapter's Filter, which reports the count afterwards; zero
     * matches switch to the no-data view, otherwise the list is shown again. Does nothing before
     * the first successful load, when adapter is still null.
     */
    private void setFilter() {
        if (adapter != null) {
            String filterConstraint = getSelectedFilter();
            adapter.getFilter().filter(filterConstraint, count -> {
                if (count == 0) {
                    showNoData();
                } else {
                    errorView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Maps tab index to the lowercase sport name; 0, the All tab, and any unknown index both give
     * the empty string.
     */
    private String getSelectedFilter() {
        int value = filter;
        if (value == 1)
            return "cricket";
        else if (value == 2)
            return "football";
        else if (value == 3)
            return "nba";
        else if (value == 4)
            return "kabaddi";
        else
            return "";
    }


    /**
     * Skipped when an adapter is already set, so a list loaded earlier keeps its previous error
     * text and Retry state.
     */
    private void showErrorView(String message) {
        if (context != null) {
            mSwipeRefreshLayout.setRefreshing(false);
            spinProgress.setVisibility(View.GONE);
            if (recyclerView.getAdapter() == null) {
                errorView.setVisibility(View.VISIBLE);
                ((TextView) errorView.findViewById(R.id.txtErrorText)).setText(message);
                errorView.findViewById(R.id.btnRetry).setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Hides Retry, because the empty result came from filtering the loaded data rather than from a
     * failed request; the list view itself is left as it was.
     */
    private void showNoData() {
        if (context != null) {
            spinProgress.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            ((TextView) errorView.findViewById(R.id.txtErrorText)).setText("No data found.");

            errorView.findViewById(R.id.btnRetry).setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroy() {
        isHomeAvailable = false;
        // Releases the banner created in loadAdaptiveAds before the activity is torn down.
        adView.destroy();
        super.onDestroy();
    }
}
