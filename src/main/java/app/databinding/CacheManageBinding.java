/*
 * Holds seven final view references, one ImageView, three LinearLayouts and three TextViews. Each
 * is stored once by the constructor after the superclass call and can never be reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class CacheManageBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView backIcon;
    public final LinearLayout layoutClearAll;
    public final LinearLayout layoutClearPdf;
    public final LinearLayout layoutClearRecord;
    public final TextView allCacheSize;
    public final TextView pdfCacheSize;
    public final TextView recordCacheSize;

    /**
     * Arguments follow a fixed order within each type: the LinearLayouts come as clearAll,
     * clearPdf, clearRecord, and the TextViews as the all, pdf and record sizes. If a caller swaps
     * two arguments of the same type, the two fields are swapped with no error.
     */
    public CacheManageBinding(Object _bindingComponent, View _root,
                              ImageView backIcon, LinearLayout clearAllLayout,
                              LinearLayout clearPdfLayout, LinearLayout clearRecordLayout,
                              TextView allCacheSize, TextView pdfCacheSize, TextView recordCacheSize
    ) {
        super(0, _root, _bindingComponent);
        this.backIcon = backIcon;
        this.layoutClearAll = clearAllLayout;
        this.layoutClearPdf = clearPdfLayout;
        this.layoutClearRecord = clearRecordLayout;
        this.allCacheSize = allCacheSize;
        this.pdfCacheSize = pdfCacheSize;
        this.recordCacheSize = recordCacheSize;
    }
}
