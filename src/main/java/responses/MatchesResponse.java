package responses;

import feed.Feed;

/** The posts feed: {"feed":{"entry":[...]}}. */
public class MatchesResponse {
    public Feed feed;
}
