package feed;

import java.util.List;

/** One post or page of a Blogger JSON feed; Gson fills the fields by their JSON names. */
public class FeedEntry {
    public Text title;
    public Text updated;
    public Text content;
    public List<Category> category;
    public List<FeedLink> link;

    /** A Blogger value object: the text is held under "$t". */
    public static class Text {
        private String $t;

        public String get$t() {
            return $t;
        }
    }

    public static class Category {
        private String term;

        public String getTerm() {
            return term;
        }
    }
}
