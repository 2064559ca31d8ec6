/*
 * Mutable value holder for one tab: optional unselected and selected drawable ids, a name and a
 * badge count, with toString, hashCode and equals all built over those four fields.
 */
package com.mirilor.android.cn.widget;

public final class TabItem {

    public Integer drawableUnselected;

    public Integer drawableSelected;

    public String name;

    public int badge;

    @Override
    public final String toString() {
        return "Item(drawableUnselected=" + this.drawableUnselected + ", drawableSelected=" + this.drawableSelected +
                ", name=" + this.name + ", badge=" + this.badge + ')';
    }

    @Override
    public final int hashCode() {
        // A null drawable id or name contributes 0; each step multiplies by 31 before adding the
        // next field, so field order matters.
        int result = (this.drawableUnselected != null) ? this.drawableUnselected.hashCode() : 0;
        result = result * 31 + ((this.drawableSelected != null) ? this.drawableSelected.hashCode() : 0);
        result = result * 31 + ((this.name != null) ? this.name.hashCode() : 0);
        return result * 31 + Integer.hashCode(this.badge);
    }

    @Override
    public final boolean equals(Object other) {
        // Fields are public and mutable, so equality and hash change if one is reassigned; an item
        // must not be modified while it is held in a hashed collection.
        if (this == other)
            return true;
        if (!(other instanceof TabItem))
            return false;
        TabItem item = (TabItem)other;
        // Fields are compared in declaration order and the first mismatch returns false; badge is
        // compared by value.
        return (!z2.a.b(this.drawableUnselected, item.drawableUnselected)) ? false : (
                (!z2.a.b(this.drawableSelected, item.drawableSelected)) ? false : (
                        (!z2.a.b(this.name, item.name)) ? false : ((this.badge == item.badge))));
    }
}
