package com.google.internal.play.atoms.api.v1;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

public final class SplitInfo extends GeneratedMessageLite<SplitInfo, SplitInfo.Builder> implements SplitInfoOrBuilder {
    private static final SplitInfo DEFAULT_INSTANCE;
    private static volatile Parser<SplitInfo> PARSER;
    private boolean isConfigSplit_;
    private long sizeBytes_;
    private String splitName_ = "";
    private String downloadUrl_ = "";
    private ByteString sha256Hash_ = ByteString.EMPTY;
    private Internal.ProtobufList<String> dependency_ = GeneratedMessageLite.emptyProtobufList();

    private SplitInfo() {
    }

    private void setSplitName(String value) {
        if (value != null) {
            this.splitName_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setDownloadUrl(String value) {
        if (value != null) {
            this.downloadUrl_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setSizeBytes(long value) {
        this.sizeBytes_ = value;
    }

    private void setSha256Hash(ByteString value) {
        if (value != null) {
            this.sha256Hash_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setIsConfigSplit(boolean value) {
        this.isConfigSplit_ = value;
    }

    private void ensureDependencyIsMutable() {
        if (!this.dependency_.isModifiable()) {
            this.dependency_ = GeneratedMessageLite.mutableCopy(this.dependency_);
        }
    }

    private void addAllDependency(Iterable<String> values) {
        ensureDependencyIsMutable();
        AbstractMessageLite.addAll(values, this.dependency_);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Parser<SplitInfo> parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SplitInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0001\u0000\u0001Ȉ\u0002Ȉ\u0003\u0002\u0004Ț\u0005\n\u0006\u0007", new Object[]{"splitName_", "downloadUrl_", "sizeBytes_", "dependency_", "sha256Hash_", "isConfigSplit_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SplitInfo> parser2 = PARSER;
                if (parser2 != null) {
                    return parser2;
                }
                synchronized (SplitInfo.class) {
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

    static {
        SplitInfo defaultInstance = new SplitInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SplitInfo.class, defaultInstance);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SplitInfo, Builder> implements SplitInfoOrBuilder {
        private Builder() {
            super(SplitInfo.DEFAULT_INSTANCE);
        }

        public Builder setSplitName(String value) {
            copyOnWrite();
            ((SplitInfo) this.instance).setSplitName(value);
            return this;
        }

        public Builder setDownloadUrl(String value) {
            copyOnWrite();
            ((SplitInfo) this.instance).setDownloadUrl(value);
            return this;
        }

        public Builder setSizeBytes(long value) {
            copyOnWrite();
            ((SplitInfo) this.instance).setSizeBytes(value);
            return this;
        }

        public Builder setSha256Hash(ByteString value) {
            copyOnWrite();
            ((SplitInfo) this.instance).setSha256Hash(value);
            return this;
        }

        public Builder setIsConfigSplit(boolean value) {
            copyOnWrite();
            ((SplitInfo) this.instance).setIsConfigSplit(value);
            return this;
        }

        public Builder addAllDependency(Iterable<String> values) {
            copyOnWrite();
            ((SplitInfo) this.instance).addAllDependency(values);
            return this;
        }
    }
}
