/*
 * Fills the three guide text views from the "itemrv" post in the host activity's intent. Each
 * non-null section is parsed as HTML, with one LinkTagHandler acting as both the image getter and
 * the tag handler. The view then gets a link movement method so taps open links, and Linkify adds
 * any bare web addresses.
 */
package app.guide;

import android.os.Bundle;
import android.text.Html;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import dream.crix11.fantasy_cricket_live_prediction.R;
import dream.crix11.fantasy_cricket_live_prediction.models.PostBean;

import app.util.LinkTagHandler;
import movement.LinkMovementHandler;

/** The guide tab: the post's three guide sections, shown as MatchPreviewFragment shows its parts. */
public class NativeAdGuideFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_guide, container, false);
        TextView[] views = {root.findViewById(R.id.tv_guide1), root.findViewById(R.id.tv_guide2), root.findViewById(R.id.tv_guide3)};
        // With no "itemrv" extra, the three views keep whatever text the layout gives them.
        PostBean itemrv = requireActivity().getIntent().getParcelableExtra("itemrv");
        if (itemrv != null) {
            String[] parts = {itemrv.contentpart1Guide, itemrv.contentpart2Guide, itemrv.contentpart3Guide};
            LinkTagHandler linkTagHandler = new LinkTagHandler(views[0], views[1], views[2], getContext());
            for (int i = 0; i < views.length; i++) {
                if (parts[i] != null) {
                    views[i].setText(Html.fromHtml(parts[i], Html.FROM_HTML_MODE_LEGACY, linkTagHandler, linkTagHandler));
                    // Linkify runs after setText because it scans the text that is already set,
                    // and the clickable spans built by the tag handler survive it.
                    views[i].setMovementMethod(new LinkMovementHandler());
                    Linkify.addLinks(views[i], Linkify.WEB_URLS);
                }
            }
        }
        return root;
    }
}
