package com.google.internal.play.atoms.api.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;
import com.google.wireless.android.wh.common.SharedEnums;

public final class GetAppSplitsAuxiliaryData extends GeneratedMessageLite<GetAppSplitsAuxiliaryData, GetAppSplitsAuxiliaryData.Builder> implements GetAppSplitsAuxiliaryDataOrBuilder {
    private static final GetAppSplitsAuxiliaryData DEFAULT_INSTANCE;
    private static volatile Parser<GetAppSplitsAuxiliaryData> PARSER = null;
    private int appType_;
    private RewrittenApkMetadata compressionAwareStrippedApks_;
    private RewrittenApkMetadata dnaifiedApksForPreO_;
    private MapFieldLite<String, String> bandaidDownloadUrl_ = MapFieldLite.emptyMapField();
    private String categoryId_ = "";
    private RewrittenApkMetadata uncompressedApksForPreO_;
    private MapFieldLite<String, StrippedSplitInfo> strippedSplitInfos_ = MapFieldLite.emptyMapField();

    private GetAppSplitsAuxiliaryData() {
    }

    private static final class BandaidDownloadUrlDefaultEntryHolder {
        static final MapEntryLite<String, String> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
    }

    private static final class StrippedSplitInfosDefaultEntryHolder {
        static final MapEntryLite<String, StrippedSplitInfo> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, StrippedSplitInfo.getDefaultInstance());
    }

    private void setAppType(SharedEnums.AppType value) {
        if (value != null) {
            this.appType_ = value.getNumber();
            return;
        }
        throw new NullPointerException();
    }

    private void setCategoryId(String value) {
        if (value != null) {
            this.categoryId_ = value;
            return;
        }
        throw new NullPointerException();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GetAppSplitsAuxiliaryData();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\n\u0007\u0002\u0000\u0000\u00012\u00022\u0004\f\u0006\t\u0007\t\b\u0208\n\t", new Object[]{"bandaidDownloadUrl_", BandaidDownloadUrlDefaultEntryHolder.defaultEntry, "strippedSplitInfos_", StrippedSplitInfosDefaultEntryHolder.defaultEntry, "appType_", "dnaifiedApksForPreO_", "uncompressedApksForPreO_", "categoryId_", "compressionAwareStrippedApks_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GetAppSplitsAuxiliaryData> parser = PARSER;
                if (parser == null) {
                    synchronized (GetAppSplitsAuxiliaryData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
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

    public static final class Builder extends GeneratedMessageLite.Builder<GetAppSplitsAuxiliaryData, Builder> implements GetAppSplitsAuxiliaryDataOrBuilder {
        private Builder() {
            super(GetAppSplitsAuxiliaryData.DEFAULT_INSTANCE);
        }

        public Builder setAppType(SharedEnums.AppType value) {
            copyOnWrite();
            ((GetAppSplitsAuxiliaryData) this.instance).setAppType(value);
            return this;
        }

        public Builder setCategoryId(String value) {
            copyOnWrite();
            ((GetAppSplitsAuxiliaryData) this.instance).setCategoryId(value);
            return this;
        }
    }

    static {
        GetAppSplitsAuxiliaryData defaultInstance = new GetAppSplitsAuxiliaryData();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(GetAppSplitsAuxiliaryData.class, defaultInstance);
    }
}
