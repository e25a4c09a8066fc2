// Stand-in for Google Mobile Ads VideoOptions (w2.p_2) and its builder: accepted and ignored.
package w2;

public class p_2 {
    public p_2(a_2 builder) {
    }

    public static class a_2 {
        /** Start muted. */
        public boolean a;
    }
}
