/*
 * Acts as the app-wide access point for notice and image operations by passing every AppContract
 * call unchanged to a single AppLocalDataSource. getInstance creates that one instance lazily,
 * using double-checked locking on the class. The data source is built on App.g() and the
 * LiteOrmHelper database, so both have to be usable before the first getInstance call.
 */
package com.zenverex.max.data;

import com.zenverex.max.base.App;
import com.zenverex.max.data.bean.Message2;
import com.zenverex.max.data.db.LiteOrmHelper;

import java.io.File;
import java.util.List;

import rx.Observable;

public class AppRepository implements AppContract {
    /**
     * volatile makes a thread that skips the lock see a fully constructed instance.
     */
    private static volatile AppRepository sInstance;
    private AppLocalDataSource mLocalDataSource;

    private AppRepository(){
        // The only place the local source is created; every method below delegates to this one
        // object.
        mLocalDataSource = new AppLocalDataSource(App.g(), LiteOrmHelper.getInstance());
    }

    public static AppRepository getInstance() {
        // The first check avoids locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each building an instance.
        if (sInstance == null) {
            synchronized (AppRepository.class) {
                if (sInstance == null) {
                    sInstance = new AppRepository();
                }
            }
        }
        return sInstance;
    }

    @Override
    public Observable<List<Message2.DataBean>> clearNoticesUnread() {
        return mLocalDataSource.clearNoticesUnread();
    }

    @Override
    public Observable<Message2.DataBean> deleteNotice(Message2.DataBean d) {
        return mLocalDataSource.deleteNotice(d);
    }

    @Override
    public Observable<List<Message2.DataBean>> insertNotices(List<Message2.DataBean> notices) {
        return mLocalDataSource.insertNotices(notices);
    }

    @Override
    public Observable<List<Message2.DataBean>> noticeList() {
        return mLocalDataSource.noticeList();
    }

    @Override
    public Observable<File> saveImageToLocal2(String imageUrl, String dirPath) {
        return mLocalDataSource.saveImageToLocal2(imageUrl,dirPath);
    }

    @Override
    public Observable<Message2.DataBean> updateNotice(Message2.DataBean d) {
        return mLocalDataSource.updateNotice(d);
    }

    @Override
    public Observable<List<Message2.DataBean>> updateNotices(List<Message2.DataBean> notices) {
        return mLocalDataSource.updateNotices(notices);
    }

    @Override
    public Observable<List<Message2.DataBean>> deleteNotice(List<Message2.DataBean> notices_cancel) {
        return mLocalDataSource.deleteNotice(notices_cancel);
    }
}
