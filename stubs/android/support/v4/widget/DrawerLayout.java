package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the support library's drawer layout: the child whose layout_gravity is a side is
 * that side's drawer, hidden until opened over the content.
 */
public class DrawerLayout extends FrameLayout {
    /** Told when a drawer opens or closes. */
    public interface c {
        void a(boolean opened);
    }

    private c listener;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (((LayoutParams) getChildAt(i).getLayoutParams()).gravity > 0) {
                getChildAt(i).setVisibility(GONE);
            }
        }
    }

    public void setDrawerListener(c listener) {
        this.listener = listener;
    }

    /** Opens the drawer on that side. */
    public void e(int gravity) {
        show(gravity, true);
    }

    /** Closes the drawer on that side. */
    public void f(int gravity) {
        show(gravity, false);
    }

    /** Whether the drawer on that side is open. */
    public boolean g(int gravity) {
        return drawer(gravity).getVisibility() == VISIBLE;
    }

    private void show(int gravity, boolean open) {
        drawer(gravity).setVisibility(open ? VISIBLE : GONE);
        if (listener != null) {
            listener.a(open);
        }
    }

    private View drawer(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            if (((LayoutParams) getChildAt(i).getLayoutParams()).gravity == gravity) {
                return getChildAt(i);
            }
        }
        return null;
    }
}
