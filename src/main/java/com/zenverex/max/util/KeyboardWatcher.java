/*
 * Watches for the soft keyboard opening and closing. After every global layout pass it compares
 * the window's visible frame with the root view's height, and it notifies listeners only when the
 * state flips. The constructor registers on the decor view's tree observer, so of() starts
 * watching at once. A listener added later hears only the later transitions. Because open starts
 * false, a first layout with the keyboard already up fires one opened event.
 */
package com.zenverex.max.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/** Tells when the soft keyboard opens or closes, from the visible height of the activity's window. */
public class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View decorView;
    private final List<KeyboardListener> listeners = new ArrayList<>();
    private boolean open;

    private KeyboardWatcher(FragmentActivity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public static KeyboardWatcher of(FragmentActivity activity) {
        return new KeyboardWatcher(activity);
    }

    public void addListener(KeyboardListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        // Example: a root height of 2000 and a visible bottom of 1200 hide 800px, which is more
        // than 2000/4 = 500, so the keyboard counts as open.
        int height = decorView.getRootView().getHeight();
        // the keyboard takes more than a quarter of the window
        boolean nowOpen = height - visible.bottom > height / 4;
        if (nowOpen == open) {
            return;
        }
        // The new state is stored before the loop, so each listener in this pass sees the same
        // value.
        open = nowOpen;
        for (KeyboardListener listener : listeners) {
            if (open) {
                listener.onKeyboardOpened();
            } else {
                listener.onKeyboardClosed();
            }
        }
    }

    public interface KeyboardListener {
        void onKeyboardOpened();

        void onKeyboardClosed();
    }
}
