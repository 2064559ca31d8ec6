/*
 * Abstract binding holding seven views for a user info screen: two images, three layouts and two
 * text views. The fields are assigned in parameter order: image to avatarImage, the three layouts
 * to nameLayout, phoneLayout and schoolLayout, secondImage to arrowImage, and the texts to
 * nameText and phoneText.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class UserInfoBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView avatarImage;
    public final LinearLayout nameLayout;
    public final LinearLayout phoneLayout;
    public final LinearLayout schoolLayout;
    public final ImageView arrowImage;
    public final TextView nameText;
    public final TextView phoneText;

    public UserInfoBinding(Object _bindingComponent, View _root, ImageView image, LinearLayout firstLayout,
            LinearLayout secondLayout, LinearLayout thirdLayout, ImageView secondImage, TextView firstText,
            TextView secondText) {
        // Passes 0 as the first argument, like every other binding here.
        super(0, _root, _bindingComponent);
        this.avatarImage = image;
        this.nameLayout = firstLayout;
        this.phoneLayout = secondLayout;
        this.schoolLayout = thirdLayout;
        this.arrowImage = secondImage;
        this.nameText = firstText;
        this.phoneText = secondText;
    }

}
