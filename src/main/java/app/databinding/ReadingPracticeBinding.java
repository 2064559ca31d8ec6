/*
 * Declares fifteen views of one layout as final fields, including a RecordButton, two
 * RichTextViews, a WrapContentRecyclerView and a ProgressBar. The subclass passes the views
 * positionally, and the constructor copies each parameter into a field, several of which carry a
 * different name from their parameter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.mirilor.android.cn.widget.RecordButton;
import com.mirilor.android.cn.widget.RichTextView;
import com.mirilor.android.cn.widget.WrapContentRecyclerView;

public abstract class ReadingPracticeBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnReadingNext;
    @NonNull
    public final RecordButton btnRecord;
    @NonNull
    public final ImageView btnControl;
    @NonNull
    public final ImageView imgIncentive;
    @NonNull
    public final LinearLayoutCompat layoutAnalysis;
    @NonNull
    public final LinearLayoutCompat layoutPlayMine;
    @NonNull
    public final LinearLayoutCompat layoutPlayOriginal;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RichTextView rtvOriginalText;
    @NonNull
    public final RichTextView rtvTranslateText;
    @NonNull
    public final WrapContentRecyclerView rvAnalysis;
    @NonNull
    public final TextView tvRecordTip;
    @NonNull
    public final TextView tvSpeedSetting;
    @NonNull
    public final TextView tvTitleRequirements;
    @NonNull
    public final TextView tvProgress;

    /**
     * Six parameters are stored under other names: imgBack becomes btnControl, progress becomes
     * progressBar, rvReadingAnalysis becomes rvAnalysis, tvRecord becomes tvRecordTip,
     * tvTopicRequirement becomes tvTitleRequirements and tvUserProgress becomes tvProgress. Search
     * by the field name when tracing a view back to its argument.
     */
    public ReadingPracticeBinding(Object _bindingComponent, View _root
        , android.widget.TextView btnReadingNext
        , com.mirilor.android.cn.widget.RecordButton btnRecord
        , android.widget.ImageView imgBack
        , android.widget.ImageView imgIncentive
        , androidx.appcompat.widget.LinearLayoutCompat layoutAnalysis
        , androidx.appcompat.widget.LinearLayoutCompat layoutPlayMine
        , androidx.appcompat.widget.LinearLayoutCompat layoutPlayOriginal
        , android.widget.ProgressBar progress
        , com.mirilor.android.cn.widget.RichTextView rtvOriginalText
        , com.mirilor.android.cn.widget.RichTextView rtvTranslateText
        , com.mirilor.android.cn.widget.WrapContentRecyclerView rvReadingAnalysis
        , android.widget.TextView tvRecord
        , android.widget.TextView tvSpeedSetting
        , android.widget.TextView tvTopicRequirement
        , android.widget.TextView tvUserProgress
    ) {
        super(0, _root, _bindingComponent);
        this.btnReadingNext = btnReadingNext;
        this.btnRecord = btnRecord;
        // btnControl is typed ImageView and receives the third argument;
        // ReadingPracticeBindingImpl passes the img_back slot there.
        this.btnControl = imgBack;
        this.imgIncentive = imgIncentive;
        this.layoutAnalysis = layoutAnalysis;
        this.layoutPlayMine = layoutPlayMine;
        this.layoutPlayOriginal = layoutPlayOriginal;
        // The ProgressBar parameter is the only one of its type, so a misplaced argument there
        // fails to compile. The five TextView parameters get no such check.
        this.progressBar = progress;
        this.rtvOriginalText = rtvOriginalText;
        this.rtvTranslateText = rtvTranslateText;
        this.rvAnalysis = rvReadingAnalysis;
        this.tvRecordTip = tvRecord;
        this.tvSpeedSetting = tvSpeedSetting;
        this.tvTitleRequirements = tvTopicRequirement;
        this.tvProgress = tvUserProgress;
    }
}
