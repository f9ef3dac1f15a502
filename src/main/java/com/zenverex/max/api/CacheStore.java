/*
 * Declares the local notice and message store's operations, each handing back an rx Observable
 * that emits the affected row, rows or file, so callers get results by subscribing rather than by
 * return value. The interface has no access modifier, so only classes in this package can see or
 * implement it.
 */
package com.zenverex.max.api;

import com.zenverex.max.data.bean.ActionBean;
import com.zenverex.max.data.bean.Message2;

import java.io.File;
import java.util.List;

import rx.Observable;

/** Local store of notices (ActionBean rows) and messages, each call run as an Observable. */
interface CacheStore {
    Observable<List<ActionBean.DataBean>> markCommentsRead(List<ActionBean.DataBean> list);

    /**
     * Emits the File of the download under destDir, per the return type.
     */
    Observable<File> downloadFile(String url, String destDir);

    Observable<List<ActionBean.DataBean>> markAllCommentsRead();

    Observable<Message2.DataBean> markMessageUnread(Message2.DataBean message);

    Observable<List<ActionBean.DataBean>> mergeSortedComments(List<ActionBean.DataBean> list);

    Observable<List<ActionBean.DataBean>> saveComments(List<ActionBean.DataBean> list);

    Observable<List<Message2.DataBean>> saveMessages(List<Message2.DataBean> list);

    Observable<ActionBean.DataBean> markCommentUnread(ActionBean.DataBean comment);

    /**
     * Load calls take no input and emit the full stored list of their row type.
     */
    Observable<List<ActionBean.DataBean>> loadComments();

    Observable<List<Message2.DataBean>> markAllMessagesRead();

    Observable<List<Message2.DataBean>> loadMessages();

    Observable<ActionBean.DataBean> deleteComment(ActionBean.DataBean comment);

    Observable<List<Message2.DataBean>> markMessagesUnread(List<Message2.DataBean> messages);

    Observable<List<ActionBean.DataBean>> deleteComments(List<ActionBean.DataBean> comments);

    Observable<List<Message2.DataBean>> deleteMessages(List<Message2.DataBean> messages);

    Observable<List<ActionBean.DataBean>> markCommentsHandled(List<ActionBean.DataBean> list);

    Observable<Message2.DataBean> deleteMessage(Message2.DataBean message);
}
