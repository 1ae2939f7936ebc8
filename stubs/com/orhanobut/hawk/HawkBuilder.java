/*
 * Stand-in for the Hawk key-value store: the builder Hawk.init returns. build() opens the store.
 */
package com.orhanobut.hawk;

import android.content.Context;

public class HawkBuilder {

    private final Context context;

    HawkBuilder(Context context) {
        this.context = context;
    }

    public void build() {
        Hawk.build(context);
    }
}
