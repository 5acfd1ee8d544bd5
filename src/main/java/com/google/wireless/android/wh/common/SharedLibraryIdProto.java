package com.google.wireless.android.wh.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SharedLibraryIdProto {
  public static final class SharedLibraryId
      extends GeneratedMessageLite<SharedLibraryId, SharedLibraryId.Builder>
      implements SharedLibraryIdOrBuilder {
    private SharedLibraryId() {
      packageName_ = "";
      signatureHashSha256_ = "";
    }

    private String packageName_;

    private void setPackageName(String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      packageName_ = value;
    }

    private int versionCode_;

    private void setVersionCode(int value) {

      versionCode_ = value;
    }

    private String signatureHashSha256_;

    private void setSignatureHashSha256(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      signatureHashSha256_ = value;
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder
        extends GeneratedMessageLite.Builder<SharedLibraryId, Builder>
        implements SharedLibraryIdOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public Builder setPackageName(String value) {
        copyOnWrite();
        instance.setPackageName(value);
        return this;
      }

      public Builder setVersionCode(int value) {
        copyOnWrite();
        instance.setVersionCode(value);
        return this;
      }

      public Builder setSignatureHashSha256(String value) {
        copyOnWrite();
        instance.setSignatureHashSha256(value);
        return this;
      }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          {
            return new SharedLibraryId();
          }
        case NEW_BUILDER:
          {
            return new Builder();
          }
        case BUILD_MESSAGE_INFO:
          {
            // Field names in the order the schema string below lists their fields.
            Object[] objects =
                new Object[] {
                  "packageName_",
                  "versionCode_",
                  "signatureHashSha256_",
                };
            String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002"
                    + "\u0004\u0003\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
        case GET_DEFAULT_INSTANCE:
          {
            return DEFAULT_INSTANCE;
          }
        case GET_PARSER:
          {
            Parser<SharedLibraryIdProto.SharedLibraryId> parser = PARSER;
            if (parser == null) {
              synchronized (SharedLibraryIdProto.SharedLibraryId.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new DefaultInstanceBasedParser<SharedLibraryId>(DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
        case GET_MEMOIZED_IS_INITIALIZED:
          {
            return (byte) 1;
          }
        case SET_MEMOIZED_IS_INITIALIZED:
          {
            return null;
          }
      }
      throw new UnsupportedOperationException();
    }

    private static final SharedLibraryIdProto.SharedLibraryId DEFAULT_INSTANCE;

    static {
      SharedLibraryId defaultInstance = new SharedLibraryId();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(SharedLibraryId.class, defaultInstance);
    }

    private static volatile Parser<SharedLibraryIdProto.SharedLibraryId> PARSER;
  }

  public interface SharedLibraryIdOrBuilder extends MessageLiteOrBuilder {}

  public SharedLibraryIdProto() {}
}
