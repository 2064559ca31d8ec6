/*
 * Abstract binding holding fourteen views for a topic progress screen: a back image, four layouts,
 * a progress bar, four lists and four text views. The constructor assigns parameters to fields in
 * declaration order, so a subclass must pass the views in that order. Parameter names describe
 * only the type, not the field: thirdList lands in tabList, and thirdText lands in checkedText.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TopicProgressBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView backButton;
    public final LinearLayout layoutAnalysis;
    public final LinearLayoutCompat layoutAnalysisTitle;
    public final LinearLayout layoutCheckContent;
    public final LinearLayoutCompat layoutCorrectTitle;
    public final ProgressBar progressBar;
    public final RecyclerView rvCorrectAnswer;
    public final RecyclerView rvTopicAnalysisList;
    public final RecyclerView tabList;
    public final RecyclerView rvTopicOptionList;
    public final TextView progressText;
    public final TextView tvTopicChecked;
    public final TextView checkedText;
    public final TextView userProgressText;

    public TopicProgressBinding(Object _bindingComponent, View _root, ImageView image, LinearLayout layout,
            LinearLayoutCompat compatLayout, LinearLayout secondLayout, LinearLayoutCompat secondCompatLayout,
            ProgressBar progressBar, RecyclerView firstList, RecyclerView secondList, RecyclerView thirdList,
            RecyclerView fourthList, TextView firstText, TextView secondText, TextView thirdText,
            TextView fourthText) {
        // Passes 0 as the first argument, like every other binding here.
        super(0, _root, _bindingComponent);
        this.backButton = image;
        this.layoutAnalysis = layout;
        this.layoutAnalysisTitle = compatLayout;
        this.layoutCheckContent = secondLayout;
        this.layoutCorrectTitle = secondCompatLayout;
        // The this. prefix is required because the parameter has the same name as the field.
        this.progressBar = progressBar;
        this.rvCorrectAnswer = firstList;
        this.rvTopicAnalysisList = secondList;
        this.tabList = thirdList;
        this.rvTopicOptionList = fourthList;
        this.progressText = firstText;
        this.tvTopicChecked = secondText;
        this.checkedText = thirdText;
        this.userProgressText = fourthText;
    }

}
