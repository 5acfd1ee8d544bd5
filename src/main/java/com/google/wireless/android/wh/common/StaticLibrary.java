package com.google.wireless.android.wh.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class StaticLibrary
    extends GeneratedMessageLite<StaticLibrary, StaticLibrary.Builder>
    implements StaticLibraryOrBuilder {
  private StaticLibrary() {
    name_ = "";
  }

  private String name_;

  public String getName() {
    return name_;
  }

  private void setName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    name_ = value;
  }

  private int version_;

  public int getVersion() {
    return version_;
  }

  private void setVersion(int value) {

    version_ = value;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder extends GeneratedMessageLite.Builder<StaticLibrary, Builder>
      implements StaticLibraryOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setName(String value) {
      copyOnWrite();
      instance.setName(value);
      return this;
    }

    public Builder setVersion(int value) {
      copyOnWrite();
      instance.setVersion(value);
      return this;
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        {
          return new StaticLibrary();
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
            "version_",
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
          Parser<StaticLibrary> parser = PARSER;
          if (parser == null) {
            synchronized (StaticLibrary.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<StaticLibrary>(DEFAULT_INSTANCE);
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

  private static final StaticLibrary DEFAULT_INSTANCE;
  static {
    StaticLibrary defaultInstance = new StaticLibrary();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      StaticLibrary.class, defaultInstance);
  }

  private static volatile Parser<StaticLibrary> PARSER;

  public static Parser<StaticLibrary> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
