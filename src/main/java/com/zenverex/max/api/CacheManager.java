/*
 * Gives the app one shared entry point to its local cache: each method returns an RxJava
 * Observable that comes from the OrmStore in the store field. The CacheStore methods pass calls
 * straight to the store, and the alias methods above them forward to those same methods. The store
 * is built once, in the private constructor, from the application instance and the database from
 * DatabaseManager, so every caller shares one LiteOrm-backed store. Calling a method does no
 * database work; the work runs only when the returned Observable is subscribed.
 */
package com.zenverex.max.api;

import com.zenverex.max.api.db.DatabaseManager;
import com.zenverex.max.base.App;
import com.zenverex.max.data.bean.Message2;
import com.zenverex.max.data.bean.ActionBean;

import java.io.File;
import java.util.List;

import rx.Observable;

public class CacheManager implements CacheStore {

    /**
     * volatile is needed for the double-checked locking in getInstance: without it, another thread
     * could see a non-null reference before the constructor has finished.
     */
    private static volatile CacheManager instance;

    /**
     * The one delegate for all CacheStore calls; it is assigned only in the constructor.
     */
    private OrmStore store;

    private CacheManager() {
        // App.getInstance() and DatabaseManager.getDatabase() must already be usable by the first
        // call to getInstance, because this runs inside it.
        this.store = new OrmStore(App.getInstance(), DatabaseManager.getDatabase());
    }

    public static CacheManager getInstance() {
        // The first null check skips the lock once the instance exists; the second check, inside
        // the lock, stops two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    // Notices and sync records are ActionBean rows of the same table, told apart by their flag.
    public Observable<List<ActionBean.DataBean>> getNotices() {
        // getNotices, loadNotices and queryRecords all return the same Observable as loadComments:
        // every stored ActionBean row, newest push time first, or a single null item when the
        // table is empty.
        return loadComments();
    }

    public Observable<List<ActionBean.DataBean>> loadNotices() {
        return loadComments();
    }

    public Observable<List<ActionBean.DataBean>> queryRecords() {
        return loadComments();
    }

    public Observable<List<ActionBean.DataBean>> saveNotices(List<ActionBean.DataBean> list) {
        // saveNotices and insertRecords both insert through saveComments, which uses the Abort
        // conflict rule and then emits the whole table.
        return saveComments(list);
    }

    public Observable<List<ActionBean.DataBean>> insertRecords(List<ActionBean.DataBean> list) {
        return saveComments(list);
    }

    /** Marks the notices read: an unread value of 1 is the read state the lists filter out. */
    public Observable<List<ActionBean.DataBean>> updateNotices(List<ActionBean.DataBean> list) {
        // updateNotices and markMessagesRead both go through markCommentsHandled, which sets both
        // unread and commentReadStatus to 1 on each item before writing it back.
        return markCommentsHandled(list);
    }

    public Observable<List<ActionBean.DataBean>> markMessagesRead(List<ActionBean.DataBean> list) {
        return markCommentsHandled(list);
    }

    public Observable<ActionBean.DataBean> markMessageRead(ActionBean.DataBean notice) {
        // markMessageRead goes through markCommentUnread: it sets unread to 1 on this single row
        // and emits the bean only if the update changed at least one row.
        return markCommentUnread(notice);
    }

    public Observable<ActionBean.DataBean> deleteNotice(ActionBean.DataBean notice) {
        return deleteComment(notice);
    }

    public Observable<List<ActionBean.DataBean>> deleteNotices(List<ActionBean.DataBean> list) {
        // deleteNotices and deleteRecords emit no item, only completion, so subscribers should
        // react in onCompleted.
        return deleteComments(list);
    }

    public Observable<List<ActionBean.DataBean>> deleteRecords(List<ActionBean.DataBean> list) {
        return deleteComments(list);
    }

    public Observable<File> download(String url, String destDir) {
        return downloadFile(url, destDir);
    }

    @Override
    public Observable<List<ActionBean.DataBean>> markCommentsRead(List<ActionBean.DataBean> list) {
        // Sets only commentReadStatus, while markCommentsHandled also sets unread.
        return store.markCommentsRead(list);
    }

    @Override
    public Observable<File> downloadFile(String url,String destDir) {
        return store.downloadFile(url,destDir);
    }

    @Override
    public Observable<List<ActionBean.DataBean>> markAllCommentsRead() {
        return store.markAllCommentsRead();
    }

    @Override
    public Observable<Message2.DataBean> markMessageUnread(final Message2.DataBean message) {
        return store.markMessageUnread(message);
    }

    @Override
    public Observable<List<ActionBean.DataBean>> mergeSortedComments(List<ActionBean.DataBean> list) {
        return store.mergeSortedComments(list);
    }

    @Override
    public Observable<List<ActionBean.DataBean>> saveComments(List<ActionBean.DataBean> list) {
        return store.saveComments(list);
    }

    @Override
    public Observable<List<Message2.DataBean>> saveMessages(final List<Message2.DataBean> list) {
        return store.saveMessages(list);
    }

    @Override
    public Observable<ActionBean.DataBean> markCommentUnread(ActionBean.DataBean comment) {
        return store.markCommentUnread(comment);
    }

    @Override
    public Observable<List<ActionBean.DataBean>> loadComments() {
        return store.loadComments();
    }

    @Override
    public Observable<List<Message2.DataBean>> markAllMessagesRead() {
        return store.markAllMessagesRead();
    }

    @Override
    public Observable<List<Message2.DataBean>> loadMessages() {
        return store.loadMessages();
    }

    @Override
    public Observable<ActionBean.DataBean> deleteComment(ActionBean.DataBean comment) {
        return store.deleteComment(comment);
    }

    @Override
    public Observable<List<Message2.DataBean>> markMessagesUnread(List<Message2.DataBean> messages) {
        return store.markMessagesUnread(messages);
    }

    @Override
    public Observable<List<ActionBean.DataBean>> deleteComments(List<ActionBean.DataBean> comments) {
        return store.deleteComments(comments);
    }

    @Override
    public Observable<List<Message2.DataBean>> deleteMessages(final List<Message2.DataBean> messages) {
        return store.deleteMessages(messages);
    }

    @Override
    public Observable<List<ActionBean.DataBean>> markCommentsHandled(final List<ActionBean.DataBean> list) {
        return store.markCommentsHandled(list);
    }

    @Override
    public Observable<Message2.DataBean> deleteMessage(final Message2.DataBean message) {
        return store.deleteMessage(message);
    }
}
