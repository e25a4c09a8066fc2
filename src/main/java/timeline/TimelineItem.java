package timeline;

/** An item that a TimelineGroup updates; the group's caller hands these in. */
public interface TimelineItem {
    void updateFromGroup(UpdateContext updateContext, TimelineGroup group, boolean b);

    void updateFromItem(UpdateContext updateContext, TimelineItem item, boolean b);
}
