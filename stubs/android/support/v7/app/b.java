package android.support.v7.app;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;

/**
 * Stand-in for the support library's drawer toggle: the toolbar's navigation button opens the
 * drawer, and as the drawer's listener it names what the button does next.
 */
public class b implements DrawerLayout.c {
    private final Activity activity;
    private final DrawerLayout drawer;
    private final Toolbar toolbar;
    private final int openDescription;
    private final int closeDescription;

    public b(Activity activity, DrawerLayout drawer, Toolbar toolbar, int openDescription, int closeDescription) {
        this.activity = activity;
        this.drawer = drawer;
        this.toolbar = toolbar;
        this.openDescription = openDescription;
        this.closeDescription = closeDescription;
    }

    /** Puts the navigation button up on the toolbar. */
    public void a() {
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawer.e(Gravity.START);
            }
        });
        a(drawer.g(Gravity.START));
    }

    @Override
    public void a(boolean opened) {
        toolbar.setNavigationContentDescription(activity.getString(opened ? closeDescription : openDescription));
    }
}
