/*
 * Covers the list screens built from the storage folder and the database: downloads, bookmarks or
 * favourites, and screenshots. Each test seeds files or rows directly, starts the screen, checks
 * what it lists, then opens an item and deletes one. The main looper is idled before the last
 * check so the list has relaid out. A delete must remove the file or row and leave the other
 * entries, even when its button is tapped twice.
 */
package com.JalneVan.had_novel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.JalneVan.had_novel.activites.Downloads;
import com.JalneVan.had_novel.activites.Favorite;
import com.JalneVan.had_novel.activites.ImagesList;
import com.JalneVan.had_novel.activites.Read;
import com.JalneVan.had_novel.activites.ViewImage;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ListsTest extends AppTest {

    /**
     * Copies a stub cover into the shots subfolder under its own name; Files.copy throws if that
     * file already exists.
     */
    private static File shot(String cover) throws Exception {
        File shots = new File(StoragePaths.getDir(app()), "shots");
        shots.mkdirs();
        return Files.copy(Paths.get("stubs/novels.example/app/covers/" + cover + ".png"), new File(shots, cover + ".png").toPath()).toFile();
    }

    @Test
    public void downloadsListsThePdfFilesOpensAndDeletes() throws Exception {
        // Both downloads are copies of the same stub book; only their names differ.
        File emma = ReaderTest.downloaded("Emma.pdf");
        ReaderTest.downloaded("Dracula.pdf");
        // A non-PDF file in the same folder must not be listed.
        Files.write(new File(StoragePaths.getDir(app()), "notes.txt").toPath(), "notes".getBytes());
        Downloads downloads = start(Downloads.class, null);
        View list = downloads.findViewById(R.id.downloadRecylerView);
        // Compared as a set, so the test does not depend on the order in which the screen lists
        // the files.
        assertEquals(Set.of("Emma.pdf", "Dracula.pdf"), new HashSet<>(texts(list, R.id.downloadItemNametextView)));

        click(list, "Emma.pdf");
        Intent read = nextStarted();
        assertEquals(Read.class.getName(), read.getComponent().getClassName());
        assertEquals(emma.getPath(), read.getStringExtra("pdfPath"));
        // A download opens at the start, page "0" as a string.
        assertEquals("0", read.getStringExtra("page"));

        for (TextView name : AppTest.<TextView>views(list, R.id.downloadItemNametextView)) {
            if (!"Emma.pdf".equals(name.getText().toString())) continue;
            // The delete icon is taken from the same row as the matched name.
            View delete = ((View) name.getParent()).findViewById(R.id.downloadItemDelImageView);
            delete.performClick();
            // A second tap before the list relays out has no entry and deletes nothing more.
            delete.performClick();
        }
        assertFalse(emma.exists());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Dracula.pdf"), texts(list, R.id.downloadItemNametextView));
    }

    @Test
    public void bookmarksOpenAtTheirPageAndDelete() {
        // A bookmark row stores name, author and page; the page becomes the reader's page extra.
        new DBHelper(app()).insertBookMark("Emma.pdf", "Jane Austen", "2");
        Favorite bookmarks = start(Favorite.class, intent(Favorite.class, "imageShowFrom", "bookmarks"));
        assertEquals("BookMarks", bookmarks.getActionBar().getTitle().toString());
        View list = bookmarks.findViewById(R.id.favouriteRecylerView);
        assertEquals(List.of("Emma.pdf"), texts(list, R.id.pdfSubMenuBookName));
        assertEquals(View.VISIBLE, list.findViewById(R.id.pdfSubMenuDel).getVisibility());

        click(list, "Emma.pdf");
        Intent read = nextStarted();
        // Only the name is stored; the screen rebuilds the full path inside the storage folder.
        assertEquals(StoragePaths.getFilePAth("Emma.pdf", app()), read.getStringExtra("pdfPath"));
        assertEquals("2", read.getStringExtra("page"));

        list.findViewById(R.id.pdfSubMenuDel).performClick();
        assertEquals("bookmark removed ", ShadowToast.getTextOfLatestToast());
        // The database row goes at once, but the list only changes after the main looper idles.
        assertEquals(0, new DBHelper(app()).getBookMark().getCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), texts(list, R.id.pdfSubMenuBookName));
    }

    @Test
    public void favouritesOpenAtTheStartAndDelete() {
        new DBHelper(app()).insertUserData("Dracula.pdf", "Bram Stoker");
        Favorite favourites = start(Favorite.class, intent(Favorite.class, "imageShowFrom", "fav"));
        assertEquals("Favourite", favourites.getActionBar().getTitle().toString());
        View list = favourites.findViewById(R.id.favouriteRecylerView);
        // Clicking the author text opens the book, because click() climbs to the row that holds
        // the listener.
        click(list, "Bram Stoker");
        assertEquals("0", nextStarted().getStringExtra("page"));

        list.findViewById(R.id.pdfSubMenuDel).performClick();
        assertEquals("book removed from Favourite", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new DBHelper(app()).getData().getCount());
    }

    @Test
    public void upgradeMakesTheTablesAgainAndUpdateChangesTheAuthor() {
        DBHelper db = new DBHelper(app());
        db.insertBookMark("Emma.pdf", "Jane Austen", "2");
        // Called directly to show that an upgrade rebuilds the tables and empties the saved
        // bookmarks.
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        assertEquals(0, db.getBookMark().getCount());
        assertTrue(db.insertUserData("Emma.pdf", "Austen"));
        assertTrue(db.updateUserData("Emma.pdf", "Jane Austen", ""));
        Cursor data = db.getData();
        assertTrue(data.moveToFirst());
        // The update matched the row by name and changed column 1, the author.
        assertEquals("Jane Austen", data.getString(1));
    }

    @Test
    public void emptyBookmarksAndFavouritesSaySo() {
        // Each empty list reports itself with its own toast.
        start(Favorite.class, intent(Favorite.class, "imageShowFrom", "bookmarks"));
        assertEquals("No Bookmark Exists", ShadowToast.getTextOfLatestToast());
        start(Favorite.class, intent(Favorite.class, "imageShowFrom", "fav"));
        assertEquals("No Favourite Exists", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void screenshotsShowInAGridOpenAndDelete() throws Exception {
        shot("classics");
        shot("adventure");
        ImagesList images = start(ImagesList.class, intent(ImagesList.class, "imageShowFrom", "shots"));
        assertEquals("Screen Shots", images.getActionBar().getTitle().toString());
        List<ImageView> grid = views(images.findViewById(R.id.imagesRecylerView), R.id.imageItemImageview);
        assertEquals(2, grid.size());
        // Shared grandparent: the two screenshots sit in one grid row.
        assertSame(grid.get(0).getParent().getParent(), grid.get(1).getParent().getParent());
        waitFor(() -> grid.get(0).getDrawable() != null && grid.get(1).getDrawable() != null);

        grid.get(0).performClick();
        Intent view = nextStarted();
        assertEquals(ViewImage.class.getName(), view.getComponent().getClassName());
        File first = new File(view.getStringExtra("image"));
        assertTrue(first.exists());
        View delete = ((View) grid.get(0).getParent()).findViewById(R.id.ssDel);
        delete.performClick();
        // The first delete removes the file from disk at once.
        assertFalse(first.exists());
        // Tapped again before the grid relays out: the second file stays.
        delete.performClick();
        // The stale first cell starts nothing once its entry is gone.
        grid.get(0).performClick();
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idle();
        // After the relayout only the second screenshot remains.
        assertEquals(1, views(images.findViewById(R.id.imagesRecylerView), R.id.imageItemImageview).size());
    }

    @Test
    public void viewImageShowsTheChosenFile() throws Exception {
        File classics = shot("classics");
        // ViewImage takes a plain file path in its image extra and loads it asynchronously.
        ViewImage view = start(ViewImage.class, intent(ViewImage.class, "image", classics.getPath()));
        ImageView image = view.findViewById(R.id.viewImage);
        waitFor(() -> image.getDrawable() != null);
    }
}
