package com.google.internal.play.atoms.api.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class StrippedSplitInfo extends GeneratedMessageLite<StrippedSplitInfo, StrippedSplitInfo.Builder> implements StrippedSplitInfoOrBuilder {
    private static final StrippedSplitInfo DEFAULT_INSTANCE;
    private static volatile Parser<StrippedSplitInfo> PARSER;

    private StrippedSplitInfo() {
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Parser<StrippedSplitInfo> parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StrippedSplitInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", new Object[0]);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<StrippedSplitInfo> parser2 = PARSER;
                if (parser2 != null) {
                    return parser2;
                }
                synchronized (StrippedSplitInfo.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static StrippedSplitInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        StrippedSplitInfo defaultInstance = new StrippedSplitInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(StrippedSplitInfo.class, defaultInstance);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<StrippedSplitInfo, Builder> implements StrippedSplitInfoOrBuilder {
        private Builder() {
            super(StrippedSplitInfo.DEFAULT_INSTANCE);
        }
    }
}
