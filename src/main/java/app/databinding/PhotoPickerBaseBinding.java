/*
 * Holds seven views as public final fields: three SquareLayout photo slots, an EditText, an add
 * image, a photo RecyclerView and a count text.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.widget.SquareLayout;

public abstract class PhotoPickerBaseBinding extends androidx.databinding.ViewDataBinding {

  public final EditText inputText;

  public final ImageView addImage;

  public final RecyclerView photoList;

  public final SquareLayout photoSlot1;

  public final SquareLayout photoSlot2;

  public final SquareLayout photoSlot3;

  public final TextView countText;

  /**
   * Parameters are renamed when stored: slPhotoItem1 to 3 become photoSlot1 to 3, etContent
   * becomes inputText, imgPhotoAdd becomes addImage, rvPhoto becomes photoList and tvContentCount
   * becomes countText.
   */
  public PhotoPickerBaseBinding(Object _bindingComponent, View _root, SquareLayout slPhotoItem1,
      SquareLayout slPhotoItem2, SquareLayout slPhotoItem3, EditText etContent, ImageView imgPhotoAdd,
      RecyclerView rvPhoto, TextView tvContentCount) {
    super(0, _root, _bindingComponent);
    this.inputText = etContent;
    this.addImage = imgPhotoAdd;
    this.photoList = rvPhoto;
    this.photoSlot1 = slPhotoItem1;
    this.photoSlot2 = slPhotoItem2;
    this.photoSlot3 = slPhotoItem3;
    this.countText = tvContentCount;
  }
}
