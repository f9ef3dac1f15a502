/*
 * Declares the notice-storage operations, each returned as an rx Observable, plus one that saves a
 * remote image to a local path. AppLocalDataSource implements the operations against the database,
 * and AppRepository forwards to it.
 */
package com.zenverex.max.data;

import com.zenverex.max.data.bean.Message2;
import java.io.File;
import java.util.List;

import rx.Observable;

interface AppContract {

    Observable<List<Message2.DataBean>> clearNoticesUnread();

    Observable<Message2.DataBean> deleteNotice(Message2.DataBean d);

    Observable<List<Message2.DataBean>> insertNotices(List<Message2.DataBean> notices);

    Observable<List<Message2.DataBean>> noticeList();

    Observable<File> saveImageToLocal2(String imageUrl, String dirPath);

    Observable<Message2.DataBean> updateNotice(Message2.DataBean d);

    Observable<List<Message2.DataBean>> updateNotices(List<Message2.DataBean> notices);

    Observable<List<Message2.DataBean>> deleteNotice(List<Message2.DataBean> notices_cancel);
}
