package timeline;

/** What a TimelineGroup's caller passes on to the items it updates. */
public interface UpdateContext {
}
