package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.widget.SquareLayout;

/**
 * Holds the content field and its count text, a photo list, an add button and three square photo
 * slots.
 */
public abstract class PhotoPickerBaseBinding extends androidx.databinding.ViewDataBinding {

  public final EditText etContent;

  public final ImageView imgPhotoAdd;

  public final RecyclerView rvPhoto;

  public final SquareLayout slPhotoItem1;

  public final SquareLayout slPhotoItem2;

  public final SquareLayout slPhotoItem3;

  public final TextView tvContentCount;

  /**
   * The three SquareLayouts come first, in number order. Passing them in another order compiles
   * but gives each field the wrong view.
   */
  public PhotoPickerBaseBinding(Object _bindingComponent, View _root, SquareLayout slPhotoItem1,
      SquareLayout slPhotoItem2, SquareLayout slPhotoItem3, EditText etContent, ImageView imgPhotoAdd,
      RecyclerView rvPhoto, TextView tvContentCount) {
    super(0, _root, _bindingComponent);
    this.etContent = etContent;
    this.imgPhotoAdd = imgPhotoAdd;
    this.rvPhoto = rvPhoto;
    this.slPhotoItem1 = slPhotoItem1;
    this.slPhotoItem2 = slPhotoItem2;
    this.slPhotoItem3 = slPhotoItem3;
    this.tvContentCount = tvContentCount;
  }
}
