package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Seven final view references, each set once by the constructor.
 */
public abstract class UserInfoBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView image;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final ImageView secondImage;
    public final TextView firstText;
    public final TextView secondText;

    /**
     * There are three LinearLayouts and two each of ImageView and TextView. Same-typed arguments
     * compile in any order, so the order must match the caller's.
     */
    public UserInfoBinding(Object _bindingComponent, View _root, ImageView image, LinearLayout firstLayout,
            LinearLayout secondLayout, LinearLayout thirdLayout, ImageView secondImage, TextView firstText,
            TextView secondText) {
        super(0, _root, _bindingComponent);
        this.image = image;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.secondImage = secondImage;
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
