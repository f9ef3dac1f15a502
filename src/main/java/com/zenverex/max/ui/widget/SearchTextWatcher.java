package com.zenverex.max.ui.widget;

import android.text.TextWatcher;

/** Follows the text typed into a {@link SearchEditText}. */
public interface SearchTextWatcher extends TextWatcher {
}
