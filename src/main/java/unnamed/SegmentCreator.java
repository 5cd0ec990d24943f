/*
 * Function object that builds a ChannelSegment from an id and the previous segment, passing on
 * that segment's e field.
 */
package unnamed;

import java.util.Objects;

public final class SegmentCreator extends FunctionReferenceBase implements BinaryFunction {
    public static final SegmentCreator instance;

    static {
        instance = new SegmentCreator(2, ChannelSegmentHolder.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);
    }

    @Override
    public final Object invoke(final Object id, final Object previous) {
        // Only the long value of the boxed id is used; a null previous segment, or one whose e is
        // null, throws NullPointerException.
        return new ChannelSegment(((Number)id).longValue(), (ChannelSegment)previous, Objects.requireNonNull(((ChannelSegment)previous).e), 0);
    }

    public SegmentCreator(final int arity, final Class owner, final String name, final String signature, final int flags) {
        super(arity, owner, name, signature, flags);
    }
}
