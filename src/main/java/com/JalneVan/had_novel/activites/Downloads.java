/*
 * Lists the PDF files found in the app's storage folder and lets the user open or delete each one.
 * getList scans the folder once in onCreate and fills the list field, which the adapter receives
 * and the click callbacks index by row position, so all three work on the same list object.
 * Opening hands the file name to the reader screen; deleting removes the file from disk and the
 * row from the list.
 */
package com.JalneVan.had_novel.activites;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.JalneVan.had_novel.R;
import com.JalneVan.had_novel.StoragePaths;
import com.JalneVan.had_novel.adapters.DownloadAdapter;
import com.JalneVan.had_novel.interfaces.OnPdfClicked;
import com.JalneVan.had_novel.models.DownloadCons;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Downloads extends AppCompatActivity {
    RecyclerView recyclerView ;
    DownloadAdapter adapter ;
    /**
     * Shared between the adapter and the callbacks; removing an item here is what makes a row
     * disappear after notifyDataSetChanged.
     */
    List<DownloadCons>list = new ArrayList<>();

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_downloads );
        getSupportActionBar().setTitle("Downloads");
        recyclerView = findViewById( R.id.downloadRecylerView );
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new DownloadAdapter(getList(), new OnPdfClicked() {
            @Override
            public void pdf( int pos ) {
                // Downloaded files carry no author or saved page, so an empty author and page "0"
                // are sent.
                readFile(list.get(pos).getName(),"","0");

            }

            @Override
            public void del( int pos ) {
                // The file is deleted before the row is removed, because removing the row shifts
                // every later position.
                list.get(pos).getFile().delete();
                list.remove(pos);
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private List<DownloadCons> getList() {
        File[] files = StoragePaths.getDir(this).listFiles();
        // listFiles returns null when the folder is missing or unreadable; the list then stays
        // empty.
        if (files!=null) {
            for (int i = 0 ; i<files.length ; i++){
                // Any name holding "pdf" anywhere matches, e.g. "pdfguide.txt" as well as
                // "book.pdf".
                if (files[i].getName().contains("pdf")){
                    list.add(new DownloadCons(files[i],files[i].getName()));
                }
            }
        }
        return list;
    }
    private void readFile(String bookName,String author,String page) {
        Intent intent = new Intent(this, Read.class);
        intent.putExtra(getString(R.string.pdfPath),StoragePaths.getFilePAth(bookName,this));
        intent.putExtra(getString(R.string.bookName),bookName);
        intent.putExtra(getString(R.string.authorName),author);
        intent.putExtra(getString(R.string.page),page);
        startActivity(intent);

    }
}
