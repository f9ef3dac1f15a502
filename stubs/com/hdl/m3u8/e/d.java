// Stand-in for the app's modified M3U8 downloader (com.hdl.m3u8, not served by Maven Central):
// `d` is its shrunk download listener. Called on the main thread.
package com.hdl.m3u8.e;

public interface d {
    void onStart();

    /** A segment is done: its size in bytes, the segment count, the number of segments done. */
    void b(long itemFileSize, int totalTs, int curTs);

    /** Bytes loaded since the last report (about once a second). */
    void c(long newLoaded);

    void onError(Throwable error);

    void onSuccess();
}
