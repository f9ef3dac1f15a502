/*
 * Wraps RxJava timers so callers get ticks, counted in milliseconds, on the Android main thread
 * through a TickListener. Every subscription made by intervalTake, interval or timer goes into one
 * static CompositeDisposable, so dispose() cancels all pending timers at once. The bounded
 * variants remove their own subscription from that set when they complete or fail. The unbounded
 * interval stays in the set until dispose() is called.
 */
package com.zenverex.max.util;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

public class CountdownTimer {
    public interface TickListener {
        /**
         * Receives the emitted value: the zero-based tick count for the interval variants and 0
         * for timer.
         */
        void onTick(long t);
    }

    /**
     * Shared by every call and every caller; clear() disposes each contained subscription but
     * leaves the container usable for later adds.
     */
    private static final io.reactivex.disposables.CompositeDisposable disposable = new io.reactivex.disposables.CompositeDisposable();

    public static void dispose() {
        disposable.clear();
    }

    /**
     * time is both the first delay and the period in milliseconds, and delTime caps the tick
     * count, e.g. time 1000 and delTime 5 deliver ticks 0 to 4 at 1 s, 2 s and so on up to 5 s,
     * then complete.
     */
    public static void intervalTake(long time, int delTime, final TickListener listener) {
        ((io.reactivex.Observable.interval(time, TimeUnit.MILLISECONDS)).take(delTime))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Long>() {
                    private io.reactivex.disposables.Disposable own;

                    @Override
                    public void onSubscribe(@NonNull io.reactivex.disposables.Disposable d) {
                        // The own handle lets completion or error remove exactly this timer from
                        // the shared set without touching the others.
                        own = d;
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Long l) {
                        if (listener != null) {
                            listener.onTick(l);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Removing the subscription from the CompositeDisposable also disposes it,
                        // and finished timers do not pile up in the shared set.
                        disposable.remove(own);
                    }

                    @Override
                    public void onComplete() {
                        disposable.remove(own);
                    }
                });

    }

    /**
     * Has no take, so it ticks until dispose() clears the shared set.
     */
    public static void interval(long time, final TickListener listener) {
        (io.reactivex.Observable.interval(time, TimeUnit.MILLISECONDS))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull io.reactivex.disposables.Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Long l) {
                        if (listener != null) {
                            listener.onTick(l);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Emits a single 0 after time milliseconds and then completes.
     */
    public static void timer(long time, final TickListener listener) {
        io.reactivex.Observable.timer(time, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Long>() {
                    private io.reactivex.disposables.Disposable own;

                    @Override
                    public void onSubscribe(@NonNull io.reactivex.disposables.Disposable d) {
                        own = d;
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Long l) {
                        if (listener != null) {
                            listener.onTick(l);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        disposable.remove(own);
                    }

                    @Override
                    public void onComplete() {
                        disposable.remove(own);
                    }
                });

    }
}
