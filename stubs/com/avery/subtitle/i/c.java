// Stand-in for the app's modified SubtitleForAndroid (com.avery.subtitle, not served by Maven Central):
// `i.c` is the shrunk name under which the engine hands out its cues (a SubtitleItem).
package com.avery.subtitle.i;

import com.avery.subtitle.model.SubtitleItem;

public class c extends SubtitleItem {
    public c(long start, long end, String content) {
        super(start, end, content);
    }
}
