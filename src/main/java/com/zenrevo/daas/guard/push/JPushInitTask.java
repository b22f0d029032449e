/*
 * Starts the push SDK and reacts to its callbacks. Tag and alias results are moved onto
 * ThreadPools workers; a failure arms one delayed retry on a Handler, and a success cancels that
 * retry and clears the failure count. Tags and aliases keep separate handlers and counters, so
 * their retries don't cancel each other. Received messages go to a MsgHandle made on first use,
 * and connection changes are announced on RxBus.
 */
package com.zenrevo.daas.guard.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zenrevo.daas.common.push.PushService;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.base.ThreadPools;

import java.util.Set;

/**
 * 极光推送初始化：设置tag、alias失败时延时重试，收到推送后交给MsgHandle处理。
 */
public class JPushInitTask {

    /**
     * Context given at construction; message handling passes this one on, not the context each
     * callback supplies.
     */
    private Context mContext;
    /**
     * Made on the first received message and reused for later ones.
     */
    private MsgHandle msgHandle;
    private String TAG = "jgpush_PushToImpl";
    /**
     * Tag retries run on the main thread's looper.
     */
    private Handler mTagRetryHandler = new Handler(Looper.getMainLooper());
    /**
     * Bound to the looper of the thread that constructs this object, so construction needs a
     * thread with a Looper or the Handler constructor throws.
     */
    private Handler mAliasRetryHandler = new Handler();
    /**
     * Consecutive tag failures since the last success; it picks the short or long retry delay.
     */
    private int tagFailures;
    private int aliasFailures = 0;
    private int LONGTIME = 60 * 1000;//60s
    private int SHORTTIME = 1000 * 5;//5s
    public JPushInitTask(Context context){
        this.mContext = context;
    }

    /**
     * Retries wait 5 s for the first five consecutive failures and 60 s from the sixth on. For
     * example, tagFailures = 6 gives 6 > 5, so the wait is LONGTIME.
     */
    public void init() {
        PushService.getInstance().initSdk(mContext,new PushService.MyPushCallback(){
            @Override
            public void onTagResult(Context context, int errorCode, Set<String> tags, boolean isDeleteAlias) {
                ThreadPools.execute(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.i(TAG,"onTagResult,errorCode=="+errorCode);
                        // An empty or null tag set schedules no retry and leaves tagFailures unchanged.
                        if (tags==null||tags.size()==0){
                            LogUtil.i(TAG,"tags==null");
                            return;
                        }

                        if (errorCode != 0) {
                            tagFailures++;
                            // Dropping any pending retry first keeps at most one tag retry queued,
                            // so a burst of failures yields a single retry using the latest delay.
                            mTagRetryHandler.removeCallbacksAndMessages(null);
                            mTagRetryHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The retry repeats the operation that failed: set the same
                                    // tags again, or delete alias and tags when the failing call
                                    // was a delete.
                                    if (!isDeleteAlias) {
                                        PushService.getInstance().setTags(context, 123, tags);
                                    }else{
                                        PushService.getInstance().deleteAliasAndTags(context,123);
                                    }
                                }
                            }, tagFailures > 5 ? LONGTIME : SHORTTIME);
                        } else {
                            // A success cancels any pending retry and restarts the count, so the
                            // next failure is back on the short delay.
                            mTagRetryHandler.removeCallbacksAndMessages(null);
                            tagFailures = 0;
                        }
                    }
                });
            }

            @Override
            public void onAliasResult(Context context, int errorCode, String alias, boolean isDeleteAlias) {
                ThreadPools.execute(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.i(TAG,"onAliasResult,errorCode=="+errorCode);
                        // An empty or null alias returns before touching the counter or the retry
                        // handler.
                        if (TextUtils.isEmpty(alias)){
                            LogUtil.i(TAG,"alias==null");
                            return;
                        }
                        if (errorCode != 0) {
                            aliasFailures++;
                            // Same pattern as the tag path, but on its own handler, so an alias
                            // retry never cancels a pending tag retry.
                            mAliasRetryHandler.removeCallbacksAndMessages(null);
                            mAliasRetryHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (isDeleteAlias) {
                                        PushService.getInstance().deleteAliasAndTags(context,123);
                                    }else{
                                        PushService.getInstance().setAlias(context, 123, alias);
                                    }
                                }
                            }, aliasFailures > 5 ? LONGTIME : SHORTTIME);
                        } else {
                            mAliasRetryHandler.removeCallbacksAndMessages(null);
                            aliasFailures = 0;
                        }
                    }
                });
            }

            @Override
            public void onMessageReceive(Context context, String title, String content, int time) {//收到极光推送后该方法执行
                // Runs on whatever thread the SDK calls from; unlike the tag and alias results,
                // there is no ThreadPools hop here.
                if(msgHandle == null){
                    msgHandle = new MsgHandle();
                }
                msgHandle.deal(mContext,title,content);
            }

            @Override
            public void onConnectStatus(Context context, boolean isConnect) {//极光推送的链接状态改变时调用
                // Only signals that the state changed; the isConnect value itself is not
                // forwarded.
                RxBus.get().post("MineFragment", 1);//1:极光连接状态改变
            }

        });
    }
}
