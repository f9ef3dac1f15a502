/*
 * Starts EmptyPageActivity with three string extras (type, title and an id) under keys built by
 * StringDecoder.decode. The activity itself only runs BaseActivity2's setup. It sets no view text
 * or page name and returns 0 as its layout id.
 */
package com.zenverex.max.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.util.StringDecoder;

public class EmptyPageActivity extends BaseActivity2 {
    
    /**
     * Each argument becomes one extra, and a null argument is stored as a null extra.
     */
    public static void startMyActivity(Context context,
                                       String title, String type,
                                       String maxid){
        Intent intent = new Intent(context,EmptyPageActivity.class);
        String key0 = StringDecoder.decode(new byte[]{},new byte[]{});
        intent.putExtra(key0,type);
        String key1 = StringDecoder.decode(new byte[]{},new byte[]{});
        intent.putExtra(key1,title);
        String key2 = StringDecoder.decode(new byte[]{},new byte[]{});
        intent.putExtra(key2,maxid);
        context.startActivity(intent);
    }
    
    @Override
    protected String pageName() {
        return null;
    }
    
    @Override
    protected void setViewText() {
    
    }
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    protected int getLayoutId() {
        return 0;
    }
}
