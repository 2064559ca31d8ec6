package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds five final view references. Subclasses must pass them in this parameter order, not in the
 * order the views appear in the layout.
 */
public abstract class StudentPhoneBinding extends androidx.databinding.ViewDataBinding {

    public final EditText etDeleteCode;
    public final ImageView imgBack;
    public final TextView tvGetCode;
    public final TextView tvStudentSaveNext;
    public final TextView tvUserPhone;

    /**
     * Every view argument is stored as given, with no null check.
     */
    public StudentPhoneBinding(Object _bindingComponent, View _root, EditText etDeleteCode, ImageView imgBack,
            TextView tvGetCode, TextView tvStudentSaveNext, TextView tvUserPhone) {
        super(0, _root, _bindingComponent);
        this.etDeleteCode = etDeleteCode;
        this.imgBack = imgBack;
        this.tvGetCode = tvGetCode;
        this.tvStudentSaveNext = tvStudentSaveNext;
        this.tvUserPhone = tvUserPhone;
    }

}
