package com.JalneVan.had_novel.models;

import java.io.File;

/**
 * One downloaded file and the name it is listed under.
 */
public class DownloadCons {
    File file;
    String name;

    public DownloadCons(File file, String name) {
        this.file = file;
        this.name = name;
    }

    public File getFile() {
        return this.file;
    }

    public String getName() {
        return this.name;
    }
}
