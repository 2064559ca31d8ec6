/*
 * Turns an inflated layout's root view into the data-binding object for that layout, and turns a
 * layout tag string back into its resource id. The static layoutIds table first maps a resource id
 * to a dense index from 1 to 86. getDataBinder then reads the view's tag and sends the index to
 * one of two switch methods, one per block of 50. Each case checks the tag string against the
 * variant names for its layout before it builds the matching binding. getLayoutId does the reverse
 * lookup through the separate LayoutIdLookup map, and collectDependencies hands back two more
 * mappers. Both tables are filled only in static initializers and are read-only after that, so
 * every instance shares them.
 */
package com.mirilor.android.cn;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.widget.RichTextView;
import com.mirilor.android.cn.widget.RoundAngleImageView;
import com.mirilor.android.cn.widget.RoundConstraintLayout;
import com.mirilor.android.cn.widget.RoundShadowLinearLayout;
import com.mirilor.ext.banner.RollingBanner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.AboutBinding;
import app.databinding.ApplyCancelBindingImpl;
import app.databinding.CatalogBinding;
import app.databinding.DeceiveListBinding;
import app.databinding.TopicPagerBinding;
import app.databinding.TopicResultBinding;
import app.databinding.SentenceTestBinding;
import app.databinding.GoodsItemBinding;
import app.databinding.FeedbackBinding;
import app.databinding.TopicRecitationBinding;
import app.databinding.TopicQuestionBinding;
import app.databinding.ReadingItemBindingImpl;
import app.databinding.StudentInfoBindingImpl;
import app.databinding.DeceiveItemBindingImpl;
import app.databinding.MainActivityBindingImpl;
import app.databinding.PayDetailBindingImpl;
import app.databinding.ReadingPracticeBindingImpl;
import app.databinding.RecitationBindingImpl;
import app.databinding.StudentAvatarBindingImpl;
import app.databinding.TabItemBinding;
import app.databinding.AccountSettingsBindingImpl;
import app.databinding.KidsManagerBindingImpl;
import app.databinding.MatchLineQuestionBindingImpl;
import app.databinding.TopicDetailBindingImpl;
import app.databinding.TabIconItemBinding;
import app.databinding.RichTextItemBindingImpl;
import app.databinding.KidsListBindingImpl;
import app.databinding.AnswerReportBindingImpl;
import app.databinding.MemberBenefitBindingImpl;
import app.databinding.UserBookTabBindingImpl;
import app.databinding.TopicDrawerBindingImpl;
import app.databinding.BookImageItemBindingImpl;
import app.databinding.BookItemBindingImpl;
import app.databinding.StudentPhoneBindingImpl;
import app.databinding.BaseContentBindingImpl;
import app.databinding.BookshelfBindingImpl;
import app.databinding.UserBookDetailBindingImpl;
import app.databinding.TopicPracticeBinding;
import app.databinding.FeedbackImageBinding;
import app.databinding.SpokenSentenceBinding;
import app.databinding.KidProfileBinding;
import app.databinding.BindPhoneBinding;
import app.databinding.FeedbackListBinding;
import app.databinding.LoginBinding;
import app.databinding.GradeSelectBinding;
import app.databinding.SentenceBinding;
import app.databinding.BookCatalogBinding;
import app.databinding.StudentEditBinding;
import app.databinding.UserPreferencesBindingImpl;
import app.databinding.SkuPayBindingImpl;
import app.databinding.OrderListBindingImpl;
import app.databinding.OrderListFragmentBindingImpl;
import app.databinding.CatalogItemBindingImpl;
import app.databinding.StudentGradeBindingImpl;
import app.databinding.DigitalBookBindingImpl;
import app.databinding.BenefitBindingImpl;
import app.databinding.LoadingBindingImpl;
import app.databinding.ReaderBinding;
import app.databinding.PaymentBinding;
import app.databinding.NoteViewerBinding;
import app.databinding.TopicContentBinding;
import app.databinding.PdfReaderBinding;
import app.databinding.NoteViewerAltBinding;
import app.databinding.AnswerTagBinding;
import app.databinding.MemberOrderItemBinding;
import app.databinding.PermissionBindingImpl;
import app.databinding.TopicOptionBindingImpl;
import app.databinding.CacheManageBindingImpl;
import app.databinding.MineBindingImpl;
import app.databinding.BigTopicBindingImpl;
import app.databinding.BookshelfItemBindingImpl;
import app.databinding.PreviewCatalogBindingImpl;
import app.databinding.SingleViewBindingImpl;
import app.databinding.TopicOptionItemBinding;
import app.databinding.ChangePhoneBinding;
import app.databinding.SkuBookItemBinding;
import app.databinding.FeedbackItemBinding;
import app.databinding.ReadingRecitationBinding;
import app.databinding.TopicAnalysisBinding;
import app.databinding.SingleTextBinding;
import app.databinding.WebPageBinding;
import app.databinding.ItemPreviewCatalogBinding;
import app.databinding.PrivacyPolicyBinding;
import app.databinding.TopicBindingImpl;
import app.databinding.VipSkuBindingImpl;
import app.databinding.CouponBindingImpl;
import app.databinding.ResourceItemBindingImpl;
import app.databinding.MatchQuestionBindingImpl;

/**
 * Instances hold no fields of their own; each lookup goes through the two static tables. The index
 * a layout gets in layoutIds must match its case label in createLayoutBinding or
 * createLayoutBinding1, and its tag strings must match both the string literals in that case and
 * the keys in LayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the internal layout indices used below
  public static final SparseIntArray layoutIds = new SparseIntArray(86);

  static {
    // The order of these puts fixes each layout's index, and each index is a case label in one of
    // the switch methods. Adding a layout takes three changes: a put here with the next free
    // index, a case carrying that same number, and matching tag keys in LayoutIdLookup.
    // Renumbering one entry without its case would send the view to the wrong binding class.
    layoutIds.put(R.layout.activity_about_us, 1);
    layoutIds.put(R.layout.activity_account_cancel, 2);
    layoutIds.put(R.layout.activity_account_manage, 3);
    layoutIds.put(R.layout.activity_answer_card, 4);
    layoutIds.put(R.layout.activity_base, 5);
    layoutIds.put(R.layout.activity_bind_phone, 6);
    layoutIds.put(R.layout.activity_book_pay, 7);
    layoutIds.put(R.layout.activity_book_study, 8);
    layoutIds.put(R.layout.activity_cache_manage, 9);
    layoutIds.put(R.layout.activity_change_phone, 10);
    layoutIds.put(R.layout.activity_common_webview, 11);
    layoutIds.put(R.layout.activity_coupon_code, 12);
    layoutIds.put(R.layout.activity_deceive_manage, 13);
    layoutIds.put(R.layout.activity_feedback, 14);
    layoutIds.put(R.layout.activity_main, 15);
    layoutIds.put(R.layout.activity_manager_student, 16);
    layoutIds.put(R.layout.activity_member_benefit, 17);
    layoutIds.put(R.layout.activity_my_bookshelf, 18);
    layoutIds.put(R.layout.activity_my_feedback, 19);
    layoutIds.put(R.layout.activity_order_list, 20);
    layoutIds.put(R.layout.activity_order_pay, 21);
    layoutIds.put(R.layout.activity_permission_manage, 22);
    layoutIds.put(R.layout.activity_preview_catalog, 23);
    layoutIds.put(R.layout.activity_reading_recitation, 24);
    // Index 25 belongs to activity_splash. Its case builds PrivacyPolicyBinding, so the
    // layout-to-class pairing comes only from the switch cases and not from any naming rule.
    layoutIds.put(R.layout.activity_splash, 25);
    layoutIds.put(R.layout.activity_topic_detail, 26);
    layoutIds.put(R.layout.activity_topic_recitation, 27);
    layoutIds.put(R.layout.activity_vip_pay, 28);
    layoutIds.put(R.layout.fragment_assistant, 29);
    layoutIds.put(R.layout.fragment_home, 30);
    layoutIds.put(R.layout.fragment_home_subject, 31);
    layoutIds.put(R.layout.fragment_login, 32);
    layoutIds.put(R.layout.fragment_order_list, 33);
    layoutIds.put(R.layout.fragment_pdf_view, 34);
    layoutIds.put(R.layout.fragment_profile, 35);
    layoutIds.put(R.layout.fragment_task, 36);
    layoutIds.put(R.layout.fragment_topic_analysis, 37);
    layoutIds.put(R.layout.fragment_topic_choice, 38);
    layoutIds.put(R.layout.fragment_topic_drawer, 39);
    layoutIds.put(R.layout.fragment_topic_fill_blank, 40);
    layoutIds.put(R.layout.fragment_topic_listen_read, 41);
    layoutIds.put(R.layout.fragment_topic_match, 42);
    layoutIds.put(R.layout.fragment_topic_reading_comprehend, 43);
    layoutIds.put(R.layout.fragment_topic_sort_blank, 44);
    layoutIds.put(R.layout.fragment_user_grade, 45);
    layoutIds.put(R.layout.fragment_user_preferences, 46);
    layoutIds.put(R.layout.fragment_user_subject_version_book, 47);
    layoutIds.put(R.layout.item_answer_select_fill_blank, 48);
    layoutIds.put(R.layout.item_big_topic_list, 49);
    // Index 50 is the last one in the first block: (50 - 1) / 50 = 0, so it is handled by
    // createLayoutBinding.
    layoutIds.put(R.layout.item_book_sku, 50);
    // Index 51 starts the second block: (51 - 1) / 50 = 1, so this layout and every one after it
    // is handled by createLayoutBinding1.
    layoutIds.put(R.layout.item_book_user_catalog, 51);
    layoutIds.put(R.layout.item_catalog_resource, 52);
    layoutIds.put(R.layout.item_coupon_goods, 53);
    layoutIds.put(R.layout.item_deceive_list, 54);
    layoutIds.put(R.layout.item_drawer_tab, 55);
    layoutIds.put(R.layout.item_horizontal_tab, 56);
    layoutIds.put(R.layout.item_image_list, 57);
    layoutIds.put(R.layout.item_image_view, 58);
    layoutIds.put(R.layout.item_long_sentence_test, 59);
    layoutIds.put(R.layout.item_member_benefit, 60);
    layoutIds.put(R.layout.item_member_order, 61);
    layoutIds.put(R.layout.item_my_bookshelf, 62);
    layoutIds.put(R.layout.item_my_feedback_list, 63);
    layoutIds.put(R.layout.item_preview_catalog, 64);
    layoutIds.put(R.layout.item_question_match, 65);
    layoutIds.put(R.layout.item_reading_topic, 66);
    layoutIds.put(R.layout.item_recitation_topic, 67);
    layoutIds.put(R.layout.item_restive_preview, 68);
    layoutIds.put(R.layout.item_sku_book_list, 69);
    layoutIds.put(R.layout.item_spoken_report, 70);
    layoutIds.put(R.layout.item_study_book_catalog, 71);
    layoutIds.put(R.layout.item_study_catalog_sub, 72);
    layoutIds.put(R.layout.item_topic_content, 73);
    layoutIds.put(R.layout.item_topic_option, 74);
    layoutIds.put(R.layout.item_topic_option_flex, 75);
    layoutIds.put(R.layout.item_user_grade, 76);
    layoutIds.put(R.layout.item_vip_sku, 77);
    layoutIds.put(R.layout.layout_pop_sentence_test, 78);
    layoutIds.put(R.layout.layout_pop_student_add, 79);
    layoutIds.put(R.layout.layout_pop_student_avatar, 80);
    layoutIds.put(R.layout.layout_pop_student_delete, 81);
    layoutIds.put(R.layout.layout_pop_student_delete_verify, 82);
    layoutIds.put(R.layout.layout_pop_student_detail, 83);
    layoutIds.put(R.layout.layout_pop_student_edit, 84);
    layoutIds.put(R.layout.layout_pop_student_grade, 85);
    // 86 is the highest index, and (86 - 1) / 50 = 1. An entry with index 101 would give (101 - 1)
    // / 50 = 2, which has no case in getDataBinder's block switch, so that layout would silently
    // get null until a third switch method and case were added.
    layoutIds.put(R.layout.progress_bar_dialog, 86);
  }

  /**
   * Builds the binding for indices 1 through 50. It takes the dense index from layoutIds, not the
   * raw resource id. Most cases accept exactly one tag string. Cases 8 and 34 accept two variants.
   * Any tag that matches no expected string makes the case throw. An index outside 1 to 50 matches
   * no case and returns null.
   */
  public static ViewDataBinding createLayoutBinding(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    // The case labels must stay in step with the numbers stored in layoutIds. For example,
    // R.layout.activity_about_us maps to 1, so it lands in case 1.
    switch(layoutId) {
      case 1: {
        // The literal is the receiver of equals, so a null tag just compares false and falls
        // through to the exception, whose message then reads "Received: null". The tag
        // "layout/activity_about_us_1" would also fail, because the whole string, including the
        // trailing index, has to match exactly.
        if ("layout/activity_about_us_0".equals(tag)) {
          return new AboutBinding(view, component);
        }
        // The received tag is appended to the message, so a layout whose root carries an
        // unexpected tag can be found from the exception text alone.
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_account_cancel_0".equals(tag)) {
          // The constructor takes the view first and the component second. Only the inline cases
          // below use the other order, where the component comes first.
          return new ApplyCancelBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_account_cancel is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_account_manage_0".equals(tag)) {
          return new AccountSettingsBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_account_manage is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_answer_card_0".equals(tag)) {
          return new AnswerReportBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_answer_card is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_base_0".equals(tag)) {
          return new BaseContentBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_bind_phone_0".equals(tag)) {
          return new BindPhoneBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_book_pay_0".equals(tag)) {
          return new SkuPayBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_book_pay is invalid. Received: " + tag);
      }
      // This layout exists in two resource variants, and both share the resource id
      // R.layout.activity_book_study, and therefore index 8. Only the tag string tells them apart.
      // A "layout/" tag builds ReaderBinding here.
      case 8: {
        if ("layout/activity_book_study_0".equals(tag)) {
          return new ReaderBinding(view, component);
        }
        // A tag with the "layout-land/" prefix comes from the landscape resource directory and
        // builds PdfReaderBinding. So the binding class for this index depends on which variant
        // the view was inflated from.
        if ("layout-land/activity_book_study_0".equals(tag)) {
          return new PdfReaderBinding(view, component);
        }
        // This message is reached only when the tag matches neither the portrait nor the landscape
        // string.
        throw new IllegalArgumentException("The tag for activity_book_study is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_cache_manage_0".equals(tag)) {
          return new CacheManageBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_cache_manage is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_change_phone_0".equals(tag)) {
          return new ChangePhoneBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_change_phone is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_common_webview_0".equals(tag)) {
          return new WebPageBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_common_webview is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_coupon_code_0".equals(tag)) {
          return new CouponBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_coupon_code is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_deceive_manage_0".equals(tag)) {
          return new DeceiveListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_deceive_manage is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new FeedbackBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainActivityBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_manager_student_0".equals(tag)) {
          return new KidsManagerBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_manager_student is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_member_benefit_0".equals(tag)) {
          return new MemberBenefitBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_member_benefit is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_my_bookshelf_0".equals(tag)) {
          return new BookshelfBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_my_bookshelf is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_my_feedback_0".equals(tag)) {
          return new FeedbackListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_my_feedback is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_order_list_0".equals(tag)) {
          return new OrderListBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_order_list is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_order_pay_0".equals(tag)) {
          return new PaymentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_order_pay is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_permission_manage_0".equals(tag)) {
          return new PermissionBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_permission_manage is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_preview_catalog_0".equals(tag)) {
          return new PreviewCatalogBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_preview_catalog is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_reading_recitation_0".equals(tag)) {
          return new ReadingRecitationBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_reading_recitation is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_splash_0".equals(tag)) {
          // activity_splash is bound to PrivacyPolicyBinding. Keep this pairing as it is when
          // editing, because the class is chosen here and not derived from the layout name.
          return new PrivacyPolicyBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_topic_detail_0".equals(tag)) {
          return new TopicPagerBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_topic_detail is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/activity_topic_recitation_0".equals(tag)) {
          return new TopicRecitationBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_topic_recitation is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/activity_vip_pay_0".equals(tag)) {
          return new PayDetailBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_vip_pay is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/fragment_assistant_0".equals(tag)) {
          return new MatchLineQuestionBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_assistant is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new UserBookTabBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      // In this case the binding is built field by field instead of through a two-argument
      // constructor. The same sequence repeats in cases 32, 33, 35, 72, 74, 75 and 76: take the
      // array from g, cast its slots, construct, set the flags to -1L, clear the root tag, attach
      // the binding to the view, set the flags to 1L under the lock, then call i().
      case 31: {
        if ("layout/fragment_home_subject_0".equals(tag)) {
          // g receives the view, the slot count 9 and the static table
          // UserBookDetailBindingImpl.VIEWS_WITH_IDS. The lines after it read slots 0 through 8 of
          // the array it returns, so the count must cover the highest index read.
          Object[] bindings = ViewDataBinding.g(view, 9, UserBookDetailBindingImpl.VIEWS_WITH_IDS);
          // Each slot is cast to a fixed widget type. If the layout's structure and the slot
          // numbering ever disagree, these casts throw ClassCastException before any binding is
          // built.
          RollingBanner banner = (RollingBanner) bindings[2];
          ImageView imageView = (ImageView) bindings[5];
          ConstraintLayout constraintLayout = (ConstraintLayout) bindings[3];
          LinearLayout linearLayout = (LinearLayout) bindings[8];
          RecyclerView recyclerView = (RecyclerView) bindings[7];
          NestedScrollView scrollView = (NestedScrollView) bindings[1];
          // Slot 0 holds the SmartRefreshLayout and slot 1 the NestedScrollView. The other slots
          // are read in no particular order.
          SmartRefreshLayout refreshLayout = (SmartRefreshLayout) bindings[0];
          TextView textView6 = (TextView) bindings[6];
          TextView textView4 = (TextView) bindings[4];
          // The constructor arguments follow the constructor's parameter order, not the slot
          // order: slots 2, 5, 8, 7, 1, 0 and 6 in that sequence. Reordering them would compile
          // wherever the types still line up, yet put the wrong widget into a field.
          UserBookDetailBindingImpl binding = new UserBookDetailBindingImpl(component, view, banner, imageView,
              linearLayout, recyclerView, scrollView, refreshLayout, textView6);
          // -1L sets every bit of the 64-bit flag field. This value is overwritten with 1L inside
          // the synchronized block before i() is called.
          binding.mDirtyFlags = -1L;
          // The root view's plain tag held the layout tag string that was just matched, and it is
          // cleared here. The keyed tag set on the next line is stored apart from the plain tag by
          // View, so clearing one does not remove the other.
          binding.rootView.setTag(null);
          // Stores the binding under the R.id.dataBinding key on the view that was passed in.
          // After this, that key leads back to the binding object.
          view.setTag(R.id.dataBinding, binding);
          // The flag write happens while the binding's own monitor is held. Any other code that
          // synchronizes on the same binding object therefore sees 1L, not a partially ordered
          // update.
          synchronized (binding) {
            binding.mDirtyFlags = 1L;
          }
          // i() is called only after the binding is attached to the view and its flags are 1L.
          // Moving this call above those steps would run it while the flags are still -1L and
          // before the view carries the binding.
          binding.i();
          return binding;
        }
        // A fragment_home_subject index with any other tag ends here, including a "layout-land/"
        // variant, for which no key exists in LayoutIdLookup.
        throw new IllegalArgumentException("The tag for fragment_home_subject is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/fragment_login_0".equals(tag)) {
          // The slot count here is also 9, but it uses LoginBinding.sViewsWithIds. Each inline
          // case must pass the id table of the class it constructs, because the slots read below
          // depend on that table.
          Object[] bindings = ViewDataBinding.g(view, 9, LoginBinding.sViewsWithIds);
          ImageView imageView = (ImageView) bindings[7];
          // The divider slot is typed as plain View, so this cast succeeds whatever View subclass
          // sits at slot 1.
          View divider = (View) bindings[1];
          EditText editText = (EditText) bindings[4];
          LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) bindings[3];
          LinearLayout linearLayout = (LinearLayout) bindings[6];
          LinearLayoutCompat linearLayoutCompat0 = (LinearLayoutCompat) bindings[0];
          TextView textView8 = (TextView) bindings[8];
          TextView textView5 = (TextView) bindings[5];
          TextView textView2 = (TextView) bindings[2];
          // LoginBinding takes eight arguments: the component, the view, and six widgets from
          // slots 7, 4, 6, 0, 8 and 5 in that order.
          LoginBinding binding = new LoginBinding(component, view, imageView, editText, linearLayout,
              linearLayoutCompat0, textView8, textView5);
          // This class names its flag field dirtyFlags, while UserBookDetailBindingImpl uses
          // mDirtyFlags. When copying this sequence into another case, use the field name of the
          // class being built.
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          synchronized (binding) {
            binding.dirtyFlags = 1L;
          }
          binding.i();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/fragment_order_list_0".equals(tag)) {
          // Four slots, 0 through 3, are read here, so the count 4 is the smallest value that
          // covers index 3.
          Object[] bindings = ViewDataBinding.g(view, 4, OrderListFragmentBindingImpl.sViewsWithIds);
          LinearLayout linearLayout = (LinearLayout) bindings[1];
          RecyclerView recyclerView = (RecyclerView) bindings[3];
          SmartRefreshLayout refreshLayout = (SmartRefreshLayout) bindings[0];
          TextView textView = (TextView) bindings[2];
          // The arguments come from slots 1, 3, 0 and 2, in constructor order.
          OrderListFragmentBindingImpl binding = new OrderListFragmentBindingImpl(component, view, linearLayout, recyclerView,
              refreshLayout, textView);
          // Same flag sequence as above, using the dirtyFlags spelling of this class.
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          synchronized (binding) {
            binding.dirtyFlags = 1L;
          }
          // i() again runs last, after the flags have settled at 1L.
          binding.i();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
      }
      case 34: {
        // Both fragment_pdf_view variants share index 34. The landscape string is tested first
        // here, but the two strings never equal each other, so the order of the two tests does not
        // change which class is returned.
        if ("layout-land/fragment_pdf_view_0".equals(tag)) {
          return new NoteViewerAltBinding(view, component);
        }
        if ("layout/fragment_pdf_view_0".equals(tag)) {
          // A "layout/" tag gives NoteViewerBinding. A tag matching neither variant falls through
          // to the exception.
          return new NoteViewerBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_pdf_view is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/fragment_profile_0".equals(tag)) {
          // The profile layout reads slots 0 through 26, which is why the count is 27, one more
          // than the highest index.
          Object[] bindings = ViewDataBinding.g(view, 27, MineBindingImpl.sViewsWithIds);
          TextView textView21 = (TextView) bindings[21];
          TextView textView10 = (TextView) bindings[10];
          ImageView imageView8 = (ImageView) bindings[8];
          // Slot 1 must be a RoundAngleImageView and slots 6, 14 and 20 must be the custom round
          // layouts. Changing a widget's type in the layout without updating these casts fails at
          // this point at runtime.
          RoundAngleImageView avatarView = (RoundAngleImageView) bindings[1];
          LinearLayoutCompat linearLayoutCompat18 = (LinearLayoutCompat) bindings[18];
          RoundConstraintLayout roundConstraintLayout = (RoundConstraintLayout) bindings[6];
          LinearLayoutCompat linearLayoutCompat19 = (LinearLayoutCompat) bindings[19];
          LinearLayoutCompat linearLayoutCompat5 = (LinearLayoutCompat) bindings[5];
          RoundShadowLinearLayout shadowLayout20 = (RoundShadowLinearLayout) bindings[20];
          LinearLayoutCompat linearLayoutCompat17 = (LinearLayoutCompat) bindings[17];
          LinearLayoutCompat linearLayoutCompat16 = (LinearLayoutCompat) bindings[16];
          RoundShadowLinearLayout shadowLayout14 = (RoundShadowLinearLayout) bindings[14];
          ImageView imageView15 = (ImageView) bindings[15];
          LinearLayout linearLayout11 = (LinearLayout) bindings[11];
          LinearLayout linearLayout12 = (LinearLayout) bindings[12];
          // The SmartRefreshLayout sits at slot 0, as it does in the fragment_home_subject and
          // fragment_order_list cases.
          SmartRefreshLayout refreshLayout = (SmartRefreshLayout) bindings[0];
          TextView textView26 = (TextView) bindings[26];
          TextView textView7 = (TextView) bindings[7];
          TextView textView25 = (TextView) bindings[25];
          TextView textView4 = (TextView) bindings[4];
          TextView textView23 = (TextView) bindings[23];
          TextView textView22 = (TextView) bindings[22];
          TextView textView24 = (TextView) bindings[24];
          TextView textView13 = (TextView) bindings[13];
          TextView textView3 = (TextView) bindings[3];
          TextView textView2 = (TextView) bindings[2];
          TextView textView9 = (TextView) bindings[9];
          // The constructor receives 25 arguments. Their order follows the constructor's
          // parameters, so inserting a widget means updating both the casts above and this
          // argument list.
          MineBindingImpl binding = new MineBindingImpl(component, view, textView21, textView10, avatarView,
              linearLayoutCompat18, roundConstraintLayout, linearLayoutCompat19, linearLayoutCompat5,
              linearLayoutCompat17, linearLayoutCompat16, shadowLayout14, imageView15, linearLayout11,
              linearLayout12, refreshLayout, textView26, textView25, textView4, textView23, textView22,
              textView24, textView13, textView3, textView2);
          // This class uses mDirtyFlags, like UserBookDetailBindingImpl.
          binding.mDirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          synchronized (binding) {
            binding.mDirtyFlags = 1L;
          }
          // i() is called after the binding is tagged on the view, as in the other inline cases.
          binding.i();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/fragment_task_0".equals(tag)) {
          return new SingleViewBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_task is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/fragment_topic_analysis_0".equals(tag)) {
          return new TopicAnalysisBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_topic_analysis is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/fragment_topic_choice_0".equals(tag)) {
          // fragment_topic_choice is paired with TopicBindingImpl. The same class name does not
          // appear for any other index.
          return new TopicBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_topic_choice is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/fragment_topic_drawer_0".equals(tag)) {
          return new TopicResultBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_topic_drawer is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/fragment_topic_fill_blank_0".equals(tag)) {
          return new TopicQuestionBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_topic_fill_blank is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/fragment_topic_listen_read_0".equals(tag)) {
          return new ReadingPracticeBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_topic_listen_read is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/fragment_topic_match_0".equals(tag)) {
          return new TopicDetailBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_topic_match is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/fragment_topic_reading_comprehend_0".equals(tag)) {
          return new TopicDrawerBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_topic_reading_comprehend is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/fragment_topic_sort_blank_0".equals(tag)) {
          return new TopicPracticeBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_topic_sort_blank is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/fragment_user_grade_0".equals(tag)) {
          return new GradeSelectBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_user_grade is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/fragment_user_preferences_0".equals(tag)) {
          return new UserPreferencesBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_user_preferences is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/fragment_user_subject_version_book_0".equals(tag)) {
          return new DigitalBookBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_user_subject_version_book is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/item_answer_select_fill_blank_0".equals(tag)) {
          return new AnswerTagBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_answer_select_fill_blank is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/item_big_topic_list_0".equals(tag)) {
          return new BigTopicBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_big_topic_list is invalid. Received: " + tag);
      }
      case 50: {
        if ("layout/item_book_sku_0".equals(tag)) {
          return new SkuBookItemBinding(view, component);
        }
        // item_book_sku is the last case of this method, matching index 50 in layoutIds.
        throw new IllegalArgumentException("The tag for item_book_sku is invalid. Received: " + tag);
      }
    }
    // Reached only when the index matches none of the 50 cases. For example, 51 returns null here,
    // because getDataBinder sends index 51 to createLayoutBinding1 instead.
    return null;
  }

  /**
   * Resolves a single root view. It turns the resource id into an index, rejects views without a
   * tag, and picks a switch method from the index. Example: R.layout.item_vip_sku maps to 77, (77
   * - 1) / 50 = 1, so createLayoutBinding1 builds VipSkuBindingImpl if the tag is
   * "layout/item_vip_sku_0".
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is not in the table yields 0. Only layouts registered in layoutIds get
    // past the next check.
    int localizedLayoutId = layoutIds.get(layoutId);
    // When the result is 0, the view's tag is never read, and the method returns null at the
    // bottom.
    if(localizedLayoutId > 0) {
      // The tag must be the layout tag string, such as "layout/activity_main_0". The switch
      // methods compare it by value.
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout with a null tag stops here with RuntimeException, before any switch
        // method runs.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in blocks of 50
      switch ((localizedLayoutId - 1) / 50) {
        // Indices 1 to 50 give (index - 1) / 50 = 0. Subtracting 1 first keeps 50 in block 0,
        // because 50 / 50 would be 1.
        case 0: {
          return createLayoutBinding(component, view, localizedLayoutId, tag);
        }
        // Indices 51 to 100 give 1. Only indices up to 86 exist, so this case covers 51 through
        // 86.
        case 1: {
          return createLayoutBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unregistered resource ids, and for any block number other than 0 or 1.
    return null;
  }

  /**
   * Builds the binding for indices 51 to 86, using the same tag checks as createLayoutBinding.
   * Unlike that method, this one is private and not static, so it is reached only through an
   * instance's getDataBinder.
   */
  private ViewDataBinding createLayoutBinding1(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    switch(layoutId) {
      // Index 51 is the first label here, which is why getDataBinder routes block 1 to this
      // method.
      case 51: {
        if ("layout/item_book_user_catalog_0".equals(tag)) {
          return new CatalogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_book_user_catalog is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/item_catalog_resource_0".equals(tag)) {
          return new ResourceItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_catalog_resource is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/item_coupon_goods_0".equals(tag)) {
          return new GoodsItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_coupon_goods is invalid. Received: " + tag);
      }
      // The layout item_deceive_list is paired with DeceiveItemBindingImpl, and
      // activity_deceive_manage at index 13 with DeceiveListBinding.
      case 54: {
        if ("layout/item_deceive_list_0".equals(tag)) {
          return new DeceiveItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_deceive_list is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/item_drawer_tab_0".equals(tag)) {
          return new TabItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_drawer_tab is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/item_horizontal_tab_0".equals(tag)) {
          return new TabIconItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_horizontal_tab is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/item_image_list_0".equals(tag)) {
          return new BookImageItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_image_list is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/item_image_view_0".equals(tag)) {
          return new FeedbackImageBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_image_view is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/item_long_sentence_test_0".equals(tag)) {
          return new SentenceBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_long_sentence_test is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/item_member_benefit_0".equals(tag)) {
          return new BenefitBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_member_benefit is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/item_member_order_0".equals(tag)) {
          return new MemberOrderItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_member_order is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/item_my_bookshelf_0".equals(tag)) {
          return new BookshelfItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_my_bookshelf is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/item_my_feedback_list_0".equals(tag)) {
          return new FeedbackItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_my_feedback_list is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/item_preview_catalog_0".equals(tag)) {
          return new ItemPreviewCatalogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_preview_catalog is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/item_question_match_0".equals(tag)) {
          return new MatchQuestionBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_question_match is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/item_reading_topic_0".equals(tag)) {
          return new ReadingItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_reading_topic is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/item_recitation_topic_0".equals(tag)) {
          return new RecitationBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_recitation_topic is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/item_restive_preview_0".equals(tag)) {
          return new RichTextItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_restive_preview is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/item_sku_book_list_0".equals(tag)) {
          return new BookItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_sku_book_list is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/item_spoken_report_0".equals(tag)) {
          return new SpokenSentenceBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_spoken_report is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/item_study_book_catalog_0".equals(tag)) {
          return new BookCatalogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_study_book_catalog is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/item_study_catalog_sub_0".equals(tag)) {
          // Four slots, 0 through 3, are read. The casts are written inline as constructor
          // arguments, so the argument order equals the cast order: slots 3, 0, 2 and 1.
          Object[] bindings = ViewDataBinding.g(view, 4, CatalogItemBindingImpl.sViewsWithIds);
          CatalogItemBindingImpl binding = new CatalogItemBindingImpl(component, view, (ImageView) bindings[3],
              (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
          // CatalogItemBindingImpl spells its flag field dirtyFlags.
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          synchronized (binding) {
            binding.dirtyFlags = 1L;
          }
          // i() runs after the view holds the binding under R.id.dataBinding.
          binding.i();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_study_catalog_sub is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/item_topic_content_0".equals(tag)) {
          return new TopicContentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_topic_content is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/item_topic_option_0".equals(tag)) {
          // Six slots, 0 through 5. Slots 1 and 3 must both be RichTextView and are passed in the
          // order 3, then 1.
          Object[] bindings = ViewDataBinding.g(view, 6, TopicOptionBindingImpl.sViewsWithIds);
          TopicOptionBindingImpl binding = new TopicOptionBindingImpl(component, view, (ImageView) bindings[5],
              (RoundAngleImageView) bindings[4], (LinearLayout) bindings[2], (ConstraintLayout) bindings[0],
              (RichTextView) bindings[3], (RichTextView) bindings[1]);
          // TopicOptionBindingImpl uses the mDirtyFlags spelling.
          binding.mDirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          synchronized (binding) {
            binding.mDirtyFlags = 1L;
          }
          binding.i();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_topic_option is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/item_topic_option_flex_0".equals(tag)) {
          // Three slots, 0 through 2, taken from TopicOptionItemBinding's own id table.
          Object[] bindings = ViewDataBinding.g(view, 3, TopicOptionItemBinding.sViewsWithIds);
          TopicOptionItemBinding binding = new TopicOptionItemBinding(component, view,
              (RoundAngleImageView) bindings[2], (ConstraintLayout) bindings[0], (RichTextView) bindings[1]);
          // The flag sequence is the same as in the other inline cases, using mDirtyFlags.
          binding.mDirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          synchronized (binding) {
            binding.mDirtyFlags = 1L;
          }
          binding.i();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_topic_option_flex is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/item_user_grade_0".equals(tag)) {
          // Here g gets a slot count of 1 and null instead of an id table. Only element 0 of its
          // result is read, and it is cast to TextView.
          SingleTextBinding binding = new SingleTextBinding(component, view,
              (TextView) ViewDataBinding.g(view, 1, null)[0]);
          // SingleTextBinding spells its flag field mDirtyFlags.
          binding.mDirtyFlags = -1L;
          binding.rootView.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          synchronized (binding) {
            binding.mDirtyFlags = 1L;
          }
          // i() is called with the flags at 1L, after the binding is attached.
          binding.i();
          return binding;
        }
        throw new IllegalArgumentException("The tag for item_user_grade is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/item_vip_sku_0".equals(tag)) {
          return new VipSkuBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_vip_sku is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/layout_pop_sentence_test_0".equals(tag)) {
          return new SentenceTestBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_pop_sentence_test is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/layout_pop_student_add_0".equals(tag)) {
          return new StudentInfoBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_pop_student_add is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/layout_pop_student_avatar_0".equals(tag)) {
          return new StudentAvatarBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_pop_student_avatar is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/layout_pop_student_delete_0".equals(tag)) {
          // layout_pop_student_delete is paired with KidsListBindingImpl, and
          // layout_pop_student_delete_verify with StudentPhoneBindingImpl.
          return new KidsListBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_pop_student_delete is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/layout_pop_student_delete_verify_0".equals(tag)) {
          return new StudentPhoneBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_pop_student_delete_verify is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/layout_pop_student_detail_0".equals(tag)) {
          return new KidProfileBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_pop_student_detail is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/layout_pop_student_edit_0".equals(tag)) {
          return new StudentEditBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_pop_student_edit is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/layout_pop_student_grade_0".equals(tag)) {
          return new StudentGradeBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_pop_student_grade is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/progress_bar_dialog_0".equals(tag)) {
          // progress_bar_dialog, index 86, is the highest index. It builds LoadingBindingImpl.
          return new LoadingBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for progress_bar_dialog is invalid. Received: " + tag);
      }
    }
    // Reached when the index matches none of 51 through 86. For example, 50 returns null here.
    return null;
  }

  /**
   * Resolves a layout given as several root views. It returns null for an empty array, throws if a
   * registered layout's first view has no tag, and otherwise returns null on every path, because
   * no layout in this table is built from multiple roots.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking the length first means views[0] below never indexes an empty array.
    if(views.length == 0) {
      return null;
    }
    // The same lookup as in the single-view method, so an unregistered id returns null without
    // reading any tag.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The tags of the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // This message matches the single-view method, so a missing tag reads the same on either
        // path.
        throw new RuntimeException("view must have a tag");
      }
    }
    // This return also follows a successful tag check, so callers get null from this overload for
    // every input that does not throw.
    return null;
  }

  /**
   * Maps a layout tag string to its resource id, returning 0 for a null or unknown tag. Example:
   * "layout-land/fragment_pdf_view_0" returns R.layout.fragment_pdf_view, the same id as its
   * portrait tag.
   */
  @Override
  public final int getLayoutId(String tag) {
    // The null check comes before the map lookup, so a null tag returns 0 without touching
    // LayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access here triggers LayoutIdLookup's static initializer, which builds its map
    // once. The cast to Integer changes nothing, because the map is already typed as
    // HashMap<String, Integer>.
    Integer tmpVal = (Integer) LayoutIdLookup.keys.get(tag);
    // A missing key gives null, which becomes 0. A found value is unboxed. The value 0 is the same
    // "not ours" result that getDataBinder uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns a new list with two new mapper instances on every call. Nothing is cached here, so
   * callers get a separate list each time.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // This mapper comes from the androidx data binding base adapters package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The second mapper is the one defined in the com.obrotor.pdfview package. The order of these
    // two adds is the order of the returned list.
    result.add(new com.obrotor.pdfview.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder keeps the tag map apart from layoutIds. Java initializes this class only when
   * keys is first read, so the map is built only when getLayoutId receives a non-null tag.
   */
  private static class LayoutIdLookup {
    /**
     * There are 88 entries: one per layout for all 86 layouts, plus a second "layout-land/" key
     * each for activity_book_study and fragment_pdf_view.
     */
    static final HashMap<String, Integer> keys = new HashMap<String, Integer>(88);

    static {
      // Each key must equal, character for character, the string tested in its switch case,
      // including the directory prefix and the "_0" suffix. Otherwise getLayoutId and
      // getDataBinder would disagree about which tags exist.
      keys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      keys.put("layout/activity_account_cancel_0", R.layout.activity_account_cancel);
      keys.put("layout/activity_account_manage_0", R.layout.activity_account_manage);
      keys.put("layout/activity_answer_card_0", R.layout.activity_answer_card);
      keys.put("layout/activity_base_0", R.layout.activity_base);
      keys.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
      keys.put("layout/activity_book_pay_0", R.layout.activity_book_pay);
      // The portrait and landscape tags of activity_book_study both map to one resource id. This
      // mirrors case 8, where the tag picks ReaderBinding or PdfReaderBinding.
      keys.put("layout/activity_book_study_0", R.layout.activity_book_study);
      keys.put("layout-land/activity_book_study_0", R.layout.activity_book_study);
      keys.put("layout/activity_cache_manage_0", R.layout.activity_cache_manage);
      keys.put("layout/activity_change_phone_0", R.layout.activity_change_phone);
      keys.put("layout/activity_common_webview_0", R.layout.activity_common_webview);
      keys.put("layout/activity_coupon_code_0", R.layout.activity_coupon_code);
      keys.put("layout/activity_deceive_manage_0", R.layout.activity_deceive_manage);
      keys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      keys.put("layout/activity_main_0", R.layout.activity_main);
      keys.put("layout/activity_manager_student_0", R.layout.activity_manager_student);
      keys.put("layout/activity_member_benefit_0", R.layout.activity_member_benefit);
      keys.put("layout/activity_my_bookshelf_0", R.layout.activity_my_bookshelf);
      keys.put("layout/activity_my_feedback_0", R.layout.activity_my_feedback);
      keys.put("layout/activity_order_list_0", R.layout.activity_order_list);
      keys.put("layout/activity_order_pay_0", R.layout.activity_order_pay);
      keys.put("layout/activity_permission_manage_0", R.layout.activity_permission_manage);
      keys.put("layout/activity_preview_catalog_0", R.layout.activity_preview_catalog);
      keys.put("layout/activity_reading_recitation_0", R.layout.activity_reading_recitation);
      keys.put("layout/activity_splash_0", R.layout.activity_splash);
      keys.put("layout/activity_topic_detail_0", R.layout.activity_topic_detail);
      keys.put("layout/activity_topic_recitation_0", R.layout.activity_topic_recitation);
      keys.put("layout/activity_vip_pay_0", R.layout.activity_vip_pay);
      keys.put("layout/fragment_assistant_0", R.layout.fragment_assistant);
      keys.put("layout/fragment_home_0", R.layout.fragment_home);
      keys.put("layout/fragment_home_subject_0", R.layout.fragment_home_subject);
      keys.put("layout/fragment_login_0", R.layout.fragment_login);
      keys.put("layout/fragment_order_list_0", R.layout.fragment_order_list);
      keys.put("layout/fragment_pdf_view_0", R.layout.fragment_pdf_view);
      // The landscape tag of fragment_pdf_view maps to the same id as its portrait tag, matching
      // the two tag tests in case 34.
      keys.put("layout-land/fragment_pdf_view_0", R.layout.fragment_pdf_view);
      keys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      keys.put("layout/fragment_task_0", R.layout.fragment_task);
      keys.put("layout/fragment_topic_analysis_0", R.layout.fragment_topic_analysis);
      keys.put("layout/fragment_topic_choice_0", R.layout.fragment_topic_choice);
      keys.put("layout/fragment_topic_drawer_0", R.layout.fragment_topic_drawer);
      keys.put("layout/fragment_topic_fill_blank_0", R.layout.fragment_topic_fill_blank);
      keys.put("layout/fragment_topic_listen_read_0", R.layout.fragment_topic_listen_read);
      keys.put("layout/fragment_topic_match_0", R.layout.fragment_topic_match);
      keys.put("layout/fragment_topic_reading_comprehend_0", R.layout.fragment_topic_reading_comprehend);
      keys.put("layout/fragment_topic_sort_blank_0", R.layout.fragment_topic_sort_blank);
      keys.put("layout/fragment_user_grade_0", R.layout.fragment_user_grade);
      keys.put("layout/fragment_user_preferences_0", R.layout.fragment_user_preferences);
      keys.put("layout/fragment_user_subject_version_book_0", R.layout.fragment_user_subject_version_book);
      keys.put("layout/item_answer_select_fill_blank_0", R.layout.item_answer_select_fill_blank);
      keys.put("layout/item_big_topic_list_0", R.layout.item_big_topic_list);
      keys.put("layout/item_book_sku_0", R.layout.item_book_sku);
      keys.put("layout/item_book_user_catalog_0", R.layout.item_book_user_catalog);
      keys.put("layout/item_catalog_resource_0", R.layout.item_catalog_resource);
      keys.put("layout/item_coupon_goods_0", R.layout.item_coupon_goods);
      keys.put("layout/item_deceive_list_0", R.layout.item_deceive_list);
      keys.put("layout/item_drawer_tab_0", R.layout.item_drawer_tab);
      keys.put("layout/item_horizontal_tab_0", R.layout.item_horizontal_tab);
      keys.put("layout/item_image_list_0", R.layout.item_image_list);
      keys.put("layout/item_image_view_0", R.layout.item_image_view);
      keys.put("layout/item_long_sentence_test_0", R.layout.item_long_sentence_test);
      keys.put("layout/item_member_benefit_0", R.layout.item_member_benefit);
      keys.put("layout/item_member_order_0", R.layout.item_member_order);
      keys.put("layout/item_my_bookshelf_0", R.layout.item_my_bookshelf);
      keys.put("layout/item_my_feedback_list_0", R.layout.item_my_feedback_list);
      keys.put("layout/item_preview_catalog_0", R.layout.item_preview_catalog);
      keys.put("layout/item_question_match_0", R.layout.item_question_match);
      keys.put("layout/item_reading_topic_0", R.layout.item_reading_topic);
      keys.put("layout/item_recitation_topic_0", R.layout.item_recitation_topic);
      keys.put("layout/item_restive_preview_0", R.layout.item_restive_preview);
      keys.put("layout/item_sku_book_list_0", R.layout.item_sku_book_list);
      keys.put("layout/item_spoken_report_0", R.layout.item_spoken_report);
      keys.put("layout/item_study_book_catalog_0", R.layout.item_study_book_catalog);
      keys.put("layout/item_study_catalog_sub_0", R.layout.item_study_catalog_sub);
      keys.put("layout/item_topic_content_0", R.layout.item_topic_content);
      keys.put("layout/item_topic_option_0", R.layout.item_topic_option);
      keys.put("layout/item_topic_option_flex_0", R.layout.item_topic_option_flex);
      // item_user_grade has only this portrait tag, so case 76 accepts a single string.
      keys.put("layout/item_user_grade_0", R.layout.item_user_grade);
      keys.put("layout/item_vip_sku_0", R.layout.item_vip_sku);
      keys.put("layout/layout_pop_sentence_test_0", R.layout.layout_pop_sentence_test);
      keys.put("layout/layout_pop_student_add_0", R.layout.layout_pop_student_add);
      keys.put("layout/layout_pop_student_avatar_0", R.layout.layout_pop_student_avatar);
      keys.put("layout/layout_pop_student_delete_0", R.layout.layout_pop_student_delete);
      keys.put("layout/layout_pop_student_delete_verify_0", R.layout.layout_pop_student_delete_verify);
      keys.put("layout/layout_pop_student_detail_0", R.layout.layout_pop_student_detail);
      keys.put("layout/layout_pop_student_edit_0", R.layout.layout_pop_student_edit);
      keys.put("layout/layout_pop_student_grade_0", R.layout.layout_pop_student_grade);
      // The final key matches index 86 in layoutIds. When a layout is added, its tag belongs here
      // as well as in that table and its case.
      keys.put("layout/progress_bar_dialog_0", R.layout.progress_bar_dialog);
    }
  }
}
