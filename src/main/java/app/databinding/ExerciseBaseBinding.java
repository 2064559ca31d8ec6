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

/**
 * Holds the views of an exercise screen. Subclasses pass 16 views by position after the component
 * and root. contentList and analysisList share a type, as do several TextViews and layouts, so a
 * misordered argument still compiles. The last parameter, finished, becomes progressText. Every
 * field is final, so no view can be replaced after construction.
 */
public abstract class ExerciseBaseBinding extends ViewDataBinding {
    public final ImageView backImage;
    public final ImageView incentiveImage;
    public final LinearLayout topLayout;
    public final LinearLayoutCompat progressLayout;
    public final LinearLayout analysisLayout;
    public final FrameLayout bottomFrame;
    public final LinearLayoutCompat testRecordLayout;
    public final ProgressBar progressBar;
    public final RichTextView questionText;
    public final RecyclerView topicRecycler;
    public final WrapContentRecyclerView contentList;
    public final WrapContentRecyclerView analysisList;
    public final TextView requirementText;
    public final TextView answerText;
    public final TextView checkedText;
    public final TextView progressText;

    public ExerciseBaseBinding(Object bindingComponent, View root, ImageView image,
                               ImageView incentive, LinearLayout top, LinearLayoutCompat progress,
                               LinearLayout analysis, FrameLayout bottom, LinearLayoutCompat record,
                               ProgressBar bar, RichTextView text, RecyclerView recycler, WrapContentRecyclerView content,
                               WrapContentRecyclerView list, TextView requirement, TextView answer, TextView checked, TextView finished) {
        super(0, root, bindingComponent);
        this.backImage = image;
        this.incentiveImage = incentive;
        this.topLayout = top;
        this.progressLayout = progress;
        this.analysisLayout = analysis;
        this.bottomFrame = bottom;
        this.testRecordLayout = record;
        this.progressBar = bar;
        this.questionText = text;
        this.topicRecycler = recycler;
        this.contentList = content;
        this.analysisList = list;
        this.requirementText = requirement;
        this.answerText = answer;
        this.checkedText = checked;
        this.progressText = finished;
    }

}
