package com.google.wireless.android.wh.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class UsesPermission extends GeneratedMessageLite<UsesPermission, UsesPermission.Builder>
    implements UsesPermissionOrBuilder {
  private UsesPermission() {
    name_ = "";
  }

  private String name_;

  private void setName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    name_ = value;
  }

  private int maxSdkVersion_;

  private void setMaxSdkVersion(int value) {

    maxSdkVersion_ = value;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder extends GeneratedMessageLite.Builder<UsesPermission, Builder>
      implements UsesPermissionOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setName(String value) {
      copyOnWrite();
      instance.setName(value);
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
          return new UsesPermission();
        }
      case NEW_BUILDER:
        {
          return new Builder();
        }
      case BUILD_MESSAGE_INFO:
        {
          // Field names in the order the schema string below lists their fields.
          Object[] objects = new Object[] {
            "name_",
            "maxSdkVersion_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002"
              + "\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case GET_DEFAULT_INSTANCE:
        {
          return DEFAULT_INSTANCE;
        }
      case GET_PARSER:
        {
          Parser<UsesPermission> parser = PARSER;
          if (parser == null) {
            synchronized (UsesPermission.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<UsesPermission>(DEFAULT_INSTANCE);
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

  private static final UsesPermission DEFAULT_INSTANCE;

  static {
    UsesPermission defaultInstance = new UsesPermission();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(UsesPermission.class, defaultInstance);
  }

  private static volatile Parser<UsesPermission> PARSER;

  public static Parser<UsesPermission> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
