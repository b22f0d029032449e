// Stand-in for the JPush Android client (cn.jpush.android, not served): the result of an alias or tag operation.
package cn.jpush.android.api;

import java.util.Set;

public class JPushMessage {
    private final int errorCode;
    private final int sequence;
    private final String alias;
    private final Set<String> tags;

    public JPushMessage(int errorCode, int sequence, String alias, Set<String> tags) {
        this.errorCode = errorCode;
        this.sequence = sequence;
        this.alias = alias;
        this.tags = tags;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getSequence() {
        return sequence;
    }

    public String getAlias() {
        return alias;
    }

    public Set<String> getTags() {
        return tags;
    }
}
