// Stand-in for Android-Multi-Theme (LeonHover, not served by Maven Central): `a` is its shrunk ActivityTheme,
// the theme set-up of one activity. v = setStatusBarColorAttrRes, y = setSupportMenuItemThemeEnable.
// Use in the base activity's onCreate, BEFORE super.onCreate:
//   theme = new a(this); configTheme(theme); theme.setOnThemeChangeListener(this::onThemeChangeType);
//   theme.assembleThemeBeforeInflate();
package io.github.leonhover.theme;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Constructor;
import java.util.Arrays;

public class a {
    private static final String[] PREFIXES = {"android.widget.", "android.webkit.", "android.app.", "android.view."};
    private static final int[] PROPERTIES = {android.R.attr.background, android.R.attr.textColor,
            android.R.attr.textColorHint, android.R.attr.src};
    final Activity activity;
    private int[] themes = new int[0];
    private int statusBarColorAttr;
    private boolean menuItemTheme;
    private Runnable onThemeChange;
    private final ThemeViewEntities entities = new ThemeViewEntities();

    public a(Activity activity) {
        this.activity = activity;
    }

    /** The style resource of each app theme, by app theme index. */
    public void setThemes(int... styleResIds) {
        themes = styleResIds;
    }

    public void v(int colorAttr) {
        statusBarColorAttr = colorAttr;
    }

    public void y(boolean enable) {
        menuItemTheme = enable;
    }

    public void setOnThemeChangeListener(Runnable listener) {
        onThemeChange = listener;
    }

    public ThemeViewEntities getThemeViewEntities() {
        return entities;
    }

    /** Applies the current app theme's style, records theme attributes of inflated views, registers the activity. */
    public void assembleThemeBeforeInflate() {
        d.prefs(activity);
        int theme = d.l();
        if (theme >= 0 && theme < themes.length) activity.setTheme(themes[theme]);
        LayoutInflater inflater = activity.getLayoutInflater();
        if (inflater.getFactory() == null) inflater.setFactory2(new Recorder());
        else Log.w(d.TAG, "inflater factory already set, theme attributes of " + activity + " are not recorded");
        if (!d.activityThemes.contains(this)) d.activityThemes.add(this);
        applyStatusBar();
    }

    void onAppThemeChanged(int theme) {
        if (theme >= 0 && theme < themes.length) activity.setTheme(themes[theme]);
        applyStatusBar();
        d.f(activity.getWindow().getDecorView());
        for (View view : entities) d.f(view);
        if (menuItemTheme) activity.invalidateOptionsMenu();
        if (onThemeChange != null) onThemeChange.run();
    }

    private void applyStatusBar() {
        if (statusBarColorAttr == 0 || Build.VERSION.SDK_INT < 21) return;
        TypedValue tv = new TypedValue();
        if (activity.getTheme().resolveAttribute(statusBarColorAttr, tv, true)
                && tv.type >= TypedValue.TYPE_FIRST_COLOR_INT && tv.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            activity.getWindow().setStatusBarColor(tv.data);
        }
    }

    /** Creates views whose background/text colour/src come from theme attributes, and records those. */
    private class Recorder implements LayoutInflater.Factory2 {
        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            View view = activity instanceof AppCompatActivity
                    ? ((AppCompatActivity) activity).getDelegate().createView(parent, name, context, attrs) : null;
            int[] refs = themeRefs(context, attrs);
            if (refs == null) return view;
            if (view == null && !name.equals("fragment") && !name.equals("view") && !name.equals("blink")) {
                view = create(name, context, attrs);
            }
            if (view != null) d.record(view, refs);
            return view;
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            return onCreateView(null, name, context, attrs);
        }

        private int[] themeRefs(Context context, AttributeSet attrs) {
            int[] refs = new int[0];
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                int property = attrs.getAttributeNameResource(i);
                String value = attrs.getAttributeValue(i);
                if (value == null || !value.startsWith("?")) continue;
                for (int p : PROPERTIES) {
                    if (p != property) continue;
                    int themeAttr = attrId(context, value.substring(1));
                    if (themeAttr == 0) continue;
                    refs = Arrays.copyOf(refs, refs.length + 2);
                    refs[refs.length - 2] = property;
                    refs[refs.length - 1] = themeAttr;
                }
            }
            return refs.length == 0 ? null : refs;
        }

        /** "?16842806" (compiled layouts) or "?[package:]attr/name" */
        private int attrId(Context context, String ref) {
            try {
                return Integer.decode(ref);
            } catch (NumberFormatException e) {
                String name = ref.indexOf(':') >= 0 ? ref : context.getPackageName() + ":" + ref;
                return context.getResources().getIdentifier(name, "attr", null);
            }
        }

        private View create(String name, Context context, AttributeSet attrs) {
            String[] candidates = name.indexOf('.') >= 0 ? new String[]{name} : new String[PREFIXES.length];
            if (name.indexOf('.') < 0) {
                for (int i = 0; i < PREFIXES.length; i++) candidates[i] = PREFIXES[i] + name;
            }
            for (String className : candidates) {
                try {
                    Class<? extends View> cls = context.getClassLoader().loadClass(className).asSubclass(View.class);
                    Constructor<? extends View> ctor = cls.getConstructor(Context.class, AttributeSet.class);
                    return ctor.newInstance(context, attrs);
                } catch (ClassNotFoundException ignored) {
                } catch (Exception e) {
                    Log.w(d.TAG, "cannot create " + className, e);
                    return null;
                }
            }
            return null;
        }
    }
}
