/*
 * Holds a sentence row's play image, index text and two RichTextView views, storing each rich text
 * under two field names. It also offers a static inflate helper for the item layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.widget.RichTextView;

public abstract class SentenceBaseBinding extends ViewDataBinding {
   public static final int EMPTY_FLAGS = 0;
   public final RichTextView originalText;
   /**
    * Same object as originalText. tvSentenceTranslated mirrors translatedText in the same way.
    */
   public final RichTextView tvSentenceOriginal;
   public final TextView indexText;
   public final RichTextView translatedText;
   public final RichTextView tvSentenceTranslated;
   public final ImageView playImage;

   public SentenceBaseBinding(Object bindingComponent, View root, ImageView playImage, TextView indexText, RichTextView originalText, RichTextView translatedText) {
      super(0, root, bindingComponent);
      this.playImage = playImage;
      this.indexText = indexText;
      this.originalText = originalText;
      this.tvSentenceOriginal = originalText;
      this.translatedText = translatedText;
      this.tvSentenceTranslated = translatedText;
   }

   /**
    * Forwards the inflater, R.layout.item_long_sentence_test, the parent, the attach flag and a
    * null component to the inherited e(), and returns its result as this type.
    */
   public static SentenceBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return e(inflater, R.layout.item_long_sentence_test, parent, attachToParent, null);
   }
}
