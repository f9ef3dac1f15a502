package com.zenverex.max.data;

import android.content.Context;

import com.bumptech.glide.b;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.zenverex.max.base.App;
import com.zenverex.max.data.bean.cckhn;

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
    private LiteOrm mLiteOrm;
    private Context mContext;

    public AppLocalDataSource(Context context,LiteOrm liteOrm){
        mContext = context;
        mLiteOrm = liteOrm;
    }

    @Override
    public Observable<List<cckhn.DataBean>> clearNoticesUnread() {
        return Observable
            .F0(new Observable.OnSubscribe<List<cckhn.DataBean>>() {
                @Override public void call(final Subscriber<? super List<cckhn.DataBean>> subscriber) {
                    List<cckhn.DataBean> notices = mLiteOrm.query(cckhn.DataBean.class);

                    for (cckhn.DataBean n:notices){
                        n.setUnread(0);
                        mLiteOrm.update(n, ConflictAlgorithm.Replace);
                    }

                    notices = mLiteOrm.query(cckhn.DataBean.class);

                    if (notices == null || notices.size() <= 0) {
                        subscriber.onError(new Exception("update notices failed"));
                    }
                    subscriber.onNext(notices);
                    subscriber.onCompleted();
                }
            });
    }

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
            if(src.exists()){
                InputStream srcCopy = new FileInputStream(srcFile);
                FileOutputStream destCopy = new FileOutputStream(destDir+"");
                byte[] buffer= new byte[1024];
                while((byteRead=srcCopy.read(buffer))!=-1){
                    byteSum=byteSum+byteRead;
                    System.out.println(byteSum);
                    destCopy.write(buffer, 0, byteRead);
                }
                destCopy.flush();
                destCopy.close();
                srcCopy.close();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Observable<cckhn.DataBean> deleteNotice(final cckhn.DataBean systemBean) {
        return Observable.F0(new Observable.OnSubscribe<cckhn.DataBean>() {
            @Override
            public void call(final Subscriber<? super cckhn.DataBean> subscriber) {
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
    public Observable<List<cckhn.DataBean>> insertNotices(final List<cckhn.DataBean> notices) {
        return Observable
            .F0(new Observable.OnSubscribe<List<cckhn.DataBean>>() {
                @Override public void call(final Subscriber<? super List<cckhn.DataBean>> subscriber) {
                    try {
                        for (cckhn.DataBean n:notices){
                            mLiteOrm.insert(n, ConflictAlgorithm.Abort);
                        }
                        List<cckhn.DataBean> notices = mLiteOrm.query(cckhn.DataBean.class);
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
    public Observable<List<cckhn.DataBean>> noticeList() {
        return Observable.F0(new Observable.OnSubscribe<List<cckhn.DataBean>>() {
            @Override
            public void call(final Subscriber<? super List<cckhn.DataBean>> subscriber) {
                List<cckhn.DataBean> list = mLiteOrm.query(cckhn.DataBean.class);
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

    class DataBeanComparator implements Comparator<cckhn.DataBean> {
        @Override
        public int compare(cckhn.DataBean d1,
                           cckhn.DataBean d2) {
            if (d1.getPush_time() > d2.getPush_time()) {     //降序
                return -1;
            }
            return 1;
        }
    }

    @Override
    public Observable<File> saveImageToLocal2(
            final String imageUrl,final String dirPath) {
        return Observable.F0(new Observable.OnSubscribe<File>() {
            @Override
            public void call(final Subscriber<? super File> subscriber) {
                try{
                    File logoFile = b.D(
                            App.g().getApplicationContext())
                            .j(imageUrl)
                            .Z0(Integer.MIN_VALUE, Integer.MIN_VALUE)
                            .get();
                    copyFile(logoFile.getAbsolutePath(),dirPath);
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
    public Observable<cckhn.DataBean> updateNotice(final cckhn.DataBean d) {
        return Observable.F0(new Observable.OnSubscribe<cckhn.DataBean>() {
            @Override
            public void call(final Subscriber<? super cckhn.DataBean> subscriber) {
                d.setUnread(1);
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
    public Observable<List<cckhn.DataBean>> updateNotices(final List<cckhn.DataBean> notices) {
        return Observable
                .F0(new Observable.OnSubscribe<List<cckhn.DataBean>>() {
                    @Override public void call(final Subscriber<? super List<cckhn.DataBean>> subscriber) {
                        for (cckhn.DataBean n:notices){
                            n.setUnread(1);
                            mLiteOrm.update(n, ConflictAlgorithm.Replace);
                        }
                        List<cckhn.DataBean> notices = mLiteOrm.query(cckhn.DataBean.class);
                        if (notices == null || notices.size() <= 0) {
                            subscriber.onError(new Exception("update notices failed"));
                        }
                        subscriber.onNext(notices);
                        subscriber.onCompleted();
                    }
                });
    }

    @Override
    public Observable<List<cckhn.DataBean>> deleteNotice(final List<cckhn.DataBean> systemBean) {
        return Observable.F0(new Observable.OnSubscribe<List<cckhn.DataBean>>() {
            @Override
            public void call(final Subscriber<? super List<cckhn.DataBean>> subscriber) {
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
