package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

/** Stand-in for the support library's base activity, handed on to the framework's Activity. */
public class e extends Activity {
    /** Makes the toolbar the action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar. */
    public a g() {
        return new a(getActionBar());
    }
}
