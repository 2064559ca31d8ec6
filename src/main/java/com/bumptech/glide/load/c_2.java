/*
 * Reads the orientation that one parser reports from one of three kinds of image source, chosen by
 * the int given to the constructor. After each parser it puts the source back at its start, so one
 * instance can be offered to several parsers in turn. A ByteBuffer is rewound, a markable stream
 * is reset to its mark, and a file descriptor is rewound on both sides of a buffered read whose
 * pooled buffer is then released.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class c_2 {
    /**
     * Picks the branch in getOrientationAndRewind and must match the runtime type of c, or the
     * cast there throws ClassCastException: 0 needs a ByteBuffer, 1 a markable InputStream, any
     * other value a ParcelFileDescriptorRewinder.
     */
    public final int a;
    public final Object c;
    public final ArrayPool b;

    public c_2(Object data, ArrayPool pool, int type) {
        this.a = type;
        this.c = data;
        this.b = pool;
    }

    public int getOrientationAndRewind(ImageHeaderParser parser) throws IOException {
        // 0: ByteBuffer source, 1: markable InputStream source, otherwise a file descriptor rewinder
        switch (this.a) {
            case 0:
                try {
                    int result0;
                    result0 = parser.getOrientation((ByteBuffer) this.c, this.b);
                    return result0;
                } finally {
                    // Rewinding in finally restores the buffer position even when the parser
                    // throws, and also after a successful read.
                    com.bumptech.glide.util.ByteBufferUtil.rewind((ByteBuffer) this.c);
                }
            case 1:
                try {
                    int result1;
                    result1 = parser.getOrientation((InputStream) this.c, this.b);
                    return result1;
                } finally {
                    ((InputStream) this.c).reset();
                }
            default:
                ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder) this.c;
                RecyclableBufferedInputStream bufferedStream = null;
                try {
                    // The descriptor is rewound before reading, so a parser never starts partway
                    // through the file.
                    FileInputStream fileStream = new FileInputStream((rewinder.rewindAndGet()).getFileDescriptor());
                    bufferedStream = new RecyclableBufferedInputStream(fileStream, this.b);
                    return parser.getOrientation(bufferedStream, this.b);
                } finally {
                    if (bufferedStream != null) {
                        // Returns the pooled byte array to b; the stream is not used again after
                        // this.
                        bufferedStream.release();
                    }
                    rewinder.rewindAndGet();
                }
        }
    }
}
