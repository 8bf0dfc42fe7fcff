// Stand-in for the MediaDataSource that Glide's VideoDecoder builds over a ByteBuffer
// (an anonymous class in the library): reads come from a duplicate of the buffer, so its position is
// left alone.
package app.io;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

public final class ByteBufferMediaDataSource extends MediaDataSource {
    private final ByteBuffer buffer;

    public ByteBufferMediaDataSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int readAt(long position, byte[] bytes, int offset, int size) {
        if (position >= buffer.limit()) {
            return -1;
        }
        ByteBuffer source = buffer.duplicate();
        source.position((int) position);
        int count = Math.min(size, source.remaining());
        source.get(bytes, offset, count);
        return count;
    }

    @Override
    public long getSize() {
        return buffer.limit();
    }

    @Override
    public void close() {
    }
}
