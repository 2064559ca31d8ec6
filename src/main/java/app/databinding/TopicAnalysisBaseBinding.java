/*
 * Holds a back image, an analysis LinearLayout, a ProgressBar, two WrapContentRecyclerViews and
 * three TextViews, each set once after the component and root go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mirilor.android.cn.widget.WrapContentRecyclerView;

public abstract class TopicAnalysisBaseBinding extends ViewDataBinding {
    public final ImageView backImage;
    public final LinearLayout layoutAnalysis;
    public final ProgressBar progressBar;
    public final WrapContentRecyclerView analysisList;
    public final WrapContentRecyclerView contentList;
    public final TextView tvTopicChecked;
    public final TextView requirementText;
    public final TextView progressText;

    /**
     * The two lists share WrapContentRecyclerView and the three texts share TextView, so only
     * position decides which becomes analysisList or contentList; TopicAnalysisBinding passes slot
     * 10, then slot 7.
     */
    public TopicAnalysisBaseBinding(Object bindingComponent, View root, ImageView image,
                                    LinearLayout layout, ProgressBar bar, WrapContentRecyclerView listAnalysis,
                                    WrapContentRecyclerView listContent, TextView checked, TextView requirement, TextView progress) {
        super(0, root, bindingComponent);
        this.backImage = image;
        this.layoutAnalysis = layout;
        this.progressBar = bar;
        this.analysisList = listAnalysis;
        this.contentList = listContent;
        this.tvTopicChecked = checked;
        this.requirementText = requirement;
        this.progressText = progress;
    }

}
