// Stand-in for the video engine's DefaultDataSource.Factory: the upstream factory.
package com.google.android.gms.common.internal;

import android.content.Context;

public final class w_2 {

    public final Object upstream;

    public w_2(Context context, Object upstream) {
        this.upstream = upstream;
    }
}
