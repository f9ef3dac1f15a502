// Stand-in for the app's modified SubtitleForAndroid (com.avery.subtitle, not served by Maven Central):
// `c.b` is its shrunk OnSubtitlePreparedListener; a(all cues) runs on the main thread once the file is parsed.
package com.avery.subtitle.c;

import com.avery.subtitle.i.c;

import java.util.List;

public interface b {
    void a(List<c> subtitles);
}
