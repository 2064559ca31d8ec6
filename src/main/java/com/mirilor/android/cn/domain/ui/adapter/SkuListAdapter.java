/*
 * One adapter renders three list kinds, chosen once per instance by the viewType field rather than
 * by each item. Value 1 shows VIP SKU cards, 0 shows book SKU cards with a horizontal strip of
 * their SKU items, and any other value shows small-topic rows with reading and recitation status.
 * In both SKU modes, the card at selectedIndex is highlighted and its data is handed to onSelected
 * each time that card binds. SKU clicks go through MultiTypeClickListener and topic clicks through
 * SmallTopicClickListener. Small-topic rows read progress from the shared
 * TopicSession.answerRecord.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import android.view.ViewGroup;
import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.domain.model.AnswerJsonBean;
import com.mirilor.android.cn.domain.model.AnswerRecordBean;
import com.mirilor.android.cn.domain.model.SkuListData;
import com.mirilor.android.cn.domain.model.SmallTopicData;
import com.mirilor.android.cn.domain.model.WrittenLibData;
import com.mirilor.android.cn.widget.MaxHeightRecyclerView;

import app.databinding.ListPanelBinding;
import app.databinding.ResultBaseBinding;
import app.databinding.ShapeAppearanceBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * 商品SKU列表与小题列表共用的适配器，由 viewType 区分
 */
public final class SkuListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed at construction; bind, create and count all switch on it, and the per-position item
     * view type is ignored. The items must match the mode: SkuListData for 0 and 1, SmallTopicData
     * for any other value.
     */
    public final int viewType;

    /**
     * Position of the highlighted SKU card; the second constructor leaves it at its default of 0.
     */
    public int selectedIndex;
    public final List items;

    /**
     * SKU modes cast this to Function1 and call it with the selected SkuListData. The first
     * constructor stores a Function2 here, and the small-topic branch below never calls it
     * directly.
     */
    public final Function onSelected;

    /**
     * Builds a small-topic adapter, since viewType is fixed at 2, with a caller-chosen starting
     * selection.
     */
    public SkuListAdapter(Context context, int selectedIndex, List items, Function2 onSelected) {
        super();
        this.viewType = 2;
        this.selectedIndex = selectedIndex;
        this.items = items;
        this.onSelected = onSelected;
    }

    /**
     * The caller picks the mode; selectedIndex stays 0.
     */
    public SkuListAdapter(Context context, List data, Function1 onSelected, int viewType) {
        super();
        this.viewType = viewType;
        this.items = data;
        this.onSelected = onSelected;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) { // 基于viewType区分逻辑
            case 1: {
                // 会员SKU
                VipSkuViewHolder vipHolder = (VipSkuViewHolder) holder;
                SkuListAdapter adapter = vipHolder.adapter;
                SkuListData data = (SkuListData) adapter.items.get(position);
                ResultBaseBinding binding = vipHolder.binding;
                binding.scoreText.setText(data.getSkuName());
                TextView originalAmountView = binding.timeText;
                boolean hasDiscount = true;
                // A non-null discount price selects the discounted display: the discount as the
                // main price, the original price struck through, and a per-day figure based on the
                // discount.
                if (data.getDiscountPrice() != null) {
                    originalAmountView.setVisibility(View.VISIBLE);
                    String price = "¥" + data.getDiscountPrice();
                    SpannableString spannableString = new SpannableString(price);
                    // The span covers only the first character, the "¥" sign, and sizes it at 20
                    // dp because the second argument true selects dip units.
                    spannableString.setSpan(new AbsoluteSizeSpan(20, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.titleText.setText(spannableString);
                    originalAmountView.setText("原价:" + data.getOriginalPrice());
                    // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the view's existing paint flags and
                    // adds the strike-through.
                    originalAmountView.setPaintFlags(originalAmountView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    BigDecimal discountPrice = data.getDiscountPrice();
                    int validDays = data.getValidDays();
                    // The per-day price is price divided by validDays, rounded half-up to one
                    // decimal. For example, 100 over 30 days is 3.333, which shows as "3.3". A
                    // validDays of 0 makes divide throw ArithmeticException.
                    String 计算值 = discountPrice.divide(new BigDecimal(validDays), 1, RoundingMode.HALF_UP).toString();
                    binding.subtitleText.setText("折合¥" + 计算值 + "/天");
                } else {
                    hasDiscount = false;
                }

                // With no discount, the original price fills the main text, the struck-through
                // label is hidden, and the per-day figure uses the original price.
                if (!hasDiscount) {
                    originalAmountView.setVisibility(View.GONE);
                    String price = "¥" + data.getOriginalPrice();
                    SpannableString spannableString = new SpannableString(price);
                    spannableString.setSpan(new AbsoluteSizeSpan(20, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.titleText.setText(spannableString);
                    BigDecimal originalPrice = data.getOriginalPrice();
                    int validDays = data.getValidDays();
                    String 计算值 = originalPrice.divide(new BigDecimal(validDays), 1, RoundingMode.HALF_UP).toString();
                    binding.subtitleText.setText("折合¥" + 计算值 + "/天");
                }

                TextView skuTagView = binding.actionText;
                String skuTag = data.getSkuTag();
                boolean skuTagEmpty = false;
                // A null tag and an empty tag are treated the same.
                if (skuTag == null || !(skuTag.length() > 0)) {
                    skuTagEmpty = true;
                }

                // XOR with true negates the flag, so the tag view shows only for a non-empty tag.
                skuTagView.setVisibility(skuTagEmpty ^ true ? View.VISIBLE : View.GONE);
                TextView promoTitleView = binding.hintText;
                String promoTitle = data.getPromoTitle();
                boolean promoTitleEmpty = false;
                if (promoTitle == null || !(promoTitle.length() > 0)) {
                    promoTitleEmpty = true;
                }

                promoTitleView.setVisibility(promoTitleEmpty ^ true ? View.VISIBLE : View.GONE);
                skuTagView.setText(data.getSkuTag());
                promoTitleView.setText(data.getPromoTitle());
                // The selected card is highlighted and reported through onSelected. This runs on
                // every bind of that position, so scrolling it back into view calls onSelected
                // again.
                if (position == adapter.getSelectedIndex()) {
                    binding.rootLayout.setBackgroundResource(R.drawable.bg_vip_sku_item_true);
                    promoTitleView.setBackgroundResource(R.drawable.bg_vip_sku_bottom_true);
                    ((Function1) adapter.onSelected).invoke(data);
                } else {
                    binding.rootLayout.setBackgroundResource(R.drawable.bg_vip_sku_item_false);
                    promoTitleView.setBackgroundResource(R.drawable.bg_vip_sku_bottom_false);
                }

                // The VIP card passes mode 3 to the listener, while the book card passes 2.
                MultiTypeClickListener clickListener = new MultiTypeClickListener(position, 3, adapter);
                vipHolder.itemView.setOnClickListener(clickListener);
                return;
            }
            case 0: {
                // 图书SKU
                AdapterViewHolder bookHolder = (AdapterViewHolder) holder;
                SkuListAdapter adapter = bookHolder.adapter;
                SkuListData data = (SkuListData) adapter.items.get(position);
                String skuName;
                Collection skuItems = data.getSkuItems();
                // When SKU items exist, one line per item is built with SkuBookBindingSkuName. The
                // -1 limit means no truncation, so "..." is never appended. Otherwise the SKU's
                // own name is used.
                if (skuItems != null && !skuItems.isEmpty()) {
                    skuName = CollectionsKt.joinToString(data.getSkuItems(), "\n", "", "", -1, "...",
                            SkuBookBindingSkuName.INSTANCE);
                } else {
                    skuName = data.getSkuName();
                }

                ListPanelBinding binding = bookHolder.binding;
                binding.subtitleText.setText(skuName);
                BigDecimal discountPrice = data.getDiscountPrice();
                TextView originalAmountView = binding.countText;
                if (discountPrice != null) {
                    originalAmountView.setVisibility(View.VISIBLE);
                    discountPrice = data.getDiscountPrice(); // 调用方法获取折扣价
                    TextView priceView = binding.titleText;
                    priceView.setText("¥" + discountPrice);
                    originalAmountView.setText("原价:" + data.getOriginalPrice());
                    originalAmountView.setPaintFlags(originalAmountView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    discountPrice = null;
                }

                // Reached when the discount is null, and then only the original price is shown.
                if (discountPrice == null) {
                    originalAmountView.setVisibility(View.GONE);
                    binding.titleText.setText("¥" + data.getOriginalPrice());
                }

                TextView promoTitleView = binding.footerText;
                String promoTitle = data.getPromoTitle();
                boolean promoTitleEmpty = false;
                // A null or empty promo title hides the footer.
                if (promoTitle == null || !(promoTitle.length() > 0)) {
                    promoTitleEmpty = true;
                }

                promoTitleView.setVisibility(promoTitleEmpty ^ true ? View.VISIBLE : View.GONE);
                promoTitleView.setText(data.getPromoTitle());
                // Same selection rule as the VIP card, but with book-specific highlight drawables.
                if (position == adapter.getSelectedIndex()) {
                    binding.panelLayout.setBackgroundResource(R.drawable.bg_book_sku_item_true);
                    promoTitleView.setBackgroundResource(R.drawable.bg_vip_sku_bottom_true);
                    ((Function1) adapter.onSelected).invoke(data);
                } else {
                    binding.panelLayout.setBackgroundResource(R.drawable.bg_vip_sku_item_false);
                    promoTitleView.setBackgroundResource(R.drawable.bg_vip_sku_bottom_false);
                }

                // Spacing is 10 in unit 1, which is COMPLEX_UNIT_DIP, converted to pixels and
                // truncated. For example, at density 2.75 it is 27 px.
                RecyclerView listView = binding.listView;
                // 子项间距 10dp
                int spacing = (int) TypedValue.applyDimension(1, 10.0F,
                        listView.getContext().getResources().getDisplayMetrics());
                listView.getContext();
                // Orientation 0 is horizontal, so the SKU items scroll sideways inside the card.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(listView.getContext(), 0, false);
                listView.setLayoutManager(linearLayoutManager);
                SpacingItemDecoration spacingDecoration = new SpacingItemDecoration(spacing);
                // Recycled holders keep their decorations, so this count check stops another
                // spacing decoration from being stacked on each rebind.
                if (listView.getItemDecorationCount() == 0) {
                    listView.addItemDecoration(spacingDecoration);
                }
                Context context = listView.getContext();
                // Copies the SKU items into a new mutable list for a MixedItemAdapter in mode 1,
                // which replaces any adapter left from a previous bind.
                List skuItemList = CollectionsKt.toMutableList((Collection) data.getSkuItems());
                MixedItemAdapter itemAdapter = new MixedItemAdapter(context, skuItemList, 1);
                listView.setAdapter(itemAdapter);

                MultiTypeClickListener clickListener = new MultiTypeClickListener(position, 2, adapter);
                bookHolder.itemView.setOnClickListener(clickListener);
                return;
            }
            default: {
                // 小题列表
                SmallTopicViewHolder topicHolder = (SmallTopicViewHolder) holder;
                SkuListAdapter adapter = topicHolder.adapter;
                SmallTopicData data = (SmallTopicData) adapter.items.get(position);
                ShapeAppearanceBinding binding = topicHolder.binding;
                ((TextView) binding.leftEdge).setText(data.getTitleRequirements());
                List<WrittenLibData> writtenLibList = data.getWrittenLibList();
                // When the lib list is null, the adapter is set to null so that a recycled row
                // does not show another topic's entries. Otherwise a vertical MixedItemAdapter in
                // mode 0 lists them.
                if (writtenLibList != null) {
                    MaxHeightRecyclerView smallLibList = (MaxHeightRecyclerView) binding.bottomRightSize;
                    smallLibList.getContext();
                    smallLibList.setLayoutManager(new LinearLayoutManager(smallLibList.getContext(), 1, false));
                    Context anyContext = smallLibList.getContext();
                    MixedItemAdapter libAdapter = new MixedItemAdapter(anyContext, writtenLibList, 0);
                    smallLibList.setAdapter(libAdapter);
                } else {
                    ((MaxHeightRecyclerView) binding.bottomRightSize).setAdapter(null);
                }

                View recitationLayout = (ConstraintLayout) binding.bottomRightCorner;
                // The recitation entry is shown only for topics flagged isRecite. Clicks on the
                // reading and recitation layouts use SmallTopicClickListener modes 0 and 1.
                recitationLayout.setVisibility(data.isRecite() ? View.VISIBLE : View.GONE);
                ((ConstraintLayout) binding.topRightCorner).setOnClickListener(new SmallTopicClickListener(adapter, data, 0));
                ((ConstraintLayout) binding.bottomRightCorner).setOnClickListener(new SmallTopicClickListener(adapter, data, 1));
                // Shared session state is read at bind time. The finish markers can show only if
                // it holds a non-empty answer list with an entry for this topic.
                AnswerRecordBean answerRecord = kotlin.reflect.TopicSession.answerRecord;
                Object recitationFinish = binding.bottomEdge;
                Object readingFinish = binding.topEdge;
                if (answerRecord != null) {
                    Collection answerJson = answerRecord.getAnswerJson();
                    if (answerJson != null && !answerJson.isEmpty()) {
                        AnswerRecordBean currentRecord = kotlin.reflect.TopicSession.answerRecord;
                        if (currentRecord == null) {
                            return;
                        }

                        Iterable answers = currentRecord.getAnswerJson();
                        if (answers == null) {
                            return;
                        }

                        // A linear search for the first answer whose smallId equals this topic's
                        // id; found stays null when there is no match.
                        Iterator iterator = answers.iterator();
                        Object found;
                        while (true) {
                            if (!iterator.hasNext()) {
                                found = null;
                                break;
                            }

                            Object next = iterator.next();
                            if (((AnswerJsonBean) next).getSmallId() == data.getId()) {
                                found = next;
                                break;
                            }
                        }

                        AnswerJsonBean answer = (AnswerJsonBean) found;
                        if (answer != null) {
                            View readingFinishView = (TextView) readingFinish;
                            // The reading marker follows readFinish. The recitation marker needs
                            // both reciteFinish and the topic's isRecite flag.
                            readingFinishView.setVisibility(answer.getReadFinish() ? View.VISIBLE : View.GONE);
                            View recitationFinishView = (TextView) recitationFinish;
                            recitationFinishView.setVisibility(
                                    answer.getReciteFinish() && data.isRecite() ? View.VISIBLE : View.GONE);
                            return;
                        }
                    }
                }

                // No session record, an empty answer list, or no matching answer all lead here,
                // and both finish markers are hidden.
                View readingFinishView = (TextView) readingFinish;
                readingFinishView.setVisibility(View.GONE);
                View recitationFinishView = (TextView) recitationFinish;
                recitationFinishView.setVisibility(View.GONE);
                return;
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Every mode returns items.size().
        switch (viewType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
        // The layout is picked from the viewType field, and the itemViewType argument is not read.
        switch (viewType) {
            case 1: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                ResultBaseBinding binding = (ResultBaseBinding) androidx.databinding.ViewDataBinding.e(inflater,
                        R.layout.item_vip_sku, parent, false, null);
                VipSkuViewHolder holder = new VipSkuViewHolder(this, binding);
                return holder;
            }
            case 0: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                ListPanelBinding binding = (ListPanelBinding) androidx.databinding.ViewDataBinding.e(inflater,
                        R.layout.item_book_sku, parent, false, null);
                AdapterViewHolder holder = new AdapterViewHolder(this, binding);
                return holder;
            }
            default: {
                // The small-topic row is bound by hand. Each required child is looked up in turn,
                // and missingId is updated before each lookup, so it names the first view that is
                // absent.
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reading_recitation, parent, false);
                int missingId = R.id.layout_bottom;
                ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(itemView, R.id.layout_bottom);
                if (bottomLayout != null) {
                    missingId = R.id.layout_reading;
                    ConstraintLayout readingLayout = (ConstraintLayout) ViewBindings.findChildViewById(itemView, R.id.layout_reading);
                    if (readingLayout != null) {
                        missingId = R.id.layout_recitation;
                        ConstraintLayout recitationLayout = (ConstraintLayout) ViewBindings.findChildViewById(itemView, R.id.layout_recitation);
                        if (recitationLayout != null) {
                            missingId = R.id.layout_topic_requirement;
                            LinearLayoutCompat topicRequirementLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(itemView, R.id.layout_topic_requirement);
                            if (topicRequirementLayout != null) {
                                missingId = R.id.rv_small_lib;
                                MaxHeightRecyclerView smallLibList = (MaxHeightRecyclerView) ViewBindings.findChildViewById(itemView, R.id.rv_small_lib);
                                if (smallLibList != null) {
                                    ConstraintLayout rootLayout = (ConstraintLayout) itemView;
                                    missingId = R.id.tv_reading;
                                    TextView readingText = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_reading);
                                    if (readingText != null) {
                                        missingId = R.id.tv_reading_finish;
                                        TextView readingFinishText = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_reading_finish);
                                        if (readingFinishText != null) {
                                            missingId = R.id.tv_recitation;
                                            TextView recitationText = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_recitation);
                                            if (recitationText != null) {
                                                missingId = R.id.tv_recitation_finish;
                                                TextView recitationFinishText = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_recitation_finish);
                                                if (recitationFinishText != null) {
                                                    missingId = R.id.tv_topic_requirement;
                                                    TextView topicRequirementText = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_topic_requirement);
                                                    if (topicRequirementText != null) {
                                                        // The ids map to binding fields as follows:
                                                        // layout_reading to topRightCorner,
                                                        // layout_recitation to bottomRightCorner,
                                                        // rv_small_lib to bottomRightSize, tv_reading_finish
                                                        // to topEdge, tv_recitation_finish to bottomEdge and
                                                        // tv_topic_requirement to leftEdge. The small-topic
                                                        // branch of onBindViewHolder reads these fields.
                                                        ShapeAppearanceBinding binding = new ShapeAppearanceBinding(0);
                                                        binding.root = rootLayout;
                                                        binding.topLeftCorner = bottomLayout;
                                                        binding.topRightCorner = readingLayout;
                                                        binding.bottomRightCorner = recitationLayout;
                                                        binding.topRightSize = topicRequirementLayout;
                                                        binding.bottomRightSize = smallLibList;
                                                        binding.topLeftSize = rootLayout;
                                                        binding.bottomLeftSize = readingText;
                                                        binding.topEdge = readingFinishText;
                                                        binding.rightEdge = recitationText;
                                                        binding.bottomEdge = recitationFinishText;
                                                        binding.leftEdge = topicRequirementText;
                                                        return new SmallTopicViewHolder(this, binding);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // For example, if tv_reading is absent from the layout, the message ends with the
                // resource name of R.id.tv_reading.
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
            }
        }
    }

    /**
     * Both branches return selectedIndex, whatever the mode.
     */
    public final int getSelectedIndex() {
        switch (viewType) {
            case 0:
                return selectedIndex;
            default:
                return selectedIndex;
        }
    }
}
