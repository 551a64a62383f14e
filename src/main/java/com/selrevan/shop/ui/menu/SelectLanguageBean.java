package com.selrevan.shop.ui.menu;

/**
 * One row of the language list: shown title, language code sent to the server, and whether it is the current one.
 */
public class SelectLanguageBean {

    private String title;
    private String content;
    private boolean show;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
