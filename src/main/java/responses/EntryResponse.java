package responses;

import feed.FeedEntry;

/** One post or page: {"entry":{...}}. */
public class EntryResponse {
    private FeedEntry entry;

    public FeedEntry getEntry() {
        return entry;
    }
}
