/*
 * Declares eleven views of one layout as final fields, among them a RecordButton, a
 * ConstraintLayout and four other containers, plus a LOCAL_FIELD_COUNT constant of 0. A subclass
 * supplies the views positionally, and the constructor stores each one under the name of its
 * parameter.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mirilor.android.cn.widget.RecordButton;

public abstract class RecitationBinding extends ViewDataBinding {
    /**
     * Assigned in the static block rather than in its declaration, so it is not a compile-time
     * constant, and other classes read it at run time instead of inlining 0.
     */
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final RecordButton btnRecord;
    @NonNull
    public final ImageView ivRecitationScore;
    @NonNull
    public final ConstraintLayout layoutHadRecord;
    @NonNull
    public final LinearLayoutCompat layoutRecitationAgain;
    @NonNull
    public final LinearLayout layoutRecitationScore;
    @NonNull
    public final FrameLayout layoutRecitationTips;
    @NonNull
    public final LinearLayoutCompat layoutStartRecitation;
    @NonNull
    public final TextView tvRecitationIndex;
    @NonNull
    public final TextView tvRecitationOriginal;
    @NonNull
    public final TextView tvRecitationScore;
    @NonNull
    public final TextView tvRecord;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Four TextView parameters sit side by side, so swapping tvRecitationOriginal and
     * tvRecitationScore in a caller compiles but stores the wrong views.
     */
    public RecitationBinding(Object _bindingComponent, View _root
        , com.mirilor.android.cn.widget.RecordButton btnRecord
        , android.widget.ImageView ivRecitationScore
        , androidx.constraintlayout.widget.ConstraintLayout layoutHadRecord
        , androidx.appcompat.widget.LinearLayoutCompat layoutRecitationAgain
        , android.widget.LinearLayout layoutRecitationScore
        , android.widget.FrameLayout layoutRecitationTips
        , androidx.appcompat.widget.LinearLayoutCompat layoutStartRecitation
        , android.widget.TextView tvRecitationIndex
        , android.widget.TextView tvRecitationOriginal
        , android.widget.TextView tvRecitationScore
        , android.widget.TextView tvRecord
    ) {
        // The literal 0 passed here equals LOCAL_FIELD_COUNT but does not read it; changing one
        // leaves the other as it is.
        super(0, _root, _bindingComponent);
        this.btnRecord = btnRecord;
        this.ivRecitationScore = ivRecitationScore;
        this.layoutHadRecord = layoutHadRecord;
        this.layoutRecitationAgain = layoutRecitationAgain;
        this.layoutRecitationScore = layoutRecitationScore;
        this.layoutRecitationTips = layoutRecitationTips;
        this.layoutStartRecitation = layoutStartRecitation;
        this.tvRecitationIndex = tvRecitationIndex;
        this.tvRecitationOriginal = tvRecitationOriginal;
        this.tvRecitationScore = tvRecitationScore;
        this.tvRecord = tvRecord;
    }
}
