/*
 * Runs the home screen: a navigation drawer, an auto-scrolling strip of cover banners, and two
 * switchable lists of match predictions, one for cricket and one for kabaddi. onCreate wires the
 * drawer and tab buttons and starts DataLoadTask. That task fetches one JSON object in the
 * background and, when its success field is 1, hands three arrays to the banner and list builders
 * on the main thread. Tapping a banner opens BannerInfo_OMi or a link, and tapping a match row
 * opens SingleMatch_OMi with the row's packed data. A Handler shared with onDestroy drives the
 * banner scrolling until the activity is destroyed.
 */
package com.zalnolin.dream11kabaddipredictions;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZalnoLin extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Index of the next banner to scroll to. It starts at 1 because the strip first shows banner
     * 0. The scroll runnable increments it and resets it to 1 after wrapping back to 0.
     */
    int currentBannerPosition = 1;
    /**
     * Each list builder clears and refills its own container. The tab buttons only switch which of
     * the two containers is visible.
     */
    LinearLayout cricketContainer;
    LinearLayout kabaddiContainer;
    /**
     * Created on the main thread, so its runnables run on the UI thread and may touch views.
     * onDestroy clears everything posted to it.
     */
    final Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_zalnolin);
        MobileAds.initialize(this, getString(R.string.admob_app_id_zalnolin));
        // Push notifications that arrive while the app is in front are shown as system
        // notifications. The device is unsubscribed when the user disables notifications.
        OneSignal.startInit(this).inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification).unsubscribeWhenNotificationsAreDisabled(true).init();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the drawer to the toolbar's navigation icon. syncState makes the icon
        // match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The task starts before the container fields are assigned. Its results arrive in
        // onPostExecute on the main thread, which cannot run until onCreate returns, so the fields
        // are set by then.
        new DataLoadTask().execute();
        final TextView titleHome = findViewById(R.id.title_home_omi);
        cricketContainer = findViewById(R.id.items_container_cricket_omi);
        kabaddiContainer = findViewById(R.id.items_container_kabaddi_omi);
        TextView cricketButton = findViewById(R.id.cricket_click_button_omi);
        cricketButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switching tabs only swaps visibility. Both lists stay built, so no reload
                // happens.
                titleHome.setText("Cricket Match Predictions");
                kabaddiContainer.setVisibility(View.GONE);
                cricketContainer.setVisibility(View.VISIBLE);
            }
        });
        TextView kabaddiButton = findViewById(R.id.kabaddi_click_button_omi);
        kabaddiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titleHome.setText("Kabaddi Match Predictions");
                cricketContainer.setVisibility(View.GONE);
                kabaddiContainer.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Adds one image per banner to a new row inside the scroll view and then starts the
     * auto-scroll. Banners are appended, never cleared.
     */
    private void setupCoverBanners(JSONArray array) {
        final HorizontalScrollView coverContainer = findViewById(R.id.banners_scrollview);
        // HorizontalScrollView accepts a single direct child, so every image goes into this one
        // row and only the row is added to the scroll view.
        final LinearLayout container = new LinearLayout(this);
        coverContainer.setSmoothScrollingEnabled(true);
        coverContainer.addView(container);
        try {
            final int length = array.length();
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                // getString throws if any of the seven keys is missing, which jumps to the catch
                // below and ends the loop. Banners added before that stay, and the auto-scroll
                // still starts for them.
                final String image = jsonObject.getString("image");
                final String title = jsonObject.getString("title");
                final String price = jsonObject.getString("price");
                final String content = jsonObject.getString("content");
                final String link = jsonObject.getString("link");
                final String btn_text = jsonObject.getString("btn_text");
                final String btn_link = jsonObject.getString("btn_link");
                ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Every banner except the last gets a 25-pixel right margin, so gaps fall only
                // between images. For example, 3 banners give two gaps.
                if (i != length - 1) {
                    layoutParams.setMargins(0, 0, 25, 0);
                }
                imageView.setLayoutParams(layoutParams);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Images in the strip are resized to 620 by 330 pixels, slightly smaller than the
                // 670 by 340 cover on the detail screen.
                Picasso.get().load(image)
                        .resize(620, 330)
                        .placeholder(R.drawable.cover_placeholder)
                        .transform(new RoundedTransformation(15, 0))
                        .into(imageView);
                container.addView(imageView);
                // A banner with both title and link empty gets no click handler. When both are
                // set, the title wins: the detail screen opens with this banner's fields. Only a
                // link alone sends the user to an external viewer.
                if (!title.isEmpty() || !link.isEmpty()) {
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent;
                            if (!title.isEmpty()) {
                                intent = new Intent(ZalnoLin.this, BannerInfo_OMi.class);
                                intent.putExtra("title", title);
                                intent.putExtra("image", image);
                                intent.putExtra("price", price);
                                intent.putExtra("btn_text", btn_text);
                                intent.putExtra("btn_link", btn_link);
                                intent.putExtra("content", content);
                            } else if (!link.isEmpty()) {
                                intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(link));
                            }
                            else {
                                return;
                            }
                            startActivity(intent);
                        }
                    });
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // If no image was added, because the array is empty or its first entry failed to parse, no
        // scroll timer is posted at all.
        final int itemCount = container.getChildCount();
        if (itemCount == 0) {
            return;
        }
        // Auto-scroll through the banners every 3.2 seconds, wrapping back to the first one
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example with 3 banners: the ticks scroll to 1, then 2, then back to 0, then 1
                // again, one step every 3.2 s. The timer re-posts itself until the screen is destroyed.
                if (currentBannerPosition != itemCount) {
                    // getLeft is the child's x offset inside the row, which is the scroll position
                    // that brings that banner to the left edge.
                    coverContainer.smoothScrollTo(container.getChildAt(currentBannerPosition).getLeft(), 0);
                    currentBannerPosition++;
                }
                else {
                    coverContainer.smoothScrollTo(container.getChildAt(0).getLeft(), 0);
                    currentBannerPosition = 1;
                }
                handler.postDelayed(this, 3200);
            }
        }, 3200);
    }

    /**
     * Replaces the cricket list with one inflated row per match, in array order. A missing key in
     * any entry stops the loop at that entry through the catch; rows already added stay on screen.
     */
    private void addCricketMatches(JSONArray array) {
        cricketContainer.removeAllViews();
        try {
            final int length = array.length();
            // adPosition alternates 0, 1, 0, 1, so rows at index 1, 3, 5 and so on request an ad.
            // For example, 4 matches put ads in the second and fourth rows.
            int adPosition = 0;
            // One params object is shared by all rows. It gives each row full width and a 5-pixel
            // gap below.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 5);
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                String id = jsonObject.getString("id");
                String title = jsonObject.getString("title");
                String team_name_1 = jsonObject.getString("team_name_1");
                String team_icon_1 = jsonObject.getString("team_icon_1");
                String team_name_2 = jsonObject.getString("team_name_2");
                String team_icon_2 = jsonObject.getString("team_icon_2");
                String start_time = jsonObject.getString("start_time");
                String content = jsonObject.getString("content");
                String content_images = jsonObject.getString("content_images");
                // Content fields are encoded as UTF-8 and then Base64, which the match screen
                // decodes, so non-ASCII text survives.
                content = Base64.encodeToString(content.getBytes("UTF-8"), Base64.DEFAULT);
                content_images = Base64.encodeToString(content_images.getBytes("UTF-8"), Base64.DEFAULT);
                // Inflating with a null parent drops the root layout params from the XML, which is
                // why the shared params are set on the next line.
                LinearLayout matchItem = (LinearLayout) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_layout_omi, null);
                matchItem.setLayoutParams(layoutParams);
                ((TextView) matchItem.findViewById(R.id.item_title)).setText(title);
                ImageView teamIcon1 = matchItem.findViewById(R.id.item_image1);
                Picasso.get().load(team_icon_1).fit().into(teamIcon1);
                ((TextView) matchItem.findViewById(R.id.item_name1)).setText(team_name_1);
                ImageView teamIcon2 = matchItem.findViewById(R.id.item_image2);
                Picasso.get().load(team_icon_2).fit().into(teamIcon2);
                ((TextView) matchItem.findViewById(R.id.item_name2)).setText(team_name_2);
                ((TextView) matchItem.findViewById(R.id.item_time)).setText(start_time);
                // Load an ad into every second item
                if (adPosition == 1) {
                    // The ad view keeps its layout visibility until a load succeeds. Rows at even
                    // positions never request an ad.
                    final AdView adView = matchItem.findViewById(R.id.adView);
                    adView.loadAd(new AdRequest.Builder().addTestDevice("384518F7CDD5A30DEF6BD0CE88A36C82").build());
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            adView.setVisibility(View.VISIBLE);
                        }
                    });
                    adPosition = 0;
                }
                else {
                    adPosition++;
                }
                cricketContainer.addView(matchItem);
                LinearLayout itemContainer = matchItem.findViewById(R.id.item_main_container);
                // Match data is packed into an array tag; the content fields are Base64-encoded
                itemContainer.setTag(new String[] {id, title, team_icon_1, team_name_1, team_icon_2, team_name_2, start_time, content, content_images});
                itemContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tag holds nine fields in the order it was built. content and
                        // contentImages reach the match screen still Base64-encoded.
                        String[] tagArray = (String[]) view.getTag();
                        Intent intent = new Intent(ZalnoLin.this, SingleMatch_OMi.class);
                        intent.putExtra("id", tagArray[0]);
                        intent.putExtra("title", tagArray[1]);
                        intent.putExtra("teamIcon1", tagArray[2]);
                        intent.putExtra("teamName1", tagArray[3]);
                        intent.putExtra("teamIcon2", tagArray[4]);
                        intent.putExtra("teamName2", tagArray[5]);
                        intent.putExtra("time", tagArray[6]);
                        intent.putExtra("content", tagArray[7]);
                        intent.putExtra("contentImages", tagArray[8]);
                        startActivity(intent);
                    }
                });
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the kabaddi list the same way as the cricket list: same row layout, ad spacing, tag
     * order and target screen. Only the container differs. Any change to the row format or tag
     * order in one method has to be made in the other too, or the two lists will open the match
     * screen differently.
     */
    private void addKabaddiMatches(JSONArray array) {
        kabaddiContainer.removeAllViews();
        try {
            final int length = array.length();
            int adPosition = 0;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 5);
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                String id = jsonObject.getString("id");
                String title = jsonObject.getString("title");
                String team_name_1 = jsonObject.getString("team_name_1");
                String team_icon_1 = jsonObject.getString("team_icon_1");
                String team_name_2 = jsonObject.getString("team_name_2");
                String team_icon_2 = jsonObject.getString("team_icon_2");
                String start_time = jsonObject.getString("start_time");
                String content = jsonObject.getString("content");
                String content_images = jsonObject.getString("content_images");
                // The same UTF-8 then Base64 encoding as in the cricket list, so the match screen
                // can decode both the same way.
                content = Base64.encodeToString(content.getBytes("UTF-8"), Base64.DEFAULT);
                content_images = Base64.encodeToString(content_images.getBytes("UTF-8"), Base64.DEFAULT);
                LinearLayout matchItem = (LinearLayout) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_layout_omi, null);
                matchItem.setLayoutParams(layoutParams);
                ((TextView) matchItem.findViewById(R.id.item_title)).setText(title);
                ImageView teamIcon1 = matchItem.findViewById(R.id.item_image1);
                Picasso.get().load(team_icon_1).fit().into(teamIcon1);
                ((TextView) matchItem.findViewById(R.id.item_name1)).setText(team_name_1);
                ImageView teamIcon2 = matchItem.findViewById(R.id.item_image2);
                Picasso.get().load(team_icon_2).fit().into(teamIcon2);
                ((TextView) matchItem.findViewById(R.id.item_name2)).setText(team_name_2);
                ((TextView) matchItem.findViewById(R.id.item_time)).setText(start_time);
                // Load an ad into every second item
                if (adPosition == 1) {
                    final AdView adView = matchItem.findViewById(R.id.adView);
                    adView.loadAd(new AdRequest.Builder().addTestDevice("384518F7CDD5A30DEF6BD0CE88A36C82").build());
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            adView.setVisibility(View.VISIBLE);
                        }
                    });
                    adPosition = 0;
                }
                else {
                    adPosition++;
                }
                kabaddiContainer.addView(matchItem);
                LinearLayout itemContainer = matchItem.findViewById(R.id.item_main_container);
                // Match data is packed into an array tag; the content fields are Base64-encoded
                itemContainer.setTag(new String[] {id, title, team_icon_1, team_name_1, team_icon_2, team_name_2, start_time, content, content_images});
                itemContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The nine entries come back in the order the tag was built above. Indexes
                        // 7 and 8 are still Base64-encoded when passed on.
                        String[] tagArray = (String[]) view.getTag();
                        Intent intent = new Intent(ZalnoLin.this, SingleMatch_OMi.class);
                        intent.putExtra("id", tagArray[0]);
                        intent.putExtra("title", tagArray[1]);
                        intent.putExtra("teamIcon1", tagArray[2]);
                        intent.putExtra("teamName1", tagArray[3]);
                        intent.putExtra("teamIcon2", tagArray[4]);
                        intent.putExtra("teamName2", tagArray[5]);
                        intent.putExtra("time", tagArray[6]);
                        intent.putExtra("content", tagArray[7]);
                        intent.putExtra("contentImages", tagArray[8]);
                        startActivity(intent);
                    }
                });
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each drawer entry opens either another screen of this app or an external URI. An id not
        // listed here starts nothing, but the drawer still closes and the item is still reported
        // as handled.
        int id = item.getItemId();
        Intent intent;
        if (id == R.id.nav_earn_omi) {
            intent = new Intent(ZalnoLin.this, EarnRs100_OMi.class);
            startActivity(intent);
        } else if (id == R.id.nav_point_omi) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.point_system_url_zalnolin)));
            startActivity(intent);
        } else if (id == R.id.nav_faq_omi) {
            intent = new Intent(this, FAQs_OMi.class);
            startActivity(intent);
        } else if (id == R.id.nav_web_omi) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://brightdeals.example"));
            startActivity(intent);
        } else if (id == R.id.nav_rate_omi) {
            final String appPackageName = getPackageName();
            try {
                // The market scheme targets an installed store app. If no app can handle it,
                // ActivityNotFoundException sends the user to the store's web page for the same
                // package.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                startActivity(intent);
            }
        } else if (id == R.id.nav_share_text_omi) {
            final String appPackageName = getPackageName();
            // The package name is appended so the shared text links to this app's store page. The
            // chooser lets the user pick the target app every time.
            String stringShare = "Download Dream 11 Cricket Predictions app and get pro team suggestions, more. Download - https://play.google.com/store/apps/details?id=" + appPackageName;
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, stringShare);
            startActivity(Intent.createChooser(shareIntent, "Share with"));
        } else if (id == R.id.nav_about_omi) {
            intent = new Intent(ZalnoLin.this, AboutApp_OMi.class);
            startActivity(intent);
        } else if (id == R.id.nav_contact_omi) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://brightdeals.example/contact-us/"));
            startActivity(intent);
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The drawer closes after every selection, including ones that start another screen, so it
        // is shut when the user comes back.
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending banner scroll runnable along with any other queued messages. Without
        // this the runnable keeps re-posting and holds a reference to this activity.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer, and only leaves the screen when the drawer is already
        // shut.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Fetches the home screen's JSON off the main thread while a dialog that cannot be cancelled
     * blocks input, then fills the screen. A null result replaces the loading dialog with a
     * failure prompt. Retry there starts a new task, because an AsyncTask instance can run only
     * once.
     */
    private class DataLoadTask extends AsyncTask<Void, Void, JSONObject> {
        /**
         * Holds the loading dialog first, then the failure dialog if the result is null.
         */
        Dialog progressDialog;
        @Override
        protected void onPreExecute() {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ZalnoLin.this);
            dialogBuilder.setMessage("Loading, please wait...");
            // Not cancelable, so back cannot dismiss it while the fetch is still running.
            dialogBuilder.setCancelable(false);
            progressDialog = dialogBuilder.create();
            progressDialog.show();
        }
        protected JSONObject doInBackground(Void... params) {
            // The endpoint comes from a string resource. Whatever fetchJson returns, including
            // null, goes unchanged to onPostExecute.
            String jsonUri = getResources().getString(R.string.zalnolin_data_api_uri);
            JsonFetcher jsonFetcher = new JsonFetcher();
            return jsonFetcher.fetchJson(jsonUri);
        }
        protected void onPostExecute(JSONObject result) {
            showResult(result);
        }
        protected void showResult(JSONObject result) {
            // Dismissed first on every path, so the loading dialog never lingers behind the
            // content or the failure prompt.
            progressDialog.dismiss();
            if (result != null) {
                try {
                    // The screen is filled only when success equals 1. Any other value, or a
                    // missing success key (whose exception is caught below), leaves the screen
                    // empty with no message.
                    int success = result.getInt("success");
                    if (success == 1) {
                        // Each section has its own try, so one missing array does not stop the
                        // others. For example, without cover_banners the cricket and kabaddi lists
                        // still load.
                        try {
                            JSONArray coverBannerArray = result.getJSONArray("cover_banners");
                            setupCoverBanners(coverBannerArray);
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            JSONArray cricketArray = result.getJSONArray("predictions_cricket");
                            addCricketMatches(cricketArray);
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            JSONArray kabaddiArray = result.getJSONArray("predictions_kabaddi");
                            addKabaddiMatches(kabaddiArray);
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ZalnoLin.this);
                dialogBuilder.setTitle("Failed");
                dialogBuilder.setMessage("We're sorry, could not fetch data from the server! Please try again.");
                dialogBuilder.setNegativeButton("Close", null);
                // Close only dismisses the prompt. Retry shows a new loading dialog and repeats
                // the whole fetch.
                dialogBuilder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new DataLoadTask().execute();
                    }
                });
                // Stored in the same field so it always refers to the dialog currently on screen.
                progressDialog = dialogBuilder.create();
                progressDialog.show();
            }
        }
    }
}
