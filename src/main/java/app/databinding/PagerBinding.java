/*
 * Exposes the ViewPager2 of a pager layout as the final field pager, which the constructor sets
 * once.
 */
package app.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerBinding extends androidx.databinding.ViewDataBinding {
	public final ViewPager2 pager;

	public PagerBinding(Object bindingComponent, View root, ViewPager2 pager) {
		super(0, root, bindingComponent);
		this.pager = pager;
	}
}
