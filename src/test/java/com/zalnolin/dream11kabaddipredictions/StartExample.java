/*
 * Starts the home screen under Robolectric against a local FeedServer and waits until the loading
 * dialog has closed. It then prints the toolbar title, the banner count and every match in both
 * lists, and draws the whole window into a PNG. The server starts before the activity, so the
 * first fetch finds it. The finally block stops the server even if a step throws.
 */
package com.zalnolin.dream11kabaddipredictions;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import feedserver.FeedServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start, not part of the test run: serves the sample feed (or the folder -Dfeed names)
 * with the feed stand-in, starts the home screen, prints what it shows and writes its PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h800dp")
public class StartExample {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Picasso.get() takes its context from PicassoProvider, so the provider is set up before
        // any screen loads images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The server answers at the URI the app reads from its own string resource, so the app
        // fetches from it unchanged. -Dfeed picks another folder.
        HttpServer server = FeedServer.start(app.getString(R.string.zalnolin_data_api_uri), new File(System.getProperty("feed", "stubs/feed")));
        try {
            ZalnoLin home = Robolectric.buildActivity(ZalnoLin.class).setup().get();
            // The dialog shown during setup is taken to be the loading dialog.
            Dialog loading = ShadowDialog.getLatestDialog();
            // The feed arrives on a real thread, the images a little later.
            for (int i = 0; i < 600 && (loading.isShowing() || i < 100); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                Thread.sleep(10);
            }
            System.out.println("Title: " + home.getSupportActionBar().getTitle() + " / " + ((TextView) home.findViewById(R.id.title_home_omi)).getText());
            ViewGroup banners = home.findViewById(R.id.banners_scrollview);
            // The banners sit inside the scroll view's single child row. With no row yet, the
            // count prints 0 rather than throwing.
            System.out.println("Banners: " + (banners.getChildCount() == 0 ? 0 : ((ViewGroup) banners.getChildAt(0)).getChildCount()));
            for (int list : new int[] {R.id.items_container_cricket_omi, R.id.items_container_kabaddi_omi}) {
                LinearLayout items = home.findViewById(list);
                System.out.println(home.getResources().getResourceEntryName(list) + ":");
                for (int i = 0; i < items.getChildCount(); i++) {
                    View item = items.getChildAt(i);
                    System.out.println("  " + text(item, R.id.item_title) + ": " + text(item, R.id.item_name1) + " vs " + text(item, R.id.item_name2) + ", " + text(item, R.id.item_time));
                }
            }
            View root = home.getWindow().getDecorView();
            // The picture takes the decor view's laid-out size, which is 800dp tall because of the
            // qualifiers.
            Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
            // FileOutputStream does not create folders, so target must already exist.
            try (FileOutputStream out = new FileOutputStream("target/zalnolin.png")) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen: target/zalnolin.png");
        } finally {
            // stop(0) closes the server at once, without waiting for exchanges in progress.
            server.stop(0);
        }
    }

    private static CharSequence text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText();
    }
}
