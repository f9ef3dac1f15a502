package com.zenverex.max.data;

import com.zenverex.max.data.bean.cckhn;

import java.io.File;
import java.util.List;

import rx.Observable;

interface AppContract {

    Observable<List<cckhn.DataBean>> clearNoticesUnread();

    Observable<cckhn.DataBean> deleteNotice(cckhn.DataBean d);

    Observable<List<cckhn.DataBean>> insertNotices(List<cckhn.DataBean> notices);

    Observable<List<cckhn.DataBean>> noticeList();

    Observable<File> saveImageToLocal2(String imageUrl, String dirPath);

    Observable<cckhn.DataBean> updateNotice(cckhn.DataBean d);

    Observable<List<cckhn.DataBean>> updateNotices(List<cckhn.DataBean> notices);

    Observable<List<cckhn.DataBean>> deleteNotice(List<cckhn.DataBean> notices_cancel);
}
