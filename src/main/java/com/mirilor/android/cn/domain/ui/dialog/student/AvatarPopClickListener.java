/*
 * Handles every tap in the avatar-choosing popup, with the index given at construction picking the
 * action and all state kept in the StudentAvatarPop it holds. Index 0 closes, 1 saves, and 2 to 4
 * choose one of three avatars, each choice writing avatarType and repainting the three slot
 * backgrounds. Saving reads avatarType back and reports it through one of the popup's two
 * callbacks, depending on whether the popup has a kid.
 */
package com.mirilor.android.cn.domain.ui.dialog.student;

import android.view.View;

import com.mirilor.android.cn.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.databinding.StudentAvatarBinding;
import intrinsics.NullChecks;

public final class AvatarPopClickListener implements View.OnClickListener {
    /**
     * StudentAvatarPop.onBind wires 0 to back, 1 to save and 2 to 4 to the three avatars; the
     * avatar type is the index minus one, so index 4 sets type 3.
     */
    public final int index;
    public final StudentAvatarPop pop;

    public AvatarPopClickListener(StudentAvatarPop popup, int index) {
        this.pop = popup;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        StudentAvatarPop popup = this.pop;
        switch (this.index) {
            case 0:
                NullChecks.checkNotNullParameter("this$0", popup);
                popup.hideWithAnimation();
                return;
            case 1: {
                NullChecks.checkNotNullParameter("this$0", popup);
                // unit works as a flag that is set only when the existing-kid branch ran, so at
                // most one of the two callbacks fires per tap.
                Unit unit = null;
                if (popup.kid != null) {
                    Function1 function1 = popup.onAvatarSelected;
                    if (function1 != null) {
                        // For an existing kid only the chosen type is reported, for example 2
                        // after the second avatar was tapped, or the default 1 if none was.
                        function1.invoke(popup.avatarType);
                    }
                    popup.hideWithAnimation();
                    unit = Unit.INSTANCE;
                }
                // Without a kid, the stored name is reported along with the type; checkNotNull
                // throws when name is null, but only if onNewKid is set.
                if (unit == null) {
                    Function2 function2 = popup.onNewKid;
                    if (function2 != null) {
                        String name = popup.name;
                        NullChecks.checkNotNull(name);
                        function2.invoke(name, popup.avatarType);
                    }
                    // The popup is hidden on both paths, even when the matching callback is
                    // missing.
                    popup.hideWithAnimation();
                }
                return;
            }
            case 2: {
                NullChecks.checkNotNullParameter("this$0", popup);
                popup.avatarType = 1;
                StudentAvatarBinding studentAvatarBinding = (StudentAvatarBinding) popup.binding;
                studentAvatarBinding.avatar1.setBackgroundResource(R.drawable.bg_avatar_selected);
                studentAvatarBinding.avatar2.setBackgroundResource(R.drawable.bg_avatar_unselect);
                studentAvatarBinding.avatar3.setBackgroundResource(R.drawable.bg_avatar_unselect);
                return;
            }
            case 3: {
                NullChecks.checkNotNullParameter("this$0", popup);
                popup.avatarType = 2;
                StudentAvatarBinding studentAvatarBinding = (StudentAvatarBinding) popup.binding;
                studentAvatarBinding.avatar2.setBackgroundResource(R.drawable.bg_avatar_selected);
                studentAvatarBinding.avatar1.setBackgroundResource(R.drawable.bg_avatar_unselect);
                studentAvatarBinding.avatar3.setBackgroundResource(R.drawable.bg_avatar_unselect);
                return;
            }
            // Every index other than 0 to 3 lands here, so this branch selects the third avatar.
            default: {
                NullChecks.checkNotNullParameter("this$0", popup);
                popup.avatarType = 3;
                StudentAvatarBinding studentAvatarBinding = (StudentAvatarBinding) popup.binding;
                studentAvatarBinding.avatar3.setBackgroundResource(R.drawable.bg_avatar_selected);
                studentAvatarBinding.avatar2.setBackgroundResource(R.drawable.bg_avatar_unselect);
                studentAvatarBinding.avatar1.setBackgroundResource(R.drawable.bg_avatar_unselect);
                return;
            }
        }
    }
}
