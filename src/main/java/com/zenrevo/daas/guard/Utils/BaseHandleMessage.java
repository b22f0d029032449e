package com.zenrevo.daas.guard.Utils;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Passes a message to every registered Handler, so that one screen can make others reload.
 * Handlers are held weakly and drop out when their owner is gone.
 */
public class BaseHandleMessage {

    private static final BaseHandleMessage INSTANCE = new BaseHandleMessage();

    private final List<WeakReference<Handler>> handlers = new ArrayList<>();

    public static BaseHandleMessage getInstance() {
        return INSTANCE;
    }

    public synchronized void addBaseHandleMessage(Handler handler) {
        handlers.add(new WeakReference<>(handler));
    }

    public void setHandlerMessage(int what, Object obj) {
        sendMessageDelayed(what, obj, 0);
    }

    public synchronized void sendMessageDelayed(int what, Object obj, long delayMillis) {
        for (Iterator<WeakReference<Handler>> it = handlers.iterator(); it.hasNext(); ) {
            Handler handler = it.next().get();
            if (handler == null) {
                it.remove();
            } else {
                handler.sendMessageDelayed(Message.obtain(handler, what, obj), delayMillis);
            }
        }
    }
}
