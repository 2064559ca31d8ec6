/*
 * Holds the views of a topic drawer as final fields, each assigned once in the constructor after
 * the ViewDataBinding constructor runs: an analysis container with its title layout and list, two
 * rich-text views, an options list and a status text.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.widget.RichTextView;
import com.mirilor.android.cn.widget.WrapContentRecyclerView;

public abstract class DrawerTopicBinding extends androidx.databinding.ViewDataBinding {
	public final LinearLayout layoutAnalysis;
	public final LinearLayoutCompat layoutCorrectTitle;
	public final WrapContentRecyclerView analysisList;
	public final RichTextView rtvCorrectAnswer;
	public final RichTextView rvTopicContentList;
	public final RecyclerView optionList;
	public final TextView statusText;


	/**
	 * The parameter order differs from the field order, since correctAnswerText precedes
	 * analysisList. correctAnswerText and correctTitleText are both RichTextView, so passing them
	 * swapped compiles without complaint.
	 */
	public DrawerTopicBinding(Object bindingComponent, View root, LinearLayout analysisContainer, LinearLayoutCompat analysisTitleLayout, RichTextView correctAnswerText, WrapContentRecyclerView analysisList, RichTextView correctTitleText, RecyclerView optionList, TextView statusText) {
		super(0, root, bindingComponent);
		this.layoutAnalysis = analysisContainer;
		this.layoutCorrectTitle = analysisTitleLayout;
		this.rtvCorrectAnswer = correctAnswerText;
		this.analysisList = analysisList;
		// correctTitleText is stored in rvTopicContentList. Match the two RichTextView arguments
		// by position, since the compiler cannot tell them apart.
		this.rvTopicContentList = correctTitleText;
		this.optionList = optionList;
		this.statusText = statusText;
	}
}
