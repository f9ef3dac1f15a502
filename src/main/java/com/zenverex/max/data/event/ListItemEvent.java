/*
 * An event carrying an action code and a list position, both set by the constructor.
 */
package com.zenverex.max.data.event;

public class ListItemEvent {

    public int action;

    public int position;

    public ListItemEvent(int action, int position) {
        this.action = action;
        this.position = position;
    }
}
