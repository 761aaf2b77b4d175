package com.JalneVan.had_novel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.JalneVan.had_novel.activites.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileOutputStream;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest extends AppTest {

    /** The start: the launcher activity as Android starts it; prints its texts and writes target/home.png. */
    @Test
    public void homeScreenShowsTheServedAd() throws Exception {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        MainActivity home = (MainActivity) Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(android.app.Activity.class), launch).setup().get();
        TextView title = home.findViewById(R.id.adTitle);
        waitFor(() -> title.length() > 0);
        assertEquals("New this week: Austen's novels", title.getText().toString());
        assertTrue(((TextView) home.findViewById(R.id.adDeatail)).getText().toString().startsWith("Five of her books"));
        assertEquals(2, MainActivity.pos);
        assertEquals("Ad", ((TextView) home.findViewById(R.id.my_template)).getText().toString());
        assertNotEquals(0, home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(View.GONE, home.findViewById(R.id.naviFullLayout).getVisibility());

        View screen = home.getWindow().getDecorView();
        for (View view : views(screen, R.id.adTitle)) System.out.println(view);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
