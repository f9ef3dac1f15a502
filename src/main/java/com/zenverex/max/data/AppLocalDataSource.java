/*
 * Keeps notices (Message2.DataBean rows) in a LiteOrm database and exposes reads, inserts, updates
 * and deletes as rx Observables, along with an image download-and-copy helper. Each Observable is
 * built with create, so its database or file work runs only on subscribe, on the subscribing
 * thread, and runs again for each new subscriber. The list operations re-query the whole table
 * after writing and emit that table rather than the input list. noticeList sorts what it emits
 * with the inner comparator, newest push_time first.
 */
package com.zenverex.max.data;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.zenverex.max.base.App;
import com.zenverex.max.data.bean.Message2;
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

class AppLocalDataSource implements AppContract {
    /**
     * Shared by every operation; supplied by the caller rather than opened here.
     */
    private LiteOrm mLiteOrm;
    private Context mContext;

    public AppLocalDataSource(Context context,LiteOrm liteOrm){
        mContext = context;
        mLiteOrm = liteOrm;
    }

    @Override
    public Observable<List<Message2.DataBean>> clearNoticesUnread() {
        return Observable
            .create(new Observable.OnSubscribe<List<Message2.DataBean>>() {
                @Override public void call(final Subscriber<? super List<Message2.DataBean>> subscriber) {
                    // Loads every stored notice, not only the unread ones, and rewrites each row
                    // with unread set to 0.
                    List<Message2.DataBean> notices = mLiteOrm.query(Message2.DataBean.class);

                    for (Message2.DataBean n:notices){
                        n.setUnread(0);
                        mLiteOrm.update(n, ConflictAlgorithm.Replace);
                    }

                    // Re-reads the table so the emitted list reflects what the database now holds.
                    notices = mLiteOrm.query(Message2.DataBean.class);

                    if (notices == null || notices.size() <= 0) {
                        subscriber.onError(new Exception("update notices failed"));
                    }
                    subscriber.onNext(notices);
                    subscriber.onCompleted();
                }
            });
    }

    /**
     * destDir is used as the full destination file path, not a folder: for "/a/b/cover.jpg" the
     * parent "/a/b" is created if needed, then cover.jpg is written.
     */
    public void copyFile (String srcFile, String destDir){
        try {
            int byteSum = 0;
            int byteRead;
            //如果文件夹不存在，则新建文件夹
            File dir = new File(destDir).getParentFile();
            if(dir != null && !dir.exists()){
                dir.mkdirs();
            }
            //完整的文件路径名称
            File src = new File(srcFile);
            // A missing source file returns silently without writing anything, so callers have to
            // check whether the destination exists.
            if(src.exists()){
                InputStream srcCopy = new FileInputStream(srcFile);
                FileOutputStream destCopy = new FileOutputStream(destDir+"");
                // Copies in 1 KB chunks; read returns -1 at end of stream.
                byte[] buffer= new byte[1024];
                while((byteRead=srcCopy.read(buffer))!=-1){
                    byteSum=byteSum+byteRead;
                    // Prints the running total per chunk; a 2500-byte file prints 1024, 2048,
                    // 2500.
                    System.out.println(byteSum);
                    destCopy.write(buffer, 0, byteRead);
                }
                destCopy.flush();
                destCopy.close();
                srcCopy.close();
            }
        }catch (Exception e) {
            // Any I/O error is printed and swallowed, never thrown to the caller.
            e.printStackTrace();
        }
    }

    @Override
    public Observable<Message2.DataBean> deleteNotice(final Message2.DataBean systemBean) {
        return Observable.create(new Observable.OnSubscribe<Message2.DataBean>() {
            @Override
            public void call(final Subscriber<? super Message2.DataBean> subscriber) {
                // LiteOrm returns the number of rows deleted, so anything above 0 means the notice
                // was found and removed.
                long id = mLiteOrm.delete(systemBean);
                if(id>0){
                    subscriber.onNext(systemBean);
                }else{
                    subscriber.onError(new Exception("Delete SystemBean  failed"));
                }
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<Message2.DataBean>> insertNotices(final List<Message2.DataBean> notices) {
        return Observable
            .create(new Observable.OnSubscribe<List<Message2.DataBean>>() {
                @Override public void call(final Subscriber<? super List<Message2.DataBean>> subscriber) {
                    try {
                        for (Message2.DataBean n:notices){
                            // Abort makes an insert that conflicts with an existing row fail
                            // instead of replacing it.
                            mLiteOrm.insert(n, ConflictAlgorithm.Abort);
                        }
                        // This local shadows the parameter, so from here on the name refers to the
                        // full re-queried table.
                        List<Message2.DataBean> notices = mLiteOrm.query(Message2.DataBean.class);
                        if (notices == null || notices.size() <= 0) {
                            subscriber.onError(new Exception("insert notice failed"));
                        }
                        subscriber.onNext(notices);
                        subscriber.onCompleted();
                    }catch (Exception e){

                    }

                }
            });
    }

    @Override
    public Observable<List<Message2.DataBean>> noticeList() {
        return Observable.create(new Observable.OnSubscribe<List<Message2.DataBean>>() {
            @Override
            public void call(final Subscriber<? super List<Message2.DataBean>> subscriber) {
                // The emitted list is the whole table sorted newest first; an empty table emits a
                // single null instead of an empty list.
                List<Message2.DataBean> list = mLiteOrm.query(Message2.DataBean.class);
                if(list.isEmpty()){
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                    return;
                }
                Collections.sort(list,new DataBeanComparator());
                subscriber.onNext(list);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Orders notices by push_time descending: times 5, 9, 7 sort to 9, 7, 5. Equal times return 0,
     * and because Collections.sort is stable they keep their query order.
     */
    class DataBeanComparator implements Comparator<Message2.DataBean> {
        @Override
        public int compare(Message2.DataBean d1,
                           Message2.DataBean d2) {
            if (d1.getPush_time() > d2.getPush_time()) {     //降序
                return -1;
            }
            return d1.getPush_time() < d2.getPush_time() ? 1 : 0;
        }
    }

    @Override
    public Observable<File> saveImageToLocal2(
            final String imageUrl,final String dirPath) {
        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(final Subscriber<? super File> subscriber) {
                try{
                    // Glide downloads the original image into its cache, with no resizing because
                    // of the MIN_VALUE sizes, and get blocks until it is done, so subscribe on a
                    // background thread.
                    File logoFile = Glide.with(
                            App.g().getApplicationContext())
                            .load(imageUrl)
                            .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
                            .get();
                    // The cached file is copied to dirPath, which, as in copyFile, names the
                    // destination file itself.
                    copyFile(logoFile.getAbsolutePath(),dirPath);
                    // copyFile reports no errors, so whether the copy succeeded is judged by
                    // whether the destination file exists.
                    File FinalFile = new File(dirPath+"");
                    if(FinalFile.exists()){
                        subscriber.onNext(FinalFile);
                    }else{
                        subscriber.onError(new Exception("Save Cover failed"));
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
    public Observable<Message2.DataBean> updateNotice(final Message2.DataBean d) {
        return Observable.create(new Observable.OnSubscribe<Message2.DataBean>() {
            @Override
            public void call(final Subscriber<? super Message2.DataBean> subscriber) {
                // Sets unread to 1 on the caller's object before writing, so the caller's instance
                // changes even if the update affects no row.
                d.setUnread(1);
                // Returns the number of rows updated; 0 means no matching row was found.
                long id = mLiteOrm.update(d);
                if(id>0){
                    subscriber.onNext(d);
                }else{
                    subscriber.onError(new Exception("Update SystemBean failed"));
                }
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<Message2.DataBean>> updateNotices(final List<Message2.DataBean> notices) {
        return Observable
                .create(new Observable.OnSubscribe<List<Message2.DataBean>>() {
                    @Override public void call(final Subscriber<? super List<Message2.DataBean>> subscriber) {
                        // Each notice is set to unread 1 and written with Replace, so a
                        // conflicting row is overwritten.
                        for (Message2.DataBean n:notices){
                            n.setUnread(1);
                            mLiteOrm.update(n, ConflictAlgorithm.Replace);
                        }
                        List<Message2.DataBean> notices = mLiteOrm.query(Message2.DataBean.class);
                        if (notices == null || notices.size() <= 0) {
                            subscriber.onError(new Exception("update notices failed"));
                        }
                        subscriber.onNext(notices);
                        subscriber.onCompleted();
                    }
                });
    }

    @Override
    public Observable<List<Message2.DataBean>> deleteNotice(final List<Message2.DataBean> systemBean) {
        return Observable.create(new Observable.OnSubscribe<List<Message2.DataBean>>() {
            @Override
            public void call(final Subscriber<? super List<Message2.DataBean>> subscriber) {
                // A null or empty list deletes nothing; in every case this Observable emits no
                // item and only completes.
                if(null != systemBean && systemBean.size() > 0){
                    for(int position = 0; position < systemBean.size(); position++){
                        mLiteOrm.delete(systemBean.get(position));
                    }
                }
                subscriber.onCompleted();
            }
        });
    }

}
