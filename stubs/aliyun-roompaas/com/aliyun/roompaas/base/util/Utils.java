// Stand-in for Aliyun RoomPaaS SDK: small helpers for references, callbacks and collections.
package com.aliyun.roompaas.base.util;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.dingpaas.base.DPSError;
import com.aliyun.roompaas.base.IClear;
import com.aliyun.roompaas.base.IDestroyable;
import com.aliyun.roompaas.base.IReset;
import com.aliyun.roompaas.base.exposable.Callback;

import java.lang.ref.Reference;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public class Utils {

    public static <T> T getRef(Reference<T> ref) {
        return ref == null ? null : ref.get();
    }

    public static void clear(Reference<?>... refs) {
        if (refs == null) {
            return;
        }
        for (Reference<?> ref : refs) {
            if (ref != null) {
                ref.clear();
            }
        }
    }

    public static void clear(Handler handler) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public static void clear(Map<?, ?> map) {
        if (map != null) {
            map.clear();
        }
    }

    public static void clear(Collection<?> collection) {
        if (collection != null) {
            collection.clear();
        }
    }

    public static void clear(IClear target) {
        if (target != null) {
            target.clear();
        }
    }

    /** Destroys each target that can be destroyed; nulls and others are skipped. */
    public static void destroy(Object... targets) {
        if (targets == null) {
            return;
        }
        for (Object target : targets) {
            if (target instanceof IDestroyable) {
                ((IDestroyable) target).destroy();
            } else if (target instanceof com.aliyun.whiteboard.utils.IDestroyable) {
                ((com.aliyun.whiteboard.utils.IDestroyable) target).destroy();
            }
        }
    }

    public static void reset(Object... targets) {
        if (targets == null) {
            return;
        }
        for (Object target : targets) {
            if (target instanceof IReset) {
                ((IReset) target).reset();
            }
        }
    }

    public static void run(Runnable action) {
        if (action != null) {
            action.run();
        }
    }

    /** Returns the action's result, or false when there is none or it throws. */
    public static boolean call(Callable<Boolean> action) {
        if (action == null) {
            return false;
        }
        try {
            return Boolean.TRUE.equals(action.call());
        } catch (Exception e) {
            return false;
        }
    }

    public static <T> void callSuccess(Callback<T> callback, T data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

    public static <T> void callSuccess(Reference<? extends Callback<T>> callbackRef, T data) {
        callSuccess(getRef(callbackRef), data);
    }

    public static void callError(Callback<?> callback, String errorMsg) {
        if (callback != null) {
            callback.onError(errorMsg);
        }
    }

    public static void callError(Reference<? extends Callback<?>> callbackRef, String errorMsg) {
        callError(getRef(callbackRef), errorMsg);
    }

    public static void callErrorWithDps(Callback<?> callback, DPSError error) {
        callError(callback, error == null ? "unknown error" : error.code + ": " + error.reason);
    }

    public static String format(String format, Object... args) {
        return String.format(Locale.getDefault(), format, args);
    }

    public static boolean anyEmpty(String... values) {
        if (values == null) {
            return true;
        }
        for (String value : values) {
            if (TextUtils.isEmpty(value)) {
                return true;
            }
        }
        return false;
    }

    public static boolean noneEmpty(String... values) {
        return !anyEmpty(values);
    }

    public static boolean allNull(Object... values) {
        if (values == null) {
            return true;
        }
        for (Object value : values) {
            if (value != null) {
                return false;
            }
        }
        return true;
    }

    public static boolean nonNull(Object... values) {
        if (values == null) {
            return false;
        }
        for (Object value : values) {
            if (value == null) {
                return false;
            }
        }
        return true;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isIndexOutOfRange(int index, List<?> list) {
        return list == null || index < 0 || index >= list.size();
    }

    /** The element at the index, or null when the index is outside the list. */
    public static <T> T getValid(List<T> list, int index) {
        return isIndexOutOfRange(index, list) ? null : list.get(index);
    }

    /** Inserts at the index, or appends when the index is past the end. */
    public static <T> void insertOrAppend(int index, List<T> list, T item) {
        if (list == null) {
            return;
        }
        if (index >= 0 && index < list.size()) {
            list.add(index, item);
        } else {
            list.add(item);
        }
    }

    public static <T> void insertOrAppend(int index, List<T> list, List<T> items) {
        if (list == null || items == null) {
            return;
        }
        if (index >= 0 && index < list.size()) {
            list.addAll(index, items);
        } else {
            list.addAll(items);
        }
    }

    public static boolean isActivityInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static void showDialogFragment(FragmentActivity activity, DialogFragment fragment) {
        if (isActivityInvalid(activity) || fragment == null || fragment.isAdded()) {
            return;
        }
        fragment.show(activity.getSupportFragmentManager(), fragment.getClass().getSimpleName());
    }

    public static void replaceWithFragment(FragmentActivity activity, int containerId, Fragment fragment) {
        if (isActivityInvalid(activity) || fragment == null) {
            return;
        }
        activity.getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    public static void cancel(Future<?> future) {
        cancel(true, future);
    }

    public static void cancel(boolean mayInterruptIfRunning, Future<?> future) {
        if (future != null) {
            future.cancel(mayInterruptIfRunning);
        }
    }
}
