/*
 * Holds two zoomable image views as final fields, firstImage from the imageNonNull parameter and
 * secondImage from imageSecond, set once by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mirilor.android.cn.widget.ZoomableImageView;

public abstract class ZoomImageBinding extends ViewDataBinding {
    public final ZoomableImageView firstImage;
    public final ZoomableImageView secondImage;

    public ZoomImageBinding(final Object _bindingComponent, final View _root,
        final ZoomableImageView imageNonNull, final ZoomableImageView imageSecond) {
        super(0, _root, _bindingComponent);
        this.firstImage = imageNonNull;
        this.secondImage = imageSecond;
    }
}
