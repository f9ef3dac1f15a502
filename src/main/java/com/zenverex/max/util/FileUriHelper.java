package com.zenverex.max.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUriHelper {
    public static Uri getFileUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getProviderUri(context, file);
        } else {
            return Uri.fromFile(file);
        }
    }

    private static Uri getProviderUri(Context context, File file) {
        String filePath = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The provider authority is the package name followed by a fixed suffix, and it must match
        // the provider declared for the app.
        String authority = context.getPackageName() + filePath;
        Uri uri = FileProvider.getUriForFile(context, authority, file);
        return uri;
    }

}
