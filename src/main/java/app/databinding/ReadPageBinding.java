/*
 * Holds the reading page's views: the ReadView, a record button, seven ImageView parameters, a
 * drawable image, layouts and panels, a swipe layout and several plain and rich text views. Many
 * views are reachable under two field names, because the constructor assigns one parameter to a
 * pair of fields, for example iconFirst to both iconFirst and imgAutoPage. Changing a view through
 * one name changes it through the other too. There is no logic beyond these assignments.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mirilor.android.cn.widget.DrawableImageView;
import com.mirilor.android.cn.widget.RecordButton;
import com.mirilor.android.cn.widget.RichTextView;
import com.mirilor.android.cn.widget.RoundLinearLayout;
import com.mirilor.android.cn.widget.readView.ReadView;
import com.mirilor.android.cn.widget.vp2.SwipeControlLayout;

public abstract class ReadPageBinding extends ViewDataBinding {
    /**
     * Filled from the 23rd view parameter, even though it is the first field, so a subclass must
     * pass it after tailPanel.
     */
    public final ReadView readView;
    public final RecordButton recordButton;
    /**
     * iconFirst and imgAutoPage on the next line are the same ImageView, both taken from the
     * iconFirst parameter.
     */
    public final ImageView iconFirst;
    public final ImageView imgAutoPage;
    /**
     * iconSecond and imgBack hold the same view.
     */
    public final ImageView iconSecond;
    public final ImageView imgBack;
    /**
     * The only field fed by the iconThird parameter; no field is named iconThird.
     */
    public final ImageView imgCloseAutoPlay;
    /**
     * iconFourth and imgCloseTest hold the same view.
     */
    public final ImageView iconFourth;
    public final ImageView imgCloseTest;
    /**
     * iconFifth and imgAutoStatus hold the same view.
     */
    public final ImageView iconFifth;
    public final ImageView imgAutoStatus;
    /**
     * iconSixth has no twin; imgTestResult on the next line comes from the iconSeventh parameter,
     * not from iconSixth.
     */
    public final ImageView iconSixth;
    public final ImageView imgTestResult;
    /**
     * drawableImage and ivTestCanvas are one DrawableImageView under two names.
     */
    public final DrawableImageView drawableImage;
    public final DrawableImageView ivTestCanvas;
    /**
     * toolbarLayout and layoutAddBookshelf hold the same layout.
     */
    public final LinearLayoutCompat toolbarLayout;
    public final LinearLayoutCompat layoutAddBookshelf;
    /**
     * Comes from the contentLayout parameter and has no second name.
     */
    public final ConstraintLayout layoutAutoAction;
    public final LinearLayoutCompat sideLayout;
    /**
     * bottomLayout and layoutBookCatalog hold the same layout, as do moreLayout and
     * layoutBookSetting below.
     */
    public final LinearLayoutCompat bottomLayout;
    public final LinearLayoutCompat layoutBookCatalog;
    public final LinearLayoutCompat moreLayout;
    public final LinearLayoutCompat layoutBookSetting;
    /**
     * frameContainer and layoutBottomAction are the same FrameLayout.
     */
    public final FrameLayout frameContainer;
    public final FrameLayout layoutBottomAction;
    public final LinearLayoutCompat leftPanel;
    /**
     * Comes from the centerPanel parameter.
     */
    public final ConstraintLayout layoutPageAction;
    /**
     * rightPanel and layoutPlayMine hold the same layout, as do footerPanel and layoutPlayOriginal
     * below.
     */
    public final LinearLayoutCompat rightPanel;
    public final LinearLayoutCompat layoutPlayMine;
    public final LinearLayoutCompat footerPanel;
    public final LinearLayoutCompat layoutPlayOriginal;
    /**
     * Comes from the roundPanel parameter.
     */
    public final RoundLinearLayout layoutPopTest;
    public final LinearLayoutCompat extraPanel;
    public final LinearLayoutCompat tailPanel;
    public final SwipeControlLayout swipeLayout;
    public final TextView titleText;
    /**
     * subtitleText and tvPageMode are the same TextView, and pageText and tvRecordStatus below are
     * another shared pair.
     */
    public final TextView subtitleText;
    public final TextView tvPageMode;
    public final TextView pageText;
    public final TextView tvRecordStatus;
    public final RichTextView richText;
    /**
     * Comes from the richTextSecond parameter, while richText above keeps its own view.
     */
    public final RichTextView tvTestOriginal;
    public final TextView footerText;

    /**
     * Takes 30 views after the component and root; 13 of them fill two fields each, so 30
     * parameters fill 30 + 13 = 43 fields.
     */
    public ReadPageBinding(final Object _bindingComponent, final View _root,
        final RecordButton recordButton,
        final ImageView iconFirst,
        final ImageView iconSecond,
        final ImageView iconThird,
        final ImageView iconFourth,
        final ImageView iconFifth,
        final ImageView iconSixth,
        final ImageView iconSeventh,
        final DrawableImageView drawableImage,
        final LinearLayoutCompat toolbarLayout,
        final ConstraintLayout contentLayout,
        final LinearLayoutCompat sideLayout,
        final LinearLayoutCompat bottomLayout,
        final LinearLayoutCompat moreLayout,
        final FrameLayout frameContainer,
        final LinearLayoutCompat leftPanel,
        final ConstraintLayout centerPanel,
        final LinearLayoutCompat rightPanel,
        final LinearLayoutCompat footerPanel,
        final RoundLinearLayout roundPanel,
        final LinearLayoutCompat extraPanel,
        final LinearLayoutCompat tailPanel,
        final ReadView readView,
        final SwipeControlLayout swipeLayout,
        final TextView titleText,
        final TextView subtitleText,
        final TextView pageText,
        final RichTextView richText,
        final RichTextView richTextSecond,
        final TextView footerText) {
        // Passes 0 first, as the other bindings here do.
        super(0, _root, _bindingComponent);
        this.readView = readView;
        this.recordButton = recordButton;
        this.iconFirst = iconFirst;
        // Second name for the view just assigned; both fields refer to one object, so a change
        // made through either shows through the other.
        this.imgAutoPage = iconFirst;
        this.iconSecond = iconSecond;
        this.imgBack = iconSecond;
        this.imgCloseAutoPlay = iconThird;
        this.iconFourth = iconFourth;
        this.imgCloseTest = iconFourth;
        this.iconFifth = iconFifth;
        this.imgAutoStatus = iconFifth;
        this.iconSixth = iconSixth;
        // iconSeventh goes only to imgTestResult, so iconSixth and imgTestResult are different
        // views.
        this.imgTestResult = iconSeventh;
        this.drawableImage = drawableImage;
        this.ivTestCanvas = drawableImage;
        this.toolbarLayout = toolbarLayout;
        this.layoutAddBookshelf = toolbarLayout;
        this.layoutAutoAction = contentLayout;
        this.sideLayout = sideLayout;
        this.bottomLayout = bottomLayout;
        this.layoutBookCatalog = bottomLayout;
        this.moreLayout = moreLayout;
        this.layoutBookSetting = moreLayout;
        this.frameContainer = frameContainer;
        this.layoutBottomAction = frameContainer;
        this.leftPanel = leftPanel;
        this.layoutPageAction = centerPanel;
        this.rightPanel = rightPanel;
        this.layoutPlayMine = rightPanel;
        this.footerPanel = footerPanel;
        this.layoutPlayOriginal = footerPanel;
        this.layoutPopTest = roundPanel;
        this.extraPanel = extraPanel;
        this.tailPanel = tailPanel;
        this.swipeLayout = swipeLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tvPageMode = subtitleText;
        this.pageText = pageText;
        this.tvRecordStatus = pageText;
        this.richText = richText;
        this.tvTestOriginal = richTextSecond;
        this.footerText = footerText;
    }
}
