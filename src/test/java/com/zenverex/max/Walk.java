package com.zenverex.max;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.google.android.material.tabs.TabLayout;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A user's fingers on a phone screen: taps that land where the control is drawn, in the topmost window. */
public class Walk {

    /** The windows on the screen, the topmost last (activities, dialogs, pop-ups), leaving out those of finished screens. */
    @SuppressWarnings("unchecked")
    static List<View> windows() {
        List<View> all;
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            all = new ArrayList<>((List<View>) views.get(global.getMethod("getInstance").invoke(null)));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        all.removeIf(window -> {
            Context context = window.getContext();
            try {
                Field owner = window.getClass().getDeclaredField("mWindow");
                owner.setAccessible(true);
                context = ((Window) owner.get(window)).getContext();
            } catch (ReflectiveOperationException e) {
                // a pop-up's window: its context is its screen's
            }
            while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
            return context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
        });
        return all;
    }

    /** Runs the screen for a while, drawing its frames (pagers and lists move on as they draw). */
    static void settle() {
        for (int i = 0; i < 12; i++) {
            for (View window : windows()) {
                if (window.getWidth() > 0 && window.getHeight() > 0) {
                    window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The view with the id in the topmost window that holds one, the one shown on the screen first (pagers keep their other pages). */
    static View find(int id) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            List<View> found = new ArrayList<>();
            collect(windows.get(i), id, found);
            for (View view : found) {
                int[] at = at(view);
                int x = at[0] + view.getWidth() / 2, y = at[1] + view.getHeight() / 2;
                if (view.isShown() && x >= 0 && y >= 0 && x < windows.get(i).getWidth() && y < windows.get(i).getHeight()) return view;
            }
            if (!found.isEmpty()) return found.get(0);
        }
        throw new AssertionError("no view " + name(id) + " on the screen");
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    /** The finger scrolls the page until the view is on the screen. */
    static View scrolledTo(int id) {
        View view = find(id);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        settle();
        return view;
    }

    static View tab(int tabsId, int index) {
        TabLayout.Tab tab = ((TabLayout) find(tabsId)).getTabAt(index);
        assertNotNull(tab);
        return tab.view;
    }

    /** A finger's tap on the middle of the view, which must be shown, have a size, lie on the screen and take the touch. */
    static void tap(View view) {
        String name = name(view.getId());
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        View window = view.getRootView();
        List<View> windows = windows();
        assertTrue(name + " lies under another window", window == windows.get(windows.size() - 1));
        int[] at = at(view);
        int x = at[0] + view.getWidth() / 2, y = at[1] + view.getHeight() / 2;
        assertTrue(name + " is off the screen at " + x + "," + y, x >= 0 && y >= 0 && x < window.getWidth() && y < window.getHeight());
        View taker = taker(window, x, y);
        assertTrue(name + " is covered by " + (taker == null ? "nothing that takes a touch" : name(taker.getId())), taker == view || isAncestor(view, taker));
        long time = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 60, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    static void tap(int id) {
        tap(find(id));
    }

    /** Where the view lies in its window. */
    private static int[] at(View view) {
        int x = 0, y = 0;
        for (View child = view; child.getParent() instanceof View; child = (View) child.getParent()) {
            View parent = (View) child.getParent();
            x += child.getLeft() - parent.getScrollX() + (int) child.getTranslationX();
            y += child.getTop() - parent.getScrollY() + (int) child.getTranslationY();
        }
        return new int[]{x, y};
    }

    /** The topmost view under the point that takes touches, as the window hands a touch down. */
    private static View taker(View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE || x < 0 || y < 0 || x >= view.getWidth() || y >= view.getHeight()) return null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                View taker = taker(child, x + group.getScrollX() - child.getLeft() - (int) child.getTranslationX(),
                        y + group.getScrollY() - child.getTop() - (int) child.getTranslationY());
                if (taker != null) return taker;
            }
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static boolean isAncestor(View ancestor, View view) {
        for (Object parent = view == null ? null : view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent == ancestor) return true;
        }
        return false;
    }

    static String name(int id) {
        try {
            return id == View.NO_ID ? "a view" : RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return "#" + id;
        }
    }
}
