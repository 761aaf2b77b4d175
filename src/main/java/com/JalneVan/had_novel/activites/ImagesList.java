/*
 * Shows the files of one subfolder of the app's storage folder in a two-column grid. The subfolder
 * name comes from the launching intent's extra, so the same screen serves whatever folder name a
 * caller passes.
 */
package com.JalneVan.had_novel.activites;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.JalneVan.had_novel.R;
import com.JalneVan.had_novel.StoragePaths;
import com.JalneVan.had_novel.adapters.ImageAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagesList extends AppCompatActivity {
    RecyclerView recyclerView ;


    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_images_list );
        getSupportActionBar().setTitle("Screen Shots");
        recyclerView = findViewById( R.id.imagesRecylerView );
        GridLayoutManager manager = new GridLayoutManager(this,2);
        recyclerView.setLayoutManager(manager);
        File file = new File(StoragePaths.getDir(this)+"/"+getIntent().getStringExtra(getString(R.string.imageShowFrom)));
        List<File> files = new ArrayList<>();
        // listFiles gives null when the folder does not exist, leaving the grid empty; each call
        // re-reads the folder.
        if (file.listFiles() != null) {
            for (int i = 0 ; i<file.listFiles().length ; i++)
                files.add(file.listFiles()[i]);
        }
        ImageAdapter adapter = new ImageAdapter(files,this);
        recyclerView.setAdapter(adapter);
    }




}
