package com.google.android.exoplayer2.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The photo viewer's image loader, one kind per call site; each loads the url with Glide. */
public final class y_2 implements Function3<Context, String, ImageView, Unit> {
    public final int kind;

    public y_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
        return Unit.INSTANCE;
    }
}
