// Stand-in for the app's modified SubtitleForAndroid (com.avery.subtitle, not served by Maven Central): one cue.
package com.avery.subtitle.model;

public class SubtitleItem {
    /** start and end of the cue in milliseconds */
    public long start;
    public long end;
    public String content;

    public SubtitleItem(long start, long end, String content) {
        this.start = start;
        this.end = end;
        this.content = content;
    }
}
