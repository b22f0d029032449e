package com.zenrevo.daas.permission;

import com.zenrevo.daas.permission.runtime.Runtime;
import com.zenrevo.daas.permission.runtime.option.RuntimeOption;
import com.zenrevo.daas.permission.source.Source;

/**
 * The kinds of request that can be made from one source.
 */
public class Boot {

    private final Source mSource;

    public Boot(Source source) {
        mSource = source;
    }

    public RuntimeOption runtime() {
        return new Runtime(mSource);
    }
}
