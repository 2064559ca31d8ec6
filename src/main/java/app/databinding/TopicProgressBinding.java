package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Fourteen final view references. layout and secondLayout are LinearLayout, while compatLayout and
 * secondCompatLayout are LinearLayoutCompat, so arguments cannot be swapped between those pairs.
 */
public abstract class TopicProgressBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView image;
    public final LinearLayout layout;
    public final LinearLayoutCompat compatLayout;
    public final LinearLayout secondLayout;
    public final LinearLayoutCompat secondCompatLayout;
    public final ProgressBar progressBar;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final RecyclerView thirdList;
    public final RecyclerView fourthList;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;

    /**
     * Parameter order is the contract with subclasses. The four RecyclerViews share a type, as do
     * the four TextViews, so a misordered argument compiles but binds the wrong view.
     */
    public TopicProgressBinding(Object _bindingComponent, View _root, ImageView image, LinearLayout layout,
            LinearLayoutCompat compatLayout, LinearLayout secondLayout, LinearLayoutCompat secondCompatLayout,
            ProgressBar progressBar, RecyclerView firstList, RecyclerView secondList, RecyclerView thirdList,
            RecyclerView fourthList, TextView firstText, TextView secondText, TextView thirdText,
            TextView fourthText) {
        super(0, _root, _bindingComponent);
        this.image = image;
        this.layout = layout;
        this.compatLayout = compatLayout;
        this.secondLayout = secondLayout;
        this.secondCompatLayout = secondCompatLayout;
        this.progressBar = progressBar;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.fourthList = fourthList;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

}
