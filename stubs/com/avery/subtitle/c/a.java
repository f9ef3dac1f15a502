// Stand-in for the app's modified SubtitleForAndroid (com.avery.subtitle, not served by Maven Central):
// `c.a` is its shrunk OnSubtitleChangeListener; b(cues showing now, empty when none) runs on the main thread.
package com.avery.subtitle.c;

import com.avery.subtitle.i.c;

import java.util.List;

public interface a {
    void b(List<c> subtitles);
}
