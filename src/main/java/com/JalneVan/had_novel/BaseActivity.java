package com.JalneVan.had_novel;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Guards the screens that use the storage folder: without the storage permission it is asked
 * for, and the waiting intent starts once the user grants it.
 */
public class BaseActivity extends AppCompatActivity {
    private static final int STORAGE_REQUEST = 1;
    private Intent waiting;

    public boolean checkPermission() {
        return checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermission(Intent intent) {
        waiting = intent;
        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == STORAGE_REQUEST && waiting != null && checkPermission()) {
            startActivity(waiting);
        }
        waiting = null;
    }
}
