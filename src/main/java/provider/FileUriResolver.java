package provider;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * The app's file provider (authority dream.crix11.fantasy_cricket_live_prediction.provider, paths
 * in res/xml/provider_paths.xml). FileProvider reads the paths and makes the content URIs.
 */
public class FileUriResolver extends FileProvider {
    /** Path strategies by authority; callers lock it while they look up or add one. */
    public static final HashMap<String, PathStrategy> sCache = new HashMap<>();

    public interface PathStrategy {
        /** Throws IllegalArgumentException for a file outside the configured paths. */
        Uri getUriForFile(File file);
    }

    public static PathStrategy parsePathStrategy(Context context, String authority) throws IOException, XmlPullParserException {
        Context appContext = context.getApplicationContext();
        return file -> FileProvider.getUriForFile(appContext, authority, file);
    }
}
