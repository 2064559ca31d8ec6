/*
 * Abstract binding with three image views for an image item. fbAdd and imgRemove are plain
 * ImageViews and fbImg is a RoundAngleImageView, assigned in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import com.mirilor.android.cn.widget.RoundAngleImageView;

public abstract class ImageItemBinding extends androidx.databinding.ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;
    public final ImageView fbAdd;
    public final RoundAngleImageView fbImg;
    public final ImageView imgRemove;

    static {
        // Equals the 0 that the constructor passes to the superclass.
        LOCAL_FIELD_COUNT = 0;
    }

    public ImageItemBinding(Object _bindingComponent, View _root, ImageView image, RoundAngleImageView roundImage,
            ImageView secondImage) {
        super(0, _root, _bindingComponent);
        this.fbAdd = image;
        this.fbImg = roundImage;
        this.imgRemove = secondImage;
    }

}
