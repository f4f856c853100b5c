package com.evvitra.Vopros_ohrannik_4;

/**
 * One row of the question list: the row id in table test4, the question with its answer, and
 * whether the row is bookmarked.
 */
public class ListItem {
    private final String id;
    private final String content;
    private boolean bookmarked;

    public ListItem(String id, String content) {
        this.id = id;
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public boolean isBookmarked() {
        return bookmarked;
    }

    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
    }
}
