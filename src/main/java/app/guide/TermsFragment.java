/*
 * Loads a text document through ApiClient on every resume and from a retry button, and shows its
 * HTML content with clickable links. The progress spinner and error view swap depending on
 * connectivity and on the result. isPaused is cleared when a request starts and set in onPause,
 * and the callbacks touch the views only while it is false, so a result arriving after a pause is
 * dropped and the next resume fetches again.
 */
package app.guide;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import dream.crix11.fantasy_cricket_live_prediction.R;

import app.util.ApiClient;
import app.util.AppUtils;
import app.util.LinkTagHandler;
import movement.LinkMovementHandler;
import listener.ResponseListener;
import responses.EntryResponse;

public class TermsFragment extends Fragment implements ResponseListener<EntryResponse> {

    public View root;

    private TextView textView;
    private View errorView;
    private ProgressBar spinProgress;

    /**
     * False while a request issued since the last resume may still update the views.
     */
    private boolean isPaused;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_drawer_container, container, false);
        textView  = root.findViewById(R.id.tv_terms_of_use);
        errorView = root.findViewById(R.id.errorViewWeb);
        spinProgress = root.findViewById(R.id.spinProgress);
        Button btnRetry = root.findViewById(R.id.btnRetry);
        // Retry runs the same path as onResume, so offline it shows the error view and snackbar
        // again.
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callLoadDrawerItemData();
            }
        });
       return root;
    }

    @Override
    public void onResume() {
        super.onResume();
     callLoadDrawerItemData();
    }

    private void callLoadDrawerItemData() {
        if (AppUtils.isConnectingToInternet(getActivity())) {
            new ApiClient.Builder().setListener(this).build().getPrivacyPolicy();
            spinProgress.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            isPaused = false;

        } else {
            // Offline, no request is made and isPaused is left as it was.
            spinProgress.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            View snackBarPlace = root.findViewById(R.id.placeSnackBar);
            Snackbar.make(snackBarPlace, snackBarPlace.getResources().getText(R.string.internet_alert_webview), Snackbar.LENGTH_LONG).show();
        }

    }

    @Override
    public void onSuccess(int requestCode, EntryResponse response) {
        if (!isPaused) {
            // Renders the content string of the response's entry; the spinner and error view are
            // hidden only after the text is set.
            setTextonView(response.getEntry().content.get$t());
            errorView.setVisibility(View.GONE);
            spinProgress.setVisibility(View.GONE);
        }
    }

    private void setTextonView(String html) {
        // Only textView is passed; the two other view slots are null.
        LinkTagHandler linkTagHandler = new LinkTagHandler(textView, null, null, getActivity());
        Spannable text;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            text = (Spannable) Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, linkTagHandler, linkTagHandler);
        } else {
            text = (Spannable) Html.fromHtml(html, linkTagHandler, linkTagHandler);
        }

        textView.setText(text);
        textView.setMovementMethod(new LinkMovementHandler());
        // Every pattern Linkify.ALL covers becomes a link, after the movement method is set.
        Linkify.addLinks(textView, Linkify.ALL);
    }

    @Override
    public void onError(int requestCode, int errorType, String msg) {
        if (!isPaused) {
            errorView.setVisibility(View.VISIBLE);
            spinProgress.setVisibility(View.GONE);
        }

        // Shown even while paused, unlike the view updates; errorType 2 with msg "timeout" reads
        // "Er Type 2 MSG: timeout".
        Snackbar.make(root.findViewById(R.id.placeSnackBar), "Er Type " + errorType + " MSG: " + msg, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // From here on, callbacks leave the views alone until the next request starts.
        isPaused = true;
    }
}
