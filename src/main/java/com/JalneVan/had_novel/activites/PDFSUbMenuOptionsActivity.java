/*
 * Detail screen for one catalogue book, fed its name, author and download link through intent
 * extras. Reading opens the local copy in the reader, downloading it first when absent; the
 * download button only fetches it. Both paths share downloadFile, and the readChoose flag records
 * which one started it so the completion callback knows whether to open the reader or show a
 * toast. Progress is reported in a dialog as a percentage.
 */
package com.JalneVan.had_novel.activites;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.JalneVan.had_novel.Ads.AdsHandler;
import com.JalneVan.had_novel.Ads.InsAdHandler;
import com.JalneVan.had_novel.PrograssDialogs;
import com.JalneVan.had_novel.R;
import com.JalneVan.had_novel.StoragePaths;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;

public class PDFSUbMenuOptionsActivity extends AppCompatActivity {
    TextView bookname, authorName;
    private String book, author, link;
    PrograssDialogs prograssDialogs;
    InsAdHandler insAdHandler ;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_pdfsub_menu_options );
        insAdHandler = new InsAdHandler(this);
        insAdHandler.loadInsAd();
        AdsHandler.loadAdmobNativeAd(this, findViewById(R.id.my_template));
        prograssDialogs = new PrograssDialogs(this);
        bookname = findViewById( R.id.pdfSubMenuBookName );
        authorName = findViewById( R.id.pdfSubMenuAuthorName );
        book = getIntent().getStringExtra( getString(R.string.bookName) );
        author = getIntent().getStringExtra( getString(R.string.authorName) );
        link = getIntent().getStringExtra( getString(R.string.link) );
        bookname.setText( book );
        authorName.setText( author );


    }

    /**
     * Set just before each download starts and read once when it completes.
     */
    boolean readChoose = false;

    public void read( View view ) {

        // The book name doubles as the file name, so existence is checked by that name.
        if (!StoragePaths.fileExist(book, this)) {
            readChoose = true;
            prograssDialogs.show("");
            downloadFile();
        } else {
            readFile();
        }


    }

    public void downloads( View view ) {
        // Shown on every tap, including when the file already exists.
        insAdHandler.showAd();
        if (!StoragePaths.fileExist(book, this)) {
            readChoose = false;
            prograssDialogs.show("");
            downloadFile();
        } else {
            Toast.makeText(this, "pdf already downloaded", Toast.LENGTH_SHORT).show();

        }


    }

    private void downloadFile() {

        // Saved into the app storage folder under the book name, the same name fileExist and
        // getFilePAth look up.
        PRDownloader.download(link, StoragePaths.getDir(this) + "", book)
                .build().setOnStartOrResumeListener(new OnStartOrResumeListener() {
            @Override
            public void onStartOrResume() {
                prograssDialogs.message("downloading...0%", 0);
            }
        }).setOnPauseListener(new OnPauseListener() {
            @Override
            public void onPause() {

            }
        }).setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel() {

            }
        }).setOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgress( Progress progress ) {
                // computed in long so large files don't overflow; unknown size shows 0%
                int percent = progress.totalBytes > 0 ? (int) (progress.currentBytes * 100 / progress.totalBytes) : 0;
                prograssDialogs.message("downloading..." + percent + "%", percent);
            }
        }).start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                prograssDialogs.hide();
                if (readChoose) readFile();
                else Toast.makeText(PDFSUbMenuOptionsActivity.this, "pdf downloaded", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError( com.downloader.Error error ) {
                // The dialog is hidden on failure too, so the screen is usable again; no retry is
                // made.
                prograssDialogs.hide();
                Toast.makeText(PDFSUbMenuOptionsActivity.this, "some thing went wrong", Toast.LENGTH_SHORT).show();


            }
        });


    }

    private void readFile() {
        Intent intent = new Intent(this, Read.class);
        // No page extra is sent here, unlike the other screens that open the reader.
        intent.putExtra(getString(R.string.pdfPath), StoragePaths.getFilePAth(book, this));
        intent.putExtra(getString(R.string.bookName), book);
        intent.putExtra(getString(R.string.authorName), author);
        startActivity(intent);
        insAdHandler.showAd();
    }


}
