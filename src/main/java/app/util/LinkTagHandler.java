package app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.net.Uri;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import org.xml.sax.XMLReader;

import dream.crix11.fantasy_cricket_live_prediction.R;

/**
 * Html.fromHtml takes this as its image getter and as its tag handler. Each {@code <img>} shows the
 * placeholder until Picasso has loaded it; then the text views it was built with are redrawn. At the
 * end of the document the HTML links are turned into plain clickable spans, so that
 * Linkify.addLinks, which removes every URLSpan, leaves them in place beside its own links.
 */
public class LinkTagHandler implements Html.ImageGetter, Html.TagHandler {
    private final TextView[] views;
    private final Context context;

    public LinkTagHandler(TextView first, TextView second, TextView third, Context context) {
        this.views = new TextView[]{first, second, third};
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        ImageDrawable drawable = new ImageDrawable();
        Picasso.get().load(source).into(drawable);
        return drawable;
    }

    /**
     * The image span's drawable, and the load's target: the span keeps it, so the pending load
     * stays referenced (Picasso holds its targets weakly).
     */
    private class ImageDrawable extends LevelListDrawable implements Target {
        ImageDrawable() {
            Drawable placeholder = ContextCompat.getDrawable(context, R.drawable.placeholder);
            addLevel(0, 0, placeholder);
            setBounds(0, 0, placeholder.getIntrinsicWidth(), placeholder.getIntrinsicHeight());
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            int width = bitmap.getWidth(), height = bitmap.getHeight();
            int max = views[0] == null ? 0 : views[0].getWidth() - views[0].getTotalPaddingLeft() - views[0].getTotalPaddingRight();
            if (max > 0 && width > max) {
                height = height * max / width;
                width = max;
            }
            addLevel(1, 1, new BitmapDrawable(context.getResources(), bitmap));
            setBounds(0, 0, width, height);
            setLevel(1);
            for (TextView view : views) {
                if (view != null) {
                    view.setText(view.getText());
                }
            }
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (opening || !tag.equalsIgnoreCase("html")) {
            return;
        }
        for (URLSpan span : output.getSpans(0, output.length(), URLSpan.class)) {
            int start = output.getSpanStart(span), end = output.getSpanEnd(span);
            String url = span.getURL();
            output.removeSpan(span);
            output.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
