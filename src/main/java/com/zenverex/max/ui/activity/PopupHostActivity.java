package com.zenverex.max.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.util.ImageLoader;
import com.zenverex.max.util.StringDecoder;

/**
 * Window-less host for a shared poster: loads the image and shows it in a MediaDialog (see
 * ShareImageCallback); closing the dialog opens the shared title.
 */
public class PopupHostActivity extends BaseActivity2 {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String imageUrl = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String primaryId = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String secondaryId = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ImageLoader.load(this, imageUrl, new ShareImageCallback(this, primaryId, secondaryId));
    }

    @Override
    protected void setViewText() {
    }
}
