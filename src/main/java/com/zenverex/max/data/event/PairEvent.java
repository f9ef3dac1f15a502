package com.zenverex.max.data.event;

public class PairEvent {

    public int first;

    public int second;

    public PairEvent(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
