/*
 * Base for full-screen popups that inflate a data-binding layout, pad it by the system-bar insets
 * and slide it in from the right edge. The constructor inflates the layout, wraps it in a
 * focusable match-parent PopupWindow and resolves its binding. show then turns the host activity
 * window edge-to-edge, displays the popup, starts the slide-in and calls onBind followed by the
 * optional onShow callback. hideWithAnimation slides the content out before dismissing. Debounced
 * clicks of one popup share lastClickTime.
 */
package com.mirilor.android.cn.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.mirilor.android.cn.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 全屏弹窗基类，从右侧滑入/滑出，并绑定布局的 DataBinding。
 */
public abstract class BasePopup {
    public final ViewDataBinding binding;
    public final View contentView;
    public final PopupWindow popupWindow;
    public final Function0 onShow;
    public long lastClickTime;

    /**
     * Called on every show, after the slide-in has started, so the bound data is refreshed each
     * time the popup opens.
     */
    public abstract void onBind(ViewDataBinding binding);

    public static void setDebouncedClick(BasePopup basePopup, View view, Function1<? super View, Unit> function1) {
        long j = 500;
        view.setOnClickListener(new DebouncedClickListener(basePopup, j, function1, view, 2));
    }

    /**
     * Uses the content view's window token; if the input service is not an InputMethodManager,
     * nothing happens.
     */
    public final void hideSoftInput() {
        View v = this.contentView;
        Object systemService = v.getContext().getSystemService("input_method");
        InputMethodManager inputMethodManager = null;
        if (systemService instanceof InputMethodManager) {
            inputMethodManager = (InputMethodManager) systemService;
        }
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public final void hideWithAnimation() {
        if (this.popupWindow.isShowing()) {
            // Slides the content right by its own width in 200 ms and dismisses the window only
            // when the animation ends; a popup that is not showing is left untouched.
            this.contentView.animate().translationX(this.contentView.getWidth()).setDuration(200).setInterpolator(new AccelerateInterpolator()).withEndAction(this.popupWindow::dismiss).start();
        }
    }

    public final void show(View anchorView) {
        Context context = anchorView.getContext();
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        // Without an Activity context nothing is shown, and neither onBind nor onShow runs.
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();

        View decorView = window.getDecorView();
        z2.a.h("getDecorView(...)", decorView);

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which the transparent bar
        // colours below need in order to apply; these settings stay on the activity window after
        // the popup closes.
        window.addFlags(Integer.MIN_VALUE);

        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        window.setNavigationBarColor(android.graphics.Color.TRANSPARENT);

        WindowCompat.setDecorFitsSystemWindows(window, false);

        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decorView);

        controller.setAppearanceLightStatusBars(true);
        controller.setAppearanceLightNavigationBars(true);

        // Gravity 80 is BOTTOM; with a match-parent size the popup fills the window.
        this.popupWindow.showAtLocation(decorView, 80, 0, 0);

        // The start offset is the full screen width, so the content begins off-screen to the right
        // and decelerates to 0 over 200 ms.
        this.contentView.setTranslationX(this.contentView.getContext().getResources().getDisplayMetrics().widthPixels);

        this.contentView.animate().translationX(0.0f).setDuration(200).setInterpolator(new DecelerateInterpolator()).start();

        onBind(this.binding);
        Function0 onShow = this.onShow;
        if (onShow != null) {
            onShow.invoke();
        }
    }

    public BasePopup(int layoutId, Context context, Function0 function0) {
        z2.a.i("context", context);
        this.onShow = function0;
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        z2.a.h("inflate(...)", view);
        this.contentView = view;

        view.setFitsSystemWindows(false);

        // The content is padded by the system bars, since the popup draws behind them.
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });


        // A width and height of -1 mean MATCH_PARENT, and the window takes focus while shown.
        PopupWindow popupWindow = new PopupWindow(view, -1, -1, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.popupWindow = popupWindow;
        DataBinderMapperImpl mapperImpl = androidx.databinding.DataBindingUtil.sMapper;
        boolean bindingFlag = ViewDataBinding.y;
        // A binding already attached to the view under R.id.dataBinding is reused. Otherwise the
        // view's String tag is mapped to a layout id and a new binding is created; a missing tag
        // or an unknown layout (id 0) throws IllegalArgumentException.
        ViewDataBinding bind = (ViewDataBinding) view.getTag(R.id.dataBinding);
        if (bind == null) {
            Object tag = view.getTag();
            if (!(tag instanceof String)) {
                throw new IllegalArgumentException("View is not a binding layout");
            }
            String str = (String) tag;
            MergedDataBinderMapper mapper = androidx.databinding.DataBindingUtil.sMapper;
            int bindingLayoutId = mapper.getLayoutId(str);
            if (bindingLayoutId == 0) {
                throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
            }
            bind = mapper.getDataBinder(null, view, bindingLayoutId);
        }
        z2.a.f(bind);
        this.binding = bind;
    }
}
