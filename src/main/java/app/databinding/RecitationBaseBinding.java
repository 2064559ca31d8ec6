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
 * Arguments map by position, not by name: firstTitle becomes firstText, title becomes thirdText
 * and type becomes fourthText. Several arguments share a type, so a misordered call still
 * compiles. Subclasses must pass views in exactly this order.
 */
public abstract class RecitationBaseBinding extends ViewDataBinding {
    public final RecordButton recordButton;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ConstraintLayout bottomLayout;
    public final LinearLayoutCompat leftLayout;
    public final LinearLayoutCompat rightLayout;
    public final RecyclerView recyclerView;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;

    public RecitationBaseBinding(Object bindingComponent, View root, RecordButton record, ImageView first,
                                 ImageView second, ConstraintLayout bottom, LinearLayoutCompat left, LinearLayoutCompat right,
                                 RecyclerView list, TextView firstTitle, TextView secondTitle, TextView title, TextView type) {
        super(0, root, bindingComponent);
        this.recordButton = record;
        this.firstImage = first;
        this.secondImage = second;
        this.bottomLayout = bottom;
        this.leftLayout = left;
        this.rightLayout = right;
        this.recyclerView = list;
        this.firstText = firstTitle;
        this.secondText = secondTitle;
        this.thirdText = title;
        this.fourthText = type;
    }

}
