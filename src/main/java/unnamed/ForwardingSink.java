/*
 * Wraps a connection's sink so writes and flushes pass straight through until the first close.
 * That close releases the wrapped timeout and sets the owning connection's state to 3.
 */
package unnamed;

public final class ForwardingSink implements Sink {
    public boolean closed;
    public final Connection owner;
    public final Timeout timeout;

    public ForwardingSink(Connection connection) {
        this.owner = connection;
        // The forwarding timeout delegates to the connection sink's own timeout until close swaps
        // that delegate out.
        this.timeout = new Timeout(connection.sink.timeout());
    }

    @Override
    public final void write(Buffer buffer, long byteCount) {
        if (!this.closed) {
            Util.checkOffsetAndCount(buffer.size, 0, byteCount);
            this.owner.sink.write(buffer, byteCount);
            return;
        }
        Logger.fail("closed");
    }

    @Override
    public final void close() {
        // Later close calls do nothing, so the timeout reset and state change happen only once.
        if (!this.closed) {
            this.closed = true;
            // Detach the wrapped timeout before handing the connection to the next state
            Timeout forwardingTimeout = this.timeout;
            TimeoutBase oldDelegate = forwardingTimeout.delegate;
            forwardingTimeout.delegate = TimeoutBase.NONE;
            oldDelegate.clearDeadline();
            oldDelegate.clearTimeout();
            this.owner.state = 3;
        }
    }

    @Override
    public final TimeoutBase timeout() {
        return this.timeout;
    }

    @Override
    public final void flush() {
        if (!this.closed) {
            this.owner.sink.flush();
        }
    }
}
