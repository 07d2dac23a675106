/*
 * Holds one home-page service entry: a title, a type number, a flag and the ATHomeFragment passed
 * in. ServiceItemClickListener picks its action from the title alone.
 */
package com.velvadex.velvadex.fragment;

public class HomeEntry {
    private String title;
    private int type;
    private boolean flagged;

    public HomeEntry(ATHomeFragment fragment) {
        homeFragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }
    final ATHomeFragment homeFragment;
}
