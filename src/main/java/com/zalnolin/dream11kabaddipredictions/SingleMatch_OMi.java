/*
 * Builds the match screen from the intent's extras: text and team icons first, then the decoded
 * HTML body with live links. After that it adds one ImageView per URL in the decoded image list,
 * appended below the views the layout already holds. Picasso loads every image asynchronously into
 * its view.
 */
package com.zalnolin.dream11kabaddipredictions;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import org.json.JSONArray;

/**
 * Detail screen for one match. Its fields come from the intent extras set when a match is tapped;
 * content and contentImages arrive as Base64 of UTF-8, the latter a JSON array of image URLs.
 */
public class SingleMatch_OMi extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_single_match_omi);
        // getExtras() is null when the intent carries no extras, so this screen needs the extras
        // the match list puts on its intent.
        Bundle extras = getIntent().getExtras();
        String title = extras.getString("title");
        getSupportActionBar().setTitle(title);
        ((TextView) findViewById(R.id.item_title)).setText(title);
        // fit() waits until the ImageView is measured and scales the icon to its size.
        Picasso.get().load(extras.getString("teamIcon1")).fit().into((ImageView) findViewById(R.id.item_image1));
        ((TextView) findViewById(R.id.item_name1)).setText(extras.getString("teamName1"));
        Picasso.get().load(extras.getString("teamIcon2")).fit().into((ImageView) findViewById(R.id.item_image2));
        ((TextView) findViewById(R.id.item_name2)).setText(extras.getString("teamName2"));
        ((TextView) findViewById(R.id.item_time)).setText(extras.getString("time"));
        TextView contentTextView = findViewById(R.id.match_content_omi);
        contentTextView.setLinksClickable(true);
        contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
        LinearLayout container = findViewById(R.id.match_container_omi);
        // One try covers both decodes. A bad content extra stops before any image is added. A bad
        // contentImages, such as an empty string, leaves the text set but adds no images, because
        // Base64 of "" decodes to "" and new JSONArray("") throws. The only trace of either
        // failure is the stack trace.
        try {
            contentTextView.setText(Html.fromHtml(new String(Base64.decode(extras.getString("content"), Base64.DEFAULT), "UTF-8")));
            JSONArray images = new JSONArray(new String(Base64.decode(extras.getString("contentImages"), Base64.DEFAULT), "UTF-8"));
            for (int i = 0; i < images.length(); i++) {
                ImageView imageView = new ImageView(this);
                // Adjusting view bounds keeps each image's aspect ratio inside the full-width
                // container.
                imageView.setAdjustViewBounds(true);
                // The view is added before its load starts, so the order of the views follows the
                // order of the array even if the images arrive out of order.
                container.addView(imageView);
                Picasso.get().load(images.getString(i)).into(imageView);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
