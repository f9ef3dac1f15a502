package com.zenverex.max.view.myexp;

/** A bean that keeps whether its {@link ExpandableTextView} is expanded, so recycled rows show it the same way. */
public interface ExpandableStatusFix {
    StatusType getStatus();

    void setStatus(StatusType status);
}
