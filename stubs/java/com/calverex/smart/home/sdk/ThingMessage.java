// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.home.sdk;

import com.calverex.smart.android.user.api.IBooleanCallback;
import com.calverex.smart.home.sdk.bean.MessageHasNew;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.message.MessageBean;
import com.calverex.smart.sdk.bean.message.MessageListBean;
import com.calverex.smart.sdk.bean.message.MessageType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The message centre: the store's messages, newest first, read once listed. */
public final class ThingMessage {
    private final SdkStore store = SdkStore.get();

    public void requestMessageNew(IThingDataCallback<MessageHasNew> callback) {
        MessageHasNew news = new MessageHasNew();
        synchronized (store) {
            for (MessageBean m : store.messages) {
                if (!m.isHasNotRead()) continue;
                if (m.getMsgType() == MessageType.MSG_REPORT.getType()) news.setAlarm(true);
                if (m.getMsgType() == MessageType.MSG_FAMILY.getType()) news.setFamily(true);
                if (m.getMsgType() == MessageType.MSG_NOTIFY.getType()) news.setNotification(true);
            }
        }
        SdkStore.post(() -> callback.onSuccess(news));
    }

    public void getMessageListByMsgType(int offset, int limit, MessageType type, IThingDataCallback<MessageListBean> callback) {
        page(offset, limit, type, null, callback);
    }

    public void getMessageListByMsgSrcId(int offset, int limit, MessageType type, String msgSrcId, boolean markRead,
                                         IThingDataCallback<MessageListBean> callback) {
        page(offset, limit, type, msgSrcId, callback);
    }

    private void page(int offset, int limit, MessageType type, String srcId, IThingDataCallback<MessageListBean> callback) {
        MessageListBean bean = new MessageListBean();
        synchronized (store) {
            List<MessageBean> all = new ArrayList<>();
            for (MessageBean m : store.messages) {
                if (m.getMsgType() != type.getType()) continue;
                if (srcId != null && !srcId.equals(m.getMsgSrcId())) continue;
                all.add(0, m);
            }
            bean.setTotalCount(all.size());
            for (int i = offset; i < all.size() && i < offset + limit; i++) {
                MessageBean m = all.get(i);
                bean.getDatas().add(m);
                m.setHasNotRead(false);
            }
        }
        SdkStore.post(() -> callback.onSuccess(bean));
    }

    /** Deletes messages of a type by id, or all of a source. */
    public void deleteMessageWithType(int msgType, List<String> ids, List<String> msgSrcIds, IBooleanCallback callback) {
        synchronized (store) {
            for (Iterator<MessageBean> it = store.messages.iterator(); it.hasNext(); ) {
                MessageBean m = it.next();
                if (m.getMsgType() != msgType) continue;
                if ((ids != null && ids.contains(m.getId())) || (msgSrcIds != null && msgSrcIds.contains(m.getMsgSrcId()))) {
                    it.remove();
                }
            }
        }
        SdkStore.post(callback::onSuccess);
    }

    public void deleteMessages(List<String> ids, IBooleanCallback callback) {
        synchronized (store) {
            for (Iterator<MessageBean> it = store.messages.iterator(); it.hasNext(); ) {
                if (ids.contains(it.next().getId())) it.remove();
            }
        }
        SdkStore.post(callback::onSuccess);
    }
}
