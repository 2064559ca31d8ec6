/*
 * Abstract binding for a student phone screen, holding an EditText, a back image and three text
 * views. phoneInput is filled from the etDeleteCode parameter, which StudentPhoneBindingImpl takes
 * from slot 4 (et_delete_code); phoneText comes from slot 3 (tv_user_phone).
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class StudentPhoneBinding extends androidx.databinding.ViewDataBinding {

    public final EditText phoneInput;
    public final ImageView backButton;
    public final TextView getCodeButton;
    public final TextView saveNextButton;
    public final TextView phoneText;

    public StudentPhoneBinding(Object _bindingComponent, View _root, EditText etDeleteCode, ImageView imgBack,
            TextView tvGetCode, TextView tvStudentSaveNext, TextView tvUserPhone) {
        super(0, _root, _bindingComponent);
        this.phoneInput = etDeleteCode;
        this.backButton = imgBack;
        this.getCodeButton = tvGetCode;
        this.saveNextButton = tvStudentSaveNext;
        this.phoneText = tvUserPhone;
    }

}
