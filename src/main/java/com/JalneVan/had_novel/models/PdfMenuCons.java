package com.JalneVan.had_novel.models;

import java.util.List;

/**
 * One category: its name, cover image link and books.
 */
public class PdfMenuCons {
    String bookName;
    String image;
    List<PdfSUbMenuCons> list;

    public PdfMenuCons(String bookName, String image, List<PdfSUbMenuCons> list) {
        this.bookName = bookName;
        this.image = image;
        this.list = list;
    }

    public String getBookName() {
        return this.bookName;
    }

    public String getImage() {
        return this.image;
    }

    public List<PdfSUbMenuCons> getList() {
        return this.list;
    }
}
