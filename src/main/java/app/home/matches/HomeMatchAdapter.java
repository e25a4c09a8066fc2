/*
 * Feeds a RecyclerView with match posts in which null entries stand for native banner ad rows. The
 * list can be narrowed to one sport by comparing each post's level field. The constructor and the
 * filter both rebuild customList, insert the ad slots, then call validateIndexes. That method
 * records the rows of matches due within a day and starts a main-thread runnable that rewrites
 * those rows' date text every second. Binding picks a match or ad holder by whether the entry is
 * null, and an ad holder starts a banner load that draws only into a container still tagged with
 * that ad.
 */
package app.home.matches;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

import dream.crix11.fantasy_cricket_live_prediction.R;
import dream.crix11.fantasy_cricket_live_prediction.models.PostBean;

import app.util.AppUtils;
import layouts.ItemHomeMatchesBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

public class HomeMatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private final String TAG = "NativeAdHomeAdapter";
    /**
     * Static, so every adapter instance shares it; getAd hands out its entries only once it holds
     * at least two.
     */
    private static final ArrayList<NativeBannerAd> adList = new ArrayList<>();
    /**
     * Positions in customList, ad slots included, of matches whose countdown is shown; rebuilt by
     * validateIndexes and read both by the runnable and by MatchViewHolder.bind.
     */
    private final Vector<Integer> indexes = new Vector<>();
    /**
     * Bound to the main looper, so the runnable runs on the UI thread and may set view text
     * directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int textColor = Color.parseColor("#cc00ff00");
    private final int selTextColor = Color.parseColor("#fffff200");
    private int adIndex;
    private Filter listFilter;
    /**
     * The rows on screen, with null ad slots mixed in; positions in indexes and adapter positions
     * both refer to this list.
     */
    private final List<PostBean> customList;
    /**
     * A copy taken once in the constructor and never changed; every filter pass starts from it, so
     * ad slots are never stored here.
     */
    private final List<PostBean> completeList;

    private NativeBannerAd nativeBannerAd;
    private final RecyclerView recyclerView;

    private OnMatchClickListener onMatchClick;

    public interface OnMatchClickListener {
        void onListItemClick(PostBean model);
    }

    // Updates the countdown of matches starting within a day, once per second
    private final Runnable runnable = new Runnable() {
        @SuppressLint("SetTextI18n")
        @Override
        public void run() {
            for (Integer index : indexes) {
                // Returns null for rows that are scrolled off screen, and such rows are skipped
                // until a later tick.
                MatchViewHolder holder = (MatchViewHolder) recyclerView.findViewHolderForAdapterPosition(index);
                if (holder != null) {
                    // Once the start time has passed, the row falls back to the deadline text, but
                    // its position stays in indexes until validateIndexes runs again.
                    long mills = customList.get(index).timestamp - System.currentTimeMillis();
                    if (mills <= 0) {
                        holder.binding.txtMatchDate.setText(customList.get(index).deadLine);
                        continue;
                    }
                    if (mills < DateUtils.DAY_IN_MILLIS) {
                        // For mills = 3,723,000 the hours are 1, the minutes 62 % 60 = 2 and the
                        // seconds 3723 % 60 = 3, giving "01h 02m 03s".
                        String time = String.format("%02dh %02dm %02ds",
                                TimeUnit.MILLISECONDS.toHours(mills),
                                TimeUnit.MILLISECONDS.toMinutes(mills) % TimeUnit.HOURS.toMinutes(1),
                                TimeUnit.MILLISECONDS.toSeconds(mills) % TimeUnit.MINUTES.toSeconds(1));
                        holder.binding.txtMatchDate.setText("⏱ " + time);
                    }
                }
            }
            // The runnable reschedules itself after each pass, so it keeps ticking until
            // removeCallbacks is called in validateIndexes or onDetachedFromRecyclerView.
            handler.postDelayed(this, DateUtils.SECOND_IN_MILLIS);
        }
    };

    public HomeMatchAdapter(final List<PostBean> customList, final RecyclerView recyclerView, final String sportName) {
        this.handler.removeCallbacks(this.runnable);
        this.recyclerView = recyclerView;
        this.completeList = new ArrayList<>();
        // The snapshot is taken before any ad slot is added, so completeList holds only the
        // entries passed in.
        this.completeList.addAll(customList);

        if (TextUtils.isEmpty(sportName)) {
            // With no sport, customList is the caller's own list. Ad-slot insertion and
            // filtering therefore change the caller's list too.
            this.customList = customList;
        } else {
            this.customList = new ArrayList<>();
            for (PostBean item : this.completeList) {
                // The comparison ignores case, so a sport name of "cricket" also keeps posts whose
                // level is "Cricket".
                if (sportName.equalsIgnoreCase(item.level)) {
                    this.customList.add(item);
                }
            }
        }

        addAdItems();

        validateIndexes();
    }

    // Null entries mark the ad slots in the list
    private void addAdItems() {
        AppUtils.removeNull(this.customList);
        // With 10 matches, a null goes in at index 1 (size 11), then another at index 8 (size 12).
        // With 6 matches only one slot is added, because the size after the first insert is 7.
        if (this.customList.size() >= 1)
            this.customList.add(1, null);
        if (this.customList.size() > 7)
            this.customList.add(8, null);
    }

    private NativeBannerAd getAd() {
        if (adList.size() < 2)
            return null;
        // Wraps the rotating index back to the start once it has passed the last ad.
        if (this.adIndex > adList.size() - 1)
            this.adIndex = 0;
        NativeBannerAd ad = adList.get(this.adIndex);
        this.adIndex++;
        return ad;
    }

    private void inflateAd(final NativeBannerAd nativeBannerAd, final FrameLayout adView) {
        // Detaches the ad from any views it was registered with before, so it can be registered
        // again with the freshly inflated layout.
        nativeBannerAd.unregisterView();
        final FrameLayout adContainerHome = adView.findViewById(R.id.adContainerHome);
        final NativeAdLayout nativeBannerAdContainer = adView.findViewById(R.id.native_banner_ad_container_home_small);
        final LayoutInflater inflater = LayoutInflater.from(adView.getContext());
        final LinearLayout adLayout = (LinearLayout) inflater.inflate(R.layout.fb_native_banner_home_sl, nativeBannerAdContainer, false);
        adContainerHome.addView(adLayout);
        final RelativeLayout adChoicesContainer = adLayout.findViewById(R.id.ad_choices_container);
        final AdOptionsView adOptionsView = new AdOptionsView(adView.getContext(), nativeBannerAd, nativeBannerAdContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        final TextView adTitle = adLayout.findViewById(R.id.native_ad_title);
        final TextView adBody = adLayout.findViewById(R.id.native_ad_social_context);
        final TextView sponsoredLabel = adLayout.findViewById(R.id.native_ad_sponsored_label);
        final MediaView nativeAdIcon = adLayout.findViewById(R.id.native_icon_view);
        final Button nativeAdCallToAction = adLayout.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        adTitle.setText(nativeBannerAd.getAdvertiserName());
        adBody.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(adTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button are passed as clickable, so only they
        // respond to taps on the ad.
        nativeBannerAd.registerViewForInteraction(adLayout, nativeAdIcon, clickableViews);
    }

    private void loadNativeAd(final FrameLayout frameLayout, int position) {
        // Every call replaces the field, so each ad row starts its own load. The container's tag
        // holds the ad it waits for; the one it held before is destroyed.
        if (frameLayout.getTag() instanceof NativeBannerAd) {
            ((NativeBannerAd) frameLayout.getTag()).destroy();
        }
        // Every call builds a new ad object and load, so rebinding an ad row always triggers a
        // fresh request.
        this.nativeBannerAd = new NativeBannerAd(frameLayout.getContext(), "YOUR_PLACEMENT_ID");
        frameLayout.setTag(this.nativeBannerAd);
        final NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(final Ad ad) {
                Log.e(TAG, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(final Ad ad, final AdError adError) {
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(final Ad ad) {
                // A container bound again since this load started waits for another ad.
                if (frameLayout.getTag() != ad) {
                    return;
                }
                final FrameLayout adContainerHome = frameLayout.findViewById(R.id.adContainerHome);
                // In AdViewHolder the passed container already has the adContainerHome id, and
                // View.findViewById returns the view itself in that case.
                adContainerHome.addView(NativeBannerAdView.render(frameLayout.getContext(), (NativeBannerAd) ad, NativeBannerAdView.Type.HEIGHT_120));
            }

            @Override
            public void onAdClicked(final Ad ad) {
                Log.d(TAG, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(final Ad ad) {
                Log.d(TAG, "Native ad impression logged!");
            }
        };
        this.nativeBannerAd.loadAd(this.nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    // Collects positions of matches starting within the next day and restarts the countdown
    private void validateIndexes() {
        indexes.clear();
        for (int i = 0; i < this.customList.size(); i++) {
            try {
                // Only matches that start in the future and within one day are recorded; ad slots
                // are skipped by the null check.
                if (this.customList.get(i) != null && this.customList.get(i).timestamp > System.currentTimeMillis())
                    if ((this.customList.get(i).timestamp - System.currentTimeMillis()) < DateUtils.DAY_IN_MILLIS)
                        indexes.add(i);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        this.handler.removeCallbacks(this.runnable);
        // Removing the pending callback first keeps a single countdown loop running, even when
        // this method is called repeatedly.
        this.handler.postDelayed(runnable, 10);
    }

    @Override
    public Filter getFilter() {
        if (listFilter == null) {
            // Created lazily, so the same AdFilter is reused on every call.
            listFilter = new AdFilter();
        }
        return listFilter;
    }

    @Override
    public int getItemCount() {
        return customList.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public int getItemViewType(final int position) {
        // The layout resource ids double as view types, and onCreateViewHolder compares against
        // the same id to choose a holder.
        return (customList.get(position) != null) ? R.layout.item_home_matches : R.layout.item_matches_adview_home;
    }

    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MatchViewHolder) {
            ((MatchViewHolder) holder).bind(position);
        } else {
            ((AdViewHolder) holder).bind(position);
        }
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int viewType) {
        if (viewType == R.layout.item_home_matches) {
            final ItemHomeMatchesBinding binding = ItemHomeMatchesBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new MatchViewHolder(binding);
        }

        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_matches_adview_home, viewGroup, false);
        return new AdViewHolder(view);
    }

    public void onDetachedFromRecyclerView(@NonNull final RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (this.handler != null)
            this.handler.removeCallbacks(this.runnable);
    }

    public void setOnMatchClick(OnMatchClickListener onMatchClick) {
        this.onMatchClick = onMatchClick;
    }

    public class AdFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            ArrayList<PostBean> filterList = new ArrayList<>();
            // An empty constraint restores every stored post; any other text keeps only posts
            // whose level equals it, ignoring case.
            if ((constraint.length() == 0)) {
                filterList.addAll(completeList);
            } else {
                for (PostBean detail : completeList) {
                    if (constraint.toString().equalsIgnoreCase(detail.level)) {
                        filterList.add(detail);
                    }
                }
            }
            results.count = filterList.size();
            results.values = filterList;
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread after filtering, and rebuilds the displayed list in the same
            // order as the constructor: entries, ad slots, countdown positions, then the redraw.
            customList.clear();
            customList.addAll((ArrayList<PostBean>) results.values);
            addAdItems();

            validateIndexes();
            notifyDataSetChanged();
        }

    }

    public class MatchViewHolder extends RecyclerView.ViewHolder {
        public ItemHomeMatchesBinding binding;

        public MatchViewHolder(@NonNull ItemHomeMatchesBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public void bind(@SuppressLint("RecyclerView") int position) {
            PostBean postBean = customList.get(position);

            binding.txtGameTitle.setText(postBean.seriesName);

            binding.txtTeamName1.setText(postBean.team1);
            binding.txtTeamName2.setText(postBean.team2);
            binding.tvTeam.setText(postBean.coveringText);
            binding.tvProTeam.setText(postBean.proTeamText);

            binding.linearScoreRoot.setOnClickListener(v -> {
                // Reads the position at click time rather than the bound one, and a negative
                // position means the row is no longer in the adapter.
                if (getAdapterPosition() >= 0) {
                    PostBean model = customList.get(getAdapterPosition());
                    onMatchClick.onListItemClick(model);
                }
            });

            // Countdown rows get only the highlight colour here, because their text is written by
            // the runnable on its next tick.
            if (!indexes.contains(position)) {
                binding.txtMatchDate.setText(postBean.deadLine);
                binding.txtMatchDate.setTextColor(textColor);
            } else binding.txtMatchDate.setTextColor(selTextColor);

            binding.imgTeam1.setImageResource(AppUtils.getTeamIcon(postBean.team1, postBean.level));
            binding.imgTeam2.setImageResource(AppUtils.getTeamIcon(postBean.team2, postBean.level));
        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout adContainer;

        public AdViewHolder(@NonNull View view) {
            super(view);
            this.adContainer = view.findViewById(R.id.adContainerHome);
        }

        public void bind(int position) {
            // Clears whatever the recycled container showed for a previous ad before a new one is
            // loaded into it.
            this.adContainer.removeAllViews();
            final NativeBannerAd ad = HomeMatchAdapter.this.getAd();
            if (ad != null) {
                adContainer.removeAllViews();
            } else loadNativeAd(this.adContainer, position);
        }
    }
}
