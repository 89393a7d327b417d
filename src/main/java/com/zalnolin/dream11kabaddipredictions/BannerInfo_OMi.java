/*
 * Shows the detail page for one cover banner, built from the string extras the home screen sends
 * when a banner with a non-empty title is tapped. The cover image always loads. The price, the
 * download button and the body appear only when their extras are usable. The screen also requests
 * a full-screen interstitial ad that is shown as soon as it loads, plus two banner ads that stay
 * hidden until they load.
 */
package com.zalnolin.dream11kabaddipredictions;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.Picasso;

public class BannerInfo_OMi extends AppCompatActivity {

    /**
     * Kept as a field so the listener callbacks below act on the same instance that is loading.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_banner_info_omi);
        // Mobile Ads is initialized with the app id from resources before any ad on this screen is
        // requested.
        MobileAds.initialize(this, getString(R.string.admob_app_id_zalnolin));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        interstitialAd.loadAd(new AdRequest.Builder().addTestDevice("384518F7CDD5A30DEF6BD0CE88A36C82").build());
        // A failed load sends the same request again, built the same way as the first. A loaded
        // ad is shown at once.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                interstitialAd.loadAd(new AdRequest.Builder().addTestDevice("384518F7CDD5A30DEF6BD0CE88A36C82").build());
            }
            @Override
            public void onAdOpened() {

            }
            @Override
            public void onAdLeftApplication() {

            }
            @Override
            public void onAdClosed() {

            }
        });
        // The home screen puts all six keys as strings. A key that is absent makes getString
        // return null, and the null checks below handle that.
        String title = getIntent().getExtras().getString("title");
        final String image = getIntent().getExtras().getString("image");
        String price = getIntent().getExtras().getString("price");
        String buttonText = getIntent().getExtras().getString("btn_text");
        final String buttonLink = getIntent().getExtras().getString("btn_link");
        String content = getIntent().getExtras().getString("content");
        getSupportActionBar().setTitle(title);
        ((TextView) findViewById(R.id.banner_title_omi)).setText(title);
        ImageView coverImage = findViewById(R.id.banner_cover_omi);
        // The cover is resized to 670 by 340 pixels and passed through RoundedTransformation with
        // arguments 15 and 0. The placeholder drawable shows until the download finishes.
        Picasso.get().load(image)
                .resize(670, 340)
                .placeholder(R.drawable.cover_placeholder)
                .transform(new RoundedTransformation(15, 0))
                .into(coverImage);
        TextView priceTextView = findViewById(R.id.banner_price_omi);
        // The price view is made visible only for a non-null, non-empty price; otherwise it keeps
        // the visibility set in the layout. The price is parsed as HTML, so markup in it is
        // styled.
        if (price != null && !price.isEmpty()) {
            priceTextView.setVisibility(View.VISIBLE);
            priceTextView.setText(Html.fromHtml(price));
        }
        TextView buttonTextView = findViewById(R.id.banner_download_btn_omi);
        // The button appears only for a link longer than five characters. For example, "" or "abc"
        // leaves it hidden, while a full web address shows it. A null or empty button text falls
        // back to the default label.
        if (buttonLink != null && buttonLink.length() > 5) {
            buttonTextView.setVisibility(View.VISIBLE);
            if (buttonText != null && !buttonText.isEmpty()) {
                buttonTextView.setText(buttonText);
            }
            else {
                buttonTextView.setText("Click to Download");
            }
            buttonTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hands the link to whatever app handles ACTION_VIEW for that URI, usually a
                    // browser.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(buttonLink));
                    startActivity(intent);
                }
            });
        }
        TextView textView = findViewById(R.id.banner_content_omi);
        textView.setLinksClickable(true);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // A null body leaves the view with the text from its layout. Links in the HTML are
        // tappable because of the movement method set above.
        if (content != null) {
            textView.setText(Html.fromHtml(content));
        }
        final AdView bannerAd1 = findViewById(R.id.bannerinfo_banner1_adview_omi);
        // Each banner starts GONE so it takes no space. Its listener only reacts to a successful
        // load, so a failed load leaves it hidden.
        bannerAd1.setVisibility(View.GONE);
        bannerAd1.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                bannerAd1.setVisibility(View.VISIBLE);
            }
        });
        bannerAd1.loadAd(new AdRequest.Builder().addTestDevice("384518F7CDD5A30DEF6BD0CE88A36C82").build());
        final AdView bannerAd2 = findViewById(R.id.bannerinfo_banner2_adview_omi);
        bannerAd2.setVisibility(View.GONE);
        bannerAd2.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                bannerAd2.setVisibility(View.VISIBLE);
            }
        });
        bannerAd2.loadAd(new AdRequest.Builder().addTestDevice("384518F7CDD5A30DEF6BD0CE88A36C82").build());
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow finishes this screen, which returns the user to the home list that opened
        // it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
