/*
 * Singleton that sends each posted event two ways. One is greenrobot EventBus's default instance,
 * for objects registered with @Subscribe methods; the other is an Rx PublishSubject exposed by
 * toObservable. register, unregister and isRegistered act only on the greenrobot side. Rx
 * subscribers join through the observable and see only events posted after they subscribe. The
 * subject is serialized, so post may be called from several threads.
 */
package com.zenverex.max.util;

import android.util.Log;

import rx.Observable;
import rx.Subscriber;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/** The app's event bus: @Subscribe handlers via greenrobot's bus, and an Rx stream of the same events. */
public class EventBus {
    private static final EventBus INSTANCE = new EventBus();
    private final Subject<Object, Object> subject = new SerializedSubject<>(PublishSubject.create());

    public static EventBus getDefault() {
        return INSTANCE;
    }

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
        // The Rx subject gets the event only after greenrobot's post has returned.
        subject.onNext(event);
    }

    public void register(Object subscriber) {
        org.greenrobot.eventbus.EventBus.getDefault().register(subscriber);
    }

    public void unregister(Object subscriber) {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(subscriber);
    }

    public boolean isRegistered(Object subscriber) {
        return org.greenrobot.eventbus.EventBus.getDefault().isRegistered(subscriber);
    }

    public Observable<Object> toObservable() {
        return subject;
    }

    /** Ends an event chain whose work is done in doOnNext; errors are logged. */
    public static Subscriber<Object> defaultSubscriber() {
        return new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // After onError the Rx chain is finished, so this subscriber gets no later events.
                Log.e("EventBus", "event handler failed", e);
            }

            @Override
            public void onNext(Object o) {
            }
        };
    }
}
