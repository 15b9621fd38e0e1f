// Stand-in for RxBus (Blankj): tagged events delivered on the main thread to subscribers whose
// callback type matches the event.
package com.blankj.rxbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RxBus {

    private static final RxBus DEFAULT = new RxBus();

    private final List<Subscription> subscriptions = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(final Object event, final String tag) {
        // This stub moves events posted off the main thread onto it. The library delivers on the
        // scheduler passed to subscribe, or on the posting thread when none is given.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> post(event, tag));
            return;
        }
        List<Subscription> targets;
        synchronized (subscriptions) {
            targets = new ArrayList<>(subscriptions);
        }
        for (Subscription s : targets) {
            if (s.tag.equals(tag) && (s.type == null || s.type.isInstance(event))) {
                synchronized (subscriptions) {
                    // A callback earlier in this round may have unregistered this one.
                    if (!subscriptions.contains(s)) continue;
                }
                deliver(s.callback, event);
            }
        }
    }

    public <T> void subscribe(Object subscriber, String tag, Callback<T> callback) {
        synchronized (subscriptions) {
            subscriptions.add(new Subscription(subscriber, tag, callback, eventType(callback)));
        }
    }

    public void unregister(Object subscriber) {
        synchronized (subscriptions) {
            subscriptions.removeIf(s -> s.subscriber == subscriber);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> void deliver(Callback<T> callback, Object event) {
        callback.onEvent((T) event);
    }

    /**
     * The T of the callback's class, read from its generic superclasses; null when it is not a
     * concrete class, so every event of the tag is delivered.
     */
    private static Class<?> eventType(Callback<?> callback) {
        Class<?> c = callback.getClass();
        while (c != null && c != Callback.class) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                if (arg instanceof ParameterizedType) arg = ((ParameterizedType) arg).getRawType();
                if (arg instanceof Class) return (Class<?>) arg;
            }
            c = c.getSuperclass();
        }
        return null;
    }

    private static class Subscription {
        final Object subscriber;
        final String tag;
        final Callback<?> callback;
        final Class<?> type;

        Subscription(Object subscriber, String tag, Callback<?> callback, Class<?> type) {
            this.subscriber = subscriber;
            this.tag = tag;
            this.callback = callback;
            this.type = type;
        }
    }

    public abstract static class Callback<T> {
        public abstract void onEvent(T t);
    }
}
