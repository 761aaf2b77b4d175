/*
 * Drives the catalogue path against the local content host: the category grid, one category's book
 * list with ad rows between the books, and the options screen that downloads or reads a book. Each
 * test starts activities through AppTest and polls the main thread for network results. Downloaded
 * files land in the storage folder and are compared with the stub files the host serves. One test
 * stops the host and restarts it in a finally block, so later tests still find it running.
 */
package com.JalneVan.had_novel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.JalneVan.had_novel.activites.MainActivity;
import com.JalneVan.had_novel.activites.PDFMenuActivity;
import com.JalneVan.had_novel.activites.PDFSUbMenuOptionsActivity;
import com.JalneVan.had_novel.activites.PDFSubMenu;
import com.JalneVan.had_novel.activites.Read;

import example.novels.ContentServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CatalogueTest extends AppTest {

    /**
     * Returns only after the loading dialog has closed, so by then the grid is filled, or left
     * empty if the request failed.
     */
    private static PDFMenuActivity catalogue() throws InterruptedException {
        PDFMenuActivity menu = start(PDFMenuActivity.class, null);
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("loading...", shadowOf(loading).getMessage().toString());
        waitFor(() -> !loading.isShowing());
        return menu;
    }

    @Test
    public void catalogueShowsCategoriesWithCoversInTwoColumns() throws Exception {
        PDFMenuActivity menu = catalogue();
        View grid = menu.findViewById(R.id.pdfRecylerView);
        assertEquals(List.of("Classics", "Adventure"), texts(grid, R.id.pdfMenuItemCataname));
        List<ImageView> covers = views(grid, R.id.pdfMenuItemCataImage);
        // The two covers share one grandparent, which is the check used here for the two-column
        // layout.
        assertSame(covers.get(0).getParent().getParent(), covers.get(1).getParent().getParent());
        // Cover images arrive asynchronously, so the test polls for both drawables before it
        // clicks.
        waitFor(() -> covers.get(0).getDrawable() != null && covers.get(1).getDrawable() != null);

        covers.get(1).performClick();
        assertEquals(PDFSubMenu.class.getName(), nextStarted().getComponent().getClassName());
        // The clicked index, 1 for the second cover, is kept in a static field for the next
        // screen.
        assertEquals(1, PDFMenuActivity.itemPos);
    }

    @Test
    public void catalogueWithTheServerDownShowsNoGrid() throws Exception {
        // With the host down the catalogue request fails; restarting it in finally keeps it
        // reachable for the other tests.
        ContentServer.stop();
        try {
            PDFMenuActivity menu = catalogue();
            assertEquals(0, views(menu.findViewById(R.id.pdfRecylerView), R.id.pdfMenuItemCataname).size());
        } finally {
            ContentServer.start();
        }
    }

    @Test
    public void categoryPutsAnAdRowAtEveryPosPlusOnethSlot() throws Exception {
        views(catalogue().findViewById(R.id.pdfRecylerView), R.id.pdfMenuItemCataImage).get(0).performClick();
        // Fixing the static interval at 1 makes every second slot an ad: with three books, slots 1
        // and 3 (zero-based) hold ads, which gives the five-row shape below.
        MainActivity.pos = 1;
        PDFSubMenu category = start(PDFSubMenu.class, nextStarted());
        // Each row's first child is either the ad template or a book card, and the book name tells
        // the cards apart.
        ViewGroup rows = (ViewGroup) ((ViewGroup) category.findViewById(R.id.pdfSubMenuRecylerView)).getChildAt(0);
        List<String> shape = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View item = ((ViewGroup) rows.getChildAt(i)).getChildAt(0);
            shape.add(item.getId() == R.id.my_template ? "ad" : ((TextView) item.findViewById(R.id.pdfSubMenuBookName)).getText().toString());
        }
        assertEquals(List.of("Pride and Prejudice", "ad", "Persuasion", "ad", "Northanger Abbey"), shape);

        // The extras show that the book name gains a .pdf ending on its way to the options screen.
        click(rows, "Persuasion");
        Intent book = nextStarted();
        assertEquals(PDFSUbMenuOptionsActivity.class.getName(), book.getComponent().getClassName());
        assertEquals(HOST + "books/persuasion.pdf", book.getStringExtra("link"));
        assertEquals("Persuasion.pdf", book.getStringExtra("bookName"));
        assertEquals("Jane Austen", book.getStringExtra("authorName"));
    }

    /**
     * Builds the options screen straight from the extras a category row sends, without going
     * through the catalogue.
     */
    private static PDFSUbMenuOptionsActivity book(String link, String name) {
        return start(PDFSUbMenuOptionsActivity.class, intent(PDFSUbMenuOptionsActivity.class, "link", link, "bookName", name, "authorName", "Jane Austen"));
    }

    @Test
    public void downloadSavesTheBookOnce() throws Exception {
        PDFSUbMenuOptionsActivity options = book(HOST + "books/emma.pdf", "Emma.pdf");
        assertEquals("Emma.pdf", ((TextView) options.findViewById(R.id.pdfSubMenuBookName)).getText().toString());
        click(options.getWindow().getDecorView(), "Download");
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The toast marks the end of the download; by then the dialog must be closed and show
        // 100%.
        waitFor(() -> "pdf downloaded".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(progress.isShowing());
        assertEquals("downloading...100%", shadowOf(progress).getMessage().toString());
        // Equal lengths with the served stub show that the whole body was saved under the book
        // name.
        assertEquals(new File("stubs/novels.example/app/books/emma.pdf").length(), new File(StoragePaths.getDir(app()), "Emma.pdf").length());

        // The second tap finds the file already present and only reports it.
        click(options.getWindow().getDecorView(), "Download");
        assertEquals("pdf already downloaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void brokenLinkSavesNothing() throws Exception {
        // A link the host does not serve: Read must close its dialog, leave no file behind and
        // start no reader.
        PDFSUbMenuOptionsActivity options = book(HOST + "books/missing.pdf", "Missing.pdf");
        click(options.getWindow().getDecorView(), "Read");
        waitFor(() -> "some thing went wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(new File(StoragePaths.getDir(app()), "Missing.pdf").exists());
        assertNull(nextStarted());
    }

    @Test
    public void readDownloadsFirstThenOpensTheReader() throws Exception {
        PDFSUbMenuOptionsActivity options = book(HOST + "books/persuasion.pdf", "Persuasion.pdf");
        click(options.getWindow().getDecorView(), "Read");
        // Read on a book that is not yet saved downloads it first, so the test waits for the
        // queued activity start.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent read = nextStarted();
        assertEquals(Read.class.getName(), read.getComponent().getClassName());
        assertEquals(new File(StoragePaths.getDir(app()), "Persuasion.pdf").getPath(), read.getStringExtra("pdfPath"));
        // A non-empty file at the passed path shows that the download finished before the reader
        // was started.
        assertTrue(new File(read.getStringExtra("pdfPath")).length() > 0);
    }
}
