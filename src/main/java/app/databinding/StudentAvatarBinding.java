/*
 * Declares five views of one layout as final fields: three SquareLayout instances, an ImageView
 * and a TextView. A subclass passes them in order, and the constructor stores each one after the
 * ViewDataBinding super call.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mirilor.android.cn.widget.SquareLayout;

public abstract class StudentAvatarBinding extends ViewDataBinding {
    @NonNull
    public final SquareLayout avatar1;
    @NonNull
    public final SquareLayout avatar2;
    @NonNull
    public final SquareLayout avatar3;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final TextView tvStudentSaveNext;

    /**
     * avatar1 to avatar3 share one type, so their order here is the only thing keeping each field
     * on its own view.
     */
    public StudentAvatarBinding(Object _bindingComponent, View _root
        , com.mirilor.android.cn.widget.SquareLayout avatar1
        , com.mirilor.android.cn.widget.SquareLayout avatar2
        , com.mirilor.android.cn.widget.SquareLayout avatar3
        , android.widget.ImageView imgBack
        , android.widget.TextView tvStudentSaveNext
    ) {
        super(0, _root, _bindingComponent);
        this.avatar1 = avatar1;
        this.avatar2 = avatar2;
        this.avatar3 = avatar3;
        this.imgBack = imgBack;
        this.tvStudentSaveNext = tvStudentSaveNext;
    }
}
