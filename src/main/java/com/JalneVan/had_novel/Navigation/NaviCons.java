/*
 * Holds one drawer menu row: its title text and the drawable resource id that NaviAdapter sets as
 * the row icon's background.
 */
package com.JalneVan.had_novel.Navigation;

public class NaviCons {
    String title;
    int immage;

    public NaviCons(String title, int immage) {
        this.title = title;
        this.immage = immage;
    }

    public int getImmage() {
        return this.immage;
    }

    public void setImmage(int immage) {
        this.immage = immage;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
