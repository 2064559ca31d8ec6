/*
 * Holds the views of a refreshable list layout as public final fields. The constructor fills each
 * one once from views passed in by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ListRefreshBinding extends androidx.databinding.ViewDataBinding {
	public final ImageView backImage;
	public final RecyclerView contentList;
	public final SmartRefreshLayout refreshLayout;
	public final TextView emptyText;
	public final TextView tvNoData;


	public ListRefreshBinding(Object bindingComponent, View root, ImageView backImage, RecyclerView contentList, SmartRefreshLayout refreshLayout, TextView emptyText) {
		super(0, root, bindingComponent);
		this.backImage = backImage;
		this.contentList = contentList;
		this.refreshLayout = refreshLayout;
		this.emptyText = emptyText;
		// tvNoData is set to the same view as emptyText, so both names reach one TextView and a
		// change made through either shows in both.
		this.tvNoData = emptyText;
	}
}
