/*
 * Data-binding base for the item_home_matches layout. It exposes two team images, a score
 * container and six text views as public final fields. The inflate overloads call
 * ViewDataBinding.inflateInternal with R.layout.item_home_matches, and the bind overloads call
 * ViewDataBinding.bind. The forms without a component forward null as the binding component, and
 * the results are cast to this type.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import dream.crix11.fantasy_cricket_live_prediction.R;

public abstract class ItemHomeMatchesBinding extends ViewDataBinding {
    public final ImageView imgTeam1;
    public final ImageView imgTeam2;
    public final LinearLayout linearScoreRoot;
    public final TextView tvProTeam;
    public final TextView tvTeam;
    public final TextView txtGameTitle;
    public final TextView txtMatchDate;
    public final TextView txtTeamName1;
    public final TextView txtTeamName2;

    /**
     * Views map to fields by position: imageView and imageView2 become imgTeam1 and imgTeam2,
     * linearLayout becomes linearScoreRoot, and textView through textView6 become tvProTeam,
     * tvTeam, txtGameTitle, txtMatchDate, txtTeamName1 and txtTeamName2; a subclass has to pass
     * them in exactly this order.
     */
    public ItemHomeMatchesBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        super(obj, view, i);
        this.imgTeam1 = imageView;
        this.imgTeam2 = imageView2;
        this.linearScoreRoot = linearLayout;
        this.tvProTeam = textView;
        this.tvTeam = textView2;
        this.txtGameTitle = textView3;
        this.txtMatchDate = textView4;
        this.txtTeamName1 = textView5;
        this.txtTeamName2 = textView6;
    }

    /**
     * z chooses whether the inflated root is attached to viewGroup; the parent is passed either
     * way.
     */
    public static ItemHomeMatchesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static ItemHomeMatchesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ItemHomeMatchesBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_home_matches, viewGroup, z, obj);
    }

    /**
     * No parent is passed, so the root is returned detached.
     */
    public static ItemHomeMatchesBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static ItemHomeMatchesBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ItemHomeMatchesBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_home_matches, null, false, obj);
    }

    /**
     * The view must be the root of an inflated item_home_matches layout for the returned binding
     * to have this type.
     */
    public static ItemHomeMatchesBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ItemHomeMatchesBinding bind(View view, Object obj) {
        return (ItemHomeMatchesBinding) ViewDataBinding.bind(obj, view, R.layout.item_home_matches);
    }
}
