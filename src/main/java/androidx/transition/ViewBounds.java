package androidx.transition;

import android.view.View;

/**
 * Bounds that ViewProperty types 0 and 1 collect for view e from separate corner updates: a, b
 * top-left, c, d bottom-right, f and g the update counts of each corner.
 */
public final class ViewBounds {
    public int a;
    public int b;
    public int c;
    public int d;
    public View e;
    public int f;
    public int g;
}
