/*
 * Abstract holder for four image views supplied by a subclass. It exposes the first three under
 * two field names each and the fourth only as imgBack.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

public abstract class QuadImageBaseBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView imageFirst;
    public final ImageView btnCameraPermission;
    public final ImageView imageSecond;
    public final ImageView btnMicPermission;
    public final ImageView imageThird;
    public final ImageView btnPhotoPermission;
    public final ImageView imgBack;

    public QuadImageBaseBinding(Object component, View root, ImageView imageFirst, ImageView imageSecond, ImageView imageThird, ImageView imageFourth) {
        super(0, root, component);
        // Each pair of fields refers to one view object, for example imageFirst and
        // btnCameraPermission. A listener or property set through either name therefore affects
        // the same view.
        this.imageFirst = imageFirst;
        this.btnCameraPermission = imageFirst;
        this.imageSecond = imageSecond;
        this.btnMicPermission = imageSecond;
        this.imageThird = imageThird;
        this.btnPhotoPermission = imageThird;
        this.imgBack = imageFourth;
    }
}
