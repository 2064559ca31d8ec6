/*
 * Holds the views of a recording layout as public final fields. Several of the views can be
 * reached under two field names.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.widget.RecordButton;

public abstract class RecordBinding extends androidx.databinding.ViewDataBinding {
	public final ImageView leftIcon;
	public final ImageView imgTestResult;
	public final LinearLayoutCompat leftContainer;
	public final LinearLayoutCompat layoutPlayMine;
	public final RecordButton recordButton;
	public final LinearLayoutCompat rightContainer;
	public final LinearLayoutCompat layoutPlayOriginal;
	public final RecyclerView itemList;
	public final TextView hintText;
	public final TextView tvRecordHint;


	/**
	 * The rightIcon parameter has no field of its own and is stored only as imgTestResult, while
	 * leftIcon keeps its name.
	 */
	public RecordBinding(Object bindingComponent, View root, RecordButton recordButton, ImageView leftIcon, ImageView rightIcon, LinearLayoutCompat leftContainer, LinearLayoutCompat rightContainer, RecyclerView itemList, TextView hintText) {
		super(0, root, bindingComponent);
		this.recordButton = recordButton;
		this.leftIcon = leftIcon;
		this.imgTestResult = rightIcon;
		this.leftContainer = leftContainer;
		// layoutPlayMine and leftContainer name the same view, as do layoutPlayOriginal and
		// rightContainer, and tvRecordHint and hintText. Code that uses either name acts on one
		// widget.
		this.layoutPlayMine = leftContainer;
		this.rightContainer = rightContainer;
		this.layoutPlayOriginal = rightContainer;
		this.itemList = itemList;
		this.hintText = hintText;
		this.tvRecordHint = hintText;
	}
}
