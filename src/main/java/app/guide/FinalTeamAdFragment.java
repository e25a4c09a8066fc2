/*
 * Shows a post's final team image and sponsored HTML text, with a native ad and an interstitial
 * placed around them. onCreateView wires the views, starts both ad loads when attached, takes the
 * post from the host activity's "itemrv" extra and draws it through loadTeam, then decides whether
 * to show the GL card and the refresh icon. A refresh, from the swipe gesture or the rotating
 * refresh icon, goes through callUpdateLoad to ApiClient. The reply comes back through onSuccess
 * or onError, which replace the post, redraw it and reset the progress indicators. Tapping the GL
 * image may first show a loaded interstitial, then opens ContainerActivity with the GL url and
 * info.
 */
package app.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.Html;
import android.text.Spannable;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.zzbiv;
import com.google.android.gms.internal.ads.zzblw;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import dream.crix11.fantasy_cricket_live_prediction.ContainerActivity;
import dream.crix11.fantasy_cricket_live_prediction.DreamTeamActivity;
import dream.crix11.fantasy_cricket_live_prediction.R;
import dream.crix11.fantasy_cricket_live_prediction.models.PostBean;

import listener.ResponseListener;

import responses.EntryResponse;

import movement.LinkMovementHandler;

import app.util.AppUtils;
import app.util.LinkTagHandler;
import app.util.ApiClient;

import y3.am;
import y3.bm;

/**
 * Acts as its own ResponseListener<EntryResponse>: callUpdateLoad passes this to
 * ApiClient.Builder, so refresh results land in onSuccess and onError.
 */
public class FinalTeamAdFragment extends Fragment implements ResponseListener<EntryResponse> {
    private final String TAG = "NativeAdFragmentFinal";
    public View root;
    /**
     * Set in onCreateView; used for toasts and to find the native ad container in the activity's
     * layout.
     */
    private Activity context;

    private SwipeRefreshLayout swipeRefresh;
    private ImageView finalTeamRefresh;
    private ProgressBar spinProgress;
    /**
     * The post being shown; null until read from the activity intent, and replaced by each
     * successful refresh.
     */
    private PostBean itemrv;
    private ImageView finalTeamSL, get_glTeam;
    private TextView tv_Sponsored;
    private CardView cardview_getgl;
    private LinearLayout lLthirtyMinShow;
    /**
     * The native ad currently on screen, held so it can be destroyed when a newer ad replaces it
     * or in onDestroy.
     */
    private NativeAd nativeAdFinal;
    /**
     * Created anew on each tap of the refresh icon; the response callbacks cancel it to stop the
     * rotation, and it stays null if the icon was never tapped.
     */
    public Animation animation;
    /**
     * Null until a load succeeds, and set back to null after each show or failed load.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * ContainerActivity is started whether or not an interstitial was ready; GlTeamFragment reads
     * the glUrl and glInfoNGV extras put here.
     */
    private void openGlTeamActivity() {
        Intent activityType = new Intent(getActivity(), ContainerActivity.class);
        activityType.putExtra("type", ContainerActivity.GLTEAM_N_GIVEAWAY);
        activityType.putExtra("glUrl", itemrv.contentpartGLURL);
        activityType.putExtra("glInfoNGV", itemrv.contentGLInfo);
        if (mInterstitialAd != null) {
            mInterstitialAd.show(getActivity());
            // An interstitial shows once; the next one is loaded for a later tap.
            mInterstitialAd = null;
            initializeIntsAds();
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        // Runs after show, so with an ad loaded the interstitial comes first; with none loaded the
        // activity opens straight away.
        startActivity(activityType);

    }

    /**
     * Loading is asynchronous: the callback fills mInterstitialAd later, so a tap before it
     * arrives finds null and skips the ad.
     */
    private void initializeIntsAds() {


        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(requestBuilder);

        // requireActivity throws when the fragment is not attached; onCreateView calls this only
        // inside its isAdded check.
        InterstitialAd.load(requireActivity(), "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        // Cleared on failure, so openGlTeamActivity just logs and opens the
                        // activity.
                        mInterstitialAd = null;
                    }
                });

    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        root = inflater.inflate(R.layout.fragment_final_team_dream11, container, false);
        context = requireActivity();

        finalTeamSL = root.findViewById(R.id.finalTeamSL);
        tv_Sponsored = root.findViewById(R.id.tv_Sponsored);
        cardview_getgl = root.findViewById(R.id.cardview_getgl);
        get_glTeam = root.findViewById(R.id.get_gl);
        spinProgress = root.findViewById(R.id.spinProgress);
        finalTeamRefresh = root.findViewById(R.id.finalTeamRefresh);
        lLthirtyMinShow = root.findViewById(R.id.lLthirtyMinShow);


        //############### Swipe layout starts from here##############

        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        // Pull-to-refresh stays off unless a post arrives in the intent below, since
        // callUpdateLoad needs itemrv.
        swipeRefresh.setEnabled(false);

        // Both ad loads need an attached activity; an exception from the native load skips the
        // interstitial load too, but the post is still read below.
        if (isAdded() && getActivity() != null) {

            try {
                loadNativeAdFinal();
                initializeIntsAds();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // The post is parcelled under "itemrv"; when that key is absent, itemrv stays null and the
        // swipe gesture stays disabled.
        if (getActivity() != null && getActivity().getIntent().getExtras().containsKey("itemrv")) {
            try {
                itemrv = getActivity().getIntent().getExtras().getParcelable("itemrv");
                swipeRefresh.setEnabled(true);
                // The swipe gesture takes the same path as the refresh icon.
                swipeRefresh.setOnRefreshListener(() -> callUpdateLoad());
                loadTeam();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        try {
            // If itemrv is still null this line throws, the exception is caught, and both the
            // refresh icon and the GL card keep their layout visibility.
            String glTeam = itemrv.contentIsGLLive;
            // The refresh icon shows only while between30 lies strictly between 2000 and 3500000:
            // 60000 shows it, while 2000, 0 or 3500000 hide it.
            if (DreamTeamActivity.between30 < 3500000L && DreamTeamActivity.between30 > 2000L) {
                finalTeamRefresh.setVisibility(View.VISIBLE);
            } else {
                finalTeamRefresh.setVisibility(View.GONE);
            }


            if (!(glTeam == null || glTeam.isEmpty())) {
                // The GL card needs a value that is not the text "null" and contains "GlLive";
                // "isGlLive" qualifies, "glLive" does not, since contains is case-sensitive.
                if (!glTeam.equals("null") && glTeam.contains("GlLive")) {
                    cardview_getgl.setVisibility(View.VISIBLE);
                    String glURL = itemrv.contentpartGLURL;
                    if (glURL != null) {
                        // The GL image loads asynchronously at high priority, showing
                        // anim_progress meanwhile and placeholder if the load fails.
                        RequestCreator creator = Picasso.get().load(glURL);
                        creator.priority(Picasso.Priority.HIGH);
                        creator.placeholder(R.drawable.anim_progress);
                        creator.error(R.drawable.placeholder);
                        creator.into(get_glTeam, null);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        /**
         * Open GL Team and NGV List
         */
        if (getActivity() != null) {
            get_glTeam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Connectivity is checked at tap time, not when the listener is set.
                    if (AppUtils.isConnectingToInternet(getActivity())) {

                        openGlTeamActivity();

                    } else {

                        Toast.makeText(context, R.string.internet_alert_webview, Toast.LENGTH_SHORT).show();
                    }

                }
            });
        }

        finalTeamRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spinProgress.setVisibility(View.VISIBLE);
                // Rotates a full turn every 1000 ms around the icon's centre, repeating until a
                // response callback cancels it.
                animation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
                animation.setRepeatCount(Animation.INFINITE);
                animation.setDuration(1000);
                finalTeamRefresh.setAnimation(animation);
                callUpdateLoad();
            }
        });


        return root;
    }

    /**
     * A request goes out only when online and both itemrv and itemrv.url are non-null. When
     * offline, or when the post has no url, the swipe indicator and spinner are reset right away.
     */
    private void callUpdateLoad() {
        if (AppUtils.isConnectingToInternet(getContext())) {
            if (itemrv != null) {
                if (itemrv.url != null) {
                    // A url u is requested as u?alt=json; this fragment is the listener, so the
                    // reply returns to onSuccess or onError.
                    new ApiClient.Builder().setListener(this).build().getMatchData(itemrv.url + "?alt=json");
                } else {
                    swipeRefresh.setRefreshing(false);
                    spinProgress.setVisibility(View.GONE);
                    if (animation != null) {
                        animation.cancel();
                    }
                }
            }
        } else {
            swipeRefresh.setRefreshing(false);
            spinProgress.setVisibility(View.GONE);
            Toast.makeText(getContext(), R.string.internet_alert_webview, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Final ads loader starts from here
     */
    private void loadNativeAdFinal() {
        // Each loaded native ad goes to onNativeAdLoaded; load failures are only logged, leaving
        // the ad container as it was.
        AdLoader.Builder builder = new AdLoader.Builder(context, "YOUR_NATIVE_AD_UNIT_ID");
        builder.forNativeAd(ad -> onNativeAdLoaded(ad));
        VideoOptions.Builder optionsBuilder = new VideoOptions.Builder();
        // Video in the native ad starts muted.
        optionsBuilder.setStartMuted(true);
        VideoOptions options = new VideoOptions(optionsBuilder);

        try {
            // The VideoOptions built above are used only in this call; a RemoteException is
            // caught, so building the loader and the load below still go ahead.
            builder.b.M1(new zzblw(4, false, -1, false, 1, new zzbiv(options), false, 0));
        } catch (RemoteException e) {
            q.a_2.B("Failed to specify native ad options", e);
        }


        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("ADMOB_TES", String.format("domain: %s, code: %d, message: %s", loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage()));
            }
        });

        AdLoader adLoader = builder.build();


        am adRequestBuilder = new am();
        adRequestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        bm adRequest = new bm(adRequestBuilder);

        // A RemoteException here is caught, so onCreateView still goes on to load the
        // interstitial.
        try {
            adLoader.c.f0(adLoader.a.a(adLoader.b, adRequest));
        } catch (RemoteException e) {
            q.a_2.v("Failed to load ad.", e);
        }
    }

    private void onNativeAdLoaded(NativeAd ad) {
        // An ad that loads after the fragment has left its activity is destroyed unshown.
        if (getActivity() == null) {
            ad.destroy();
            return;
        }
        // The ad it replaces is destroyed; onDestroy destroys the last one.
        if (nativeAdFinal != null) {
            nativeAdFinal.destroy();
        }
        nativeAdFinal = ad;
        if (getActivity() != null) {
            // The container is looked up in the activity's layout through context, not in this
            // fragment's root view.
            FrameLayout fullAd = context.findViewById(R.id.fl_ads_final_top);
            LayoutInflater inflater = LayoutInflater.from(fullAd.getContext());
            NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.gads_unified_final, null);
            inflateAdFinal(ad, adView);
            // The ad view is inflated without a parent and the container is cleared first, so
            // repeated loads leave exactly one ad view in it.
            fullAd.removeAllViews();
            fullAd.addView(adView);
        }
    }

    /**
     * Registers each asset view on the NativeAdView, fills it from the ad, then binds the ad;
     * gads_unified_final must hold every id looked up here, because each view is used without a
     * null check.
     */
    private void inflateAdFinal(NativeAd nativeAd, NativeAdView view) {
        // Set the media view.
        MediaView mediaView = view.findViewById(R.id.ad_media);
        view.setMediaView(mediaView);

        // Set other ad assets.
        view.setHeadlineView(view.findViewById(R.id.ad_headline));
        view.setBodyView(view.findViewById(R.id.ad_body));
        view.setCallToActionView(view.findViewById(R.id.ad_call_to_action));
        view.setIconView(view.findViewById(R.id.ad_app_icon));
        view.setPriceView(view.findViewById(R.id.ad_price));
        view.setStarRatingView(view.findViewById(R.id.ad_stars));
        view.setStoreView(view.findViewById(R.id.ad_store));
        view.setAdvertiserView(view.findViewById(R.id.ad_advertiser));

        ((TextView) view.getHeadlineView()).setText(nativeAd.getHeadline());
        view.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // Assets that are missing are hidden.


        if (nativeAd.getBody() == null) {
            view.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            view.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) view.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            view.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            view.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) view.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // The icon uses GONE so its space collapses, while the other missing assets use INVISIBLE
        // and keep their space.
        if (nativeAd.getIcon() == null) {
            view.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) view.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            view.getIconView().setVisibility(View.VISIBLE);
        }


        if (nativeAd.getPrice() == null) {
            view.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            view.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) view.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            view.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            view.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) view.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            view.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) view.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            view.getStarRatingView().setVisibility(View.VISIBLE);
        }


        if (nativeAd.getAdvertiser() == null) {
            view.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) view.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            view.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Bound only after every asset view is registered and filled.
        view.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        VideoController videoController = nativeAd.getMediaContent().getVideoController();

        // Callbacks are attached only when the media has video; onVideoEnd does nothing beyond the
        // default.
        if (videoController.hasVideoContent()) {

            videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });

        }

    }

    /**
     * Draws the current itemrv: the SL image through Picasso and the sponsored HTML as link text.
     * It runs at creation and after each refresh; any exception, such as from a null itemrv, is
     * caught and printed, and the views not yet reached keep their earlier content.
     */
    private void loadTeam() {
        try {

            String flagURL = itemrv.contentpartSLURL;
            if (flagURL != null) {
                RequestCreator creator = Picasso.get().load(flagURL);
                creator.priority(Picasso.Priority.HIGH);
                creator.placeholder(R.drawable.anim_progress);
                creator.error(R.drawable.placeholder);
                creator.into(finalTeamSL, null);
            }

            //############ Sponsored text handler ##############
            LinkTagHandler linkTagHandler = new LinkTagHandler(tv_Sponsored, null, null, getContext());
            Spannable contentPartSponsered;
            // FROM_HTML_MODE_LEGACY exists only from API 24; older versions use the flagless
            // overload. The cast relies on fromHtml returning a Spannable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                contentPartSponsered = (Spannable) Html.fromHtml(itemrv.contentPartSponser, Html.FROM_HTML_MODE_LEGACY, linkTagHandler, linkTagHandler);
            } else {
                contentPartSponsered = (Spannable) Html.fromHtml(itemrv.contentPartSponser, linkTagHandler, linkTagHandler);

            }
            tv_Sponsored.setText(contentPartSponsered);
            tv_Sponsored.setMovementMethod(new LinkMovementHandler());
            // Linkify runs after setText, so bare URLs in the sponsored text become links
            // alongside the HTML ones.
            Linkify.addLinks(tv_Sponsored, Linkify.ALL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Resets both indicators and stops the rotation. Unlike onSuccess, this runs after the fragment
     * has left its activity too; only the toast then needs the context and is skipped.
     */
    @Override
    public void onError(int requestCode, int errorCode, String errorMessage) {
        if (getContext() != null) {
            Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
        }
        swipeRefresh.setRefreshing(false);
        spinProgress.setVisibility(View.GONE);
        if (animation != null) {
            animation.cancel();
        }
    }

    @Override
    public void onSuccess(int requestCode, EntryResponse responseData) {
        // Nothing runs once the fragment has left its activity, so the indicators are not reset
        // then.
        if (getActivity() != null) {
            swipeRefresh.setRefreshing(false);
            if (responseData != null) {
                // The refreshed entry replaces itemrv before loadTeam redraws the image and
                // sponsored text from it.
                itemrv = AppUtils.getPostData(responseData.getEntry());

                loadTeam();

                Toast.makeText(getContext(), R.string.data_refreshed, Toast.LENGTH_SHORT).show();
                spinProgress.setVisibility(View.GONE);
                if (animation != null && animation.hasStarted()) {
                    animation.cancel();
                }

                // Re-evaluated after each refresh with the same window as onCreateView: 60000
                // shows the icon, 3500000 hides it.
                if (DreamTeamActivity.between30 < 3500000L && DreamTeamActivity.between30 > 2000L) {
                    finalTeamRefresh.setVisibility(View.VISIBLE);
                } else {
                    finalTeamRefresh.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Destroys the last native ad, the one still held in nativeAdFinal.
        if (nativeAdFinal != null) {
            nativeAdFinal.destroy();
        }
        super.onDestroy();
    }

}
