/*
 * Shows either the saved bookmarks or the favourite books from the local database in a two-column
 * grid, chosen by a string extra from the launching intent. favList reads the matching cursor into
 * the list field, which the adapter and both callbacks share by row position. Tapping a card opens
 * the reader at the stored page; deleting removes the database row first and updates the list only
 * if that succeeds. An interstitial ad is loaded on start and shown after the reader is launched.
 */
package com.JalneVan.had_novel.activites;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.JalneVan.had_novel.Ads.InsAdHandler;
import com.JalneVan.had_novel.DBHelper;
import com.JalneVan.had_novel.R;
import com.JalneVan.had_novel.StoragePaths;
import com.JalneVan.had_novel.adapters.PdfSubMenuAdapter;
import com.JalneVan.had_novel.interfaces.OnPdfClicked;
import com.JalneVan.had_novel.models.PdfSUbMenuCons;

import java.util.ArrayList;
import java.util.List;

public class Favorite extends AppCompatActivity {
    RecyclerView recyclerView ;
    PdfSubMenuAdapter adapter ;
    List<PdfSUbMenuCons> list = new ArrayList<>();
    DBHelper dbHelper ;
    /**
     * Holds the mode extra; it is compared to the bookmarks string in onCreate, favList and del,
     * so all three follow the same branch.
     */
    String showsFor ="" ;
    InsAdHandler insAdHandler ;
    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_favorite );
        insAdHandler = new InsAdHandler(this);
        insAdHandler.loadInsAd();
        recyclerView = findViewById( R.id.favouriteRecylerView );

        showsFor = getIntent().getStringExtra(getString(R.string.imageShowFrom));
        // matches treats the resource string as a regular expression and needs the whole extra to
        // match; any other value, such as the favourites string, selects the favourites mode.
        if (showsFor.matches(getString(R.string.bookmarks))) {
            getSupportActionBar().setTitle("BookMarks");
        }else {
            getSupportActionBar().setTitle("Favourite");

        }

        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(manager);
        // Created before the adapter because favList, called in the adapter's constructor
        // argument, queries it.
        dbHelper = new DBHelper(this);
        adapter = new PdfSubMenuAdapter(favList(), true, this, new OnPdfClicked() {
            @Override
            public void pdf( int pos ) {
                readFile(list.get(pos).getBookName(),list.get(pos).getAuthorName(),list.get(pos).getPage());
            }

            @Override
            public void del( int pos ) {
                if (showsFor.matches(getString(R.string.bookmarks))){
                    // The database call decides the outcome: the list keeps its row when the
                    // delete reports false.
                    if (dbHelper.deleteBookMark(list.get(pos).getBookName(),list.get(pos).getAuthorName())){
                        list.remove(pos);
                        adapter.notifyDataSetChanged();
                        Toast.makeText(Favorite.this, "bookmark removed ", Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(Favorite.this, "something went wrong", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    if (dbHelper.deleteData(list.get(pos).getBookName(),list.get(pos).getAuthorName())){
                        list.remove(pos);
                        adapter.notifyDataSetChanged();
                        Toast.makeText(Favorite.this, "book removed from Favourite", Toast.LENGTH_SHORT).show();

                    }else {
                        Toast.makeText(Favorite.this, "something went wrong", Toast.LENGTH_SHORT).show();

                    }
                }


            }
        });
        recyclerView.setAdapter(adapter);

    }

    private List<PdfSUbMenuCons> favList() {
        if (showsFor.matches(getString(R.string.bookmarks))) {
            // Bookmark rows are read as column 0 book name, 1 author and 2 page.
            Cursor cursor = dbHelper.getBookMark();
            if (cursor.getCount() == 0) {
                Toast.makeText(this, "No Bookmark Exists", Toast.LENGTH_SHORT).show();
            } else {
                StringBuffer sBuffer = new StringBuffer();
                while (cursor.moveToNext()) {
                    sBuffer.append("Name :" + cursor.getString(0) + "\n");
                    sBuffer.append("auhtorName :" + cursor.getString(1) + "\n");
                    sBuffer.append("page :" + cursor.getString(2) + "\n");
                    // The empty first argument fills the slot that holds the download link in the
                    // catalogue; here books are opened from local storage by name.
                    PdfSUbMenuCons cons = new PdfSUbMenuCons("",cursor.getString(0),cursor.getString(1),cursor.getString(2),1);
                    list.add(cons);
                }
                // The buffer only builds a text dump of the rows for the log under the tag
                // "tester"; it has no effect on the list.
                Log.e("tester",sBuffer.toString());
            }
            // Reached in both the empty and the filled case, after the loop has read every row.
            cursor.close();
        }else {
            Cursor cursor = dbHelper.getData();
            if (cursor.getCount() == 0) {
                Toast.makeText(this, "No Favourite Exists", Toast.LENGTH_SHORT).show();
            } else {
                StringBuffer sBuffer = new StringBuffer();
                while (cursor.moveToNext()) {
                    sBuffer.append("Name :" + cursor.getString(0) + "\n");
                    sBuffer.append("auhtorName :" + cursor.getString(1) + "\n");
                    // Favourites store no page, so each one opens at page "0".
                    PdfSUbMenuCons cons = new PdfSUbMenuCons("",cursor.getString(0),cursor.getString(1),"0",1);
                    list.add(cons);
                }
                Log.e("tester",sBuffer.toString());
            }
            cursor.close();
        }

        return list;
    }

    private void readFile(String bookName, String authorName, String page) {
        Intent intent = new Intent(this, Read.class);
        intent.putExtra(getString(R.string.pdfPath),StoragePaths.getFilePAth(bookName,this));
        intent.putExtra(getString(R.string.bookName),bookName);
        intent.putExtra(getString(R.string.authorName),authorName);
        intent.putExtra(getString(R.string.page),page);
        startActivity(intent);
        // The ad is shown after the reader activity has been started.
        insAdHandler.showAd();
    }
}
