/*
 * Displays the GL team image and its guide text, both taken from the host activity's intent, with
 * all the work done once in onCreateView.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import dream.crix11.fantasy_cricket_live_prediction.R;

import movement.LinkMovementHandler;

import app.util.LinkTagHandler;

/**
 * Shows the image and guide text passed as "glUrl" and "glInfoNGV" by
 * FinalTeamAdFragment.openGlTeamActivity.
 */
public class GlTeamFragment extends Fragment {
    public View root;
    private ImageView iv_finalTeamGL;
    private TextView glGuideText;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        root = inflater.inflate(R.layout.fragment_g_l_team_n_g_v, container, false);

        iv_finalTeamGL = root.findViewById(R.id.iv_finalTeamGL);
        glGuideText = root.findViewById(R.id.glGuideText);

        // Both extras are put by openGlTeamActivity from the post; they come from the host
        // activity's intent, not from fragment arguments.
        String glURL = getActivity().getIntent().getExtras().getString("glUrl");
        String glInfo = getActivity().getIntent().getExtras().getString("glInfoNGV");

        // The image loads asynchronously at high priority, showing anim_progress meanwhile and
        // placeholder if the load fails.
        RequestCreator creator = Picasso.get().load(glURL);
        creator.priority(Picasso.Priority.HIGH);
        creator.placeholder(R.drawable.anim_progress);
        creator.error(R.drawable.placeholder);
        creator.into(iv_finalTeamGL, null);


        //Process gl info
        LinkTagHandler linkTagHandler = new LinkTagHandler(glGuideText, null, null, getContext());
        Spannable glInfoText;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            glInfoText = (Spannable) Html.fromHtml(glInfo, Html.FROM_HTML_MODE_LEGACY, linkTagHandler, linkTagHandler);
        } else {
            glInfoText = (Spannable) Html.fromHtml(glInfo, linkTagHandler, linkTagHandler);

        }
        glGuideText.setText(glInfoText);
        glGuideText.setMovementMethod(new LinkMovementHandler());
        // Linkify runs after setText, so bare URLs in the guide text also become links.
        Linkify.addLinks(glGuideText, Linkify.ALL);

        return root;
    }


}
