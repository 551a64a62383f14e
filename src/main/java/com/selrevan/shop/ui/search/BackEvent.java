package com.selrevan.shop.ui.search;

/**
 * EventBus event sent when leaving the search screen.
 */
public class BackEvent {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
