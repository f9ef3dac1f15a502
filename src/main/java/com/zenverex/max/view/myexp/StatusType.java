package com.zenverex.max.view.myexp;

/** Whether an expandable text is shown in full or cut to its first lines. */
public enum StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
