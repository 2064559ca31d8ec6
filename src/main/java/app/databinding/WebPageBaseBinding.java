/*
 * Holds a back ImageView, a title TextView and a MyWebView as public final fields, assigned in
 * argument order after the component and root reach ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mirilor.android.cn.widget.MyWebView;

public abstract class WebPageBaseBinding extends ViewDataBinding {
    public final ImageView backImage;
    public final TextView titleText;
    public final MyWebView webView;

    public WebPageBaseBinding(Object bindingComponent, View root, ImageView image,
                              TextView text, MyWebView view) {
        super(0, root, bindingComponent);
        this.backImage = image;
        this.titleText = text;
        this.webView = view;
    }

}
