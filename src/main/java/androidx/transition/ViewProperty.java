/*
 * Implements an android.util.Property whose behaviour is chosen by typeId. Types 0 and 1 write a
 * corner of a ViewBounds holder; 2 to 4 move a view's bottom-right corner, top-left corner or
 * whole frame; 5 is transition alpha and 6 is clip bounds; 7 and 8 are layout width and height; 9
 * is padding start, and any other number is padding end. set casts its target and value to the
 * types that typeId implies, then calls one of three helpers or setClipBounds. get returns null
 * for 0 to 4 and reads the rest through getViewValue or getClipBounds.
 */
package androidx.transition;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Property;
import android.view.View;

public final class ViewProperty extends Property {
    /**
     * Fixed at construction; a value that neither set nor get lists falls through to the
     * padding-end case.
     */
    public final int typeId;

    public ViewProperty(Class cls, String str, int i) {
        super(cls, str);
        this.typeId = i;
    }

    /**
     * Rounds the point to whole pixels. For the default (type 4), a 100x50 view given (10.4, 20.6)
     * gets bounds 10, 21, 110, 71 and keeps its size.
     */
    public final void setViewPosition(View view, PointF pointF) {
        switch (this.typeId) {
            case 2:
                ViewUtils.setLeftTopRightBottom(view, view.getLeft(), view.getTop(), Math.round(pointF.x), Math.round(pointF.y));
                return;
            case 3:
                // Type 3 moves only the left and top edges, so the view's size changes.
                ViewUtils.setLeftTopRightBottom(view, Math.round(pointF.x), Math.round(pointF.y), view.getRight(), view.getBottom());
                return;
            default:
                int round = Math.round(pointF.x);
                int round2 = Math.round(pointF.y);
                ViewUtils.setLeftTopRightBottom(view, round, round2, view.getWidth() + round, view.getHeight() + round2);
                return;
        }
    }

    /**
     * Non-alpha values are truncated by intValue, so 12.9 becomes 12 pixels.
     */
    public final void setViewFloat(View view, Float f) {
        switch (this.typeId) {
            case 5:
                ViewUtils.setTransitionAlpha(view, f.floatValue());
                return;
            case 7:
                view.getLayoutParams().width = f.intValue();
                // requestLayout makes the changed layout params take effect in the next layout
                // pass.
                view.requestLayout();
                return;
            case 8:
                view.getLayoutParams().height = f.intValue();
                view.requestLayout();
                return;
            case 9:
                int intValue = f.intValue();
                // setPaddingRelative keeps the start and end meaning under right-to-left layouts;
                // only the start side changes here.
                view.setPaddingRelative(intValue, view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
                return;
            default:
                view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(), f.intValue(), view.getPaddingBottom());
                return;
        }
    }

    /**
     * Type 0 stores the top-left in a and b and counts up f; other types store the bottom-right in
     * c and d and count up g. The bounds go to e only when the two counts match, and then both
     * reset to 0. For example, a top-left update (f=1, g=0) waits, and the next bottom-right
     * update (g=1) applies both corners at once.
     */
    public final void setHolderPosition(ViewBounds boundsHolder, PointF pointF) {
        switch (this.typeId) {
            case 0:
                boundsHolder.a = Math.round(pointF.x);
                int round = Math.round(pointF.y);
                boundsHolder.b = round;
                int i = boundsHolder.f + 1;
                boundsHolder.f = i;
                if (i == boundsHolder.g) {
                    int i2 = boundsHolder.a;
                    int i3 = boundsHolder.c;
                    int i4 = boundsHolder.d;
                    ViewUtils.setLeftTopRightBottom(boundsHolder.e, i2, round, i3, i4);
                    boundsHolder.f = 0;
                    boundsHolder.g = 0;
                    return;
                }
                return;
            default:
                boundsHolder.c = Math.round(pointF.x);
                int round2 = Math.round(pointF.y);
                boundsHolder.d = round2;
                int i5 = boundsHolder.g + 1;
                boundsHolder.g = i5;
                if (boundsHolder.f == i5) {
                    int i6 = boundsHolder.a;
                    int i7 = boundsHolder.b;
                    int i8 = boundsHolder.c;
                    ViewUtils.setLeftTopRightBottom(boundsHolder.e, i6, i7, i8, round2);
                    boundsHolder.f = 0;
                    boundsHolder.g = 0;
                    return;
                }
                return;
        }
    }

    @Override // android.util.Property
    public final Object get(Object obj) {
        switch (this.typeId) {
            case 0:
                // Types 0 to 4 are write-only; get gives null for them.
                return null;
            case 1:
                return null;
            case 2:
                return null;
            case 3:
                return null;
            case 4:
                return null;
            case 5:
                return getViewValue((View) obj);
            case 6:
                // getClipBounds returns null when no clip bounds are set.
                return ((View) obj).getClipBounds();
            case 7:
                return getViewValue((View) obj);
            case 8:
                return getViewValue((View) obj);
            case 9:
                return getViewValue((View) obj);
            default:
                return getViewValue((View) obj);
        }
    }

    @Override // android.util.Property
    public final void set(Object obj, Object obj2) {
        switch (this.typeId) {
            case 0:
                setHolderPosition((ViewBounds) obj, (PointF) obj2);
                return;
            case 1:
                setHolderPosition((ViewBounds) obj, (PointF) obj2);
                return;
            case 2:
                setViewPosition((View) obj, (PointF) obj2);
                return;
            case 3:
                setViewPosition((View) obj, (PointF) obj2);
                return;
            case 4:
                setViewPosition((View) obj, (PointF) obj2);
                return;
            case 5:
                setViewFloat((View) obj, (Float) obj2);
                return;
            case 6:
                ((View) obj).setClipBounds((Rect) obj2);
                return;
            case 7:
                setViewFloat((View) obj, (Float) obj2);
                return;
            case 8:
                setViewFloat((View) obj, (Float) obj2);
                return;
            case 9:
                setViewFloat((View) obj, (Float) obj2);
                return;
            default:
                setViewFloat((View) obj, (Float) obj2);
                return;
        }
    }

    /**
     * Width and height come straight from the layout params, so MATCH_PARENT and WRAP_CONTENT read
     * as -1.0 and -2.0.
     */
    public final Float getViewValue(View view) {
        switch (this.typeId) {
            case 5:
                return Float.valueOf(ViewUtils.getTransitionAlpha(view));
            case 7:
                return Float.valueOf(view.getLayoutParams().width);
            case 8:
                return Float.valueOf(view.getLayoutParams().height);
            case 9:
                return Float.valueOf(view.getPaddingStart());
            default:
                return Float.valueOf(view.getPaddingEnd());
        }
    }
}
