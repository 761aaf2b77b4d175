package com.JalneVan.had_novel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import example.novels.ContentServer;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the job tests share: the content host on this machine, the app's context, and ways to wait
 * for the main thread and to find the views a list made.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String HOST = "https://novels.example/app/";

    @BeforeClass
    public static void startContentHost() throws Exception {
        ContentServer.start();
    }

    protected static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent == null ? new Intent(app(), type) : intent).setup().get();
    }

    protected static Intent intent(Class<?> type, String... extras) {
        Intent intent = new Intent(app(), type);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return intent;
    }

    /** Runs the main thread's queue until the condition holds, for at most ten seconds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Every view with the id below root, in layout order. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> List<T> views(View root, int id) {
        List<T> found = new ArrayList<>();
        if (root.getId() == id) found.add((T) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(views(((ViewGroup) root).getChildAt(i), id));
        }
        return found;
    }

    /** The texts of the views with the id below root, in layout order. */
    protected static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        for (View view : views(root, id)) texts.add(((android.widget.TextView) view).getText().toString());
        return texts;
    }

    /** Clicks the first view below root that shows the text, or the row that holds it. */
    protected static boolean click(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            for (View view = root; ; view = (View) view.getParent()) if (view.hasOnClickListeners()) return view.performClick();
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (click(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }

    protected static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }
}
