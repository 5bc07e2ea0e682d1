package com.jalsalix.thundercat.nikeconnect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Every call to invoke() or createNikeConnect() builds a new NikeConnect; nothing is kept here.
 */
final class NikeConnectFactory extends Lambda implements Function0 {
    public final NikeConnect createNikeConnect() {
        return new NikeConnect(null, null, 3, null);
    }

    @Override
    public Object invoke() {
        return this.createNikeConnect();
    }

    public static final NikeConnectFactory instance = new NikeConnectFactory();

    NikeConnectFactory() {
        super(0);
    }
}
