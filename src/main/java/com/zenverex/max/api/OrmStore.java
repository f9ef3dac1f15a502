/*
 * Stores two row types, ActionBean.DataBean and Message2.DataBean, through LiteOrm, and downloads
 * files through Glide. Each method wraps its work in Observable.create, so nothing runs until
 * subscription, and it runs on the subscribing thread unless the caller adds a scheduler. The
 * flag-changing list methods write each given bean back, then query the whole table again and emit
 * it. The load methods emit the table sorted newest push time first. The single-row methods emit
 * the bean when the ORM reports a row count above zero. downloadFile fetches through Glide and
 * then relies on copyFile to place the result in the target directory under a decoded name.
 */
package com.zenverex.max.api;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.zenverex.max.base.App;
import com.zenverex.max.data.bean.Message2;
import com.zenverex.max.data.bean.ActionBean;
import com.zenverex.max.util.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutionException;

import rx.Observable;
import rx.Subscriber;

class OrmStore implements CacheStore {
    /**
     * The database handle that every method reads and writes; it is supplied by the caller and
     * never opened or closed here.
     */
    private LiteOrm liteOrm;
    private Context context;

    public OrmStore(Context context, LiteOrm liteOrm) {
        this.context = context;
        this.liteOrm = liteOrm;
    }

    @Override
    public Observable<List<ActionBean.DataBean>> markCommentsRead(final List<ActionBean.DataBean> list) {
        return Observable.create(new Observable.OnSubscribe<List<ActionBean.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<ActionBean.DataBean>> subscriber) {
                for (ActionBean.DataBean item : list) {
                    // The flag is set on the bean before the write so that the Replace update
                    // stores it; unread is left as it is.
                    item.setCommentReadStatus(1);
                    liteOrm.update(item, ConflictAlgorithm.Replace);
                }
                // The table is queried again so the emitted list holds every stored row, not just
                // the items passed in; from here on this local list shadows the parameter of the
                // same name.
                List<ActionBean.DataBean> list = liteOrm.query(ActionBean.DataBean.class);
                if (list == null || list.size() <= 0) {
                    subscriber.onError(new Exception(StringDecoder.decode(new byte[] {},new byte[] {})));
                }
                subscriber.onNext(list);
                subscriber.onCompleted();
            }
        });

    }

    @Override
    public Observable<File> downloadFile(final String url, final String destDir) {
        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                try {
                    // downloadOnly(...).get() blocks the calling thread until Glide has the file
                    // in its own cache; SIZE_ORIGINAL asks for the resource as served, not
                    // resized. Interruption and load failures come out of get() as the two
                    // exceptions caught below.
                    File appFile = (File) Glide.with(App.getInstance().getApplicationContext())
                            .load(url).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                    // copyFile builds its target path by plain string concatenation, so destDir
                    // must end with a separator. For example, "/a/b/" puts the file inside b.
                    copyFile(appFile.getAbsolutePath().toString(), destDir);
                    String fileName = StringDecoder.decode(new byte[] {},new byte[] {})+ "." + StringDecoder.decode(new byte[] {},new byte[] {});
                    // This path is rebuilt with the same concatenation as in copyFile, so it
                    // points at the copied file. copyFile catches its own exceptions, so this
                    // existence check is how a failed copy shows up here.
                    File file2 = new File(destDir + fileName);
                    if (file2.exists()) {
                        subscriber.onNext(file2);
                    } else {
                        subscriber.onError(new Exception(StringDecoder.decode(new byte[] {},new byte[] {})));
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<Message2.DataBean> markMessageUnread(final Message2.DataBean message) {
        return Observable.create(new Observable.OnSubscribe<Message2.DataBean>() {
            @Override
            public void call(Subscriber<? super Message2.DataBean> subscriber) {
                // This is a plain update with no conflict rule. A row count of zero means no
                // stored row matched the bean, and that case ends in onError.
                message.setUnread(1);
                int rows = liteOrm.update(message);
                if (rows > 0) {
                    subscriber.onNext(message);
                } else {
                    subscriber.onError(new Exception(StringDecoder.decode(new byte[] {},new byte[] {})));
                }
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<ActionBean.DataBean>> mergeSortedComments(final List<ActionBean.DataBean> list) {
        return Observable.create(new Observable.OnSubscribe<List<ActionBean.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<ActionBean.DataBean>> subscriber) {
                List<ActionBean.DataBean> memory = liteOrm.query(ActionBean.DataBean.class);
                if (null != memory) {
                    // Appended items are not deduplicated, so a bean that is already stored
                    // appears twice in the result, and nothing is written to the database.
                    memory.addAll(list);
                }
                if (memory.isEmpty()) {
                    // An empty result is sent as a single null item, not an empty list, so
                    // subscribers must check for null.
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                    return;
                }
                // Newest first by push time
                Collections.sort(memory, new Comparator<ActionBean.DataBean>() {
                    @Override
                    public int compare(ActionBean.DataBean o1, ActionBean.DataBean o2) {
                        // Higher push_time sorts first. For timeA 200 and timeB 100 this returns
                        // -1, so 200 goes ahead of 100. The three-way comparison avoids the int
                        // overflow that subtracting one time from the other could cause.
                        // Collections.sort is stable, so equal times keep their input order, with
                        // stored rows before the passed ones.
                        int timeA = o1.getPush_time();
                        int timeB = o2.getPush_time();
                        if (timeA > timeB) {
                            return -1;
                        } else if (timeA == timeB) {
                            return 0;
                        } else {
                            return 1;
                        }
                    }
                });
                subscriber.onNext(memory);
                subscriber.onCompleted();
            }
        });

    }


    @Override
    public Observable<List<ActionBean.DataBean>> saveComments(final List<ActionBean.DataBean> list) {
        return Observable.create(new Observable.OnSubscribe<List<ActionBean.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<ActionBean.DataBean>> subscriber) {
                try {
                    for (ActionBean.DataBean item : list) {
                        // ConflictAlgorithm.Abort makes SQLite reject a row that clashes with a
                        // stored unique key instead of overwriting it.
                        liteOrm.insert(item, ConflictAlgorithm.Abort);
                    }
                    // The result is the whole stored table, not only the inserted items.
                    List<ActionBean.DataBean> memory = liteOrm.query(ActionBean.DataBean.class);
                    if (memory == null || memory.size() <= 0) {
                        subscriber.onError(new Exception(StringDecoder.decode(new byte[] {},new byte[] {})));
                    }
                    subscriber.onNext(memory);
                    subscriber.onCompleted();

                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public Observable<List<Message2.DataBean>> saveMessages(final List<Message2.DataBean> list) {
        return Observable.create(new Observable.OnSubscribe<List<Message2.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<Message2.DataBean>> subscriber) {
                try {
                    for (Message2.DataBean message : list) {
                        // Uses the same Abort rule as saveComments, applied to the message table.
                        liteOrm.insert(message, ConflictAlgorithm.Abort);
                    }
                    List<Message2.DataBean> memory = liteOrm.query(Message2.DataBean.class);
                    if (memory == null || memory.size() <= 0) {
                        subscriber.onError(new Exception(StringDecoder.decode(new byte[] {},new byte[] {})));
                    }
                    subscriber.onNext(memory);
                    subscriber.onCompleted();
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public Observable<List<ActionBean.DataBean>> loadComments() {
        return Observable.create(new Observable.OnSubscribe<List<ActionBean.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<ActionBean.DataBean>> subscriber) {
                List<ActionBean.DataBean> memory = liteOrm.query(ActionBean.DataBean.class);
                // As in mergeSortedComments, an empty table gives a single null item and the sort
                // is skipped.
                if (memory.isEmpty()) {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                    return;
                }
                // Uses the same newest-first, stable ordering as mergeSortedComments.
                Collections.sort(memory, new Comparator<ActionBean.DataBean>() {
                    @Override
                    public int compare(ActionBean.DataBean o1, ActionBean.DataBean o2) {
                        int timeA = o1.getPush_time();
                        int timeB = o2.getPush_time();
                        if (timeA > timeB) {
                            return -1;
                        } else if (timeA == timeB) {
                            return 0;
                        } else {
                            return 1;
                        }
                    }
                });
                subscriber.onNext(memory);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<Message2.DataBean>> markAllMessagesRead() {
        return Observable.create(new Observable.OnSubscribe<List<Message2.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<Message2.DataBean>> subscriber) {
                for (Message2.DataBean message : liteOrm.query(Message2.DataBean.class)) {
                    // Here unread is set to 0, while markMessageUnread and markMessagesUnread set
                    // it to 1.
                    message.setUnread(0);
                    liteOrm.update(message, ConflictAlgorithm.Replace);
                }
                // The table is queried again after the loop so the emitted list reflects the rows
                // as written.
                List<Message2.DataBean> list = liteOrm.query(Message2.DataBean.class);
                if (list == null || list.size() <= 0) {
                    subscriber.onError(new Exception(StringDecoder.decode(new byte[] {},new byte[] {})));
                }
                subscriber.onNext(list);
                subscriber.onCompleted();
            }
        });

    }

    @Override
    public Observable<List<Message2.DataBean>> loadMessages() {
        return Observable.create(new Observable.OnSubscribe<List<Message2.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<Message2.DataBean>> subscriber) {
                List<Message2.DataBean> memory = liteOrm.query(Message2.DataBean.class);
                if (memory.isEmpty()) {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                    return;
                }
                Collections.sort(memory, new Comparator<Message2.DataBean>() {
                    @Override
                    public int compare(Message2.DataBean o1, Message2.DataBean o2) {

                        // Same descending push_time order as for comments; for example, times 5, 9
                        // and 7 come out as 9, 7, 5.
                        int timeA = o1.getPush_time();
                        int timeB = o2.getPush_time();
                        if (timeA > timeB) {
                            return -1;
                        } else if (timeA == timeB) {
                            return 0;
                        } else {
                            return 1;
                        }
                    }
                });
                subscriber.onNext(memory);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<ActionBean.DataBean> deleteComment(final ActionBean.DataBean comment) {
        return Observable.create(new Observable.OnSubscribe<ActionBean.DataBean>() {
            @Override
            public void call(Subscriber<? super ActionBean.DataBean> subscriber) {
                // delete returns the number of rows removed; 0 means no stored row matched the
                // bean.
                long rows = liteOrm.delete(comment);
                if (rows > 0) {
                    subscriber.onNext(comment);
                } else {
                    subscriber.onError(new Exception(StringDecoder.decode(new byte[] {},new byte[] {})));
                }
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<Message2.DataBean>> markMessagesUnread(final List<Message2.DataBean> messages) {
        return Observable.create(new Observable.OnSubscribe<List<Message2.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<Message2.DataBean>> subscriber) {
                for (Message2.DataBean message : messages) {
                    // Replace writes the whole bean over the stored row, so any other changed
                    // fields are saved too.
                    message.setUnread(1);
                    liteOrm.update(message, ConflictAlgorithm.Replace);
                }
                List<Message2.DataBean> list = liteOrm.query(Message2.DataBean.class);
                if (list == null || list.size() <= 0) {
                    subscriber.onError(new Exception(StringDecoder.decode(new byte[] {},new byte[] {})));
                }
                subscriber.onNext(list);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<ActionBean.DataBean>> deleteComments(final List<ActionBean.DataBean> comments) {
        return Observable.create(new Observable.OnSubscribe<List<ActionBean.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<ActionBean.DataBean>> subscriber) {
                // A null or empty list is accepted: nothing is deleted and only completion is
                // sent. Each delete's row count is ignored, so a missing row goes unreported.
                if (comments != null && comments.size() > 0) {
                    for (int i = 0; i < comments.size(); i++) {
                        liteOrm.delete(comments.get(i));
                    }
                }
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<Message2.DataBean>> deleteMessages(final List<Message2.DataBean> messages) {
        return Observable.create(new Observable.OnSubscribe<List<Message2.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<Message2.DataBean>> subscriber) {
                // Same handling as deleteComments: null or empty input is allowed, no item is
                // emitted, and delete counts are not checked.
                if (messages != null && messages.size() > 0) {
                    for (int i = 0; i < messages.size(); i++) {
                        liteOrm.delete(messages.get(i));
                    }
                }
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<ActionBean.DataBean>> markCommentsHandled(final List<ActionBean.DataBean> list) {
        return Observable.create(new Observable.OnSubscribe<List<ActionBean.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<ActionBean.DataBean>> subscriber) {
                for (ActionBean.DataBean item : list) {
                    // Both flags are set to 1 here, while markCommentsRead changes only
                    // commentReadStatus.
                    item.setUnread(1);
                    item.setCommentReadStatus(1);
                    liteOrm.update(item, ConflictAlgorithm.Replace);
                }
                List<ActionBean.DataBean> list = liteOrm.query(ActionBean.DataBean.class);
                if (list == null || list.size() <= 0) {
                    subscriber.onError(new Exception(StringDecoder.decode(new byte[] {},new byte[] {})));
                }
                subscriber.onNext(list);
                subscriber.onCompleted();
            }
        });

    }

    @Override
    public Observable<Message2.DataBean> deleteMessage(final Message2.DataBean message) {
        return Observable.create(new Observable.OnSubscribe<Message2.DataBean>() {
            @Override
            public void call(Subscriber<? super Message2.DataBean> subscriber) {
                // Emits the message only when at least one row was removed.
                long rows = liteOrm.delete(message);
                if (rows > 0) {
                    subscriber.onNext(message);
                } else {
                    subscriber.onError(new Exception(StringDecoder.decode(new byte[] {},new byte[] {})));
                }
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<ActionBean.DataBean> markCommentUnread(final ActionBean.DataBean message) {
        return Observable.create(new Observable.OnSubscribe<ActionBean.DataBean>() {
            @Override
            public void call(Subscriber<? super ActionBean.DataBean> subscriber) {
                // This mirrors markMessageUnread for comment rows: a plain update, with zero rows
                // ending in onError.
                message.setUnread(1);
                int rows = liteOrm.update(message);
                if (rows > 0) {
                    subscriber.onNext(message);
                } else {
                    subscriber.onError(new Exception(StringDecoder.decode(new byte[] {},new byte[] {})));
                }
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<ActionBean.DataBean>> markAllCommentsRead() {
        return Observable.create(new Observable.OnSubscribe<List<ActionBean.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<ActionBean.DataBean>> subscriber) {
                for (ActionBean.DataBean comment : liteOrm.query(ActionBean.DataBean.class)) {
                    // Clears unread on every stored comment; commentReadStatus is not touched.
                    comment.setUnread(0);
                    liteOrm.update(comment, ConflictAlgorithm.Replace);
                }
                // The table is queried again so the list shows the updated flags.
                List<ActionBean.DataBean> list = liteOrm.query(ActionBean.DataBean.class);
                if (list == null || list.size() <= 0) {
                    subscriber.onError(new Exception(StringDecoder.decode(new byte[] {},new byte[] {})));
                }
                subscriber.onNext(list);
                subscriber.onCompleted();
            }
        });

    }

    /**
     * Copies a file into the target directory under the decoded file name.
     *
     * @param sourcePath path of the source file
     * @param targetPath target directory
     */
    public void copyFile(String sourcePath, String targetPath) {
        try {
            // Create the target directory
            File targetDir = new File(targetPath);
            if (!targetDir.exists()) {
                // mkdirs also creates any missing parent directories.
                targetDir.mkdirs();
            }

            File file1 = new File(sourcePath);
            // If the source file is missing, nothing is copied and nothing is thrown; the caller
            // only finds out from the target file being absent.
            if (file1.exists()) {
                InputStream fis = new FileInputStream(sourcePath);
                String fileName = StringDecoder.decode(new byte[] {},new byte[] {}) + "." + StringDecoder.decode(new byte[] {},new byte[] {});
                // The directory and the name are joined with no separator. For example, "/a/b"
                // instead of "/a/b/" would write into /a under a name starting with "b".
                // FileOutputStream replaces any existing file at that path.
                FileOutputStream fos = new FileOutputStream(targetPath + fileName);
                byte[] buf = new byte[1024];
                int len = 0;

                int zs = 0;
                // read returns -1 at end of stream, and only len bytes are written because the
                // last read can be short. A 2500-byte file is read in chunks of 1024, 1024 and
                // 452.
                while ((len = fis.read(buf)) != -1) {
                    // Running byte total, printed after each chunk; for the 2500-byte example it
                    // prints 1024, 2048 and 2500.
                    zs += len;
                    System.out.println(zs);
                    fos.write(buf, 0, len);
                }
                // The output is flushed and closed before the input is closed; neither close runs
                // if an exception is thrown earlier.
                fos.flush();
                fos.close();
                fis.close();
            }
        } catch (Exception e) {
            // Failures are printed here and the method returns normally, so downloadFile learns of
            // a failed copy only from its existence check.
            e.printStackTrace();
        }

    }
}
