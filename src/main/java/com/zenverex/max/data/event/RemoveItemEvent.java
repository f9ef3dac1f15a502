package com.zenverex.max.data.event;

public class RemoveItemEvent {

    public int position;

    public RemoveItemEvent(int position) {
        this.position = position;
    }
}
