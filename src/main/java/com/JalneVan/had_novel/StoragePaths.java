package com.JalneVan.had_novel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's storage folder: downloaded books lie in it, screenshots in its subfolders.
 */
public class StoragePaths {

    public static File getDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        dir.mkdirs();
        return dir;
    }

    public static boolean fileExist(String name, Context context) {
        return new File(getDir(context), name).exists();
    }

    public static String getFilePAth(String name, Context context) {
        return new File(getDir(context), name).getAbsolutePath();
    }

    /**
     * Draws the view into a PNG named by the time, in the storage folder's subfolder.
     */
    public static void saveImage(String folder, View view, Context context) {
        File dir = new File(getDir(context), folder);
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, System.currentTimeMillis() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
