package com.google.wireless.android.wh.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class UsesSdk extends GeneratedMessageLite<UsesSdk, UsesSdk.Builder>
    implements UsesSdkOrBuilder {
  private UsesSdk() {}

  private int minSdkVersion_;

  private void setMinSdkVersion(int value) {

    minSdkVersion_ = value;
  }

  private int targetSdkVersion_;

  private void setTargetSdkVersion(int value) {

    targetSdkVersion_ = value;
  }

  private int maxSdkVersion_;

  private void setMaxSdkVersion(int value) {

    maxSdkVersion_ = value;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder extends GeneratedMessageLite.Builder<UsesSdk, Builder>
      implements UsesSdkOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setMinSdkVersion(int value) {
      copyOnWrite();
      instance.setMinSdkVersion(value);
      return this;
    }

    public Builder setTargetSdkVersion(int value) {
      copyOnWrite();
      instance.setTargetSdkVersion(value);
      return this;
    }

    public Builder setMaxSdkVersion(int value) {
      copyOnWrite();
      instance.setMaxSdkVersion(value);
      return this;
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        {
          return new UsesSdk();
        }
      case NEW_BUILDER:
        {
          return new Builder();
        }
      case BUILD_MESSAGE_INFO:
        {
          // Field names in the order the schema string below lists their fields.
          Object[] objects = new Object[] {
            "minSdkVersion_",
            "targetSdkVersion_",
            "maxSdkVersion_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002"
              + "\u0004\u0003\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case GET_DEFAULT_INSTANCE:
        {
          return DEFAULT_INSTANCE;
        }
      case GET_PARSER:
        {
          Parser<UsesSdk> parser = PARSER;
          if (parser == null) {
            synchronized (UsesSdk.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<UsesSdk>(DEFAULT_INSTANCE);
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

  private static final UsesSdk DEFAULT_INSTANCE;

  static {
    UsesSdk defaultInstance = new UsesSdk();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(UsesSdk.class, defaultInstance);
  }

  private static volatile Parser<UsesSdk> PARSER;

  public static Parser<UsesSdk> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
