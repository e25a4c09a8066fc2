package movement;

import android.text.method.LinkMovementMethod;

/** Lets a TextView's link spans react to taps: a tapped link is opened. */
public class LinkMovementHandler extends LinkMovementMethod {
}
