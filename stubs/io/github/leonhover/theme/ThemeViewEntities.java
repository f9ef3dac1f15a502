// Stand-in for Android-Multi-Theme (LeonHover, not served by Maven Central): views made or kept outside the
// activity's view tree that get the theme re-applied (and the activity's own refresh) on a theme switch.
package io.github.leonhover.theme;

import android.view.View;

import java.util.HashSet;

public class ThemeViewEntities extends HashSet<View> {
}
