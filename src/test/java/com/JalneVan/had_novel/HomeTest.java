/*
 * Checks the home screen: what it shows on launch, where each button and drawer row leads, and how
 * it behaves offline and without the storage permission. The permission test walks through
 * BaseActivity's flow: a denied result starts nothing, then a grant recorded on the application
 * lets the waiting intent start. The launch test also writes the visible texts to standard output
 * and saves a picture of the screen to the target folder. Drawer rows are clicked while the
 * overlay is hidden, because click() needs only views and listeners, not visibility.
 */
package com.JalneVan.had_novel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.JalneVan.had_novel.activites.Downloads;
import com.JalneVan.had_novel.activites.Favorite;
import com.JalneVan.had_novel.activites.ImagesList;
import com.JalneVan.had_novel.activites.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeTest extends AppTest {

    /** Also the app's start: the launcher activity as Android starts it; prints its texts, writes target/home.png. */
    @Test
    public void homeScreenShowsTheServedAd() throws Exception {
        // Starts the class that the launcher intent names; asSubclass throws if it is not the home
        // class, so the manifest entry is checked too.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        MainActivity home = (MainActivity) Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(MainActivity.class), launch).setup().get();
        TextView title = home.findViewById(R.id.adTitle);
        // The ad text comes from the content host, so the test polls until the title is filled.
        waitFor(() -> title.length() > 0);
        assertEquals("New this week: Austen's novels", title.getText().toString());
        assertTrue(((TextView) home.findViewById(R.id.adDeatail)).getText().toString().startsWith("Five of her books"));
        // The served data also sets the static interval, here 2.
        assertEquals(2, MainActivity.pos);
        assertEquals("Ad", ((TextView) home.findViewById(R.id.my_template)).getText().toString());
        // A nonzero masked flag means the window is fullscreen; the drawer overlay starts out
        // gone.
        assertNotEquals(0, home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(View.GONE, home.findViewById(R.id.naviFullLayout).getVisibility());

        View screen = home.getWindow().getDecorView();
        System.out.println("Home screen: " + shownTexts(screen));
        // The bitmap takes the decor view's laid-out size; FileOutputStream throws if the target
        // folder does not exist.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Walks the tree depth first and keeps only views whose isShown is true, so text inside the
     * hidden drawer stays out.
     */
    private static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) texts.addAll(shownTexts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    @Test
    public void offlineStartOpensDownloadsAndFinishes() {
        // A null active network is how the shadow reports no connection; home then opens downloads
        // and finishes itself.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity home = start(MainActivity.class, null);
        assertEquals(Downloads.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void storageScreensWaitForThePermission() {
        MainActivity home = start(MainActivity.class, null);
        View screen = home.getWindow().getDecorView();
        click(screen, "Downloads");
        // Without the permission the click asks for it instead of opening the screen, and
        // Robolectric records the request as a started intent.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted().getAction());
        int request = shadowOf(home).getLastRequestedPermission().requestCode;
        String[] asked = shadowOf(home).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // With denied results, checkPermission stays false, so the waiting intent is dropped and
        // nothing starts.
        home.onRequestPermissionsResult(request, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertNull(nextStarted());

        home = start(MainActivity.class, null);
        screen = home.getWindow().getDecorView();
        click(screen, "Screen Shots");
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted().getAction());
        // The grant is recorded first because BaseActivity checks the real permission state, not
        // the results array it receives.
        shadowOf(app()).grantPermissions(asked);
        home.onRequestPermissionsResult(request, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent shots = nextStarted();
        assertEquals(ImagesList.class.getName(), shots.getComponent().getClassName());
        assertEquals("shots", shots.getStringExtra("imageShowFrom"));

        // With the permission held, these clicks start their screens directly, each tagged by its
        // imageShowFrom extra.
        click(screen, "BookMarks");
        assertEquals("bookmarks", nextStarted().getStringExtra("imageShowFrom"));
        click(screen, "Favourite");
        assertEquals("fav", nextStarted().getStringExtra("imageShowFrom"));
    }

    @Test
    public void infoShowsTheTextUntilOk() {
        MainActivity home = start(MainActivity.class, null);
        click(home.getWindow().getDecorView(), "Info");
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Info", shadowOf(info).getTitle().toString());
        assertEquals(home.getString(R.string.iBtn), shadowOf(info).getMessage().toString());
        // The positive button dismisses the dialog once the main looper has run.
        info.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(info.isShowing());
    }

    @Test
    public void drawerOpensClosesAndStartsEachRow() {
        MainActivity home = start(MainActivity.class, null);
        View overlay = home.findViewById(R.id.naviFullLayout);
        click(home.getWindow().getDecorView(), "Menu");
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(List.of("Downloads", "BookMarks", "Favourite", "Screen Shots", "Rate Us", "More Apps", "Share", "Disclaimer"), texts(overlay, R.id.naviOption));
        home.findViewById(R.id.close_navigation).performClick();
        // Hiding the overlay happens on the main looper, so its clock is advanced by a second
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, overlay.getVisibility());

        // These rows are clicked while the overlay is gone, which click() allows.
        click(overlay, "Downloads");
        assertEquals(Downloads.class.getName(), nextStarted().getComponent().getClassName());
        click(overlay, "BookMarks");
        Intent bookmarks = nextStarted();
        assertEquals(Favorite.class.getName(), bookmarks.getComponent().getClassName());
        assertEquals("bookmarks", bookmarks.getStringExtra("imageShowFrom"));
        click(overlay, "Favourite");
        assertEquals("fav", nextStarted().getStringExtra("imageShowFrom"));
        click(overlay, "Screen Shots");
        assertEquals(ImagesList.class.getName(), nextStarted().getComponent().getClassName());
        click(overlay, "Rate Us");
        // Rate Us opens the store page for this app's own package.
        assertEquals("https://play.google.com/store/apps/details?id=com.JalneVan.had_novel", nextStarted().getDataString());
        click(overlay, "More Apps");
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
        click(overlay, "Share");
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://"));
        click(overlay, "Disclaimer");
        assertEquals(home.getString(R.string.disclimer), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void resumeWithNothingReadSaysSo() {
        MainActivity home = start(MainActivity.class, null);
        // With no page saved yet, Resume Reading starts nothing and shows a toast instead.
        click(home.getWindow().getDecorView(), "Resume Reading");
        assertNull(nextStarted());
        assertEquals("no pdf found", ShadowToast.getTextOfLatestToast());
    }
}
