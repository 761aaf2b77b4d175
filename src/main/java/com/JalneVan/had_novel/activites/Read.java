/*
 * Displays a local PDF in a horizontally swiping, page-snapping viewer and remembers where the
 * reader is. The file path, an optional start page and the book and author names arrive as intent
 * extras. Each page change writes the path, names and current page to the app's shared
 * preferences, so the last read position is kept. Typing a page number reloads the document at
 * that page, and a bottom bar adds a bookmark or favourite through DBHelper, toggles night mode or
 * saves a screenshot of the viewer.
 */
package com.JalneVan.had_novel.activites;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.JalneVan.had_novel.Ads.AdsHandler;
import com.JalneVan.had_novel.DBHelper;
import com.JalneVan.had_novel.R;
import com.JalneVan.had_novel.StoragePaths;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;

public class Read extends AppCompatActivity implements OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {
    PDFView pdfView;
    /**
     * Read by displayFromUri on every load, so a reload after goToPage keeps the current
     * night-mode choice.
     */
    boolean nightMode = false;
    EditText editText;
    TextView totalPagesTextView;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Zero-based page the viewer opens at; it is set from the intent and by goToPage.
     */
    int page = 0;
    BottomNavigationView bottomNavigationView;
    DBHelper dbHelper;
    File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read);
        sharedPreferences = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        AdsHandler.loadBnrAd(this,R.id.adView);
        // The page extra is a string and must hold a decimal integer, since parseInt throws on
        // anything else; without the extra the viewer opens at page 0.
        if (getIntent().hasExtra(getString(R.string.page)))
            page = Integer.parseInt(getIntent().getStringExtra(getString(R.string.page)));

        pdfView = findViewById(R.id.pdfView);
        editText = findViewById(R.id.pageNbrEditText);
        totalPagesTextView = findViewById(R.id.totlaPagesTextView);
        bottomNavigationView = findViewById(R.id.readBottomNavi);
        bottomNavigationView.setOnNavigationItemSelectedListener(onNavigationItemSelectedListener);
        String pdfPath = getIntent().getStringExtra(getString(R.string.pdfPath));
        Log.e("morvan", pdfPath);
        file = new File(pdfPath);
        Uri uri = Uri.fromFile(file);
        displayFromUri(uri);
        // The helper is created after the viewer starts loading, and in this class only the
        // bottom-bar handler uses it.
        dbHelper = new DBHelper(this);
    }

    /**
     * Builds and loads a fresh viewer configuration on each call, so every setting, including the
     * start page and night mode, is taken from the fields at that moment.
     */
    private void displayFromUri(Uri uri) {

        pdfView.fromUri(uri)
                .defaultPage(page)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .swipeHorizontal(true)
                .pageSnap(true) // snap pages to screen boundaries
                .autoSpacing(true) // add dynamic spacing to fit each page on its own on the screen
                .pageFling(true) // make a fling change only a single page like ViewPager
                .spacing(0) // in dp
                .nightMode(nightMode)
                .scrollHandle(new DefaultScrollHandle(this))
                .onPageError(this)
                .onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                        Toast.makeText(Read.this, "error", Toast.LENGTH_SHORT).show();
                    }
                })
                .load();

    }


    @Override
    public void onPageChanged(int page, int pageCount) {
        editText.setHint("Pages found 1-" + pageCount);
        totalPagesTextView.setText("");
        editor.putString(getString(R.string.pdfPath), String.valueOf(file));
        editor.putString(getString(R.string.authorName), getIntent().getStringExtra(getString(R.string.authorName)));
        editor.putString(getString(R.string.bookName), getIntent().getStringExtra(getString(R.string.bookName)));
        editor.putString(getString(R.string.page), page + "");
        editor.commit();
    }

    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    public void onPageError(int page, Throwable t) {

    }

    /**
     * Example: typing 5 sets page to 4 and reloads the whole document there. Only an empty field
     * is refused; a number outside 1 to the page count goes to the viewer unchanged, and
     * non-numeric text makes parseInt throw.
     */
    public void goToPage(View view) {

        if (!TextUtils.isEmpty(editText.getText().toString())) {
            // The field counts pages from 1, as its hint does; the viewer counts from 0.
            page = Integer.parseInt(editText.getText().toString()) - 1;
            displayFromUri(Uri.fromFile(file));
            editText.setHint("Pages found 1-" + pdfView.getPageCount());
        } else editText.setError("invalid input");
    }

    private BottomNavigationView.OnNavigationItemSelectedListener onNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {

                case R.id.bookmark:
                   // The bookmark records the viewer's current zero-based page as a string, with
                   // the book and author names from the intent. The boolean that insertBookMark
                   // returns decides which toast is shown.
                   boolean isAdded= dbHelper.insertBookMark(getIntent().getStringExtra(getString(R.string.bookName))
                            ,getIntent().getStringExtra(getString(R.string.authorName))
                            , pdfView.getCurrentPage()+"");
                   if (isAdded){
                       Toast.makeText(Read.this, "bookmark added ", Toast.LENGTH_SHORT).show();
                   }
                   else {
                       Toast.makeText(Read.this, "something went wrong", Toast.LENGTH_SHORT).show();
                   }
                    return true;

                case R.id.favourtie:
                   // Favourites store only the book and author names, with no page.
                   boolean isFavAdded= dbHelper.insertUserData(getIntent().getStringExtra(getString(R.string.bookName)),
                            getIntent().getStringExtra(getString(R.string.authorName)));
                    if (isFavAdded) {
                        Toast.makeText(Read.this, "added to favourite", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Toast.makeText(Read.this, "something went wrong", Toast.LENGTH_SHORT).show();
                    }

                    return true;

                case R.id.nightMode:

                    // Flips both the viewer and the field, so a later reload through
                    // displayFromUri keeps the same mode. invalidate redraws the pages now.
                    if (nightMode) {
                        pdfView.setNightMode(false);
                        nightMode = false;
                    } else {
                        pdfView.setNightMode(true);
                        nightMode = true;
                    }
                    pdfView.invalidate();
                    return true;

                case R.id.screenShot:
                    StoragePaths.saveImage(getString(R.string.shots),pdfView,Read.this);
                    return true;
            }

            // Ids not handled above return false, so the bar does not mark them as selected.
            return false;
        }
    };

}
