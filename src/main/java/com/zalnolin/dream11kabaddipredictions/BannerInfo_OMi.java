package com.zalnolin.dream11kabaddipredictions;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.e;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.g;
import com.google.android.gms.ads.h;
import com.squareup.picasso.t;

/**
 * Detail screen for one cover banner. All of its text and links come from the intent extras set
 * when a banner with a non-empty title is tapped.
 */
public class BannerInfo_OMi extends e {

    private g interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_banner_info_omi);
        h.a(this, getString(R.string.admob_app_id_zalnolin));
        interstitialAd = new g(this);
        interstitialAd.a(getString(R.string.interstitial_ad_unit_id));
        interstitialAd.a(new c_2.a_2().b("38A6AEE50C5A545DF653DD9279931E1A").a());
        // The callback taking an int sends the same request again, built the same way as the
        // first. The no-argument callback calls back into the same object.
        interstitialAd.a(new com.google.android.gms.ads.a_2() {
            @Override
            public void a() {
                interstitialAd.a();
            }
            @Override
            public void a(int i) {
                interstitialAd.a(new c_2.a_2().b("38A6AEE50C5A545DF653DD9279931E1A").a());
            }
            @Override
            public void b() {

            }
            @Override
            public void c() {

            }
            @Override
            public void d() {

            }
        });
        // Any of these extras may be absent. The checks below decide which optional views appear.
        String title = getIntent().getExtras().getString("title");
        final String image = getIntent().getExtras().getString("image");
        String price = getIntent().getExtras().getString("price");
        String buttonText = getIntent().getExtras().getString("btn_text");
        final String buttonLink = getIntent().getExtras().getString("btn_link");
        String content = getIntent().getExtras().getString("content");
        g().a(title);
        ((TextView) findViewById(R.id.banner_title_omi)).setText(title);
        ImageView coverImage = (ImageView) findViewById(R.id.banner_cover_omi);
        t.b().a(image)
                .a(670, 340)
                .a(R.drawable.cover_placeholder)
                .a(new RoundedTransformation(15, 0))
                .a(coverImage);
        TextView priceTextView = (TextView) findViewById(R.id.banner_price_omi);
        // The price is parsed as HTML and shown only when non-empty. Otherwise the view keeps the
        // visibility the layout gives it.
        if (price != null && !price.isEmpty()) {
            priceTextView.setVisibility(View.VISIBLE);
            priceTextView.setText(Html.fromHtml(price));
        }
        TextView buttonTextView = (TextView) findViewById(R.id.banner_download_btn_omi);
        // A link of five characters or fewer counts as missing, so the button stays in its layout
        // state with no click handler.
        if (buttonLink != null && buttonLink.length() > 5) {
            buttonTextView.setVisibility(View.VISIBLE);
            if (buttonText != null && !buttonText.isEmpty()) {
                buttonTextView.setText(buttonText);
            }
            else {
                // The default label is used when no button text was supplied or it is empty.
                buttonTextView.setText("Click to Download");
            }
            buttonTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The link is handed to whatever app handles it for viewing.
                    intent.setData(Uri.parse(buttonLink));
                    startActivity(intent);
                }
            });
        }
        TextView textView = (TextView) findViewById(R.id.banner_content_omi);
        textView.setLinksClickable(true);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        if (content != null) {
            textView.setText(Html.fromHtml(content));
        }
        final AdView bannerAd1 = (AdView) findViewById(R.id.bannerinfo_banner1_adview_omi);
        // Each banner starts hidden. Only its listener callback makes it visible, so no empty slot
        // shows before that callback runs.
        bannerAd1.setVisibility(View.GONE);
        // The listener is attached before the request is sent, so the callback is in place from
        // the first response.
        bannerAd1.setAdListener(new com.google.android.gms.ads.a_2() {
            @Override
            public void a() {
                super.a();
                bannerAd1.setVisibility(View.VISIBLE);
            }
        });
        bannerAd1.a(new c_2.a_2().b("38A6AEE50C5A545DF653DD9279931E1A").a());
        final AdView bannerAd2 = (AdView) findViewById(R.id.bannerinfo_banner2_adview_omi);
        bannerAd2.setVisibility(View.GONE);
        bannerAd2.setAdListener(new com.google.android.gms.ads.a_2() {
            @Override
            public void a() {
                super.a();
                bannerAd2.setVisibility(View.VISIBLE);
            }
        });
        bannerAd2.a(new c_2.a_2().b("38A6AEE50C5A545DF653DD9279931E1A").a());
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
