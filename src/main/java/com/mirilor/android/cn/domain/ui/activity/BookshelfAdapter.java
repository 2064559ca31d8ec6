/*
 * One RecyclerView adapter serves eight list screens. The constructor overload fixes kind and the
 * owner type. Kind then picks the layout inflated in onCreateViewHolder, the holder class, and the
 * branch in onBindViewHolder that casts items to that kind's model. Holders keep a reference back
 * to this adapter, so bind code reads items and owner through the holder. The feedback list (kind
 * 5) builds a kind 4 adapter for each row's image grid, and that adapter's owner is the feedback
 * adapter itself. removeItem serves the bookshelf and device lists: it deletes by id and updates
 * that screen's empty-state label.
 */
package com.mirilor.android.cn.domain.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mirilor.android.cn.R;
import com.mirilor.android.cn.domain.model.BenefitData;
import com.mirilor.android.cn.domain.model.BookDetail;
import com.mirilor.android.cn.domain.model.BookShelf;
import com.mirilor.android.cn.domain.model.DeceiveInfoData;
import com.mirilor.android.cn.domain.model.FeedbackData;
import com.mirilor.android.cn.domain.ui.adapter.ActivityViewHolder;
import com.mirilor.android.cn.domain.ui.adapter.ClickListener;
import com.mirilor.android.cn.domain.ui.fragment.OrderListFragment;
import com.mirilor.android.cn.domain.ui.fragment.OrderListViewHolder;
import com.mirilor.android.cn.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import app.databinding.AnswerTagBaseBinding;
import app.databinding.BenefitBinding;
import app.databinding.BookshelfItemBinding;
import app.databinding.BookshelfBinding;
import app.databinding.CardBaseBinding;
import app.databinding.ListRefreshBinding;
import app.databinding.GoodsItemBaseBinding;
import app.databinding.OrderItemBaseBinding;
import app.databinding.RecyclerPanelBinding;
import app.databinding.RoundImageItemBinding;

/** Adapter shared by several screens; {@link #kind} selects the item layout and binding. */
public final class BookshelfAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set once by the constructor: 0 benefits, 1 bookshelf, 2 coupon books, 3 devices, 4 feedback
     * images, 5 feedback list, 6 answer tags, 7 orders. onCreateViewHolder and onBindViewHolder
     * must pair the same holder class for each value, or the cast in binding throws
     * ClassCastException.
     */
    public final int kind;
    /**
     * Holds whatever the matching constructor received: a screen activity or fragment, the parent
     * adapter for kind 4, or a Function1 for kind 6. Bind code casts it back to that type.
     */
    public final Object owner;
    /**
     * Raw list whose element type follows kind for kinds 0 to 6 (BenefitData, BookShelf,
     * BookDetail, DeceiveInfoData, String, FeedbackData, String). Kinds 4 and 6 keep the caller's
     * list reference, so it must be non-null. Other kinds start with an empty list.
     */
    public final List items;

    public BookshelfAdapter(BookShelfActivity activity) {
        kind = 1;
        owner = activity;
        items = new ArrayList<>();
    }

    public BookshelfAdapter(FeedbackListActivity activity) {
        kind = 5;
        owner = activity;
        items = new ArrayList<>();
    }

    /** Image list nested inside a feedback item; {@code parent} is the feedback list adapter. */
    public BookshelfAdapter(BookshelfAdapter parent, List images) {
        // The row's image URLs are used directly as items, and the parent is kept as owner so
        // binding can reach the FeedbackListActivity through it.
        this.kind = 4;
        this.owner = parent;
        this.items = images;
    }

    public BookshelfAdapter(DeviceManageActivity activity) {
        kind = 3;
        owner = activity;
        items = new ArrayList<>();
    }

    public BookshelfAdapter(OrderListFragment fragment) {
        this.kind = 7;
        this.owner = fragment;
        this.items = new ArrayList<>();
    }

    /**
     * Kind 6 stores the listener in owner; binding does not call it directly but hands this
     * adapter to ClickListener.
     */
    public BookshelfAdapter(List list, Function1 listener) {
        this.kind = 6;
        this.items = list;
        this.owner = listener;
    }

    public BookshelfAdapter(BenefitActivity activity) {
        this.kind = 0;
        this.owner = activity;
        this.items = new ArrayList<>();
    }

    public BookshelfAdapter(CouponCodeActivity activity) {
        this.kind = 2;
        this.owner = activity;
        this.items = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the list size, including the default used by kind 7, so the count
        // never depends on kind.
        switch (kind) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            case 2:
                return items.size();
            case 3:
                return items.size();
            case 4:
                return items.size();
            case 5:
                return items.size();
            case 6:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kind 7 and any value outside 0 to 6 fall to the default order-item layout.
        switch (kind) {
            case 0: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                BenefitBinding binding = (BenefitBinding) androidx.databinding.ViewDataBinding.e(inflater,
                        R.layout.item_member_benefit, parent, false, null);
                // Each holder is built with this adapter so bind code can reach items and owner
                // from the holder.
                return new ListItemViewHolder(this, binding);
            }
            case 1: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                BookshelfItemBinding binding = (BookshelfItemBinding) androidx.databinding.ViewDataBinding.e(inflater,
                        R.layout.item_my_bookshelf, parent, false, null);
                return new ChildViewHolder(this, binding);
            }
            case 2: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                GoodsItemBaseBinding binding = (GoodsItemBaseBinding) androidx.databinding.ViewDataBinding.e(inflater,
                        R.layout.item_coupon_goods, parent, false, null);
                return new ListItemViewHolderAlt(this, binding);
            }
            case 3: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                CardBaseBinding binding = (CardBaseBinding) androidx.databinding.ViewDataBinding.e(inflater,
                        R.layout.item_deceive_list, parent, false, null);
                return new DeviceItemViewHolder(this, binding);
            }
            case 4: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                RoundImageItemBinding binding = (RoundImageItemBinding) androidx.databinding.ViewDataBinding.e(inflater,
                        R.layout.item_image_list, parent, false, null);
                return new ItemViewHolder(this, binding);
            }
            case 5: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                RecyclerPanelBinding binding = (RecyclerPanelBinding) androidx.databinding.ViewDataBinding.e(inflater,
                        R.layout.item_my_feedback_list, parent, false, null);
                return new FeedbackItemViewHolder(this, binding);
            }
            case 6: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                AnswerTagBaseBinding binding = (AnswerTagBaseBinding) androidx.databinding.ViewDataBinding.e(inflater,
                        R.layout.item_answer_select_fill_blank, parent, false, null);
                return new ActivityViewHolder(this, binding);
            }
            default: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                OrderItemBaseBinding binding = (OrderItemBaseBinding) androidx.databinding.ViewDataBinding.e(inflater,
                        R.layout.item_member_order, parent, false, null);
                return new OrderListViewHolder(this, binding);
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each branch casts the holder to the class created for the same kind in
        // onCreateViewHolder. It then reads the item at position from the holder's adapter, which
        // is this adapter.
        switch (kind) {
            case 0: {
                ListItemViewHolder itemHolder = (ListItemViewHolder) holder;
                BookshelfAdapter adapter = itemHolder.adapter;
                BenefitData item = (BenefitData) adapter.items.get(position);
                BenefitActivity activity = (BenefitActivity) adapter.owner;
                // Glide is bound to the activity, so loads follow that activity's lifecycle.
                Glide.with(activity).load(item.getBenefitImg())
                        .into(itemHolder.binding.coverImage);
                itemHolder.binding.nameText.setText(item.getBenefitName());
                itemHolder.binding.expireText.setText("到期时间：" + item.getExpireDate());
                // Status 1 shows the remaining days with the valid background, and any other
                // status shows the expired text. Both branches set text and background because
                // recycled holders keep the previous row's values.
                if (item.getBenefitStatus() == 1) {
                    itemHolder.binding.validDaysText.setText("剩余：" + item.getValidDays() + "天");
                    itemHolder.binding.validDaysText.setBackgroundResource(R.drawable.bg_benefit_valid_days);
                } else {
                    itemHolder.binding.validDaysText.setText("已过期");
                    itemHolder.binding.validDaysText.setBackgroundResource(R.drawable.bg_benefit_expired);
                }
                return;
            }
            case 1: {
                ChildViewHolder childHolder = (ChildViewHolder) holder;
                BookshelfAdapter adapter = childHolder.adapter;
                BookShelf bookShelf = (BookShelf) adapter.items.get(position);
                BookShelfActivity activity = (BookShelfActivity) adapter.owner;
                Glide.with(activity).load(bookShelf.getBookCover())
                        .into(childHolder.binding.bookCover);
                childHolder.binding.bookName.setText(bookShelf.getBookName());
                View layoutBookDelete = childHolder.binding.deleteLayout;
                // The delete overlay follows isEditing as read at bind time, so a change of edit
                // mode shows only on rows bound afterwards.
                layoutBookDelete.setVisibility(activity.isEditing ? View.VISIBLE : View.GONE);
                // The same ItemClickListener class serves both targets, each carrying this row's
                // BookShelf: code 0 marks the delete overlay and code 1 the whole item.
                layoutBookDelete.setOnClickListener(new ItemClickListener(activity, bookShelf, 0));
                childHolder.binding.f.setOnClickListener(new ItemClickListener(activity, bookShelf, 1));
                return;
            }
            case 2: {
                ListItemViewHolderAlt itemHolder = (ListItemViewHolderAlt) holder;
                BookshelfAdapter adapter = itemHolder.adapter;
                BookDetail item = (BookDetail) adapter.items.get(position);
                CouponCodeActivity activity = (CouponCodeActivity) adapter.owner;
                Glide.with(activity).load(item.getBookImage())
                        .into(itemHolder.binding.coverImage);
                itemHolder.binding.expireText.setText("到期时间：" + item.getExpireTime());
                itemHolder.binding.nameText.setText(item.getBookName());
                return;
            }
            case 3: {
                DeviceItemViewHolder deviceHolder = (DeviceItemViewHolder) holder;
                BookshelfAdapter adapter = deviceHolder.adapter;
                DeceiveInfoData deceive = (DeceiveInfoData) adapter.items.get(position);
                deviceHolder.binding.detailText.setText("设备型号：" + deceive.getDeviceName());
                deviceHolder.binding.statusText.setText("上次登录时间：" + deceive.getLastLoginTime());

                View tvCurrentDeceive = deviceHolder.binding.titleText;
                String currentDeviceCode = deceive.getDeviceCode();
                DeviceManageActivity activity = (DeviceManageActivity) adapter.owner;
                // The current-device label and the delete label come from the same comparison, so
                // exactly one of them is visible. Objects.equals counts two null codes as equal,
                // which marks that row as current.
                tvCurrentDeceive.setVisibility(
                        Objects.equals(currentDeviceCode, activity.currentDeviceCode) ? View.VISIBLE : View.GONE);
                View tvDeceiveDelete = deviceHolder.binding.subtitleText;
                tvDeceiveDelete.setVisibility(
                        !Objects.equals(deceive.getDeviceCode(), activity.currentDeviceCode) ? View.VISIBLE : View.GONE);

                // Device type 1 is Android and every other value falls to iPhone; the same string
                // is later shown in the removal dialog.
                String type = deceive.getDeviceType() == 1 ? "Android" : "iPhone";
                if (deceive.getDeviceType() == 1) {
                    deviceHolder.binding.imageView.setImageResource(R.mipmap.icon_deceive_android);
                    deviceHolder.binding.priceText.setText("Android");
                } else {
                    deviceHolder.binding.imageView.setImageResource(R.mipmap.icon_deceive_iphone);
                    deviceHolder.binding.priceText.setText("iPhone");
                }
                // Only the delete label gets a click handler, and it is visible only for devices
                // other than the current one.
                tvDeceiveDelete.setOnClickListener(new DispatchClickListener(activity, 0, type, deceive));
                return;
            }
            case 4: {
                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                BookshelfAdapter adapter = itemHolder.adapter;
                // The owner of a nested image adapter is the kind 5 feedback adapter, whose owner
                // in turn is the FeedbackListActivity, hence the two casts.
                FeedbackListActivity activity = (FeedbackListActivity) ((BookshelfAdapter) adapter.owner).owner;
                Glide.with(activity)
                        .load((String) adapter.items.get(position)).centerCrop().into(itemHolder.binding.ivRound);
                FeedbackListActivity clickActivity =
                        (FeedbackListActivity) ((BookshelfAdapter) adapter.owner).owner;
                // Code 2 passes the whole image adapter rather than a position, so the handler
                // receives the row's full URL list.
                itemHolder.binding.f.setOnClickListener(new ItemClickListener(clickActivity, adapter, 2));
                return;
            }
            case 5: {
                FeedbackItemViewHolder itemHolder = (FeedbackItemViewHolder) holder;
                BookshelfAdapter adapter = itemHolder.adapter;
                FeedbackData feedbackData = (FeedbackData) adapter.items.get(position);
                itemHolder.binding.emptyText.setText(feedbackData.getContent());
                itemHolder.binding.titleText.setText("已提交日志 " + feedbackData.getCreateTime());
                RecyclerView recyclerview = itemHolder.binding.recyclerView;
                // A recycled row reuses its inner RecyclerView, so the three-column grid manager
                // and a new image adapter are set on every bind to show this row's URLs.
                recyclerview.setLayoutManager(new GridLayoutManager(recyclerview.getContext(), 3));
                recyclerview.setHasFixedSize(true);
                GridSpacingItemDecoration mItemDecoration = new GridSpacingItemDecoration(8);
                mItemDecoration.setSpanGroupIndex(0);
                // The decoration is added only when the inner list has none; adding it on every
                // rebind would stack spacing on the same RecyclerView.
                if (recyclerview.getItemDecorationCount() == 0) {
                    recyclerview.addItemDecoration(mItemDecoration);
                }
                List<String> urls = feedbackData.getUrls();
                // The inner adapter gets this feedback adapter as parent and the item's URL list
                // as its items, so that list must not be null.
                recyclerview.setAdapter(new BookshelfAdapter(adapter, urls));
                return;
            }
            case 6: {
                ActivityViewHolder tagHolder = (ActivityViewHolder) holder;
                BookshelfAdapter adapter = tagHolder.adapter;
                String data = (String) adapter.items.get(position);
                tagHolder.binding.answerTagText.setText(data);
                // The click handler gets this adapter, code 3 and the tag text shown in this row.
                tagHolder.binding.f.setOnClickListener(new ClickListener(adapter, 3, data));
                return;
            }
            default:
                ((OrderListViewHolder) holder).bindItem(position);
                return;
        }
    }

    /**
     * Finds the first item with the given id by linear search and removes it. For kind 1 the items
     * are BookShelf; every other kind is handled as the device list, with DeceiveInfoData items
     * and DeviceManageActivity as owner. An id that is not found changes nothing, and with
     * duplicate ids only the first match is removed.
     */
    public final void removeItem(long itemId) {
        switch (kind) {
            case 1: {
                Iterator iterator = items.iterator();
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (((BookShelf) iterator.next()).getId() == itemId) {
                        break;
                    }
                    index++;
                }
                if (index != -1) {
                    // The index is an int, so the raw list's remove(int) is chosen rather than
                    // remove(Object).
                    items.remove(index);
                    notifyItemRemoved(index);
                    // Rows after the removed one shift up, so their positions are refreshed too.
                    // Removing index 1 from five items leaves four and refreshes rows 1 to 3, a
                    // count of 4 - 1 = 3.
                    notifyItemRangeChanged(index, items.size() - index);

                    // The empty-state label appears once the last book is removed and stays hidden
                    // otherwise.
                    View tvNoData = ((BookshelfBinding) ((BookShelfActivity) owner).getBinding()).noDataText;
                    tvNoData.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                }
                return;
            }
            default: {
                Iterator iterator = items.iterator();
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (((DeceiveInfoData) iterator.next()).getId() == itemId) {
                        break;
                    }
                    index++;
                }
                if (index != -1) {
                    items.remove(index);
                    notifyItemRemoved(index);
                    notifyItemRangeChanged(index, items.size() - index);


                    // Same as the bookshelf branch, but the empty label lives in the device
                    // screen's binding.
                    View tvNoData = ((ListRefreshBinding) ((DeviceManageActivity) owner).getBinding()).emptyText;
                    tvNoData.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                }
                return;
            }
        }
    }
}
