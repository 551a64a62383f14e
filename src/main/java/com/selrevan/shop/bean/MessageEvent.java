/*
 * Event passed through EventBus: type tells receivers what happened, and position names the list
 * item it concerns, 0 unless set.
 */
package com.selrevan.shop.bean;

/**
 * EventBus 消息：type 说明事件，position 为相关列表项的位置
 */
public class MessageEvent {
    private String type;
    private int position;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
