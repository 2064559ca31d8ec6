/*
 * Static helpers that try a list of header parsers in order and return the first answer that is
 * not the "unknown" value, which is -1 for orientation and ImageType.UNKNOWN for type. The source
 * is a stream, a ByteBuffer, or a file descriptor wrapped in b_2 or c_2. Between attempts the
 * stream is reset to its mark, the buffer rewound or the descriptor rewound, so each parser sees
 * the data from its start. A null source or an empty parser list returns the unknown value without
 * calling any parser.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public abstract class d_2 {
    /**
     * A null stream yields -1 without calling any parser. Streams without mark support are wrapped
     * in RecyclableBufferedInputStream first, because every parser ends with reset().
     */
    public static int a(ArrayPool pool, InputStream inputStream, List list) throws IOException {
        InputStream inputStream2;
        if (inputStream == null) {
            return -1;
        }
        if (inputStream.markSupported()) {
            inputStream2 = inputStream;
        } else {
            inputStream2 = new RecyclableBufferedInputStream(inputStream, pool);
        }
        // Let the parsers read up to 5 MB before the stream is reset.
        inputStream2.mark(5242880);
        // Type 1 tells c_2 to treat the object as a markable stream and reset it after each
        // parser.
        return b(list, new c_2(inputStream2, pool, 1));
    }

    /**
     * Stops at the first parser that returns something other than -1. For example, parsers
     * answering -1 and then 6 give 6, and a third parser is never called.
     */
    public static int b(List list, c_2 orientationReader) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) list.get(i);
            int orientationAndRewind = orientationReader.getOrientationAndRewind(imageHeaderParser);
            if (orientationAndRewind != -1) {
                return orientationAndRewind;
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType c(ArrayPool pool, InputStream inputStream, List list) throws IOException {
        InputStream inputStream2;
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (inputStream.markSupported()) {
            inputStream2 = inputStream;
        } else {
            inputStream2 = new RecyclableBufferedInputStream(inputStream, pool);
        }
        // Uses the same 5242880-byte mark limit as a, so each reset in the loop stays valid as
        // long as a parser reads no further than that.
        inputStream2.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) list.get(i);
            try {
                ImageHeaderParser.ImageType type = imageHeaderParser.getType(inputStream2);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // Runs on the returning iteration too, so even when a type is found the stream is
                // left at its mark for the caller.
                inputStream2.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * File-descriptor counterpart of c. b_2 does all the rewinding and buffering, so this loop
     * only compares results.
     */
    public static ImageHeaderParser.ImageType e(List imageHeaderParsers, b_2 typeReader) throws IOException {
        int size = imageHeaderParsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) imageHeaderParsers.get(i);
            ImageHeaderParser.ImageType type = typeReader.getTypeAndRewind(imageHeaderParser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType d(List imageHeaderParsers, ByteBuffer byteBuffer) throws IOException {
        // A null buffer gives UNKNOWN without calling any parser.
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = imageHeaderParsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) imageHeaderParsers.get(i);
            try {
                ImageHeaderParser.ImageType type = imageHeaderParser.getType(byteBuffer);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // Also rewinds on the iteration that returns, so the caller gets the buffer back
                // at position zero.
                com.bumptech.glide.util.ByteBufferUtil.rewind(byteBuffer);
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
