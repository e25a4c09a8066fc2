/*
 * Sends GET requests for the posts feed, the privacy page or a single post through one shared
 * OkHttpClient, and hands each result to the listener given to the Builder. Every public getter
 * goes through get. get rewrites the address with serverUrl, parses a successful body with Gson
 * into the class for its request, and posts either onSuccess or onError to the main looper.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;

import listener.ResponseListener;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import responses.EntryResponse;
import responses.MatchesResponse;

/**
 * Fetches the Blogger feed: the posts list, one post or one page. The answer reaches the listener
 * on the main thread. When the system property {@link #FEED_SERVER} is set (e.g.
 * "http://127.0.0.1:8080"), every request goes to its scheme, host and port instead of blogger.com.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ApiClient {
    // Name of the system property that serverUrl reads on every request, so it can be set or
    // cleared at any time before a call.
    public static final String FEED_SERVER = "blogger.feed.server";
    public static final String MATCHES = "https://www.blogger.com/feeds/YOUR_BLOG_ID/posts/default?alt=json";
    public static final int REQUEST_MATCHES = 1, REQUEST_PAGE = 2, REQUEST_POST = 3;

    private static final OkHttpClient client = new OkHttpClient();
    private final ResponseListener listener;

    private ApiClient(Builder builder) {
        this.listener = builder.listener;
    }

    public void getMatches() {
        get(REQUEST_MATCHES, MATCHES, MatchesResponse.class);
    }

    public void getPrivacyPolicy() {
        get(REQUEST_PAGE, AppUtils.PRIVACY_POLICY, EntryResponse.class);
    }

    public void getMatchData(String url) {
        get(REQUEST_POST, url, EntryResponse.class);
    }

    static String serverUrl(String url) {
        String server = System.getProperty(FEED_SERVER);
        if (server == null || server.isEmpty()) {
            return url;
        }
        HttpUrl target = HttpUrl.parse(server);
        return HttpUrl.parse(url).newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

    private void get(int requestCode, String url, Class<?> type) {
        Request request = new Request.Builder().url(serverUrl(url)).build();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection failures carry error code -1, and a null exception message arrives as
                // the text "null".
                mainHandler.post(() -> listener.onError(requestCode, -1, String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read before the status check, so a failed answer still passes
                    // its body text to onError along with the HTTP status.
                    String body = response.body().string();
                    if (!response.isSuccessful()) {
                        mainHandler.post(() -> listener.onError(requestCode, response.code(), body));
                        return;
                    }
                    Object data = new Gson().fromJson(body, type);
                    mainHandler.post(() -> listener.onSuccess(requestCode, data));
                } catch (Exception e) {
                    // A body that Gson cannot map to the requested type also ends up here, with
                    // code -1.
                    mainHandler.post(() -> listener.onError(requestCode, -1, String.valueOf(e.getMessage())));
                } finally {
                    response.close();
                }
            }
        });
    }

    public static class Builder {
        private ResponseListener listener;

        public Builder setListener(ResponseListener listener) {
            this.listener = listener;
            return this;
        }

        public ApiClient build() {
            return new ApiClient(this);
        }
    }
}
