package com.JalneVan.had_novel.interfaces;

/**
 * The two choices of PrograssDialogs.optionDialog.
 */
public interface OnOPtionSelected {
    void read();

    void download();
}
