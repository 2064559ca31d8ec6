package com.bumptech.glide.load;

import com.bumptech.glide.load.data.m_2;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.z_2;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Type reader over a rewinder and an array pool. Each call builds a new stream from the descriptor
 * that rewinder.a() returns.
 */
public final class b_2 implements ImageHeaderParserUtils$TypeReader {
    public final m_2 a;
    public final ArrayPool b;

    public b_2(m_2 rewinder, ArrayPool pool) {
        this.a = rewinder;
        this.b = pool;
    }

    @Override
    public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException {
        m_2 rewinder = this.a;
        z_2 bufferedStream = null;
        try {
            FileInputStream fileStream = new FileInputStream((rewinder.a()).getFileDescriptor());
            bufferedStream = new z_2(fileStream, this.b);
            return parser.getType(bufferedStream);
        } finally {
            if (bufferedStream != null) {
                bufferedStream.b();
            }
            rewinder.a();
        }
    }
}
