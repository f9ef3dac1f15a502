/*
 * Reports a finished download as a File, or a failure message.
 */
package com.zenverex.max.network;

import java.io.File;

public interface FileDownloadListener {
    void onFileReady(File file);

    void onFailed(String error);
}
