/*
 * Base activity that inflates a data-binding layout, optionally pads it under the status bar, lays
 * a full-screen overlay over it and then calls initView, initData and initListener in that order.
 * Bars are made edge-to-edge in onCreate and again whenever the window regains focus. A loading
 * dialog held statically in AppState is shown through collectState and dismissed through
 * dismissLoadingDialog or onDestroy. Views wired with setDebouncedClick share one lastClickTime.
 */
package com.mirilor.android.cn.base;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.databinding.ViewDataBinding;

import com.mirilor.android.cn.domain.ui.activity.AnswerCardActivity;
import com.mirilor.ext.permission.PermissionHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

/**
 * BaseBindingActivity
 * <br/>
 * 基础界面模板/基础 View 框架
 */
public abstract class BaseBindingActivity<VB extends ViewDataBinding> extends AppCompatActivity implements KoinComponent {
    public VB binding;
    /**
     * Shared by every view wired through setDebouncedClick with this activity; it starts at 0, so
     * the first click always passes.
     */
    public long lastClickTime;

    /**
     * Null before onCreate; it has no background until updateOverlayColor sets one.
     */
    public FrameLayout overlayContainer;

    private final Lazy permissionHelper = LazyKt.lazy(new BaseDbActivityPermissionHelper(this));


    /**
     * The window is fixed at 500 ms, and variant 0 makes the listener cast its owner back to
     * BaseBindingActivity.
     */
    public static void setDebouncedClick(BaseBindingActivity baseBindingActivity, View view, Function1<? super View, Unit> function1) {
        long j = 500;
        view.setOnClickListener(new DebouncedClickListener(baseBindingActivity, j, function1, view, 0));
    }

    /**
     * ViewStateCollector calls this when a LoadingState with isLoading true reaches an activity.
     */
    public static void collectState(BaseMviActivity baseMviActivity) {
        kotlin.reflect.AppState.showLoadingDialog(baseMviActivity);
    }

    /**
     * Dismisses only a showing dialog and, unlike onDestroy, leaves the AppState dialog and owner
     * references in place.
     */
    public final void dismissLoadingDialog() {
        Dialog loadingDialog = kotlin.reflect.AppState.loadingDialog;
        if (loadingDialog != null) {
            if (!loadingDialog.isShowing()) {
                loadingDialog = null;
            }
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Retrieves the initialized data binding.
     *
     * @return The binding object.
     * @throws UninitializedPropertyAccessException if the binding object has not been initialized yet.
     */
    public final VB getBinding() {
        VB dataBinding = this.binding;
        if (dataBinding != null) {
            return dataBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mDataBind");
        throw null;
    }

    public abstract int getLayoutId();

    public final PermissionHelper getPermissionHelper() {
        return (PermissionHelper) this.permissionHelper.getValue();
    }

    public abstract void initData();

    public abstract void initListener();

    public abstract void initView();

    public final void setImmersiveBars() {
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        // The compat controller picks its implementation by API level: 30 and above, 26 to 29, or older.
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decorView);
        // Masking uiMode with 48 keeps the night-mode bits, and 32 means night, so dark status-bar
        // icons are asked for in every mode but night; getResources here goes through the override
        // below.
        controller.setAppearanceLightStatusBars((getResources().getConfiguration().uiMode & 48) != 32);
        if (Build.VERSION.SDK_INT >= 30) {
            controller.hide(WindowInsets.Type.navigationBars());
        }
        // Content now draws behind the bars, which is why onCreate pads the root by the status-bar
        // height; colour 0 makes the navigation bar transparent.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setNavigationBarColor(0);
    }

    // Tints the full-screen overlay with a fixed-intensity filter color.
    public final void updateOverlayColor() {
        // The fraction is fixed at 30 / 80 = 0.375, so after truncation alpha is 67, red 128 (200
        // - 190 × 0.375 = 128.75), green 116 and blue 37. Before onCreate the overlay is null and
        // nothing changes.
        View view = this.overlayContainer;
        if (view != null) {
            float fraction = 30 / 80.0f;
            float maxAlpha = 180;
            float maxBlue = 60;
            view.setBackgroundColor(Color.argb((int) (fraction * maxAlpha), (int) (200 - 190 * fraction),
                    (int) (maxAlpha - 170 * fraction), (int) (maxBlue - fraction * maxBlue)));
        }
    }

    public final void navigateTo(Class activity) {
        startActivity(new Intent(this, activity));
    }

    @Override
    public void onCreate(Bundle bundle) {
        ViewGroup viewGroup;
        super.onCreate(bundle);
        int layoutId = getLayoutId();
        // setContentView inflates the layout, then the binding is built from the views already
        // placed under android.R.id.content, starting at child 0.
        setContentView(layoutId);
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        VB dataBinding = androidx.databinding.DataBindingUtil.bindToAddedViews(null, rootView, 0, layoutId);
        Intrinsics.checkNotNullExpressionValue(dataBinding, "setContentView(...)");
        this.binding = dataBinding;

        // When the binding's f is a ViewGroup, only its top padding becomes the status-bar height;
        // the other three paddings are kept.
        if (needsStatusBarPadding()) {
            int topPadding = kotlin.reflect.AppState.statusBarHeight();
            View rootView2 = getBinding().f;
            if (rootView2 instanceof ViewGroup) {
                viewGroup = (ViewGroup) rootView2;
            } else {
                viewGroup = null;
            }
            if (viewGroup != null) {
                viewGroup.setPadding(getBinding().f.getPaddingLeft(), topPadding, getBinding().f.getPaddingRight(), getBinding().f.getPaddingBottom());
            }
        }

        // Added after the content, so it draws above it across the whole content area.
        overlayContainer = new FrameLayout(this);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;

        getWindow().addContentView(overlayContainer, params);

        setImmersiveBars();
        initView();
        initData();
        initListener();
    }

    /**
     * Subclasses may override this; by default every activity except AnswerCardActivity gets the
     * padding.
     */
    public boolean needsStatusBarPadding() {
        return !(this instanceof AnswerCardActivity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog shown by another activity is left alone. Otherwise the dialog is dismissed only
        // if showing, but both static references are cleared either way.
        Dialog loadingDialog = kotlin.reflect.AppState.loadingDialog;
        if (loadingDialog != null && kotlin.reflect.AppState.loadingDialogOwner != this) {
            return;
        }
        if (loadingDialog != null) {
            if (!loadingDialog.isShowing()) {
                loadingDialog = null;
            }
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
        kotlin.reflect.AppState.loadingDialog = null;
        kotlin.reflect.AppState.loadingDialogOwner = null;
    }

    @Override // org.koin.core.component.KoinComponent
    public final org.koin.core.Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }


    @Override
    public final Resources getResources() {
        // Every call pushes a default Configuration into the activity's resources before returning
        // them, so settings such as font scale go back to 1 on each access, including the calls
        // made in setImmersiveBars.
        Resources resources = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        // Only gaining focus counts, so bar settings are reapplied each time a dialog or other
        // window gives focus back.
        if (z) {
            setImmersiveBars();
        }
    }

    public final void showToast(Object msg) {
        String text;
        // A null message, or one whose toString returns null, shows the text null; duration 0 is
        // Toast.LENGTH_SHORT.
        if (msg == null || (text = msg.toString()) == null) {
            text = "null";
        }
        Toast.makeText(this, text, 0).show();
    }
}
