package com.zenverex.max.callback;

import com.zenverex.max.data.bean.ItemBean;

public interface BeanCallback {
    void onBeanReceived(ItemBean bean);
}
