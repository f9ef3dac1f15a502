/*
 * Issues network calls through NetApi and attaches a shared map of common parameters to each
 * request. A static initializer runs once, when the class is first used: it creates the API client
 * and the playlist, subscribes to an event stream that keeps favoritePlayList in step with song
 * favorite flags, and fills the common map from device and stored values. onGetNoticeList and
 * pushUserInfo both pass that map unchanged, so its contents are fixed for the life of the
 * process. pushUserInfo also times its request and passes the elapsed time, the URL and a value
 * derived from the call to i0.X0.
 */
package com.zenverex.max.data;

import android.os.Build;
import android.text.TextUtils;

import com.zenverex.max.base.App;
import com.zenverex.max.c.a.d.a;
import com.zenverex.max.data.bean.Message2;
import com.zenverex.max.data.bean.ceshp;
import com.zenverex.max.data.bean.cgrxi;
import com.zenverex.max.data.bean.chapo;
import com.zenverex.max.data.event.ICallback;
import com.zenverex.max.data.event.cghso;
import com.zenverex.max.util.b0;
import com.zenverex.max.util.i0;
import com.zenverex.max.util.j0;
import com.zenverex.max.util.k_2;
import com.zenverex.max.util.l0;
import com.zenverex.max.util.n0;
import com.zenverex.max.util.o0;
import com.zenverex.max.util.t0;
import com.zenverex.max.util.u0;
import com.zenverex.max.util.x;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class DataSource {
    /**
     * Holds the event-stream subscription made in the static block; nothing here removes it.
     */
    private static CompositeSubscription mSubscriptions;
    /**
     * Built once in the static block and sent with every request made here; since it is public,
     * changes made elsewhere go out on later requests.
     */
    public static Map<String, String> common;
    private static NetApi sNetApi;
    public static chapo playList;
    public static chapo favoritePlayList;
    public static boolean playBackground = true;

    public static boolean isDowbload(){
        // Reads a stored boolean under "DOWNLOAD_MODE", defaulting to false when it has never been
        // set.
        return o0.b(App.g(), "DOWNLOAD_MODE", false);
    }


    static {
        mSubscriptions = new CompositeSubscription();
        sNetApi = NetApi.Creator.getNetApi();

        playList = new chapo();
        // Events are delivered on the Android main thread; doOnNext handles them before they reach
        // the subscriber returned by j0.a().
        mSubscriptions.add(j0.b().d()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(  new Action1<Object>() {
                    @Override
                    public void call(Object event) {
                        // Only cghso events are handled; a song whose favorite flag is true is
                        // added to favoritePlayList and any other is removed.
                        if (event instanceof cghso){
                            ceshp song = ((cghso) event).song;
                            if (song.favorite){
                                favoritePlayList.addSong(song);
                            }else {
                                favoritePlayList.removeSong(song);
                            }

                        }
                    }
                })
                .subscribe(j0.a()));

        common = new HashMap<>();
        // Each value is fixed when the class loads; later changes to the source values are not
        // picked up by this map.
        common.put(x.j(new byte[]{}, new byte[]{}), x.j(new byte[]{}, new byte[]{}));
        common.put(x.j(new byte[]{}, new byte[]{}), ""+u0.h(App.g()));
        // The Android OS release string of the device.
        common.put(x.j(new byte[]{}, new byte[]{}), android.os.Build.VERSION.RELEASE);
        common.put(x.j(new byte[]{}, new byte[]{}), u0.f(App.g()));
        common.put(x.j(new byte[]{}, new byte[]{}), u0.b(App.g()));
        common.put(x.j(new byte[]{}, new byte[]{}), k_2.i(App.g()));
        common.put(x.j(new byte[]{}, new byte[]{}), k_2.f(t0.h()));
        common.put(x.j(new byte[]{}, new byte[]{}), u0.d());
        // A stored uid is read with an empty-string default; when it is empty, the current time in
        // milliseconds is sent in its place.
        String _uid = (String) l0.a(App.g(), x.j(new byte[]{}, new byte[]{}), "");
        if (!TextUtils.isEmpty(_uid)) {
            common.put(x.j(new byte[]{}, new byte[]{}), _uid);
        }else  {
            common.put(x.j(new byte[]{}, new byte[]{}), ""+System.currentTimeMillis());
        }
        //IDFA
        String iidfa = o0.f(App.f(), "IDFA", "");
        // Empty when the "IDFA" key has never been stored.
        common.put(x.j(new byte[]{}, new byte[]{}), iidfa);

        //Resolution_download
        String resolution = o0.f(App.g(), "DOWNLOAD_Resolution", "");
        // Empty when "DOWNLOAD_Resolution" has never been stored.
        common.put(x.j(new byte[]{}, new byte[]{}), resolution);

        // The boolean from k_2.I() is sent as the string "1" or "0".
        common.put(x.j(new byte[]{}, new byte[]{}), k_2.I() ? "1" : "0");

        common.put(x.j(new byte[]{}, new byte[]{}), k_2.d());

        common.put(x.j(new byte[]{}, new byte[]{}), k_2.q());

        // A constant value that goes with every request.
        common.put(x.j(new byte[]{}, new byte[]{}), "407");

        // The flag from a.b().w() is sent as "1" or "0".
        if(a.b().w()){
            common.put(x.j(new byte[]{}, new byte[]{}), "1");
        }else{
            common.put(x.j(new byte[]{}, new byte[]{}), "0");
        }

    }

    public static void onGetNoticeList(String token, final ICallback<Message2> callback) {
        // Enqueued asynchronously; the callback receives the parsed Message2 or the failure.
        sNetApi.getNoticeList(token,common).enqueue(callback);
    }

    public static void pushUserInfo(String token,String uid, String phone, String email, String photo,
                                    int gender, String avatar,final ICallback<cgrxi> callback) {
        // Captured before the request is built, so the measured time also covers building the
        // parameters.
        final long startTime=System.currentTimeMillis();
        Map<String,RequestBody> params = new HashMap<>();
        MultipartBody.Part filePart=null;

        // Text fields go as multipart parts with no media type; token, uid, phone and email are
        // always sent.
        params.put(x.j(new byte[]{}, new byte[]{}), RequestBody.create(null, token));
        params.put(x.j(new byte[]{}, new byte[]{}), RequestBody.create(null, uid));
        params.put(x.j(new byte[]{}, new byte[]{}), RequestBody.create(null, phone));
        params.put(x.j(new byte[]{}, new byte[]{}), RequestBody.create(null, email));

        // The avatar part is added only when avatar is non-empty.
        if(!TextUtils.isEmpty(avatar)){
            params.put(x.j(new byte[]{}, new byte[]{}), RequestBody.create(null, avatar));
        }
        // gender is sent as its decimal string, e.g. 2 becomes "2".
        params.put(x.j(new byte[]{}, new byte[]{}), RequestBody.create(null,gender+""));
        // A file part is attached only when a photo path is given; otherwise filePart stays null
        // and the request has no file part.
        if(!photo.isEmpty()){
            File file = new File(photo);
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse(x.j(new byte[]{}, new byte[]{})), file);
            filePart = MultipartBody.Part.createFormData(x.j(new byte[]{}, new byte[]{}), file.getName(),photoRequestBody);
        }

        final Call call=  sNetApi.pushUserInfo(params, filePart,common);

        // The listener is set before enqueue so it is already in place when the response arrives.
        callback.setListener(new ICallback.OnGetResponseTime() {

            @Override
            public void onResponseTime(long responseTime) {
                // Converts milliseconds to seconds: a start of 1000 and a response at 3500 give
                // 2.5.
                double requestTime = ((double) responseTime - (double) startTime) / 1000.0;
                String responseTo = b0.a(x.j(new byte[]{}, new byte[]{}), requestTime);
               String md5 = n0.d(call);
                // Passes the request URL, the value n0.d derives from the call and the formatted
                // elapsed time to i0.X0.
                i0.X0(call.request().url().toString(), md5, responseTo);
            }
        });
        call.enqueue(callback);
    }
}
