/*
 * Lists GradeInfoData entries as single text rows and highlights the grade whose id equals the
 * selectedId given at construction. The constructor turns that id into a position once, and
 * binding compares each position against it. Clicks pass through a DebouncedClickListener to a
 * GradeSelectAction that carries the adapter, the position and the grade.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.base.DebouncedClickListener;
import com.mirilor.android.cn.domain.model.GradeInfoData;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import intrinsics.NullChecks;

import app.databinding.SingleTextBaseBinding;

public final class UserGradeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List userGrade;

    public final long selectedId;

    public final Function1 onGradeClick;

    /**
     * Found once by the constructor's search. Since it is compared with bind positions, changing
     * it needs a notify before rows restyle.
     */
    public int selectedPosition;

    public UserGradeAdapter(List<GradeInfoData> list, long j, Function1 function1) {
        NullChecks.checkNotNullParameter("userGrade", list);
        this.userGrade = list;
        this.selectedId = j;
        this.onGradeClick = function1;
        // A linear search for the first matching id: ids [3, 7, 9] with selectedId 7 give 1. With
        // duplicate ids the first one wins, and with no match the result is -1, so no row is
        // highlighted.
        Iterator<GradeInfoData> it = list.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (it.next().getId() == this.selectedId) {
                break;
            } else {
                i++;
            }
        }
        this.selectedPosition = i;
    }

    @Override
    public final int getItemCount() {
        return this.userGrade.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        UserGradeViewHolder viewHolder = (UserGradeViewHolder) holder;
        UserGradeAdapter adapter = viewHolder.adapter;
        GradeInfoData info = (GradeInfoData) adapter.userGrade.get(i);
        TextView textView = viewHolder.binding.tvText;
        textView.setText(info.getGradeName());
        int background;
        // The selected row uses mainColor with the selected background, and every other row uses
        // text_color_bold with the unselected one.
        if (i == adapter.selectedPosition) {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.mainColor));
            background = R.drawable.bg_grade_selected;
        } else {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.text_color_bold));
            background = R.drawable.bg_grade_unselect;
        }
        textView.setBackgroundResource(background);
        GradeSelectAction onClick = new GradeSelectAction(adapter, i, info);
        // A new listener is made on each bind with a 500 ms debounce window, so rapid repeat taps
        // do not reach GradeSelectAction twice.
        textView.setOnClickListener(new DebouncedClickListener(viewHolder, 500L, onClick, textView, 3));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        NullChecks.checkNotNullParameter("parent", recyclerView);
        LayoutInflater inflater = LayoutInflater.from(recyclerView.getContext());
        // Static reads that make sure both classes are initialized before inflating.
        int init = SingleTextBaseBinding.INIT_VALUE;
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Inflated with attachToRoot false from item_user_grade; the RecyclerView attaches the
        // row.
        SingleTextBaseBinding binding = (SingleTextBaseBinding) androidx.databinding.ViewDataBinding.e(inflater, R.layout.item_user_grade, recyclerView, false, null);
        NullChecks.checkNotNullValue("inflate(...)", binding);
        return new UserGradeViewHolder(this, binding);
    }
}
