package feed;

import java.util.List;

/** The "feed" object of a Blogger posts feed. */
public class Feed {
    public List<FeedEntry> entry;
}
