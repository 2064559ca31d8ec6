/*
 * One class serves many Glide and ExoPlayer callback interfaces. The mode field picks the
 * behaviour in reset, handle and build, and every other method ignores it. The no-argument
 * constructor sets mode 26. parse reads the first line of the stream as an xs:dateTime value, and
 * transcode turns a GIF drawable into its bytes. The file-opener methods open and close file input
 * streams, and the logger methods forward to android.util.Log.
 */
package com.mirilor.android.cn.domain.ui.fragment.topic;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.util.Log;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.load.model.FileLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.StringLoader;
import com.bumptech.glide.load.model.UnitModelLoader;
import com.bumptech.glide.load.model.stream.UrlLoader;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.pool.FactoryPools;
import com.google.android.exoplayer2.source.CompositeSequenceableLoader;
import com.google.android.exoplayer2.source.CompositeSequenceableLoaderFactory;
import com.google.android.exoplayer2.source.SequenceableLoader;
import com.google.android.exoplayer2.upstream.CmcdConfiguration;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.util.Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.util.List;

public final class ModeDispatcher implements GlideExecutor.UncaughtThrowableStrategy, ModelLoaderFactory, FileLoader.FileOpener, ResourceTranscoder, FactoryPools.Resetter, CompositeSequenceableLoaderFactory, ParsingLoadable.Parser, CmcdConfiguration.RequestConfig, com.google.android.exoplayer2.util.Log.Logger {
    /**
     * Read on each call of reset, handle and build, so changing it after an instance is handed out
     * changes the behaviour of later calls.
     */
    public int mode;

    public ModeDispatcher() {
        this(26);
    }

    @Override // com.google.android.exoplayer2.source.CompositeSequenceableLoaderFactory
    public SequenceableLoader createCompositeSequenceableLoader(SequenceableLoader... sequenceableLoaderArr) {
        return new CompositeSequenceableLoader(sequenceableLoaderArr);
    }

    @Override // com.google.android.exoplayer2.upstream.ParsingLoadable.Parser
    public Object parse(Uri uri, InputStream inputStream) throws IOException {
        // Only the first line is read, and any later content in the stream is left unread. An
        // empty stream yields a null line, which is passed on as is.
        return Util.parseXsDateTime(new BufferedReader(new InputStreamReader(inputStream)).readLine());
    }

    @Override // com.bumptech.glide.util.pool.FactoryPools.Resetter
    public void reset(Object obj) {
        switch (this.mode) {
            // Mode 23 leaves the pooled object untouched. Every other mode treats the object as a
            // List and empties it before reuse, so a non-List object throws ClassCastException.
            case 23:
                return;
            default:
                ((List) obj).clear();
                return;
        }
    }

    @Override // com.bumptech.glide.load.resource.transcode.ResourceTranscoder
    public Resource transcode(Resource resource, Options options) {
        // The cast assumes the resource holds a GifDrawable. The drawable's buffer is turned into
        // a byte array for BytesResource.
        ByteBuffer byteBuffer = ((GifDrawable) resource.get()).getBuffer();
        return new BytesResource(ByteBufferUtil.toBytes(byteBuffer));
    }

    @Override
    public void teardown() {
    }

    @Override // com.bumptech.glide.load.engine.executor.GlideExecutor.UncaughtThrowableStrategy
    public void handle(Throwable throwable) {
        switch (this.mode) {
            // Mode 13 ignores the throwable. Other modes rethrow any non-null throwable wrapped in
            // a RuntimeException and ignore a null one.
            case 13:
                return;
            default:
                if (throwable != null) {
                    throw new RuntimeException("Request threw uncaught throwable", throwable);
                }
                return;
        }
    }

    @Override // com.bumptech.glide.load.model.ModelLoaderFactory
    public ModelLoader build(MultiModelLoaderFactory multiFactory) {
        // Modes 15, 16, 18 and 19 build specific loaders, and every other mode wraps the loader
        // registered for GlideUrl to InputStream. Modes 18 and 19 take the Uri loaders for
        // AssetFileDescriptor and InputStream respectively.
        switch (this.mode) {
            case 15:
                // The FileLoader gets this instance as its opener, so the open and close methods
                // below are what it calls.
                return new FileLoader(this);
            case 16:
                return UnitModelLoader.getInstance();
            case 18:
                // For example, mode 18 yields a StringLoader that reads through Uri into
                // AssetFileDescriptor. Mode 26 from the no-argument constructor falls to the
                // UrlLoader branch.
                return new StringLoader(multiFactory.build(Uri.class, AssetFileDescriptor.class));
            case 19:
                return new StringLoader(multiFactory.build(Uri.class, InputStream.class));
            default:
                return new UrlLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }
    }

    @Override // com.google.android.exoplayer2.util.Log.Logger
    public void d(String tag, String message) {
        Log.d(tag, message);
    }

    @Override // com.bumptech.glide.load.model.FileLoader.FileOpener
    public Object open(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    /**
     * There is no range check, so an unknown mode falls to each switch's default branch.
     */
    public ModeDispatcher(int mode) {
        this.mode = mode;
    }

    @Override
    public Class getDataClass() {
        // Matches open, which returns a FileInputStream.
        return InputStream.class;
    }

    @Override // com.bumptech.glide.load.model.FileLoader.FileOpener
    public void close(Object obj) throws IOException {
        ((InputStream) obj).close();
    }

    @Override // com.google.android.exoplayer2.util.Log.Logger
    public void i(String tag, String message) {
        Log.i(tag, message);
    }

    @Override // com.google.android.exoplayer2.util.Log.Logger
    public void w(String tag, String message) {
        Log.w(tag, message);
    }

    @Override // com.google.android.exoplayer2.util.Log.Logger
    public void e(String tag, String message) {
        Log.e(tag, message);
    }
}
