/*
 * Holds the five views of a resource list item as public final fields, filled once by the
 * constructor. ResourceItemBindingImpl supplies them from its inflated layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ResourceItemBinding extends androidx.databinding.ViewDataBinding {
	public static final int DEFAULT_VALUE;
	public final ImageView bookStatusImage;
	public final ImageView resourceIconImage;
	public final ConstraintLayout rootLayout;
	public final TextView resourceNameText;
	public final TextView userProgressText;

	static {
		// DEFAULT_VALUE is set only here, so it is always 0.
		DEFAULT_VALUE = 0;
	}

	/**
	 * Parameters are stored in the order given. The two ImageViews share a type, and so do the two
	 * TextViews, so passing them swapped would not fail and would silently bind the wrong views.
	 */
	public ResourceItemBinding(Object bindingComponent, View root, ImageView bookStatusImage, ImageView resourceIconImage,
			ConstraintLayout rootLayout, TextView resourceNameText, TextView userProgressText) {
		super(0, root, bindingComponent);
		this.bookStatusImage = bookStatusImage;
		this.resourceIconImage = resourceIconImage;
		this.rootLayout = rootLayout;
		this.resourceNameText = resourceNameText;
		this.userProgressText = userProgressText;
	}
}
