package com.dorratec.device.internal;

import io.reactivex.functions.Function;

// Maps any received bytes to the owning operation's result
final class ResponseMapper implements Function<byte[], Object> {
    private final ResultOperation owner1;

    ResponseMapper(ResultOperation owner) {
        this.owner1 = owner;
    }

    @Override
    public final Object apply(byte[] bytes) {
        return this.owner1.result;
    }
}
