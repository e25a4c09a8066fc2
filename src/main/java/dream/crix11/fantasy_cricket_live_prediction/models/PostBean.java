/*
 * Holds one parsed match post and passes it between screens as a Parcelable. writeToParcel writes
 * 28 strings as one array followed by the timestamp, and the Parcel constructor reads them back by
 * fixed index in the same order. compareTo orders posts by timestamp, so sorting a list puts the
 * earliest match first.
 */
package dream.crix11.fantasy_cricket_live_prediction.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One match post: the feed entry's own fields, the parts of its title and the '~' sections of its
 * content. Passed between screens as the "itemrv" extra; ordered by timestamp.
 */
public class PostBean implements Parcelable, Comparable<PostBean> {
    public String title, url, postTime, level, content;
    public String team1, team2, seriesName, deadLine, isLive, isGuide, coveringText, proTeamText;
    public long timestamp;
    public String contentpart1Previw, contentPartPlayingT1, contentPartPlayingT2, previewTeamURL,
            contentpart2Previw, contentpart3Previw, contentpart1Guide, contentpart2Guide,
            contentpart3Guide, contentpartSLURL, contentPartSponser, contentGLToken, contentIsGLLive,
            contentpartGLURL, contentGLInfo;

    public PostBean() {
    }

    /**
     * The index order here must match the array in writeToParcel exactly; a new field has to go in
     * at the same index in both places, or fields shift into each other.
     */
    protected PostBean(Parcel in) {
        String[] s = in.createStringArray();
        title = s[0]; url = s[1]; postTime = s[2]; level = s[3]; content = s[4];
        team1 = s[5]; team2 = s[6]; seriesName = s[7]; deadLine = s[8]; isLive = s[9];
        isGuide = s[10]; coveringText = s[11]; proTeamText = s[12];
        contentpart1Previw = s[13]; contentPartPlayingT1 = s[14]; contentPartPlayingT2 = s[15];
        previewTeamURL = s[16]; contentpart2Previw = s[17]; contentpart3Previw = s[18];
        contentpart1Guide = s[19]; contentpart2Guide = s[20]; contentpart3Guide = s[21];
        contentpartSLURL = s[22]; contentPartSponser = s[23]; contentGLToken = s[24];
        contentIsGLLive = s[25]; contentpartGLURL = s[26]; contentGLInfo = s[27];
        // The long is read after the array because it was written after it.
        timestamp = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(new String[]{title, url, postTime, level, content,
                team1, team2, seriesName, deadLine, isLive,
                isGuide, coveringText, proTeamText,
                contentpart1Previw, contentPartPlayingT1, contentPartPlayingT2,
                previewTeamURL, contentpart2Previw, contentpart3Previw,
                contentpart1Guide, contentpart2Guide, contentpart3Guide,
                contentpartSLURL, contentPartSponser, contentGLToken,
                contentIsGLLive, contentpartGLURL, contentGLInfo});
        dest.writeLong(timestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR when it rebuilds a PostBean from a Parcel.
     */
    public static final Creator<PostBean> CREATOR = new Creator<PostBean>() {
        @Override
        public PostBean createFromParcel(Parcel in) {
            return new PostBean(in);
        }

        @Override
        public PostBean[] newArray(int size) {
            return new PostBean[size];
        }
    };

    @Override
    public int compareTo(PostBean other) {
        // Long.compare avoids the overflow that subtracting two timestamps and casting to int
        // could cause; equal timestamps compare as 0.
        return Long.compare(timestamp, other.timestamp);
    }
}
