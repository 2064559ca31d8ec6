/*
 * Chooses once, at class load, a ViewUtilsApi29 on API 29 and higher or a j0_2 below that. Its
 * static helpers go through that one shared instance. It also builds the translationAlpha
 * property, which uses ViewProperty type 5.
 */
package androidx.transition;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewUtils {
    public static final j0_2 impl;
    public static final ViewProperty translationAlphaProperty;

    static {
        j0_2 viewUtilsImpl;
        if (Build.VERSION.SDK_INT >= 29) {
            viewUtilsImpl = new ViewUtilsApi29();
        } else {
            viewUtilsImpl = new j0_2();
        }
        impl = viewUtilsImpl;
        translationAlphaProperty = new ViewProperty(Float.class, "translationAlpha", 5);
        new ViewProperty(Rect.class, "clipBounds", 6);
    }

    public static void setBounds(View view, int i, int i2, int i3, int i4) {
        impl.H1(view, i, i2, i3, i4);
    }

    public static void setTransitionAlpha(View view, int i) {
        impl.v1(view, i);
    }
}
