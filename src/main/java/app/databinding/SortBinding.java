/*
 * Holds a sort item's blank text view and rounded image, each under two field names:
 * rtvTopicContentText and sortText share tvSort, and rvTopicContentImg and blankImage share
 * imageBlank.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mirilor.android.cn.widget.RoundAngleImageView;
import com.mirilor.android.cn.widget.SortBlankTextView;

public abstract class SortBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;
    public final SortBlankTextView rtvTopicContentText;
    public final SortBlankTextView sortText;
    public final RoundAngleImageView rvTopicContentImg;
    public final RoundAngleImageView blankImage;

    /**
     * Takes exactly two views; a change made through either alias shows through the other.
     */
    public SortBinding(final Object _bindingComponent, final View _root, final SortBlankTextView tvSort,
        final RoundAngleImageView imageBlank) {
        super(0, _root, _bindingComponent);
        this.rtvTopicContentText = tvSort;
        this.sortText = tvSort;
        this.rvTopicContentImg = imageBlank;
        this.blankImage = imageBlank;
    }

}
