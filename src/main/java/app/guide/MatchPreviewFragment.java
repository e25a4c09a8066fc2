/*
 * Shows one match preview taken from the hosting activity's intent extra "itemrv": loadDataRV
 * renders the PostBean's five HTML parts into text views, writes two header lines from its team
 * names and loads a team image with Picasso. Alongside, two native ads are requested, one for the
 * top slot with a TopAdListener and one for the bottom with a BottomAdListener, each built around
 * this fragment. A loaded ad reaches the fragment through the static dispatchTopAd or
 * dispatchBottomAd, whose private show method inflates an ad layout, binds its assets and swaps it
 * into the matching FrameLayout. Those show methods find their container through root, so they
 * rely on onCreateView having run first.
 */
package app.guide;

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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.zzbiv;
import com.google.android.gms.internal.ads.zzblw;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import dream.crix11.fantasy_cricket_live_prediction.R;
import dream.crix11.fantasy_cricket_live_prediction.models.PostBean;

import com.google.android.gms.ads.LoadAdError;

import y3.am;
import y3.bm;

import app.util.LinkTagHandler;

import adlisteners.TopAdListener;
import adcallbacks.BottomAdListener;
import movement.LinkMovementHandler;

public class MatchPreviewFragment extends Fragment {

    private final String TAG = "NativeAdFragmentPreview";

    /**
     * Set in onCreateView and read by showTopAd and showBottomAd to find the ad containers; it
     * stays null until the view is created.
     */
    public View root;
    /**
     * Assigned only when the "itemrv" key is present in the extras; loadDataRV reads every field
     * it renders from it.
     */
    private PostBean itemrv;

    /**
     * Filled by loadDataRV: tv_details0, tv_details3 and tv_details4 take the three preview parts,
     * the two playingxi views take the team lineups, and the other two take the header lines.
     */
    private TextView tvPreviewTeam, tvPredictedLineups, tv_details0, tv_details3, tv_details4,
            tv_playingxiTeam1, tv_playingxiTeam2;

    private ImageView iv_previewTeam;
    private com.facebook.ads.NativeAd nativeAdPreviewTop;
    private com.facebook.ads.NativeAd nativeAdPreviewBottom;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        root = inflater.inflate(R.layout.fragment_preview_item, container, false);

        tv_details0 = root.findViewById(R.id.tv_details0);
        tv_details3 = root.findViewById(R.id.tv_details3);
        tv_details4 = root.findViewById(R.id.tv_details4);
        tvPreviewTeam = root.findViewById(R.id.tvPreviewTeam);
        tvPredictedLineups = root.findViewById(R.id.tvPredictedLineups);
        tv_playingxiTeam1 = root.findViewById(R.id.tv_playingxiTeam1);
        tv_playingxiTeam2 = root.findViewById(R.id.tv_playingxiTeam2);
        iv_previewTeam = root.findViewById(R.id.iv_previewTeam);

        // The post is read and rendered only when the extra exists; without it the view is
        // returned with its layout defaults. A failure while reading is printed and the ad
        // requests below still run.
        if (getActivity().getIntent().getExtras().containsKey("itemrv")) {
            try {
                itemrv = getActivity().getIntent().getExtras().getParcelable("itemrv");
                loadDataRV();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The loaders call requireActivity, which throws when the fragment is not attached, so
        // both requests are made only while it is; because both share one try, an exception from
        // the top request skips the bottom one.
        if (isAdded() && getActivity() != null) {
            try {
                loadNativeAdPreviewTop();
                loadNativeAdPreviewBottom();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return root;
    }

    /**
     * Binds a loaded ad to the bottom layout in three steps: register every asset view by id with
     * the NativeAdView, fill headline and media, then show or hide each optional asset by whether
     * the ad supplies it. The layout must hold these ids with the types cast below (TextView,
     * Button, ImageView, RatingBar), or a ClassCastException is thrown. The body matches
     * inflateAdPreviewTOP step for step.
     */
    private void inflateAdPreviewBOTTOM(NativeAd nativeAd, NativeAdView adView) {
        // Set the media view.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // Optional assets are hidden when they are missing.
        if (nativeAd.getBody() == null) {
            // INVISIBLE keeps the view's space, so the rest of the ad layout does not shift when
            // the body is absent.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            // Unlike the other optional assets, a missing icon uses GONE, so its space collapses
            // as well.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called after every asset view has been registered and filled, so the NativeAdView is
        // bound to the ad with its final content in place.
        adView.setNativeAd(nativeAd);
        VideoController
                videoController = nativeAd.getMediaContent().getVideoController();
        // Callbacks are set only when the media holds video; the onVideoEnd override only calls
        // super, so it adds no behaviour of its own.
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(
                    new VideoController.VideoLifecycleCallbacks() {
                        @Override
                        public void onVideoEnd() {

                            super.onVideoEnd();
                        }
                    });
        }
    }

    /**
     * Same binding steps as inflateAdPreviewBOTTOM, run on the view showTopAd inflates from
     * gads_unified_preview_top, so the top layout needs the same ids and view types.
     */
    private void inflateAdPreviewTOP(NativeAd nativeAd, NativeAdView adView) {
        // Set the media view.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // Optional assets are hidden when they are missing.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Here too the ad is bound last, after all assets are set.
        adView.setNativeAd(nativeAd);
        VideoController
                videoController = nativeAd.getMediaContent().getVideoController();
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(
                    new VideoController.VideoLifecycleCallbacks() {
                        @Override
                        public void onVideoEnd() {

                            super.onVideoEnd();
                        }
                    });
        }
    }

    /**
     * Called when the bottom native ad has been loaded.
     */
    public static void dispatchBottomAd(MatchPreviewFragment fragmentPreview, NativeAd nativeAd) {
        // Static entry point that lets code outside the fragment reach the private showBottomAd;
        // fragmentPreview must not be null.
        fragmentPreview.showBottomAd(nativeAd);
    }

    /**
     * Finds fl_ads_preview_bottom through root, inflates gads_unified_preview_bottom, binds the ad
     * into it and replaces whatever the container held.
     */
    private void showBottomAd(NativeAd nativeAd) {
        if (nativeAd == null) {
            nativeAd.destroy();
            return;
        }

        FrameLayout adPreviewBottom = root.findViewById(R.id.fl_ads_preview_bottom);
        LayoutInflater inflater = LayoutInflater.from(adPreviewBottom.getContext());
        // Inflated with no parent, so the root element's layout attributes are not applied and the
        // view gets FrameLayout's default parameters, filling the container both ways, when added
        // below.
        NativeAdView nativeAdView =
                (NativeAdView)
                        inflater.inflate(R.layout.gads_unified_preview_bottom, null);
        inflateAdPreviewBOTTOM(nativeAd, nativeAdView);

        // Clearing first means a later ad for the same slot replaces the earlier one instead of
        // stacking on top of it.
        adPreviewBottom.removeAllViews();
        adPreviewBottom.addView(nativeAdView);
    }

    /**
     * Called when the top native ad has been loaded.
     */
    public static void dispatchTopAd(MatchPreviewFragment fragmentPreview, NativeAd nativeAd) {
        // Same role as dispatchBottomAd, for the top slot.
        fragmentPreview.showTopAd(nativeAd);
    }

    private void showTopAd(NativeAd nativeAd) {
        if (nativeAd == null) {
            nativeAd.destroy();
            return;
        }

        // Uses fl_ads_preview_top and gads_unified_preview_top; otherwise the steps match
        // showBottomAd, including the no-parent inflate and the replace-on-add.
        FrameLayout adPreviewTop = root.findViewById(R.id.fl_ads_preview_top);
        LayoutInflater inflater = LayoutInflater.from(adPreviewTop.getContext());
        NativeAdView nativeAdView =
                (NativeAdView)
                        inflater.inflate(R.layout.gads_unified_preview_top, null);
        inflateAdPreviewTOP(nativeAd, nativeAdView);

        adPreviewTop.removeAllViews();
        adPreviewTop.addView(nativeAdView);
    }

    /**
     * Renders each HTML field with one LinkTagHandler passed as both image getter and tag handler,
     * so it must implement both interfaces. API 24 and later use the overload with
     * FROM_HTML_MODE_LEGACY; older versions use the overload without flags. Every step sits in one
     * try, so a failure part way leaves the views set before it with new text and the later ones
     * untouched.
     */
    private void loadDataRV() {
        try {
            Spannable preview1, lineupTeam1, lineupTeam2, preview2, preview3;
            // Built with the three detail views, the same ones that get link handling at the end.
            LinkTagHandler linkTagHandler = new LinkTagHandler(tv_details0, tv_details3, tv_details4, getContext());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                preview1 = (Spannable) Html.fromHtml(itemrv.contentpart1Previw, Html.FROM_HTML_MODE_LEGACY, linkTagHandler, linkTagHandler);
                lineupTeam1 = (Spannable) Html.fromHtml(itemrv.contentPartPlayingT1, Html.FROM_HTML_MODE_LEGACY, linkTagHandler, linkTagHandler);
                lineupTeam2 = (Spannable) Html.fromHtml(itemrv.contentPartPlayingT2, Html.FROM_HTML_MODE_LEGACY, linkTagHandler, linkTagHandler);
                preview2 = (Spannable) Html.fromHtml(itemrv.contentpart2Previw, Html.FROM_HTML_MODE_LEGACY, linkTagHandler, linkTagHandler);
                preview3 = (Spannable) Html.fromHtml(itemrv.contentpart3Previw, Html.FROM_HTML_MODE_LEGACY, linkTagHandler, linkTagHandler);

            } else {
                preview1 = (Spannable) Html.fromHtml(itemrv.contentpart1Previw, linkTagHandler, linkTagHandler);
                lineupTeam1 = (Spannable) Html.fromHtml(itemrv.contentPartPlayingT1, linkTagHandler, linkTagHandler);
                lineupTeam2 = (Spannable) Html.fromHtml(itemrv.contentPartPlayingT2, linkTagHandler, linkTagHandler);
                preview2 = (Spannable) Html.fromHtml(itemrv.contentpart2Previw, linkTagHandler, linkTagHandler);
                preview3 = (Spannable) Html.fromHtml(itemrv.contentpart3Previw, linkTagHandler, linkTagHandler);

            }

            tv_details0.setText(preview1);
            tv_details3.setText(preview2);
            tv_details4.setText(preview3);
            tv_playingxiTeam1.setText(lineupTeam1);
            tv_playingxiTeam2.setText(lineupTeam2);
            // With team1 "A" and team2 "B" this gives " Preview Team  \nA vs B", a title line over
            // a matchup line.
            tvPreviewTeam.setText(" Preview Team  \n" + itemrv.team1 + " vs " + itemrv.team2);
            tvPredictedLineups.setText(" Predicted Lineups " + "\n" + itemrv.team1 + " vs " + itemrv.team2);

            String previewTeamURL = itemrv.previewTeamURL;
            // No request is made for a null URL, so the image view keeps its layout default;
            // otherwise anim_progress shows until Picasso delivers the image, and the null
            // callback means no success or error hook.
            if (previewTeamURL != null) {
                RequestCreator requestCreator = Picasso.get().load(previewTeamURL);
                requestCreator.priority(Picasso.Priority.HIGH);
                requestCreator.placeholder(R.drawable.anim_progress);
                requestCreator.into(iv_previewTeam, null);
            }
            // Each details view gets its own LinkMovementHandler instance before Linkify runs on
            // it.
            tv_details0.setMovementMethod(new LinkMovementHandler());
            tv_details3.setMovementMethod(new LinkMovementHandler());
            tv_details4.setMovementMethod(new LinkMovementHandler());
            // tv_details0 gets every pattern Linkify.ALL covers, such as web, email and phone; the
            // other two get web URLs only.
            Linkify.addLinks(tv_details0, Linkify.ALL);
            Linkify.addLinks(tv_details3, Linkify.WEB_URLS);
            Linkify.addLinks(tv_details4, Linkify.WEB_URLS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the bottom-slot ad: the native handler is a BottomAdListener on this fragment,
     * video starts muted, and load failures are only logged. Nothing here retries, so a failed
     * request leaves fl_ads_preview_bottom as the layout declares it.
     */
    private void loadNativeAdPreviewBottom() {
        AdLoader.Builder builder = new AdLoader.Builder(requireActivity(), "YOUR_AD_UNIT_ID_PREVIEW_BOTTOM");
        builder.forNativeAd(new BottomAdListener(this));
        // The muted video options are wrapped into the native ad options passed on the next line;
        // a RemoteException there is logged and the load still goes ahead.
        VideoOptions.Builder adOptions = new VideoOptions.Builder();
        adOptions.setStartMuted(true);
        VideoOptions videoOptions = new VideoOptions(adOptions);

        try {
            builder.b.M1(new zzblw(4, false, -1, false, 1, new zzbiv(videoOptions), false, 0));
        } catch (RemoteException e) {
            q.a_2.B("Failed to specify native ad options", e);
        }

        builder.withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // e.g. domain "d", code 3 and message "m" log as "domain: d, code: 3,
                        // message: m" under tag "ADMOB_TES".
                        String error =
                                String.format(
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                        Log.d("ADMOB_TES", error);
                    }
                });
        // Built only after the native handler, the options and the failure listener are set, so
        // all three apply to this loader.
        AdLoader adLoader = builder.build();

        // Request registered with a test device
        am builderR = new am();
        builderR.d.add("YOUR_TEST_DEVICE_ID");
        bm adRequest = new bm(builderR);
        try {
            // A RemoteException while sending the request is caught and logged; no retry follows.
            adLoader.c.f0(adLoader.a.a(adLoader.b, adRequest));
        } catch (RemoteException e) {
            q.a_2.v("Failed to load ad.", e);
        }
    }

    /**
     * Same sequence as loadNativeAdPreviewBottom, with the top unit id and a TopAdListener on this
     * fragment as the native handler.
     */
    private void loadNativeAdPreviewTop() {
        AdLoader.Builder builder = new AdLoader.Builder(requireActivity(), "YOUR_AD_UNIT_ID_PREVIEW_TOP");
        builder.forNativeAd(new TopAdListener(this));
        VideoOptions.Builder adOptions = new VideoOptions.Builder();
        adOptions.setStartMuted(true);
        VideoOptions videoOptions = new VideoOptions(adOptions);

        try {
            builder.b.M1(new zzblw(4, false, -1, false, 1, new zzbiv(videoOptions), false, 0));
        } catch (RemoteException e) {
            q.a_2.B("Failed to specify native ad options", e);
        }

        builder.withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        String error =
                                String.format(
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                        // Both slots log under the same tag and format, so a failure line does not
                        // say which slot it came from.
                        Log.d("ADMOB_TES", error);
                    }
                });
        AdLoader adLoader = builder.build();

        // Request registered with a test device
        am builderR = new am();
        builderR.d.add("YOUR_TEST_DEVICE_ID");
        bm adRequest = new bm(builderR);
        try {
            adLoader.c.f0(adLoader.a.a(adLoader.b, adRequest));
        } catch (RemoteException e) {
            q.a_2.v("Failed to load ad.", e);
        }
    }
}
