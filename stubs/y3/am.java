// Stand-in for the Google Mobile Ads request builder (y3.am): only collects test device ids.
package y3;

import java.util.ArrayList;
import java.util.List;

public class am {
    public final List<String> d = new ArrayList<>();
}
