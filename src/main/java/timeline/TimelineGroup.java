/*
 * Holds a group's ordering key, weights and a growable list of TimelineItem references, and passes
 * the group to each item when it is updated or flushed. Adding skips duplicates and removing
 * shifts later entries left. update records a weight, notifies each listed item and then empties
 * the list, while flushItems notifies the items with a given item instead. reset restores defaults
 * so an instance can be reused, and groups compare by order.
 */
package timeline;

import java.util.Arrays;

/**
 * Raw Comparable, so compareTo casts its argument and expects another TimelineGroup.
 */
public class TimelineGroup implements Comparable {
    public static int defaultWeight = 1;
    public boolean active;
    public int depth = 0;
    public float[] values;
    public float weight;
    public float[] scratch;
    public int count = 0;
    public boolean updated;
    public int order = -1;
    public int pendingIndex = -1;
    public int type;
    public int mode = 0;
    /**
     * Starts with room for 16 references; only the first count slots are live.
     */
    public TimelineItem[] items = new TimelineItem[16];

    public TimelineGroup(int type) {
        this.values = new float[9];
        this.scratch = new float[9];
        this.updated = false;
        this.type = type;
    }

    public final void addItem(TimelineItem timelineItem) {
        // Matching is by identity, so adding an item already present does nothing.
        for (int i = 0; i < this.count; ++i) {
            if (this.items[i] != timelineItem) {
                continue;
            }
            return;
        }

        if (this.count >= this.items.length) {
            // For example, adding a 17th item to a full array of 16 copies it into one of 32.
            this.items = Arrays.copyOf(this.items, this.items.length * 2);
        }

        this.items[this.count++] = timelineItem;

    }

    public int compareTo(Object o) {
        // Negative when this group's order is smaller; for example, order 2 against 5 gives -3.
        return this.order - ((TimelineGroup)o).order;
    }

    public final void removeItem(TimelineItem timelineItem) {
        for (int i = 0; i < this.count; ++i) {
            if (this.items[i] != timelineItem) {
                continue;
            }
            int j = i;
            // Shifts later entries left one slot to keep their order, then shrinks count by one;
            // only the first match is removed.
            while (j < this.count - 1) {
                this.items[j] = this.items[j + 1];
                ++j;
            }
            --this.count;
            break;
        }

    }

    public void reset() {
        // Clears only the first count item slots and zeroes scratch; values is not touched here.
        this.type = 5;
        this.mode = 0;
        this.order = -1;
        this.pendingIndex = -1;
        this.weight = 0.0f;
        this.updated = false;
        for (int i = 0; i < this.count; ++i) {
            this.items[i] = null;
        }
        this.count = 0;
        this.depth = 0;
        this.active = false;
        Arrays.fill(this.scratch, 0.0f);
    }

    public void update(UpdateContext updateContext, float value) {
        this.weight = value;
        this.updated = true;
        // The loop bound is taken before notifying, so items added by a callback are not visited,
        // and count = 0 then drops them too.
        int i = this.count;
        this.pendingIndex = -1;
        for (int j = 0; j < i; ++j) {
            this.items[j].updateFromGroup(updateContext, this, false);
        }
        this.count = 0;
    }

    /**
     * Unlike update, this leaves weight and the updated flag alone and passes the given item
     * rather than this group.
     */
    public final void flushItems(UpdateContext updateContext, TimelineItem timelineItem) {
        for (int i = 0; i < this.count; ++i) {
            this.items[i].updateFromItem(updateContext, timelineItem, false);
        }
        this.count = 0;
    }

    public String toString() {
        return String.valueOf(this.order);
    }

}
