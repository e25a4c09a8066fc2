// Stand-in for the Google Mobile Ads request (y3.bm): an empty request built from am.
package y3;

public class bm {
    public bm(am builder) {
    }
}
