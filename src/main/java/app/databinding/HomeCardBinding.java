/*
 * Holds a home card's views as final fields: a text view stored as btnPay, a plain cover image, a
 * rounded background image, a badge image and four text views. The constructor is the only place
 * they are set, in the order a subclass passes them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mirilor.android.cn.widget.RoundAngleImageView;

public abstract class HomeCardBinding extends ViewDataBinding {
    public final TextView btnPay;
    public final ImageView coverImage;
    public final RoundAngleImageView roundImage;
    public final ImageView badgeImage;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;

    /**
     * tvHomeCardTitle lands in btnPay and imgHomeCardLevel in badgeImage; the four numbered texts
     * map in order to firstText through fourthText.
     */
    public HomeCardBinding(final Object _bindingComponent, final View _root, final TextView tvHomeCardTitle,
        final ImageView imgHomeCard, final RoundAngleImageView imgHomeCardBg, final ImageView imgHomeCardLevel,
        final TextView tvHomeCardText1, final TextView tvHomeCardText2, final TextView tvHomeCardText3,
        final TextView tvHomeCardText4) {
        super(0, _root, _bindingComponent);
        this.btnPay = tvHomeCardTitle;
        this.coverImage = imgHomeCard;
        this.roundImage = imgHomeCardBg;
        this.badgeImage = imgHomeCardLevel;
        this.firstText = tvHomeCardText1;
        this.secondText = tvHomeCardText2;
        this.thirdText = tvHomeCardText3;
        this.fourthText = tvHomeCardText4;
    }
}
