/*
 * Serves two list modes from one adapter, fixed by which constructor runs. The Function0
 * constructor sets mode 0, a grid of numbered answer-report cells coloured by score. The Function1
 * constructor sets mode 1, book cards with a cover, a name and a grade line. The viewType field,
 * not RecyclerView's item view type, picks both the layout in onCreateViewHolder and the binding
 * in onBindViewHolder, so every row of one adapter has the same form. The item list starts empty,
 * and the casts in binding require TopicSmallLibBean elements in mode 0 and DigitalBook elements
 * in mode 1.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import android.view.ViewGroup;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.graphics.drawable.Drawable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.domain.model.DigitalBook;
import com.mirilor.android.cn.domain.model.TopicSmallLibBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResultAndBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final Function onItemClick;
    /**
     * Raw list; an element of the other mode's type fails with a ClassCastException when it is
     * bound.
     */
    public final ArrayList items;
    public final int viewType; // 0 - answer report, 1 - user preferences book
    /**
     * Corner radius for book covers, passed to Glide's RoundedCorners, which measures it in
     * pixels.
     */
    private static final int COVER_RADIUS = 12;

    // 作答数据
    public ResultAndBookAdapter(Context context, Function0 onClick) {
        super();
        this.viewType = 0;
        this.context = context;
        this.onItemClick = onClick;
        this.items = new ArrayList();
    }

    // 用户偏好书籍
    public ResultAndBookAdapter(Context context, Function1<? super DigitalBook, Unit> onItemClick) {
        super();
        this.viewType = 1;
        this.context = context;
        this.onItemClick = onItemClick;
        this.items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        // Both modes count the same list, so either branch returns items.size().
        switch (viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (viewType) {
            case 0: {
                AnswerReportViewHolder holder = (AnswerReportViewHolder) viewHolder;
                ResultAndBookAdapter adapter = holder.adapter;
                TopicSmallLibBean bean = (TopicSmallLibBean) adapter.items.get(position);
                androidx.appcompat.widget.f0_2 binding = holder.binding;
                ((TextView) binding.f).setText(String.valueOf(position + 1));

                double score = bean.getScore();
                // The score bands are checked in order. Exactly 0 is an error, 75 to 100 inclusive
                // is correct and exactly 200 marks an analysis item. Anything else, such as 74.9,
                // 50 or 150, gets the half-correct style with orange text.
                if (score == 0.0) {
                    ((TextView) binding.f).setBackgroundResource(R.drawable.bg_answer_report_error);
                    ((TextView) binding.f).setTextColor(ContextCompat.getColor(adapter.context, R.color.errorColor));
                } else if (75.0 <= score && score <= 100.0) {
                    ((TextView) binding.f).setBackgroundResource(R.drawable.bg_answer_report_correct);
                    ((TextView) binding.f).setTextColor(ContextCompat.getColor(adapter.context, R.color.mainColor));
                } else if (score == 200.0) {
                    ((TextView) binding.f).setBackgroundResource(R.drawable.bg_answer_report_analysis);
                    ((TextView) binding.f).setTextColor(ContextCompat.getColor(adapter.context, R.color.text_color_bold));
                } else {
                    ((TextView) binding.f).setBackgroundResource(R.drawable.bg_answer_report_half);
                    ((TextView) binding.f).setTextColor(Color.parseColor("#FF8426"));
                }
                break;
            }

            default: {
                ConstraintItemViewHolder holder = (ConstraintItemViewHolder) viewHolder;
                ResultAndBookAdapter adapter = holder.adapter;
                Object obj = adapter.items.get(position);
                DigitalBook digitalBook = (DigitalBook) obj;
                RequestBuilder<Drawable> request = Glide.with(adapter.context).load(digitalBook.getCoverUrl());
                // Glide applies these in array order, so the cover is centre-cropped before its
                // corners are rounded.
                Transformation[] transformationArr = {new CenterCrop(),
                        new RoundedCorners(COVER_RADIUS)};
                RequestBuilder<Drawable> transformed = request.transform(new MultiTransformation(transformationArr));
                androidx.fragment.app.g_2 binding = holder.binding;
                transformed.into((ImageView) binding.f);

                ((TextView) binding.p).setText(digitalBook.getName());
                ((TextView) binding.g).setText(digitalBook.getGradeName() + " - " + digitalBook.getFascicleName());
                ((ConstraintLayout) binding.d).setOnClickListener(new ClickListener(adapter, 8, digitalBook));
            }
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
        // Switches on the viewType field and ignores the itemViewType argument.
        switch (viewType) {
            case 0: {
                // The root of mode 0's layout must itself be the TextView, because it is cast
                // directly.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_answer_report, parent, false);

                if (view == null) {
                    throw new NullPointerException("rootView");
                }
                TextView textView = (TextView) view;

                androidx.appcompat.widget.f0_2 binding = new androidx.appcompat.widget.f0_2(textView, 7, textView);
                return new AnswerReportViewHolder(this, binding);
            }

            default: {
                LayoutInflater from = LayoutInflater.from(parent.getContext());
                View inflated = from.inflate(R.layout.item_user_preferences_book, parent, false);
                int id = R.id.img_book_cover;
                // Each required child is looked up in turn and id keeps the last one tried, so the
                // exception below names the missing view's resource; if tv_book_desc is absent,
                // the message names tv_book_desc.
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflated, id);

                if (imageView != null) {
                    id = R.id.line;
                    View line = ViewBindings.findChildViewById(inflated, id);

                    if (line != null) {
                        id = R.id.tv_book_desc;
                        TextView descText = (TextView) ViewBindings.findChildViewById(inflated, id);

                        if (descText != null) {
                            id = R.id.tv_book_name;
                            TextView nameText = (TextView) ViewBindings.findChildViewById(inflated, id);

                            if (nameText != null) {
                                ConstraintLayout rootView = (ConstraintLayout) inflated;
                                androidx.fragment.app.g_2 binding = new androidx.fragment.app.g_2(rootView, imageView, line, descText, nameText);
                                return new ConstraintItemViewHolder(this, binding);
                            }
                        }
                    }
                }

                throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(id)));
            }
        }
    }
}
