/*
 * Stops the detail page's banner from looping once the content is scrolled well down, and turns
 * looping back on near the top.
 */
package com.mirilor.android.cn.domain.ui.fragment;

import android.view.View;

import app.databinding.UserBookDetailBinding;

import checks.NullChecks;

import com.mirilor.android.cn.base.BaseDbFragment;

public final class BookDetailScrollListener implements View.OnScrollChangeListener {
    public final BookDetailFragment fragment;

    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        int i5 = BookDetailFragment.NO_RESULT_CODE;
        BaseDbFragment baseDbFragment = this.fragment;
        NullChecks.checkNotNullParameter("this$0", baseDbFragment);
        // i2 is the new vertical scroll offset. Between 11 and 400 neither branch runs, so the
        // current looping state is kept. Example: scrolling to 500 stops looping, scrolling back
        // to 200 keeps it stopped, and only reaching 10 or less restarts it.
        if (i2 > 400) {
            ((UserBookDetailBinding) baseDbFragment.getDataBinding()).banner.setEnableLooping(false);
        }
        if (i2 <= 10) {
            ((UserBookDetailBinding) baseDbFragment.getDataBinding()).banner.setEnableLooping(true);
        }
    }

    public BookDetailScrollListener(BookDetailFragment bookDetailFragment) {
        this.fragment = bookDetailFragment;
    }
}
