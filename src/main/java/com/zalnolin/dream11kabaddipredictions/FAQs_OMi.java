/*
 * Shows the FAQ HTML string in a portrait-locked screen with tappable links, and finishes when the
 * action bar's up arrow is pressed.
 */
package com.zalnolin.dream11kabaddipredictions;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.widget.TextView;

/**
 * Static screen with one HTML text from the strings; the home button in the action bar closes it.
 */
public class FAQs_OMi extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_faqs_omi);
        TextView textView = findViewById(R.id.faq_text_omi);
        textView.setLinksClickable(true);
        // The movement method lets taps on the URLSpans from Html.fromHtml open their links.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(Html.fromHtml(getString(R.string.faq_text_omi)));
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled here; other items fall through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
