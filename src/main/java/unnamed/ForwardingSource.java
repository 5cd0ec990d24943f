/*
 * Reads from an upstream source and copies every chunk it reads into a second buffered sink, so
 * the data is teed as it streams. The closed flag makes the end-of-stream close of the sink and
 * the failure callback each happen at most once. A read error or an unfinished close reports
 * onFailure; reaching the end of the stream closes the copy sink instead.
 */
package unnamed;

import java.io.IOException;

public final class ForwardingSource implements Source {
    public final BufferedSource source;
    public final BufferedSink sink;
    public final Callback callback;
    public boolean closed;

    public ForwardingSource(final BufferedSource source, final Callback callback, final BufferedSink sink) {
        this.source = source;
        this.callback = callback;
        this.sink = sink;
    }

    @Override
    public final long read(Buffer sink, final long byteCount) {
        try {
            long read;
            try {
                // never runs; keeps the checked catch below legal
                if (false) {
                    throw (IOException) null;
                }
                // Asks for up to byteCount bytes.
                read = ForwardingSource.this.source.read(sink, byteCount);
            } catch (IOException ex) {
                // An upstream error is reported to the callback only once, then rethrown to the
                // caller unchanged.
                if (!ForwardingSource.this.closed) {
                    ForwardingSource.this.closed = true;
                    ForwardingSource.this.callback.onFailure();
                }
                throw ex;
            }
            BufferedSink bufferedSink = ForwardingSource.this.sink;
            // At end of stream the copy sink is closed once, and -1 is passed on to the caller.
            if (read == -1L) {
                if (!ForwardingSource.this.closed) {
                    ForwardingSource.this.closed = true;
                    bufferedSink.close();
                }
                return -1L;
            }
            // The bytes just read sit at the tail of the caller's buffer. For example, if the size
            // is 100 after reading 30, bytes 70 to 99 are copied.
            sink.copyTo(bufferedSink.buffer, sink.size - read, read);
            // Pushes the copied bytes to the sink's downstream so they do not wait in its buffer.
            bufferedSink.emit();
            return read;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final TimeoutBase timeout() {
        return ForwardingSource.this.source.timeout();
    }

    @Override
    public final void close() throws IOException {
        if (!ForwardingSource.this.closed) {
            boolean discardQuietly = false;
            try {
                // never runs; keeps the checked catch below legal
                if (false) {
                    throw (IOException) null;
                }
                // Tries to drain whatever remains through this source, passing 100 as the limit.
                // If the drain does not succeed, the copy is incomplete, so the source is marked
                // closed and the failure is reported.
                discardQuietly = Util.discardQuietly(ForwardingSource.this, 100);
            } catch (IOException ex) {}
            if (!discardQuietly) {
                ForwardingSource.this.closed = true;
                ForwardingSource.this.callback.onFailure();
            }
        }
        // The upstream is closed on every path, even after a failed drain.
        ForwardingSource.this.source.close();
    }
    
    /**
     * Rethrows any throwable, checked ones included, without declaring it, by relying on an
     * unchecked generic cast.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T) t;
    }
}
