package unnamed;

public final class ChunkedSource extends AbstractSource {
    public boolean exhausted;

    public ChunkedSource(Connection connection) {
        super(connection);
    }

    /**
     * Reads at most byteCount bytes, capped at 8192. At end of stream it marks the source
     * exhausted and calls finish once; later reads return -1. A read after close logs and returns
     * 0.
     */
    @Override
    public final long read(Buffer buffer, long byteCount) {
        buffer.getClass();

        if (this.closed) {
            Logger.error("closed");
            return 0L;
        }

        if (this.exhausted) {
            return -1L;
        } else {
            long read = super.read(buffer, Math.min(byteCount, 8192L));

            if (read == -1L) {
                this.exhausted = true;

                finish();

                return -1L;
            }
            return read;
        }
    }

    /**
     * finish runs here only when read has not already reached the end, so it runs once.
     */
    @Override
    public final void close() {
        if (!this.closed) {
            if (!this.exhausted) {
                finish();
            }
            this.closed = true;
            return;
        }
    }
}
