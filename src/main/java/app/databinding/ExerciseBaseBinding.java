/*
 * Holds the views of an exercise layout in public final fields that subclasses fill once through
 * the constructor. Sixteen view arguments fill eighteen fields because two arguments each fill two
 * fields. As a result, incentiveImage and ivPlayAudio refer to the same ImageView, and progressBar
 * and progress refer to the same ProgressBar. The component object and root go straight to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.widget.RichTextView;
import com.mirilor.android.cn.widget.WrapContentRecyclerView;

public abstract class ExerciseBaseBinding extends ViewDataBinding {
    public final ImageView backImage;
    public final ImageView incentiveImage;
    public final ImageView ivPlayAudio;
    public final LinearLayout layoutAnalysis;
    public final LinearLayoutCompat layoutAnalysisTitle;
    public final LinearLayout layoutAnswerTips;
    public final FrameLayout layoutCorrectAnswer;
    public final LinearLayoutCompat layoutCorrectTitle;
    public final ProgressBar progressBar;
    public final ProgressBar progress;
    public final RichTextView rtvCorrectAnswer;
    public final RecyclerView rvTopicAnalysisList;
    public final WrapContentRecyclerView contentList;
    public final WrapContentRecyclerView analysisList;
    public final TextView requirementText;
    public final TextView tvTopicChecked;
    public final TextView checkedText;
    public final TextView progressText;

    /**
     * Views map by position, not name: top becomes layoutAnalysis, progress becomes
     * layoutAnalysisTitle, bottom becomes layoutCorrectAnswer and record becomes
     * layoutCorrectTitle. The two LinearLayoutCompat, two WrapContentRecyclerView and four
     * TextView parameters can be swapped without a compile error.
     */
    public ExerciseBaseBinding(Object bindingComponent, View root, ImageView image,
                               ImageView incentive, LinearLayout top, LinearLayoutCompat progress,
                               LinearLayout analysis, FrameLayout bottom, LinearLayoutCompat record,
                               ProgressBar bar, RichTextView text, RecyclerView recycler, WrapContentRecyclerView content,
                               WrapContentRecyclerView list, TextView requirement, TextView answer, TextView checked, TextView finished) {
        super(0, root, bindingComponent);
        this.backImage = image;
        this.incentiveImage = incentive;
        // Same object as incentiveImage, so state set through either field changes one ImageView.
        this.ivPlayAudio = incentive;
        this.layoutAnalysis = top;
        this.layoutAnalysisTitle = progress;
        this.layoutAnswerTips = analysis;
        this.layoutCorrectAnswer = bottom;
        this.layoutCorrectTitle = record;
        this.progressBar = bar;
        // Same object as progressBar.
        this.progress = bar;
        this.rtvCorrectAnswer = text;
        this.rvTopicAnalysisList = recycler;
        this.contentList = content;
        this.analysisList = list;
        this.requirementText = requirement;
        this.tvTopicChecked = answer;
        this.checkedText = checked;
        this.progressText = finished;
    }

}
