package com.jalsalix.thundercat.nikeconnect;

import b.c.b.g;

/**
 * Every call to a() or createNikeConnect() builds a new NikeConnect; nothing is kept here.
 */
final class NikeConnectFactory extends g implements b.c.a.a_2 {
    public final NikeConnect createNikeConnect() {
        return new NikeConnect(null, null, 3, null);
    }

    @Override
    public Object a() {
        return this.createNikeConnect();
    }

    public static final NikeConnectFactory instance = new NikeConnectFactory();

    NikeConnectFactory() {
        super(0);
    }
}
