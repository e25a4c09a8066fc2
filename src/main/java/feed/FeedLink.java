/*
 * One link of a feed entry, with its rel and href, both read-only.
 */
package feed;

public class FeedLink {
    private String rel;
    private String href;

    public String getRel() {
        return rel;
    }

    public String getHref() {
        return href;
    }
}
