// Stand-in for androidx.databinding.ViewDataBinding (the data binding runtime is not served).
// The first commit also names it androidx.databinding.r_2; the members keep the short names that
// the binding classes override and call (g = mapBindings, e = inflateInternal, i = requestRebind,
// c = executeBindings, d = hasPendingBindings, f = mRoot).
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mirilor.android.cn.R;

public abstract class ViewDataBinding {

    public static boolean y = true;

    public final View f;
    public final View root;
    public final View mRoot;
    public final View rootView;

    protected ViewDataBinding(int localFieldCount, View root, Object bindingComponent) {
        this.f = this.root = this.mRoot = this.rootView = root;
    }

    public View getRoot() {
        return root;
    }

    public abstract void c();

    public abstract boolean d();

    public abstract void h();

    public void i() {
        if (d()) {
            c();
        }
    }

    public static <T extends ViewDataBinding> T e(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    /**
     * Slot 0 is the root, whose tag is "layout/<name>_0"; the other slots are the descendants whose
     * ids viewsWithIds maps to them. Views already holding a binding are skipped.
     */
    public static Object[] g(View root, int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (view.getTag(R.id.dataBinding) != null) {
            return;
        }
        Object tag = view.getTag();
        String tagString = tag instanceof String ? (String) tag : null;
        boolean isBound = false;
        if (isRoot && tagString != null && tagString.startsWith("layout")) {
            int index = Integer.parseInt(tagString.substring(tagString.lastIndexOf('_') + 1));
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            isBound = true;
        }
        if (!isBound && viewsWithIds != null && view.getId() > 0) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }
}
