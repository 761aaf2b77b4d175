/*
 * Holds the values of one row in a category's book list; the view type decides how the row is
 * drawn.
 */
package com.JalneVan.had_novel.models;

/**
 * One book row: view type 1 is a book card, 2 a native ad slot.
 */
public class PdfSUbMenuCons {
    String link;
    String bookName;
    String authorName;
    String page;
    int viewType;

    public PdfSUbMenuCons(String link, String bookName, String authorName, String page, int viewType) {
        this.link = link;
        this.bookName = bookName;
        this.authorName = authorName;
        this.page = page;
        this.viewType = viewType;
    }

    public String getLink() {
        return this.link;
    }

    public String getBookName() {
        return this.bookName;
    }

    public String getAuthorName() {
        return this.authorName;
    }

    public String getPage() {
        return this.page;
    }

    public int getViewType() {
        return this.viewType;
    }

    /**
     * The only setter, so after construction the view type is the one value a list can still
     * change, for example from 1 to 2.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
