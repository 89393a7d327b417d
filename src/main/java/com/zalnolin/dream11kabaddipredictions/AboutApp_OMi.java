/*
 * Shows a portrait-only about screen whose HTML text has tappable links. Tapping the action bar's
 * home arrow closes the screen.
 */
package com.zalnolin.dream11kabaddipredictions;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.widget.TextView;

public class AboutApp_OMi extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked before the layout is set, as on the other screens in this document.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_about_app_omi);
        TextView aboutTextView = findViewById(R.id.about_text_omi);
        aboutTextView.setLinksClickable(true);
        // LinkMovementMethod is what routes taps to the anchor spans in the text. Without it the
        // links render but do nothing when touched.
        aboutTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // Html.fromHtml turns the markup into styled text: br tags become line breaks, b and small
        // change the style, and anchors become clickable spans.
        aboutTextView.setText(Html.fromHtml("Dream 11 Kabaddi Predictions app provides you the best ever team for the Dream11 Cricket matches as well as Kabaddi matches.<br/><br/>So, here we will give you daily updates regarding your daily team predictions and increase your chances of winning.\u00a0This is not an official Dream11 app, it is just a tips and predictions app. Also, this app will give you daily team updates, pitch news, probable playing XI etc. and also some tips and tricks to win some extra money.<br/><br/>This app is offered by BrightDeals.example. Bright Deals is a website which deals with tech, social media, free shopping offers, tricks, tips, tutorial and much more.<br/><br/><small>\"Dream11\" is a copyright (c) trademark of Dream11 Inc.</small><br/><br/>-------------<br/><br/>For any help or team related issue contact -<br/><br/><b>Sam Taylor</b><br/><br/>Facebook - <a href=\"https://fb.com/exampleuser\">https://fb.com/exampleuser</><br/>Whatsapp - 5550100000<br/>Contact - contact@brightdeals.example<br/><br/>Blog - <a href=\"https://brightdeals.example\">BrightDeals.example</a><br/>Website - <a href=\"https://pixelworks.example\">PixelWorks.example</a><br/><br/>------------<br/><br/>Made with ❤ by <b>BLUEFORGE</b><br/><br/><b>Website:</b> <a href=\"https://www.blueforge.example\">www.blueforge.example</a>"));
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow finishes this screen instead of navigating up, so the user returns to
        // whichever screen started it. Any other item goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
