/*
 * Exposes a BackingStateFlow only through the StateFlow, fusible-flow and marker interfaces,
 * forwarding collect and getValue to it.
 */
package unnamed;

public final class StateFlowWrapper implements StateFlow, FusibleFlow, FlowMarker {
    public final StateFlow delegate;

    public StateFlowWrapper(BackingStateFlow source) {
        this.delegate = source;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        return delegate.collect(flowCollector, continuation);
    }

    @Override
    public final FusibleFlow fuse(DispatchContext coroutineContext, int capacity, BufferOverflow bufferOverflow) {
        // Returns this for capacity 0, 1 or -2 with DROP_OLDEST, or 0 or -3 with SUSPEND; anything
        // else, such as 64 with SUSPEND, is wrapped in a ChannelFlowImpl.
        if (((capacity < 0 || capacity >= 2) && capacity != -2 || bufferOverflow != BufferOverflow.DROP_OLDEST) && ((capacity != 0 && capacity != -3) || bufferOverflow != BufferOverflow.SUSPEND)) {
            return new ChannelFlowImpl(this, coroutineContext, capacity, bufferOverflow);
        }
        return this;
    }

    @Override
    public final Object getValue() {
        return delegate.getValue();
    }
}
