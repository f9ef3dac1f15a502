/*
 * Builds, posts and cancels push notifications with custom collapsed and expanded layouts. A
 * single process-wide instance holds the application context, the NotificationManager and a fixed
 * id. Callers get it through getInstance, may turn a push Bundle into a PushMessage with
 * parseBundle, and then call one of three show methods. Each show method loads an image
 * asynchronously and, on success or failure, passes its NotificationCompat.Builder to a matching
 * post method. That method fills both layouts, attaches a tap intent that opens MainActivity with
 * the message, makes sure the channel exists and posts under an id taken from the message.
 */
package com.zenverex.max.ui.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.zenverex.max.R;
import com.zenverex.max.data.bean.PushMessage;
import com.zenverex.max.receiver.PushKeys;
import com.zenverex.max.ui.activity.MainActivity;
import com.zenverex.max.util.ImageLoader;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.StringConstants;

public class NotificationHelper {

    /**
     * Created once by getInstance and reused for the rest of the process.
     */
    private static NotificationHelper instance;
    /**
     * Static and set only in the constructor, so it is the context given to the first getInstance
     * call; contexts passed later are ignored.
     */
    private static Context appContext;

    private static int defaultId = 321;
    NotificationManager manager;
    Notification.Builder builder;
    /**
     * The only id cancelNotification removes; the post methods use ids parsed from the message
     * instead.
     */
    private int notificationId = 123;

    /**
     * Private, so construction goes through getInstance; the manager looked up here serves every
     * post and cancel.
     */
    private NotificationHelper(Context context) {
        appContext = context;
        manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        builder = new Notification.Builder(appContext);
    }
    /**
     * Posts a notification whose headline is the caller's title rather than the message title.
     * Exceptions are not caught here, so they reach whoever runs the image callback.
     */
    private void postTitledNotification(Bitmap image, PushMessage message, NotificationCompat.Builder builder, String title) {
        String s_tit = title;

        // The first view is the collapsed layout and the second the expanded one; each setter
        // below is applied to both, so they share image, text and tap target.
        RemoteViews contentView = new RemoteViews(appContext.getPackageName(), R.layout.v0observer_requires);
        RemoteViews bigContentView = new RemoteViews(appContext.getPackageName(), R.layout.j4open_mask);
        // A null image, passed when loading failed, leaves the layouts' default image in place.
        if (image != null) {
            contentView.setImageViewBitmap(R.id.dEnp, image);
            bigContentView.setImageViewBitmap(R.id.dEnp, image);
        }

        // A tap opens MainActivity with the push route and the whole message as extras;
        // addNextIntentWithParentStack also places the activity's declared parent beneath it on
        // the back stack.
        Intent resultIntent = new Intent(appContext, MainActivity.class);
        resultIntent.putExtra(StringConstants.EXTRA_PUSH_ROUTE, NotificationConstants.ROUTE_NOTIFICATION);
        resultIntent.putExtra(StringConstants.EXTRA_PUSH_MESSAGE, message);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(appContext);
        stackBuilder.addNextIntentWithParentStack(resultIntent);
        PendingIntent resultPendingIntent;
        // The request code keeps each message's PendingIntent distinct; an equal intent with the
        // same code would return the existing PendingIntent and its old extras. Android 12 (S) and
        // later require a mutability flag, so FLAG_IMMUTABLE is used there, while older versions
        // use FLAG_UPDATE_CURRENT to refresh a matching PendingIntent's extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            resultPendingIntent = stackBuilder.getPendingIntent(message.hashCode(), PendingIntent.FLAG_IMMUTABLE);
        } else {
            resultPendingIntent = stackBuilder.getPendingIntent(message.hashCode(), PendingIntent.FLAG_UPDATE_CURRENT);
        }
        //作用:设置监听
        contentView.setOnClickPendingIntent(R.id.degz, resultPendingIntent);
        bigContentView.setOnClickPendingIntent(R.id.degz, resultPendingIntent);
        //作用:设置内容
        contentView.setTextViewText(R.id.dHGU, s_tit);
        bigContentView.setTextViewText(R.id.dHGU, s_tit);


        // For example, TTname "Drama" gives "<Drama>"; a null name becomes "<null>" through string
        // concatenation.
        String s_ftr = "<" + message.getTTname() + ">";
        contentView.setTextViewText(R.id.dHgq, s_ftr);
        bigContentView.setTextViewText(R.id.dHgq, s_ftr);

        // setAutoCancel removes the notification when tapped. PRIORITY_MAX only matters below
        // Android 8, where there are no channels to set importance.
        builder.setCustomContentView(contentView)
                .setCustomBigContentView(bigContentView)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setPriority(Notification.PRIORITY_MAX) // 重要等级
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setContentTitle(ResourceUtils.getString(R.string.app_name))
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.l21resources_backward);

        // The channel's id and name are both the app_name string, matching the builder's channel
        // id from the show methods. Creating a channel that already exists is accepted, so this
        // can run on every post.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+
            NotificationChannel notificationChannel = new NotificationChannel(ResourceUtils.getString(R.string.app_name) + "", ResourceUtils.getString(R.string.app_name) + "", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setLockscreenVisibility(4);
            builder.setChannelId(ResourceUtils.getString(R.string.app_name));
            manager.createNotificationChannel(notificationChannel);
        }

        Notification notification = builder.build();
        // The id is Fb_Id parsed as a decimal int, so a later message with the same Fb_Id replaces
        // this one. A non-numeric or null Fb_Id throws NumberFormatException and nothing is
        // posted.
        manager.notify(Integer.parseInt(message.getFb_Id()), notification);
    }

    /**
     * Uses the same layouts, but the headline is the message's title and both the request code and
     * the notification id come from Eid. The catch only prints an empty line, so a non-numeric Eid
     * or any other failure posts nothing.
     */
    private void postEidNotification(Bitmap image, PushMessage message, NotificationCompat.Builder builder) {
        try {
            RemoteViews contentView = new RemoteViews(appContext.getPackageName(), R.layout.v0observer_requires);
            RemoteViews bigContentView = new RemoteViews(appContext.getPackageName(), R.layout.j4open_mask);
            if (image != null) {
                contentView.setImageViewBitmap(R.id.dEnp, image);
                bigContentView.setImageViewBitmap(R.id.dEnp, image);
            }

            Intent resultIntent = new Intent(appContext, MainActivity.class);
            resultIntent.putExtra(StringConstants.EXTRA_PUSH_ROUTE, NotificationConstants.ROUTE_NOTIFICATION);
            resultIntent.putExtra(StringConstants.EXTRA_PUSH_MESSAGE, message);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(appContext);
            stackBuilder.addNextIntentWithParentStack(resultIntent);
            PendingIntent resultPendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                resultPendingIntent = stackBuilder.getPendingIntent(Integer.parseInt(message.getEid()), PendingIntent.FLAG_IMMUTABLE);
            } else {
                resultPendingIntent = stackBuilder.getPendingIntent(Integer.parseInt(message.getEid()), PendingIntent.FLAG_UPDATE_CURRENT);
            }
            //作用:设置监听
            contentView.setOnClickPendingIntent(R.id.degz, resultPendingIntent);
            bigContentView.setOnClickPendingIntent(R.id.degz, resultPendingIntent);
            //作用:设置内容
            contentView.setTextViewText(R.id.dHGU, message.getTitle());
            bigContentView.setTextViewText(R.id.dHGU, message.getTitle());


            // The footer is "<TTname>" followed by two spaces.
            String s_ftr = "<" + message.getTTname() + ">" + "  ";
            contentView.setTextViewText(R.id.dHgq, s_ftr);
            bigContentView.setTextViewText(R.id.dHgq, s_ftr);

            builder.setCustomContentView(contentView)
                    .setCustomBigContentView(bigContentView)
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                    .setPriority(Notification.PRIORITY_MAX) // 重要等级
                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                    .setContentTitle(ResourceUtils.getString(R.string.app_name))
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.l21resources_backward);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Create the NotificationChannel, but only on API 26+
                NotificationChannel notificationChannel = new NotificationChannel(ResourceUtils.getString(R.string.app_name) + "", ResourceUtils.getString(R.string.app_name) + "", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setLockscreenVisibility(4);
                builder.setChannelId(ResourceUtils.getString(R.string.app_name));
                manager.createNotificationChannel(notificationChannel);
            }

            Notification notification = builder.build();
            // This is the same Eid as the request code, so one Eid maps to one notification slot
            // and one tap intent.
            manager.notify(Integer.parseInt(message.getEid()), notification);
        } catch (Exception e) {
            System.out.println();
        }
    }
    /**
     * Episode variant: ids come from Fb_Id, the headline is the message title, and the footer adds
     * the episode text when present. Failures are swallowed as in the Eid variant.
     */
    private void postEpisodeNotification(Bitmap image, PushMessage message, NotificationCompat.Builder builder) {
        try {
            RemoteViews contentView = new RemoteViews(appContext.getPackageName(), R.layout.v0observer_requires);
            RemoteViews bigContentView = new RemoteViews(appContext.getPackageName(), R.layout.j4open_mask);
            if (image != null) {
                contentView.setImageViewBitmap(R.id.dEnp, image);
                bigContentView.setImageViewBitmap(R.id.dEnp, image);
            }

            Intent resultIntent = new Intent(appContext, MainActivity.class);
            resultIntent.putExtra(StringConstants.EXTRA_PUSH_ROUTE, NotificationConstants.ROUTE_NOTIFICATION);
            resultIntent.putExtra(StringConstants.EXTRA_PUSH_MESSAGE, message);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(appContext);
            stackBuilder.addNextIntentWithParentStack(resultIntent);
            PendingIntent resultPendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                resultPendingIntent = stackBuilder.getPendingIntent(Integer.parseInt(message.getFb_Id()), PendingIntent.FLAG_IMMUTABLE);
            } else {
                resultPendingIntent = stackBuilder.getPendingIntent(Integer.parseInt(message.getFb_Id()), PendingIntent.FLAG_UPDATE_CURRENT);
            }
            //作用:设置监听
            contentView.setOnClickPendingIntent(R.id.degz, resultPendingIntent);
            bigContentView.setOnClickPendingIntent(R.id.degz, resultPendingIntent);
            //作用:设置内容
            contentView.setTextViewText(R.id.dHGU, message.getTitle());
            bigContentView.setTextViewText(R.id.dHGU, message.getTitle());


            String s_ftr;
            // For example, TTname "Show" with TTeps "12" gives "<Show>  12", while a null or empty
            // TTeps gives "<Show>  ".
            if (!TextUtils.isEmpty(message.getTTeps())) {
                s_ftr = "<" + message.getTTname() + ">" + "  " + message.getTTeps();
            } else {
                s_ftr = "<" + message.getTTname() + ">" + "  ";
            }

            contentView.setTextViewText(R.id.dHgq, s_ftr);
            bigContentView.setTextViewText(R.id.dHgq, s_ftr);

            builder.setCustomContentView(contentView)
                    .setCustomBigContentView(bigContentView)
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                    .setPriority(Notification.PRIORITY_MAX) // 重要等级
                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                    .setContentTitle(ResourceUtils.getString(R.string.app_name))
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.l21resources_backward);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Create the NotificationChannel, but only on API 26+
                NotificationChannel notificationChannel = new NotificationChannel(ResourceUtils.getString(R.string.app_name) + "", ResourceUtils.getString(R.string.app_name) + "", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setLockscreenVisibility(4);
                builder.setChannelId(ResourceUtils.getString(R.string.app_name));
                manager.createNotificationChannel(notificationChannel);
            }

            Notification notification = builder.build();
            manager.notify(Integer.parseInt(message.getFb_Id()), notification);
        } catch (Exception e) {
            System.out.println();
        }
    }

    /**
     * Uses double-checked creation under the class lock; once an instance exists the argument is
     * ignored, so the first caller's context is the one kept.
     */
    public static NotificationHelper getInstance(Context appContext) {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper(appContext);
                }
            }
        }
        return instance;
    }

    /**
     * Removes only id 123; notifications from the post methods carry message ids and need
     * cancelById or cancelAllNotifications.
     */
    public void cancelNotification() {
        try {
            if (manager != null) manager.cancel(notificationId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cancelAllNotifications() {
        try {
            if (manager != null) manager.cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cancelById(int id) {
        try {
            if (manager != null) manager.cancel(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks every key and copies known ones into a new PushMessage. Unknown or null keys are
     * skipped, so an empty bundle yields a message with no fields set. Each key has its own try,
     * so one bad value does not stop the rest.
     */
    public PushMessage parseBundle(Bundle bundle) {
        PushMessage message = new PushMessage();
        for (String s : bundle.keySet()) {
            if (s != null) {
                try {
                    // KEY_TYPE is read with getInt and all other keys with getString; Bundle
                    // returns 0 or null instead of throwing when a value has another type.
                    if (s.equals(PushKeys.KEY_FLAG))
                        message.setFlag(bundle.getString(PushKeys.KEY_FLAG));
                    else if (s.equals(PushKeys.KEY_CTYPE))
                        message.setCtype(bundle.getString(PushKeys.KEY_CTYPE));
                    else if (s.equals(PushKeys.KEY_PID))
                        message.setPid(bundle.getString(PushKeys.KEY_PID));
                    else if (s.equals(PushKeys.KEY_SID))
                        message.setSid(bundle.getString(PushKeys.KEY_SID));
                    else if (s.equals(PushKeys.KEY_SONGNAME))
                        message.setSongname(bundle.getString(PushKeys.KEY_SONGNAME));
                    else if (s.equals(PushKeys.KEY_TYPE))
                        message.setType(bundle.getInt(PushKeys.KEY_TYPE));
                    else if (s.equals(PushKeys.KEY_PUSH_TYPE))
                        message.setPush_type(bundle.getString(PushKeys.KEY_PUSH_TYPE));
                    else if (s.equals(PushKeys.KEY_WORD))
                        message.setWord(bundle.getString(PushKeys.KEY_WORD));
                    else if (s.equals(PushKeys.KEY_URL))
                        message.setUrl(bundle.getString(PushKeys.KEY_URL));
                    else if (s.equals(PushKeys.KEY_MID))
                        message.setMid(bundle.getString(PushKeys.KEY_MID));
                    else if (s.equals(PushKeys.KEY_MNAME))
                        message.setMname(bundle.getString(PushKeys.KEY_MNAME));
                    else if (s.equals(PushKeys.KEY_TTID)) {

                        message.setTTid(bundle.getString(PushKeys.KEY_TTID));
                    } else if (s.equals(PushKeys.KEY_TTEPS)) {

                        message.setTTeps(bundle.getString(PushKeys.KEY_TTEPS));
                    } else if (s.equals(PushKeys.KEY_TTNAME)) {

                        message.setTTname(bundle.getString(PushKeys.KEY_TTNAME));
                    } else if (s.equals(PushKeys.KEY_JOBID)) {

                        message.setJobid(bundle.getString(PushKeys.KEY_JOBID));
                    } else if (s.equals(PushKeys.KEY_TEXT))
                        message.setText(bundle.getString(PushKeys.KEY_TEXT));
                    else if (s.equals(PushKeys.KEY_FB_ID))
                        message.setFb_Id(bundle.getString(PushKeys.KEY_FB_ID));
                    else if (s.equals(PushKeys.KEY_FB_UPDATE_TIME))
                        message.setFb_update_time(bundle.getString(PushKeys.KEY_FB_UPDATE_TIME));
                } catch (Exception e) {
                }
            }
        }
        return message;
    }

    /**
     * Type 0 loads the message's poster and any other type its url; the notification is posted
     * whether or not the image loads. The try covers only starting the load, not the later
     * callback.
     */
    public void showPosterNotification(final PushMessage message, int type, String title) {
        try {
            if (appContext != null) {
                // This channel id, the app_name string, matches the channel the post method
                // creates on Android 8 and later.
                final NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, ResourceUtils.getString(R.string.app_name));
                ImageLoader.load(appContext, type == 0 ? message.getPoster() : message.getUrl(), new ImageLoader.Callback() {
                    @Override
                    public void onSuccess(Bitmap image) {
                        postTitledNotification(image, message, builder, title);
                    }

                    @Override
                    public void onFail() {
                        // On load failure the notification is still posted, just without an image.
                        postTitledNotification(null, message, builder, title);
                    }
                });
            }
        } catch (Exception e) {
        }
    }
    /**
     * Loads the message url as the image and then posts through postEidNotification either way;
     * there is no outer try here.
     */
    public void showEidNotification(final PushMessage message) {
        if (appContext != null) {
            final NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, ResourceUtils.getString(R.string.app_name));
            ImageLoader.load(appContext, message.getUrl(), new ImageLoader.Callback() {
                @Override
                public void onSuccess(Bitmap image) {
                    postEidNotification(image, message, builder);
                }

                @Override
                public void onFail() {
                    postEidNotification(null, message, builder);
                }
            });
        }
    }
    /**
     * Same flow as showEidNotification, but it posts through postEpisodeNotification, so ids come
     * from Fb_Id.
     */
    public void showEpisodeNotification(final PushMessage message) {
        if (appContext != null) {
            final NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, ResourceUtils.getString(R.string.app_name));
            ImageLoader.load(appContext, message.getUrl(), new ImageLoader.Callback() {
                @Override
                public void onSuccess(Bitmap image) {
                    postEpisodeNotification(image, message, builder);
                }

                @Override
                public void onFail() {
                    postEpisodeNotification(null, message, builder);
                }
            });
        }
    }
}
