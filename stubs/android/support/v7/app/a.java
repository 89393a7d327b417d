package android.support.v7.app;

import android.app.ActionBar;

/** Stand-in for the support library's action bar, handed on to the framework's ActionBar. */
public class a {
    private final ActionBar actionBar;

    a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Sets the title. */
    public void a(CharSequence title) {
        actionBar.setTitle(title);
    }
}
