/*
 * Null-tolerant helpers for releasing resources: reading a reference, clearing references,
 * destroying IDestroyable objects and purging handler queues, skipping null elements.
 */
package com.aliyun.whiteboard.utils;

import android.os.Handler;

import java.lang.ref.Reference;
import java.util.Arrays;
import java.util.Collection;

public class WBUtils {
    /**
     * Returns null both for a null reference and for one whose referent has been cleared or
     * collected.
     */
    public static <O> O getRef(Reference<O> target) {
        if (target != null) {
            return target.get();
        }
        return null;
    }

    public static void clear(Reference<?>... target) {
        if (target == null || target.length == 0) {
            return;
        }
        for (Reference<?> reference : target) {
            if (reference != null) {
                reference.clear();
            }
        }
    }
    public static <E> boolean isEmpty(Collection<E> collection) {
        return collection == null || collection.size() == 0;
    }

    @SafeVarargs
    public static <I extends IDestroyable> void clear(I... target) {
        // Wraps the array as a list so destruction runs through the collection overload below.
        clear(Arrays.asList(target));
    }

    public static <I extends IDestroyable> void clear(Collection<I> collection) {
        if (collection == null || collection.size() == 0) {
            return;
        }
        for (I iDestroyable : collection) {
            if (iDestroyable != null) {
                iDestroyable.destroy();
            }
        }
    }

    public static void clear(Handler... handlers) {
        if (handlers == null || handlers.length == 0) {
            return;
        }
        for (Handler handler : handlers) {
            if (handler != null) {
                // A null token removes every pending callback and message of this handler, not
                // only those posted with a token.
                handler.removeCallbacksAndMessages(null);
            }
        }
    }
}
