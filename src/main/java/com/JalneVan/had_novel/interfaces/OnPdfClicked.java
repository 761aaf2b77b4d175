package com.JalneVan.had_novel.interfaces;

/**
 * Item callbacks of the lists: pdf opens the item at a position, del deletes it.
 */
public interface OnPdfClicked {
    void pdf(int pos);

    void del(int pos);
}
