package constants;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormats {
    /** The date part of a post title, e.g. "25/12/2026 19:30". */
    public static final SimpleDateFormat SDF2 = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH);
    /** How a match deadline is shown, e.g. "25 Dec, 07:30 PM". */
    public static final SimpleDateFormat SDF3 = new SimpleDateFormat("dd MMM, hh:mm a", Locale.ENGLISH);
}
