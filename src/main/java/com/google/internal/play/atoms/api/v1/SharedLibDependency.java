package com.google.internal.play.atoms.api.v1;

public final class SharedLibDependency extends
    com.google.protobuf.GeneratedMessageLite<
        SharedLibDependency, SharedLibDependency.Builder> implements
    SharedLibDependencyOrBuilder {
  private SharedLibDependency() {
    downloadUrl_ = "";
    sha256Hash_ = com.google.protobuf.ByteString.EMPTY;
  }
  private com.google.wireless.android.wh.common.SharedLibraryIdProto.SharedLibraryId sharedLibraryId_;
  private void setSharedLibraryId(
      com.google.wireless.android.wh.common.SharedLibraryIdProto.SharedLibraryId.Builder builderForValue) {
    sharedLibraryId_ = builderForValue.build();
  }

  private java.lang.String downloadUrl_;
  private void setDownloadUrl(
      java.lang.String value) {
    if (value == null) { throw new NullPointerException(); }
    downloadUrl_ = value;
  }

  private long sizeBytes_;
  private void setSizeBytes(long value) {
    
    sizeBytes_ = value;
  }

  private com.google.protobuf.ByteString sha256Hash_;
  private void setSha256Hash(com.google.protobuf.ByteString value) {
    if (value == null) { throw new NullPointerException(); }
    sha256Hash_ = value;
  }

  public static com.google.internal.play.atoms.api.v1.SharedLibDependency.Builder newBuilder() {
    return (com.google.internal.play.atoms.api.v1.SharedLibDependency.Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.google.internal.play.atoms.api.v1.SharedLibDependency, Builder> implements
      com.google.internal.play.atoms.api.v1.SharedLibDependencyOrBuilder {
    // Construct using com.google.internal.play.atoms.api.v1.SharedLibDependency.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    public Builder setSharedLibraryId(
        com.google.wireless.android.wh.common.SharedLibraryIdProto.SharedLibraryId.Builder builderForValue) {
      copyOnWrite();
      instance.setSharedLibraryId(builderForValue);
      return this;
    }

    public Builder setDownloadUrl(
        java.lang.String value) {
      copyOnWrite();
      instance.setDownloadUrl(value);
      return this;
    }

    public Builder setSizeBytes(long value) {
      copyOnWrite();
      instance.setSizeBytes(value);
      return this;
    }

    public Builder setSha256Hash(com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setSha256Hash(value);
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.google.internal.play.atoms.api.v1.SharedLibDependency();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "sharedLibraryId_",
            "downloadUrl_",
            "sizeBytes_",
            "sha256Hash_",
          };
          // Encoded field layout read by the protobuf runtime.
          java.lang.String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\t\u0002\u0208" +
              "\u0003\u0002\u0004\n";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.google.internal.play.atoms.api.v1.SharedLibDependency> parser = PARSER;
        if (parser == null) {
          synchronized (com.google.internal.play.atoms.api.v1.SharedLibDependency.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.google.internal.play.atoms.api.v1.SharedLibDependency>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final com.google.internal.play.atoms.api.v1.SharedLibDependency DEFAULT_INSTANCE;
  static {
    SharedLibDependency defaultInstance = new SharedLibDependency();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      SharedLibDependency.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<SharedLibDependency> PARSER;
}
