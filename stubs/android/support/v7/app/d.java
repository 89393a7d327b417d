package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** Stand-in for the support library's alert dialog, handed on to the framework's AlertDialog. */
public class d {
    /** The dialog's builder. */
    public static class a_2 extends AlertDialog.Builder {
        public a_2(Context context) {
            super(context);
        }

        /** Title. */
        public a_2 a(CharSequence title) {
            setTitle(title);
            return this;
        }

        /** Message. */
        public a_2 b(CharSequence message) {
            setMessage(message);
            return this;
        }

        /** Whether back cancels the dialog. */
        public a_2 a(boolean cancelable) {
            setCancelable(cancelable);
            return this;
        }

        /** Positive button. */
        public a_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
            setPositiveButton(text, listener);
            return this;
        }

        /** Negative button. */
        public a_2 b(CharSequence text, DialogInterface.OnClickListener listener) {
            setNegativeButton(text, listener);
            return this;
        }

        /** Creates the dialog. */
        public AlertDialog b() {
            return create();
        }
    }
}
