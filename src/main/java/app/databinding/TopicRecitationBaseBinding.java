/*
 * Holds a back image and a RecyclerView list as public final fields, assigned in the constructor
 * after ViewDataBinding's constructor returns.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class TopicRecitationBaseBinding extends androidx.databinding.ViewDataBinding {

  public final ImageView imgBack;

  public final RecyclerView rvTopicRecitationList;

  public TopicRecitationBaseBinding(Object _bindingComponent, View _root, ImageView imgBack,
      RecyclerView rvTopicRecitationList) {
    super(0, _root, _bindingComponent);
    this.imgBack = imgBack;
    this.rvTopicRecitationList = rvTopicRecitationList;
  }
}
