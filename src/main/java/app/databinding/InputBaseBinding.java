/*
 * Keeps an input layout's edit field, back image, two LinearLayouts, a ConstraintLayout, a
 * RecyclerView and two TextViews as public final fields. These are set after the component and
 * root reach ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class InputBaseBinding extends ViewDataBinding {
    public final EditText inputText;
    public final ImageView imgBack;
    public final LinearLayout topLayout;
    public final ConstraintLayout layoutCouponGoods;
    public final LinearLayout layoutEditCode;
    public final RecyclerView itemList;
    public final TextView tvActiveGoods;
    public final TextView tvConfirmCode;

    /**
     * Mapping is by position: bottom becomes layoutCouponGoods, layout becomes layoutEditCode,
     * text becomes tvActiveGoods and hint becomes tvConfirmCode. The paired TextView and
     * LinearLayout parameters can be swapped without a compile error.
     */
    public InputBaseBinding(Object bindingComponent, View root, EditText input, ImageView image,
                            LinearLayout top, ConstraintLayout bottom, LinearLayout layout, RecyclerView list,
                            TextView text, TextView hint) {
        super(0, root, bindingComponent);
        this.inputText = input;
        this.imgBack = image;
        this.topLayout = top;
        this.layoutCouponGoods = bottom;
        this.layoutEditCode = layout;
        this.itemList = list;
        this.tvActiveGoods = text;
        this.tvConfirmCode = hint;
    }

}
