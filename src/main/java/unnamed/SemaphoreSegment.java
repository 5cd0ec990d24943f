/*
 * Segment of SEGMENT_SIZE atomically updated slots, identified by the id passed to the base
 * Segment.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends Segment {
    public final AtomicReferenceArray slots = new AtomicReferenceArray(SemaphoreConstants.SEGMENT_SIZE);

    public SemaphoreSegment(long id, SemaphoreSegment semaphoreSegment, int i) {
        super(id, semaphoreSegment, i);
    }

    @Override
    public final int slotCount() {
        return SemaphoreConstants.SEGMENT_SIZE;
    }

    /**
     * Overwrites the slot with the CANCELLED marker whatever it held, ignoring the context, then
     * reports the cleanup through onSlotCleaned.
     */
    @Override
    public final void markSlot(int index, DispatchContext dispatchContext) {
        Symbol marker = SemaphoreConstants.CANCELLED;

        this.slots.set(index, marker);
        onSlotCleaned();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + "]";
    }
}
