/*
 * Callback contract that hands one MovieInfoBean to the implementer.
 */
package com.zenverex.max.callback;

import com.zenverex.max.data.bean.MovieInfoBean;
public interface BeanCallback {
    void onBeanReceived(MovieInfoBean bean);
}
