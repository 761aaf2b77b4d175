/*
 * Exercises the PDF reader on the four-page stub book: page turns, the page field, bookmarks,
 * favourites, night mode, screenshots and resuming from home. It also covers a file that is not a
 * PDF and the read-or-download dialog. PDFView counts pages from zero, while the field and its
 * hint count from one, and the assertions follow both. downloaded() is shared with ListsTest to
 * seed the storage folder.
 */
package com.JalneVan.had_novel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.JalneVan.had_novel.activites.Downloads;
import com.JalneVan.had_novel.activites.MainActivity;
import com.JalneVan.had_novel.activites.Read;
import com.JalneVan.had_novel.interfaces.OnOPtionSelected;
import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public class ReaderTest extends AppTest {

    /** A served book of four pages, as a download leaves it in the storage folder. */
    static File downloaded(String name) throws Exception {
        File file = new File(StoragePaths.getDir(app()), name);
        // Replacing lets tests reuse a name; every copy is the same stub, whatever name it is
        // given.
        Files.copy(Paths.get("stubs/novels.example/app/books/pride-and-prejudice.pdf"), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return file;
    }

    /**
     * A quick down-then-up drag from 80% to 20% of the width, which turns the viewer to the next
     * page.
     */
    private static void swipeLeft(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() * 0.8f, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, view.getWidth() * 0.2f, 100, 0));
    }

    /**
     * One pixel near the corner is enough to tell the night colours from the day colours.
     */
    private static int corner(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(1, 1);
    }

    @Test
    public void readerTurnsAndSavesPagesKeepsMarksAndResumes() throws Exception {
        File file = downloaded("Pride and Prejudice.pdf");
        Read read = start(Read.class, intent(Read.class, "pdfPath", file.getPath(), "bookName", file.getName(), "authorName", "Jane Austen"));
        View screen = read.getWindow().getDecorView();
        EditText field = read.findViewById(R.id.pageNbrEditText);
        PDFView pdf = read.findViewById(R.id.pdfView);
        assertEquals("Pages found 1-4", field.getHint().toString());
        swipeLeft(pdf);
        assertEquals(1, pdf.getCurrentPage());
        // The turn saves the zero-based page 1, as a string, in preferences named after the app.
        assertEquals("1", read.getSharedPreferences(read.getString(R.string.app_name), 0).getString("page", null));

        click(screen, "Go");
        // Go on an empty field only sets an error and does not move the page.
        assertEquals("invalid input", field.getError().toString());
        field.setText("3");
        click(screen, "Go");
        // Typing 3 lands on zero-based page 2.
        assertEquals(2, pdf.getCurrentPage());

        click(screen, "Bookmark");
        Cursor bookmark = new DBHelper(app()).getBookMark();
        assertTrue(bookmark.moveToFirst());
        // Column order: name, author, then the current page, 2.
        assertEquals(List.of(file.getName(), "Jane Austen", "2"), List.of(bookmark.getString(0), bookmark.getString(1), bookmark.getString(2)));
        click(screen, "Favourite");
        Cursor favourite = new DBHelper(app()).getData();
        assertTrue(favourite.moveToFirst());
        assertEquals(file.getName(), favourite.getString(0));

        int day = corner(pdf);
        click(screen, "Night");
        // Night mode toggles, so the corner pixel changes on the first tap and is restored by the
        // second.
        assertNotEquals(day, corner(pdf));
        click(screen, "Night");
        assertEquals(day, corner(pdf));

        click(screen, "Shot");
        File[] shots = new File(StoragePaths.getDir(app()), "shots").listFiles();
        assertEquals(1, shots.length);
        // The saved image is as wide as the PDF view, so the capture is of that view.
        assertEquals(pdf.getWidth(), BitmapFactory.decodeStream(new java.io.FileInputStream(shots[0])).getWidth());

        MainActivity home = start(MainActivity.class, null);
        click(home.getWindow().getDecorView(), "Resume Reading");
        Intent resume = nextStarted();
        assertEquals(file.getPath(), resume.getStringExtra("pdfPath"));
        // Home reopens this file, and the new reader starts on the last page reached, 2.
        assertEquals(2, ((PDFView) start(Read.class, resume).findViewById(R.id.pdfView)).getCurrentPage());
    }

    @Test
    public void readerReportsAFileThatIsNoPdf() throws Exception {
        File file = new File(StoragePaths.getDir(app()), "notes.pdf");
        Files.write(file.toPath(), "not a pdf".getBytes());
        Read read = start(Read.class, intent(Read.class, "pdfPath", file.getPath(), "bookName", "notes.pdf", "authorName", ""));
        assertEquals("error", ShadowToast.getTextOfLatestToast());
        // With no page count known, the hint stays unset.
        assertNull(((EditText) read.findViewById(R.id.pageNbrEditText)).getHint());
    }

    @Test
    public void optionDialogCallsTheChosenOptionAndCloses() {
        final List<String> chosen = new ArrayList<>();
        OnOPtionSelected options = new OnOPtionSelected() {
            @Override
            public void read() {
                chosen.add("read");
            }

            @Override
            public void download() {
                chosen.add("download");
            }
        };
        Downloads host = start(Downloads.class, null);
        // The dialog is opened anew for each button; each click calls only its own option and
        // dismisses the dialog.
        for (String button : new String[]{"Read", "Download"}) {
            PrograssDialogs.optionDialog(host, options);
            Dialog dialog = ShadowDialog.getLatestDialog();
            click(dialog.getWindow().getDecorView(), button);
            assertFalse(dialog.isShowing());
        }
        assertEquals(List.of("read", "download"), chosen);
    }
}
