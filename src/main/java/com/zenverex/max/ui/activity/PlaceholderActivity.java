/*
 * A minimal BaseActivity2 subclass that returns layout id 0, sets no view text and gives no page
 * name.
 */
package com.zenverex.max.ui.activity;

import com.zenverex.max.base.BaseActivity2;

public class PlaceholderActivity extends BaseActivity2 {
    
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected String pageName() {
        return null;
    }
}
