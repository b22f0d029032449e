/*
 * Initializes the push SDK with a callback that retries failed tag and alias operations on two
 * Handlers and sends incoming push messages to a lazily created MsgHandle. onAliasResult counts
 * consecutive alias failures in times, and both retry paths read that count to choose a short or
 * long delay. A success cancels the pending retries on that path's handler, and only an alias
 * success resets the count. The class is not a Task, so callers invoke init directly.
 */
package com.zenrevo.daas.android.tasks;

import android.content.Context;
import android.os.Handler;

import com.zenrevo.daas.common.push.PushService;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.push.MsgHandle;

import java.util.Set;

public class JPushInitTask {
    private Context mContext;
    private String TAG = "jgpush_PushToImpl";
    /**
     * The no-argument Handler constructor binds to the current thread's Looper, so this object
     * must be built on a thread that has one.
     */
    private Handler mHander1 = new Handler();
    private Handler mHander2 = new Handler();
    /**
     * Only onAliasResult changes this count, but the tag retry delay reads it as well.
     */
    private int times = 0;
    /**
     * The delays are in milliseconds for postDelayed: one minute and five seconds.
     */
    private int LONGTIME = 60000;
    private int SHORTTIME = 5000;
    private MsgHandle msgHandle;

    public JPushInitTask(Context mContext) {
        this.mContext = mContext;
    }

    public void init() {
        PushService.getInstance().initSdk(this.mContext, new PushService.MyPushCallback() {
            @Override
            public void onTagResult(final Context context, int errorCode, final Set<String> tags, final boolean isDeleteAlias) {
                LogUtil.i(JPushInitTask.this.TAG, "onTagResult,errorCode==" + errorCode);
                // A non-zero errorCode counts as a failure, so the tag call is queued to run again
                // with request code 123.
                if (errorCode != 0) {
                    JPushInitTask.this.mHander1.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isDeleteAlias) {
                                PushService.getInstance().setTags(context, 123, tags);
                            }
                        }
                    }, JPushInitTask.this.times > 5 ? JPushInitTask.this.LONGTIME : JPushInitTask.this.SHORTTIME);
                } else {
                    // Passing null to removeCallbacksAndMessages drops every pending tag retry.
                    JPushInitTask.this.mHander1.removeCallbacksAndMessages(null);
                }
            }

            @Override
            public void onAliasResult(final Context context, int errorCode, final String alias, final boolean isDeleteAlias) {
                LogUtil.i(JPushInitTask.this.TAG, "onAliasResult,errorCode==" + errorCode);
                if (errorCode != 0) {
                    // The count rises before the delay is chosen, so the sixth consecutive failure
                    // takes times from 5 to 6 and waits 60000 ms, while failures one to five wait
                    // 5000 ms.
                    JPushInitTask.this.times++;
                    JPushInitTask.this.mHander2.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isDeleteAlias) {
                                PushService.getInstance().deleteAliasAndTags(context, 123);
                            } else {
                                PushService.getInstance().setAlias(context, 123, alias);
                            }
                        }
                    }, JPushInitTask.this.times > 5 ? JPushInitTask.this.LONGTIME : JPushInitTask.this.SHORTTIME);
                    return;
                }
                // Success cancels any queued alias retry and resets the count, so a later failure
                // starts again with short delays.
                JPushInitTask.this.mHander2.removeCallbacksAndMessages(null);
                JPushInitTask.this.times = 0;
            }

            @Override
            public void onMessageReceive(Context context, String action, String extras) {
                // One MsgHandle is created on the first message and reused for all later messages.
                if (JPushInitTask.this.msgHandle == null) {
                    JPushInitTask.this.msgHandle = new MsgHandle();
                }
                // The task's own stored context is passed on, not the context the callback
                // receives.
                JPushInitTask.this.msgHandle.deal(JPushInitTask.this.mContext, action, extras);
            }
        });
    }
}
