/*
 * Holds the recitation views in public final fields, filled once in the constructor after the
 * component and root reach ViewDataBinding. Thirteen view arguments fill fourteen fields because
 * recordButton and btnRecord both take the record argument and so name one RecordButton.
 * ReadingRecitationBinding fills this class from its layout slots.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.widget.RecordButton;

/**
 * Arguments map by position, not by name: firstTitle becomes tvRecordStatus, title becomes
 * tvQuestionContent and type becomes tvTitle. Several arguments share a type, so a misordered call still
 * compiles. Subclasses must pass views in exactly this order.
 */
public abstract class RecitationBaseBinding extends ViewDataBinding {
    public final RecordButton recordButton;
    public final RecordButton btnRecord;
    public final ImageView tvBack;
    public final ImageView imgIncentive;
    public final ConstraintLayout layoutBottom;
    public final LinearLayoutCompat layoutPlayMine;
    public final LinearLayoutCompat layoutPlayOriginal;
    public final RecyclerView rvReadingQuestion;
    public final TextView tvRecordStatus;
    public final TextView tvSpeedSetting;
    public final TextView tvQuestionContent;
    public final TextView tvTitle;
    public final LinearLayoutCompat layoutUsageGuide;
    public final TextView tvCompleteCount;

    /**
     * From ReadingRecitationBinding, slot 13 goes to both record fields, 2 to tvBack, 8 to
     * imgIncentive, 9 to layoutBottom, 15 to layoutPlayMine and 10 to layoutPlayOriginal. Slot 7
     * goes to rvReadingQuestion, 14 to tvRecordStatus, 4 to tvSpeedSetting, 6 to
     * tvQuestionContent, 3 to tvTitle, 12 to layoutUsageGuide and 17 to tvCompleteCount.
     */
    public RecitationBaseBinding(Object bindingComponent, View root, RecordButton record, ImageView first,
                                 ImageView second, ConstraintLayout bottom, LinearLayoutCompat left, LinearLayoutCompat right,
                                 RecyclerView list, TextView firstTitle, TextView secondTitle, TextView title, TextView type,
                                 LinearLayoutCompat usageGuide, TextView completeCount) {
        super(0, root, bindingComponent);
        this.recordButton = record;
        this.btnRecord = record;
        this.tvBack = first;
        this.imgIncentive = second;
        this.layoutBottom = bottom;
        this.layoutPlayMine = left;
        this.layoutPlayOriginal = right;
        this.rvReadingQuestion = list;
        this.tvRecordStatus = firstTitle;
        this.tvSpeedSetting = secondTitle;
        this.tvQuestionContent = title;
        this.tvTitle = type;
        this.layoutUsageGuide = usageGuide;
        this.tvCompleteCount = completeCount;
    }

}
