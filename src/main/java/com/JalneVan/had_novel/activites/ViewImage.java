/*
 * Shows one image full screen in a zoomable view; the image's path arrives as a string intent
 * extra and Glide loads it from there.
 */
package com.JalneVan.had_novel.activites;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.JalneVan.had_novel.R;
import com.bumptech.glide.Glide;
import com.jsibbold.zoomage.ZoomageView;

public class ViewImage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_image);
        ZoomageView imageView=findViewById(R.id.viewImage);
        String file=getIntent().getStringExtra(getString(R.string.image));
        Glide.with(ViewImage.this).load(file).into(imageView);
        Log.e("samak",file);
    }
}
