/*
 * Casts twelve views from a bindings array and passes seven of them to RecordBinding: the record
 * button, back image, result image, both play rows, the sentence list and the record text. The
 * other five are cast to their types in the constructor. dirtyFlags is guarded by the object's
 * lock: the constructor sets it to 1 before calling i(), d() reports it while it is nonzero, and
 * c() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.widget.RecordButton;

public final class SentenceTestBinding extends RecordBinding {

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
      VIEW_IDS.put(R.id.layout_title, 1);
      VIEW_IDS.put(R.id.img_back, 2);
      VIEW_IDS.put(R.id.rv_sentence, 3);
      VIEW_IDS.put(R.id.layout_test_action, 4);
      VIEW_IDS.put(R.id.layout_play_original, 5);
      VIEW_IDS.put(R.id.btn_play_original, 6);
      VIEW_IDS.put(R.id.layout_test_record, 7);
      VIEW_IDS.put(R.id.btn_record, 8);
      VIEW_IDS.put(R.id.tv_record, 9);
      VIEW_IDS.put(R.id.layout_play_mine, 10);
      VIEW_IDS.put(R.id.btn_play_mine, 11);
      VIEW_IDS.put(R.id.img_test_result, 12);
  }

  public SentenceTestBinding(View _root, DataBindingComponent bindingComponent) {
    // 13 covers slot 0 for the root plus slots 1 to 12.
    this(_root, bindingComponent, androidx.databinding.ViewDataBinding.g(_root, 13, VIEW_IDS));
  }

  private SentenceTestBinding(View _root, DataBindingComponent bindingComponent, Object[] bindings) {
    // The base argument order is slots 8, 2, 12, 10, 5, 3, 9, so the record button comes first and
    // the play-mine row (slot 10) comes before play-original (slot 5).
    super(bindingComponent, _root, (RecordButton) bindings[8], (ImageView) bindings[2],
        (ImageView) bindings[12], (LinearLayoutCompat) bindings[10], (LinearLayoutCompat) bindings[5],
        (RecyclerView) bindings[3], (TextView) bindings[9]);
    TextView btnPlayMine = (TextView) bindings[11];
    TextView btnPlayOriginal = (TextView) bindings[6];
    ConstraintLayout layoutTestAction = (ConstraintLayout) bindings[4];
    LinearLayoutCompat layoutTestRecord = (LinearLayoutCompat) bindings[7];
    LinearLayout layoutTitle = (LinearLayout) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // The tag lets code that holds only the root view get back this binding.
    _root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        this.dirtyFlags = 0x1L;
    }
    i();
  }

  @Override
  public final void c() {
    synchronized(this) {
        dirtyFlags = 0x0L;
    }
  }

  @Override
  public final boolean d() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void h() {
  }
}
