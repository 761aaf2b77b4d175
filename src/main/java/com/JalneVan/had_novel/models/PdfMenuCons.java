/*
 * Holds one catalogue category as fixed values: its name, a cover image link and the list of book
 * rows shown when the category is opened.
 */
package com.JalneVan.had_novel.models;

import java.util.List;

/**
 * One category: its name, cover image link and books.
 */
public class PdfMenuCons {
    String cataName;
    String image;
    List<PdfSUbMenuCons> list;

    public PdfMenuCons(String cataName, String image, List<PdfSUbMenuCons> list) {
        this.cataName = cataName;
        this.image = image;
        this.list = list;
    }

    public String getCataName() {
        return this.cataName;
    }

    public String getImage() {
        return this.image;
    }

    public List<PdfSUbMenuCons> getList() {
        return this.list;
    }
}
