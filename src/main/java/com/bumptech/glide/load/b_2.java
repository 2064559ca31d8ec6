/*
 * Finds an image's type from a file descriptor. getTypeAndRewind rewinds the descriptor and reads
 * it through a buffered stream that borrows its buffer from the pool. It passes that stream to a
 * single parser, then releases the buffer and rewinds again, so the next parser also starts at
 * byte zero.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

public final class b_2 {
    public final ParcelFileDescriptorRewinder a;
    public final ArrayPool b;

    public b_2(ParcelFileDescriptorRewinder rewinder, ArrayPool pool) {
        this.a = rewinder;
        this.b = pool;
    }

    public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException {
        ParcelFileDescriptorRewinder rewinder = this.a;
        RecyclableBufferedInputStream bufferedStream = null;
        try {
            FileInputStream fileStream = new FileInputStream((rewinder.rewindAndGet()).getFileDescriptor());
            bufferedStream = new RecyclableBufferedInputStream(fileStream, this.b);
            return parser.getType(bufferedStream);
        } finally {
            if (bufferedStream != null) {
                bufferedStream.release();
            }
            // Runs even when getType throws, so the descriptor is back at its start for the next
            // parser or caller.
            rewinder.rewindAndGet();
        }
    }
}
