/*
 * Holds the image, root frame and rich-text content views of a match-question item as final
 * fields, each set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.mirilor.android.cn.widget.RichTextView;
import com.mirilor.android.cn.widget.RoundAngleImageView;

public abstract class MatchQuestionBinding extends androidx.databinding.ViewDataBinding {
	public static final int DEFAULT_VALUE;
	public final RoundAngleImageView ivMatchQuestionImg;
	public final FrameLayout layoutItem;
	public final RichTextView tvMatchQuestionContent;

	static {
		// DEFAULT_VALUE is assigned in the static block rather than at its declaration, and it is
		// always 0.
		DEFAULT_VALUE = 0;
	}

	/**
	 * rootFrame is stored as layoutItem, and MatchQuestionBindingImpl passes the root view in this
	 * position.
	 */
	public MatchQuestionBinding(Object bindingComponent, View root, RoundAngleImageView matchQuestionImage, FrameLayout rootFrame,
			RichTextView matchContentText) {
		super(0, root, bindingComponent);
		this.ivMatchQuestionImg = matchQuestionImage;
		this.layoutItem = rootFrame;
		this.tvMatchQuestionContent = matchContentText;
	}
}
