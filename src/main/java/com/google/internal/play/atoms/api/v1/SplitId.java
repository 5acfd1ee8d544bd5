package com.google.internal.play.atoms.api.v1;

public final class SplitId extends
    com.google.protobuf.GeneratedMessageLite<
        SplitId, SplitId.Builder> implements
    SplitIdOrBuilder {
  private SplitId() {
    packageName_ = "";
    splitName_ = "";
  }
  private java.lang.String packageName_;
  private void setPackageName(
      java.lang.String value) {
    if (value == null) { throw new NullPointerException(); }
    packageName_ = value;
  }

  private java.lang.String splitName_;
  private void setSplitName(
      java.lang.String value) {
    if (value == null) { throw new NullPointerException(); }
    splitName_ = value;
  }

  private int versionCode_;
  private void setVersionCode(int value) {
    
    versionCode_ = value;
  }

  public static com.google.internal.play.atoms.api.v1.SplitId.Builder newBuilder() {
    return (com.google.internal.play.atoms.api.v1.SplitId.Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.google.internal.play.atoms.api.v1.SplitId, Builder> implements
      com.google.internal.play.atoms.api.v1.SplitIdOrBuilder {
    // Construct using com.google.internal.play.atoms.api.v1.SplitId.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    public Builder setPackageName(
        java.lang.String value) {
      copyOnWrite();
      instance.setPackageName(value);
      return this;
    }

    public Builder setSplitName(
        java.lang.String value) {
      copyOnWrite();
      instance.setSplitName(value);
      return this;
    }

    public Builder setVersionCode(int value) {
      copyOnWrite();
      instance.setVersionCode(value);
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
        return new com.google.internal.play.atoms.api.v1.SplitId();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "packageName_",
            "splitName_",
            "versionCode_",
          };
          // Encoded field layout read by the protobuf runtime.
          java.lang.String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
              "\u0003\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.google.internal.play.atoms.api.v1.SplitId> parser = PARSER;
        if (parser == null) {
          synchronized (com.google.internal.play.atoms.api.v1.SplitId.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.google.internal.play.atoms.api.v1.SplitId>(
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


  private static final com.google.internal.play.atoms.api.v1.SplitId DEFAULT_INSTANCE;
  static {
    SplitId defaultInstance = new SplitId();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      SplitId.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<SplitId> PARSER;
}
