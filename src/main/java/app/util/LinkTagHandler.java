package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import org.xml.sax.XMLReader;

/**
 * Html.fromHtml hands this every tag it does not handle itself. At the end of the document the
 * HTML links are turned into plain clickable spans, so that Linkify.addLinks, which removes every
 * URLSpan, leaves them in place beside its own links.
 */
public class LinkTagHandler implements Html.TagHandler {
    private final Context context;

    /** The text views are the ones the caller shows the result in; only the Context is used. */
    public LinkTagHandler(TextView first, TextView second, TextView third, Context context) {
        this.context = context;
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
