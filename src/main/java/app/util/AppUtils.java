/*
 * Collects static helpers for a feed-driven match app: network checks, ads, store links, sharing
 * intents, list setup and mapping names to colors and drawables. The main data path starts at
 * parseMatchList, which turns each FeedEntry into a PostBean through getPostData. getPostData
 * fills the bean in a fixed order: title, self link, update time, first category and content, then
 * setPostHeaders, which parses the title, and setContentPreviewDetails, which parses the content.
 * Parsing failures are caught and printed rather than thrown, so callers receive beans that may be
 * partly filled or empty. The Android helpers share no state, apart from the FileUriResolver cache
 * used when sharing a file.
 */
package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

import dream.crix11.fantasy_cricket_live_prediction.R;
import dream.crix11.fantasy_cricket_live_prediction.models.PostBean;

import provider.FileUriResolver;
import constants.DateFormats;
import feed.Feed;
import feed.FeedEntry;
import feed.FeedLink;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParserException;

public class AppUtils {
	/**
	 * Blogger page feed URLs; the alt=json query asks the feed service for a JSON response instead
	 * of XML.
	 */
	public static final String PRIVACY_POLICY = "https://www.blogger.com/feeds/YOUR_BLOG_ID/pages/default/YOUR_PRIVACY_PAGE_ID?alt=json";
	public static final String TERMS_OF_USE = "https://www.blogger.com/feeds/YOUR_BLOG_ID/pages/default/YOUR_TERMS_PAGE_ID?alt=json";
	/**
	 * Unlike every other member this is an instance field, so it can only be read through an
	 * AppUtils object.
	 */
	public String TYPE = "type";

	public static boolean isConnectingToInternet(Context _context) {
		ConnectivityManager connectivity = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when no network is active, and the null check turns
		// that case into false instead of a crash.
		NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnected();
	}


	/**
	 * Rebuilds the string with each run of letters title-cased, leaving other characters where
	 * they were, then appends one space. For example, "hello WORLD-cup" becomes "Hello World-Cup
	 * ".
	 */
	public static String capitalize(String str) {
		StringBuffer s = new StringBuffer();
		// With CASE_INSENSITIVE the class [a-z] also matches capitals, so group 1 is a word's
		// first letter and group 2 is the rest of that word.
		Pattern p = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
		Matcher m = p.matcher(str);
		while (m.find()) {
			m.appendReplacement(s, m.group(1).toUpperCase() + m.group(2).toLowerCase());
		}
		// appendTail copies whatever follows the last match, so trailing digits or punctuation are
		// kept; an input with no letters comes back unchanged apart from the added space.
		return m.appendTail(s).toString() + " ";
	}

	public static void showBannerAds(Activity activity, LinearLayout lnBanner){
		// Create an ad.
		AdView adView = new AdView(activity, activity.getString(R.string.fb_banner_ad), AdSize.BANNER_HEIGHT_50);
		lnBanner.addView(adView);
		adView.loadAd();

	}

	public static void onlyInitializeAds(Activity activity){
		// Starts the Audience Network SDK without creating any ad view; it is meant to run before
		// ads are requested elsewhere.
		AudienceNetworkAds.initialize(activity);

	}

	public static void rateApp(Context ctx) {
		Uri uri;
		String pkgName = ctx.getPackageName();
		// The market: scheme opens the store app directly; if no activity handles it,
		// ActivityNotFoundException switches to the web store page for the same package id.
		try {
			uri = Uri.parse("market://details?id=" + pkgName);
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			ctx.startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			uri = Uri.parse("http://play.google.com/store/apps/details?id=" + pkgName);
			// This second startActivity is outside the try, so a device with no browser either
			// would still throw from here.
			ctx.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		}
	}

	/**
	 * Removes every null element from the list in place, so the list must be modifiable; a
	 * duplicated null is removed as many times as it appears.
	 */
	public static <T> void removeNull(List<T> list) {
		// removeIf exists only from API 24 (N); older devices use removeAll with a singleton null,
		// which also removes every null.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			list.removeIf(Objects::isNull);
		} else {
			list.removeAll(Collections.singleton(null));
		}
	}

	// Upcoming matches first in ascending order, followed by past matches in descending order
	public static List<PostBean> parseMatchList(Feed feed) {
		List<PostBean> upcomingM = new ArrayList<>();
		List<PostBean> recentM = new ArrayList<>();

		for (FeedEntry entry : feed.entry) {
			PostBean bean = getPostData(entry);
			if (bean.timestamp > System.currentTimeMillis())
				upcomingM.add(bean);
			else
				recentM.add(bean);
		}
		// Sorting uses PostBean's natural ordering, so PostBean must implement Comparable. A list
		// of zero or one items is already in order, which is why the guard skips it.
		if (upcomingM.size() > 1)
			Collections.sort(upcomingM);
		Collections.sort(recentM);
		// Reversing after the sort flips recent matches to the opposite order from upcoming ones
		// before the two lists are joined.
		Collections.reverse(recentM);

		// Upcoming entries come first because the recent list is appended to the end of the
		// upcoming list, which is the list returned.
		upcomingM.addAll(recentM);

		return upcomingM;
	}

	/**
	 * The order matters: setPostHeaders reads bean.title and setContentPreviewDetails reads
	 * bean.content, so both must be assigned before those calls.
	 */
	public static PostBean getPostData(FeedEntry entry) {
		PostBean bean;
		// A null title, updated, content or category, or an empty category list, throws here. The
		// partly filled bean is then dropped and a fresh empty PostBean is returned instead.
		try {
			bean = new PostBean();
			bean.title = entry.title.get$t();
			getPostUrl(entry, bean);
			bean.postTime = entry.updated.get$t();
			// Only the first category's term is kept as the level; any further categories are
			// ignored.
			bean.level = entry.category.get(0).getTerm();
			bean.content = entry.content.get$t();
			setPostHeaders(bean);
			setContentPreviewDetails(bean);
			return bean;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only after an exception; callers such as parseMatchList still add this empty
		// bean to their lists.
		return new PostBean();
	}


	/**
	 * getInstallerPackageName returns null when the installer is unknown, such as an app installed
	 * by adb; that case returns false.
	 */
	public static boolean verifyInstallerId(Context context) {
		// A list with valid installers package name
		List<String> validInstallers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));

		// The package name of the app that has installed your app
		final String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());

		// true if your app has been downloaded from Play Store
		return installer != null && validInstallers.contains(installer);
	}

	/**
	 * Shows a short toast centred on screen; the zero offsets keep it exactly at the centre.
	 */
	public static void setToast(Context mContext, String _st) {

		Toast toast = Toast.makeText(mContext, _st, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();

	}

	/**
	 * Matching is case-insensitive after trimming, so " Football " and "FOOTBALL" take the same
	 * branch.
	 */
	public static int getSportColor(String sportName) {
		if (!TextUtils.isEmpty(sportName)) {
			sportName = sportName.trim();
			if ("cricket".equalsIgnoreCase(sportName)) {
				return  Color.parseColor("#ffffff");
			} else if ("football".equalsIgnoreCase(sportName)) {
				return Color.parseColor("#9FBD5B");
			} else if ("nba".equalsIgnoreCase(sportName)) {
				return Color.parseColor("#5DBCD2");
			} else if ("kabaddi".equalsIgnoreCase(sportName)) {
				return Color.parseColor("#0E7681");
			}
		}
		// Null, empty and unmatched names all fall back to the same value as the kabaddi branch.
		return   Color.parseColor("#0E7681");

	}

	/**
	 * Builds a content URI for the file through FileUriResolver's cached path strategy, then sends
	 * it with an ACTION_SEND intent aimed at one package. The path must sit under a directory
	 * listed in the provider's paths meta-data for getUriForFile to map it.
	 */
	public static void shareImageVideoOnWhatsapp(Context context,String fileName,boolean isVideo) {
		File file = new File(fileName);
		// Look up the cached path strategy for the provider authority, parsing it on first use
		FileUriResolver.PathStrategy strategy;
		// The cache is a shared static object, so the lookup, the parse and the put are kept in
		// one synchronized block; otherwise two threads could both miss and parse at the same
		// time.
		synchronized (FileUriResolver.sCache) {
			strategy = FileUriResolver.sCache.get("dream.crix11.fantasy_cricket_live_prediction.provider");
			if (strategy == null) {
				try {
					// Parsing reads the provider's paths XML meta-data. Both IO and XML errors are
					// rethrown as IllegalArgumentException, so a bad provider setup surfaces as an
					// unchecked exception to the caller.
					strategy = FileUriResolver.parsePathStrategy(context, "dream.crix11.fantasy_cricket_live_prediction.provider");
				} catch (IOException e) {
					throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
				} catch (XmlPullParserException e) {
					throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
				}
				// Stored under the same authority string used in the lookup, so later calls skip
				// parsing; the two strings must stay identical.
				FileUriResolver.sCache.put("dream.crix11.fantasy_cricket_live_prediction.provider", strategy);
			}
		}
		Uri photoURI = strategy.getUriForFile(file);

		Intent whatsappIntent = new Intent();
		whatsappIntent.setAction(Intent.ACTION_SEND);
		whatsappIntent.setPackage("com.whatsapp");
		// The shared text is the share string resource followed directly by the package name, with
		// no separator added here.
		whatsappIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share)+ context.getPackageName());
		whatsappIntent.putExtra(Intent.EXTRA_STREAM, photoURI);

		if (isVideo)
			whatsappIntent.setType("video/*");
		else
			whatsappIntent.setType("image/*");
		// Without this read grant the receiving app could not open the content URI for the file.
		whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		try {
			context.startActivity(whatsappIntent);
		} catch (Exception ex) {
			AppUtils.setToast(context, "Whtasapp not installed.");
		}
	}

	public static void shareVideo(Context context, String path) {
		// The path is parsed as a URI as given and not passed through the file provider, so
		// callers must supply a URI the receiver can open.
		Uri uri = Uri.parse(path);
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("video/mp4");
		shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
		shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		try {
			// The chooser lets the user pick any app that accepts video/mp4 sends;
			// ActivityNotFoundException is caught when none can be started.
			context.startActivity(Intent.createChooser(shareIntent, "Share Video using"));
		} catch (android.content.ActivityNotFoundException ex) {
			Toast.makeText(context, "No application found to open this file.", Toast.LENGTH_LONG).show();
		}
	}


	// The post content holds its sections separated by '~'
	private static void setContentPreviewDetails(PostBean bean) {
		try {
			String content = bean.content;
			// The tilde is escaped because split takes a regex; split also drops trailing empty
			// sections, so content ending in several '~' yields fewer entries.
			String[] datas = content.split("\\~");

			bean.contentpart1Previw = datas[0];
			bean.contentPartPlayingT1  = datas[1];
			bean.contentPartPlayingT2  = datas[2];

			// The non-greedy (.*?) stops at the first closing quote, and DOTALL lets a value run
			// across line breaks.
			Matcher m = Pattern.compile("href=\"(.*?)\"", Pattern.DOTALL).matcher(datas[3]);
			// When a section holds several href attributes, each match overwrites the last, so the
			// final link wins; no match leaves the field unchanged.
			while (m.find()){
				bean.previewTeamURL = m.group(1);
			}

			bean.contentpart2Previw = datas[4];
			bean.contentpart3Previw = datas[5];

			bean.contentpart1Guide = datas[6];
			bean.contentpart2Guide = datas[7];
			bean.contentpart3Guide = datas[8];

			m = Pattern.compile("href=\"(.*?)\"", Pattern.DOTALL).matcher(datas[9]);
			while (m.find()){
				bean.contentpartSLURL = m.group(1);
			}

			bean.contentPartSponser = datas[10];

			m = Pattern.compile("href=\"(.*?)\"", Pattern.DOTALL).matcher(datas[11]);
			while (m.find()){
				bean.contentGLToken = m.group(1);
			}

			bean.contentIsGLLive = datas[11];

			m = Pattern.compile("href=\"(.*?)\"", Pattern.DOTALL).matcher(datas[12]);
			while (m.find()){
				bean.contentpartGLURL = m.group(1);
			}

			bean.contentGLInfo = datas[13];

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// The post title holds "team1 vs team2|series|date|live|guide|covering|pro team", separated by '|'
	private static void setPostHeaders(PostBean bean) {
		try {
			// The pipe is escaped because a bare | in a regex is alternation and would split
			// between every character.
			String[] datas = bean.title.split("\\|");
			// (?i) makes the split match any case of "vs", and it matches anywhere, so a team name
			// containing those two letters would split there too.
			String[] tm = datas[0].split("(?i)vs");

			bean.team1 = tm[0];
			bean.team2 = tm[1];
			bean.seriesName = datas[1];
			// The date section is trimmed and parsed with SDF2. timestamp holds its epoch
			// milliseconds for sorting in parseMatchList, and deadLine re-formats the same instant
			// with SDF3 for display.
			Date date = DateFormats.SDF2.parse(datas[2].trim());
			bean.timestamp = date.getTime();
			bean.deadLine = DateFormats.SDF3.format(date.getTime());

			// Fields from index 3 onward are assigned only if every earlier step worked; a bad
			// date or a short title stops parsing at that point.
			bean.isLive = datas[3].trim();
			bean.isGuide = datas[4].trim();
			bean.coveringText = datas[5].trim();
			bean.proTeamText = datas[6].trim();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns a drawable resource id. For cricket, team1 is trimmed and compared
	 * case-insensitively against each branch in order, and the first match wins. Football, nba and
	 * kabaddi return one icon per sport whatever the team.
	 */
	public static int getTeamIcon(String team1, String sportName) {
		if (!TextUtils.isEmpty(team1) && !TextUtils.isEmpty(sportName)) {
			sportName = sportName.trim();
			team1 = team1.trim();
			if ("cricket".equalsIgnoreCase(sportName)) {
				if (team1.equalsIgnoreCase("ind") || team1.equalsIgnoreCase("INDIA") || team1.equalsIgnoreCase("भारत") || team1.equalsIgnoreCase("ind-w")) {
					return R.drawable.ind;
				} else if (team1.equalsIgnoreCase("afg") || team1.equalsIgnoreCase("AFGHANISTAN") || team1.equalsIgnoreCase("अफगानिस्तान") || team1.equalsIgnoreCase("afg-w")) {
					return R.drawable.afg;
				} else if (team1.equalsIgnoreCase("aus") || team1.equalsIgnoreCase("AUSTRALIA") || team1.equalsIgnoreCase("ऑस्ट्रेलिया") || team1.equalsIgnoreCase("aus-w")) {
					return R.drawable.aus;
				} else if (team1.equalsIgnoreCase("ban") || team1.equalsIgnoreCase("BANGLADESH") || team1.equalsIgnoreCase("बांग्लादेश") || team1.equalsIgnoreCase("ban-w")) {
					return R.drawable.ban;
				} else if (team1.equalsIgnoreCase("eng") || team1.equalsIgnoreCase("ENGLAND") || team1.equalsIgnoreCase("\u0907\u0902\u0917\u0932\u0948\u0902\u0921") || team1.equalsIgnoreCase("eng-w")) {
					return R.drawable.eng;
				} else if (team1.equalsIgnoreCase("ire") || team1.equalsIgnoreCase("IRELAND") || team1.equalsIgnoreCase("आयरलैंड") || team1.equalsIgnoreCase("ire-w")) {
					return R.drawable.ire;
				} else if (team1.equalsIgnoreCase("pak") || team1.equalsIgnoreCase("PAKISTAN") || team1.equalsIgnoreCase("पाकिस्तान") || team1.equalsIgnoreCase("pak-w")) {
					return R.drawable.pak;
				} else if (team1.equalsIgnoreCase("zim") || team1.equalsIgnoreCase("ZIMBABWE") || team1.equalsIgnoreCase("\u091c\u093c\u093f\u092e\u094d\u092c\u093e\u092c\u094d\u0935\u0947") || team1.equalsIgnoreCase("zim-w")) {
					return R.drawable.zim;
				} else if (team1.equalsIgnoreCase("nz") || team1.equalsIgnoreCase("NEW ZEALAND") || team1.equalsIgnoreCase("न्यूजीलैंड") || team1.equalsIgnoreCase("nz-w")) {
					return R.drawable.nz;
				} else if (team1.equalsIgnoreCase("sa") || team1.equalsIgnoreCase("SOUTH AFRICA") || team1.equalsIgnoreCase("अफ्रीका") || team1.equalsIgnoreCase("sa-w")) {
					return R.drawable.sa;
				} else if (team1.equalsIgnoreCase("sl") || team1.equalsIgnoreCase("SRI LANKA") || team1.equalsIgnoreCase("श्रीलंका") || team1.equalsIgnoreCase("sl-w")) {
					return R.drawable.sl;
				} else if (team1.equalsIgnoreCase("uae") || team1.equalsIgnoreCase("DUBAI") || team1.equalsIgnoreCase("दुबई") || team1.equalsIgnoreCase("uae-w")) {
					return R.drawable.uae;
				} else if (team1.equalsIgnoreCase("wi") || team1.equalsIgnoreCase("WEST INDIES") || team1.equalsIgnoreCase("वेस्ट इंडीज") || team1.equalsIgnoreCase("wi-w")) {
					return R.drawable.windies;
				} else if (team1.equalsIgnoreCase("hk") || team1.equalsIgnoreCase("HONGKONG") || team1.equalsIgnoreCase("हॉगकॉग") || team1.equalsIgnoreCase("hk-w")) {
					return R.drawable.hk;
				} else if (team1.equalsIgnoreCase("srh") || team1.equalsIgnoreCase("HYDERABAD") || team1.equalsIgnoreCase("हैदराबाद")) {
					return R.drawable.srh;
				} else if (team1.equalsIgnoreCase("rcb") || team1.equalsIgnoreCase("BANGALORE") || team1.equalsIgnoreCase("बैंगलोर")) {
					return R.drawable.rcb;
				} else if (team1.equalsIgnoreCase("mi") || team1.equalsIgnoreCase("MUMBAI") || team1.equalsIgnoreCase("मुंबई")) {
					return R.drawable.mi;
				} else if (team1.equalsIgnoreCase("kxip") || team1.equalsIgnoreCase("PUNJAB") || team1.equalsIgnoreCase("pbks") || team1.equalsIgnoreCase("पंजाब")) {
					return R.drawable.kxip;
				} else if (team1.equalsIgnoreCase("kkr") || team1.equalsIgnoreCase("KOLKATA") || team1.equalsIgnoreCase("कोलकाता")) {
					return R.drawable.kkr;
				} else if (team1.equalsIgnoreCase("dc") || team1.equalsIgnoreCase("DELHI") || team1.equalsIgnoreCase("दिल्ली")) {
					return R.drawable.dc;
				} else if (team1.equalsIgnoreCase("csk") || team1.equalsIgnoreCase("CHENNAI") || team1.equalsIgnoreCase("चेन्नई")) {
					return R.drawable.csk;
				} else if (team1.equalsIgnoreCase("rr") || team1.equalsIgnoreCase("RAJSTHAN") || team1.equalsIgnoreCase("राजस्थान")) {
					return R.drawable.rr;
				} else if (team1.equalsIgnoreCase("skn")) {
					return R.drawable.skn;
				} else if (team1.equalsIgnoreCase("bar")) {
					return R.drawable.bar;
				} else if (team1.equalsIgnoreCase("jam")) {
					return R.drawable.jam;
				} else if (team1.equalsIgnoreCase("guy")) {
					return R.drawable.guy;
				} else if (team1.equalsIgnoreCase("slz")) {
					return R.drawable.slz;
				} else if (team1.equalsIgnoreCase("tkr")) {
					return R.drawable.tkr;
				} else if (team1.equalsIgnoreCase("hur") || team1.equalsIgnoreCase("hurricane")) {
					return R.drawable.hur;
				} else if (team1.toLowerCase().startsWith("hea") || team1.equalsIgnoreCase("heat")) {
					return R.drawable.hea;
				} else if (team1.equalsIgnoreCase("ren") || team1.equalsIgnoreCase("renigades")) {
					return R.drawable.ren;
				} else if (team1.equalsIgnoreCase("six") || team1.equalsIgnoreCase("sixer")) {
					return R.drawable.six;
				} else if (team1.equalsIgnoreCase("sta") || team1.equalsIgnoreCase("star")) {
					return R.drawable.sta;
				} else if (team1.equalsIgnoreCase("str") || team1.equalsIgnoreCase("striker")) {
					return R.drawable.str;
				} else if (team1.equalsIgnoreCase("thu") || team1.equalsIgnoreCase("thunder")) {
					return R.drawable.thu;
				} else if (team1.equalsIgnoreCase("ps") || team1.equalsIgnoreCase("ps-w")) {
					return R.drawable.sco;
				} else if (team1.equalsIgnoreCase("kht") || team1.equalsIgnoreCase("khulna")) {
					return R.drawable.kht;
				} else if (team1.equalsIgnoreCase("ran") || team1.equalsIgnoreCase("rangapur")) {
					return R.drawable.ran;
				} else if (team1.equalsIgnoreCase("wel") || team1.equalsIgnoreCase("wellington")) {
					return R.drawable.wel;
				} else if (team1.equalsIgnoreCase("nk") || team1.equalsIgnoreCase("knight")) {
					return R.drawable.nk;
				} else if (team1.equalsIgnoreCase("dhp") || team1.equalsIgnoreCase("dhaka")) {
					return R.drawable.dhp;
				} else if (team1.equalsIgnoreCase("syl") || team1.equalsIgnoreCase("sylhet")) {
					return R.drawable.syl;
				} else if (team1.equalsIgnoreCase("auk") || team1.equalsIgnoreCase("auckland")) {
					return R.drawable.auk;
				} else if (team1.equalsIgnoreCase("cd") || team1.equalsIgnoreCase("stags")) {
					return R.drawable.cd;
				} else if (team1.equalsIgnoreCase("cch")) {
					return R.drawable.cch;
				} else if (team1.equalsIgnoreCase("rar")) {
					return R.drawable.rar;
				} else if (team1.equalsIgnoreCase("ctb")) {
					return R.drawable.ctb;
				} else if (team1.equalsIgnoreCase("otg")) {
					return R.drawable.otg;
				} else if (team1.equalsIgnoreCase("pr")) {
					return R.drawable.pr;
				} else if (team1.equalsIgnoreCase("tst")) {
					return R.drawable.tst;
				} else if (team1.equalsIgnoreCase("cuw")) {
					return R.drawable.cuw;
				} else if (team1.equalsIgnoreCase("que")) {
					return R.drawable.que;
				} else if (team1.equalsIgnoreCase("isl") || team1.equalsIgnoreCase("islamabad")) {
					return R.drawable.isl;
				} else if (team1.equalsIgnoreCase("pes") || team1.equalsIgnoreCase("peshawar") || team1.equalsIgnoreCase("zalmi")) {
					return R.drawable.pes;
				} else if (team1.equalsIgnoreCase("lah") || team1.equalsIgnoreCase("lahore") || team1.equalsIgnoreCase("qalandar")) {
					return R.drawable.lah;
				} else if (team1.equalsIgnoreCase("mul") || team1.equalsIgnoreCase("multan") || team1.equalsIgnoreCase("sultan")) {
					return R.drawable.mul;
				} else if (team1.equalsIgnoreCase("tl-w") || team1.equalsIgnoreCase("thai") || team1.equalsIgnoreCase("th-w")) {
					return R.drawable.tha;
				} else if (team1.equalsIgnoreCase("mal") || team1.equalsIgnoreCase("malyasia")) {
					return R.drawable.mal;
				} else if (team1.equalsIgnoreCase("kar") || team1.equalsIgnoreCase("karachi") || team1.equalsIgnoreCase("KARACHI KINGS")) {
					return R.drawable.kar;
				} else if (team1.equalsIgnoreCase("trv")) {
					return R.drawable.trv;
				} else if (team1.equalsIgnoreCase("der")) {
					return R.drawable.der;
				} else if (team1.equalsIgnoreCase("dur")) {
					return R.drawable.dur;
				} else if (team1.equalsIgnoreCase("ess")) {
					return R.drawable.ess;
				} else if (team1.equalsIgnoreCase("gla")) {
					return R.drawable.gla;
				} else if (team1.equalsIgnoreCase("glo")) {
					return R.drawable.glo;
				} else if (team1.equalsIgnoreCase("ham")) {
					return R.drawable.ham;
				} else if (team1.equalsIgnoreCase("ket")) {
					return R.drawable.ket;
				} else if (team1.equalsIgnoreCase("lan")) {
					return R.drawable.lan;
				} else if (team1.equalsIgnoreCase("lei")) {
					return R.drawable.lei;
				} else if (team1.equalsIgnoreCase("mid")) {
					return R.drawable.mid;
				} else if (team1.equalsIgnoreCase("nor")) {
					return R.drawable.nor;
				} else if (team1.equalsIgnoreCase("not")) {
					return R.drawable.not;
				} else if (team1.equalsIgnoreCase("som")) {
					return R.drawable.som;
				} else if (team1.equalsIgnoreCase("sur")) {
					return R.drawable.sur;
				} else if (team1.equalsIgnoreCase("sus")) {
					return R.drawable.sus;
				} else if (team1.equalsIgnoreCase("was")) {
					return R.drawable.was;
				} else if (team1.equalsIgnoreCase("wor")) {
					return R.drawable.wor;
				} else if (team1.equalsIgnoreCase("yor")) {
					return R.drawable.yor;
				} else if (team1.equalsIgnoreCase("pocc")) {
					return R.drawable.pocc;
				} else if (team1.equalsIgnoreCase("wcc")) {
					return R.drawable.wcc;
				} else if (team1.equalsIgnoreCase("scl")) {
					return R.drawable.scl;
				} else if (team1.equalsIgnoreCase("vfnr")) {
					return R.drawable.vfnr;
				} else if (team1.equalsIgnoreCase("gicb")) {
					return R.drawable.gicb;
				} else if (team1.equalsIgnoreCase("ccmh")) {
					return R.drawable.ccmh;
				} else if (team1.equalsIgnoreCase("bls")) {
					return R.drawable.bls;
				} else if (team1.equalsIgnoreCase("mrs")) {
					return R.drawable.mrs;
				} else if (team1.equalsIgnoreCase("mac")) {
					return R.drawable.mac;
				} else if (team1.equalsIgnoreCase("sscs")) {
					return R.drawable.sscs;
				} else if (team1.equalsIgnoreCase("ccp")) {
					return R.drawable.ccp;
				} else if (team1.equalsIgnoreCase("wicc")) {
					return R.drawable.wicc;
				} else if (team1.equalsIgnoreCase("sgcc")) {
					return R.drawable.sgcc;
				} else if (team1.equalsIgnoreCase("olcc")) {
					return R.drawable.olcc;
				} else if (team1.equalsIgnoreCase("zucc")) {
					return R.drawable.zucc;
				} else if (team1.equalsIgnoreCase("zncc")) {
					return R.drawable.zncc;
				} else if (team1.equalsIgnoreCase("psv")) {
					return R.drawable.psv;
				} else if (team1.equalsIgnoreCase("vir")) {
					return R.drawable.vir;
				} else if (team1.equalsIgnoreCase("vib")) {
					return R.drawable.vib;
				} else if (team1.equalsIgnoreCase("pck")) {
					return R.drawable.pck;
				} else if (team1.equalsIgnoreCase("pcc")) {
					return R.drawable.pcc;
				} else if (team1.equalsIgnoreCase("pt")) {
					return R.drawable.pt;
				} else if (team1.equalsIgnoreCase("sd")) {
					return R.drawable.sd;
				} else if (team1.equalsIgnoreCase("pf")) {
					return R.drawable.pf;
				} else if (team1.equalsIgnoreCase("kcc")) {
					return R.drawable.kcc;
				} else if (team1.equalsIgnoreCase("sig")) {
					return R.drawable.sig;
				} else if (team1.equalsIgnoreCase("ind-cc")) {
					return R.drawable.indcc;
				} else if (team1.equalsIgnoreCase("alz")) {
					return R.drawable.alz;
				} else if (team1.equalsIgnoreCase("sto") || team1.equalsIgnoreCase("sto-cc")) {
					return R.drawable.sto;
				} else if (team1.equalsIgnoreCase("fpc")) {
					return R.drawable.fpc;
				} else if (team1.equalsIgnoreCase("ghc")) {
					return R.drawable.ghc;
				} else if (team1.equalsIgnoreCase("ecc")) {
					return R.drawable.ecc;
				} else if (team1.equalsIgnoreCase("ghg")) {
					return R.drawable.ghg;
				} else if (team1.equalsIgnoreCase("btc")) {
					return R.drawable.btc;
				} else if (team1.equalsIgnoreCase("is")) {
					return R.drawable.is;
				} else if (team1.equalsIgnoreCase("mfe")) {
					return R.drawable.mfe;
				} else if (team1.equalsIgnoreCase("hcc")) {
					return R.drawable.hcc;
				} else if (team1.equalsIgnoreCase("trv")) {
					return R.drawable.bcc;
				} else if (team1.equalsIgnoreCase("skk")) {
					return R.drawable.skk;
				} else if (team1.equalsIgnoreCase("bcc")) {
					return R.drawable.bcc;
				} else if (team1.equalsIgnoreCase("tan")) {
					return R.drawable.tan;
				} else if (team1.equalsIgnoreCase("mwr")) {
					return R.drawable.mwr;
				} else if (team1.equalsIgnoreCase("fcf")) {
					return R.drawable.fcf;
				} else if (team1.equalsIgnoreCase("tci")) {
					return R.drawable.tci;
				}else if (team1.equalsIgnoreCase("pcu")) {
					return R.drawable.pcu;
				} else if (team1.equalsIgnoreCase("fcs")) {
					return R.drawable.fcs;
				}else if (team1.equalsIgnoreCase("bgr")) {
					return R.drawable.bgr;
				}else if (team1.equalsIgnoreCase("dve")) {
					return R.drawable.dve;
				}else if (team1.equalsIgnoreCase("grd")) {
					return R.drawable.grd;
				}else if (team1.equalsIgnoreCase("spb")) {
					return R.drawable.spb;
				}else if (team1.equalsIgnoreCase("lsh")) {
					return R.drawable.lsh;
				}else if (team1.equalsIgnoreCase("WEF") || team1.equalsIgnoreCase("WEF-W")) {
					return R.drawable.wef;
				}else if (team1.equalsIgnoreCase("LNS") || team1.equalsIgnoreCase("LNS-W")) {
					return R.drawable.lns;
				}else if (team1.equalsIgnoreCase("NOS") || team1.equalsIgnoreCase("NOS-W")) {
					return R.drawable.nos;
				}else if (team1.equalsIgnoreCase("OVI") || team1.equalsIgnoreCase("OVI-W")) {
					return R.drawable.ovi;
				}else if (team1.equalsIgnoreCase("BPH") || team1.equalsIgnoreCase("BPH-W")) {
					return R.drawable.bph;
				}else if (team1.equalsIgnoreCase("MNR") || team1.equalsIgnoreCase("MNR-W")) {
					return R.drawable.mnr;
				}else if (team1.equalsIgnoreCase("SOB") || team1.equalsIgnoreCase("SOB-W")) {
					return R.drawable.sob;
				}else if (team1.equalsIgnoreCase("TRT") || team1.equalsIgnoreCase("TRT-W")) {
					// A cricket team that matches no branch leaves the chain and falls through to
					// the default return below.
					return R.drawable.trt;
				}
			} else if ("football".equalsIgnoreCase(sportName)) {
				return R.drawable.soccer;
			} else if ("nba".equalsIgnoreCase(sportName)) {
				return R.drawable.nba;
			} else if ("kabaddi".equalsIgnoreCase(sportName)) {
				return R.drawable.kabaddi;
			}
		}
		// Also returned when either argument is null or empty, or when the sport is not one of the
		// four named above.
		return R.drawable.cricket_home_l;
	}

	public static void setUpRecycler(RecyclerView recyclerView) {
		// Two columns stacked vertically, with item heights that can differ between columns.
		StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
		// With this gap strategy the layout manager moves items between columns to close gaps left
		// when item sizes change.
		layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
	}

	/**
	 * Sets bean.url from the first link whose rel is "self", upgraded to https; without such a
	 * link bean.url stays unchanged.
	 */
	private static void getPostUrl(FeedEntry entry, PostBean bean) {
		try {
			List<FeedLink> links = entry.link;
			for (FeedLink link : links) {
				// A null rel throws inside the loop; the catch below stops the search there, and
				// bean.url stays unset.
				if (link.getRel().equals("self")) {
					bean.url = httpsUrl(link.getHref());
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String httpsUrl(String url){
		String httpsURL = url;
		if(url.contains("http:")){
			httpsURL = url.replace("http:", "https:");
		}

		return httpsURL;

	}
}
