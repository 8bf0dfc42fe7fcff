/*
 * Wraps a FileInputStream so reads stop after a fixed byte budget, returning -1 once remaining
 * reaches zero or the underlying stream ends.
 */
package app.config;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {
    public long remaining;
    public final InputStream stream;

    public LimitedInputStream(FileInputStream stream, long limit) {
        this.stream = stream;
        this.remaining = limit;
    }

    @Override
    public final void close() throws IOException {
        super.close();
        this.stream.close();
        // Zeroing remaining makes any later read return -1 without touching the closed stream.
        this.remaining = 0L;
    }
    @Override
    public final int read() throws IOException {
        long left = this.remaining;
        if (left <= 0) {
            return -1;
        }
        this.remaining = left - 1;
        return this.stream.read();
    }
    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        long left = this.remaining;
        if (left <= 0) {
            return -1;
        }
        // Clamping length to left keeps a read inside the limit; for example, limit 10 with a
        // 4096-byte request reads at most 10 bytes.
        int read = this.stream.read(buffer, offset, (int) Math.min(length, left));
        if (read == -1) {
            return -1;
        }
        this.remaining -= read;
        return read;
    }
}
