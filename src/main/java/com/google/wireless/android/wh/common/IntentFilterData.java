package com.google.wireless.android.wh.common;

public final class IntentFilterData extends
    com.google.protobuf.GeneratedMessageLite<
        IntentFilterData, IntentFilterData.Builder> implements
    IntentFilterDataOrBuilder {
  private IntentFilterData() {
  }
  private int pathOneofCase_ = 0;
  private Object pathOneof_;
  public enum PathOneofCase
      implements com.google.protobuf.Internal.EnumLite {
    PATH(4),
    PATH_PATTERN(5),
    PATH_PREFIX(6),
    PATHONEOF_NOT_SET(0);
    private final int value;
    private PathOneofCase(int value) {
      this.value = value;
    }

    public static PathOneofCase forNumber(int value) {
      switch (value) {
        case 4: return PATH;
        case 5: return PATH_PATTERN;
        case 6: return PATH_PREFIX;
        case 0: return PATHONEOF_NOT_SET;
        default: return null;
      }
    }
    public int getNumber() {
      return this.value;
    }
  };

  public PathOneofCase
  getPathOneofCase() {
    return PathOneofCase.forNumber(
        pathOneofCase_);
  }

  private String scheme_ = "";
  private void setScheme(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    scheme_ = value;
  }

  private String host_ = "";
  public String getHost() {
    return host_;
  }
  private void setHost(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    host_ = value;
  }

  private String port_ = "";
  public String getPort() {
    return port_;
  }
  private void setPort(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    port_ = value;
  }

  public String getPath() {
    return (pathOneofCase_ == 4)
         ? (String) pathOneof_ : "";
  }
  private void setPath(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  pathOneofCase_ = 4;
    pathOneof_ = value;
  }

  public String getPathPattern() {
    return (pathOneofCase_ == 5)
         ? (String) pathOneof_ : "";
  }
  private void setPathPattern(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  pathOneofCase_ = 5;
    pathOneof_ = value;
  }

  public String getPathPrefix() {
    return (pathOneofCase_ == 6)
         ? (String) pathOneof_ : "";
  }
  private void setPathPrefix(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  pathOneofCase_ = 6;
    pathOneof_ = value;
  }

  private String mimeType_ = "";
  private void setMimeType(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    mimeType_ = value;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        IntentFilterData, Builder> implements
      IntentFilterDataOrBuilder {
    // Construct using com.google.wireless.android.wh.common.IntentFilterData.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    public Builder setScheme(
        String value) {
      copyOnWrite();
      instance.setScheme(value);
      return this;
    }

    public Builder setHost(
        String value) {
      copyOnWrite();
      instance.setHost(value);
      return this;
    }

    public Builder setPort(
        String value) {
      copyOnWrite();
      instance.setPort(value);
      return this;
    }

    public Builder setPath(
        String value) {
      copyOnWrite();
      instance.setPath(value);
      return this;
    }

    public Builder setPathPattern(
        String value) {
      copyOnWrite();
      instance.setPathPattern(value);
      return this;
    }

    public Builder setPathPrefix(
        String value) {
      copyOnWrite();
      instance.setPathPrefix(value);
      return this;
    }

    public Builder setMimeType(
        String value) {
      copyOnWrite();
      instance.setMimeType(value);
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new IntentFilterData();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "pathOneof_",
            "pathOneofCase_",
            "scheme_",
            "host_",
            "port_",
            "mimeType_",
          };
          // Lite runtime schema: field numbers and types for the entries above.
          String info =
              "\u0000\u0007\u0001\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0208\u0002" +
              "\u0208\u0003\u0208\u0004\u023b\u0000\u0005\u023b\u0000\u0006\u023b\u0000\u0007\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<IntentFilterData> parser = PARSER;
        if (parser == null) {
          synchronized (IntentFilterData.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<IntentFilterData>(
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


  private static final IntentFilterData DEFAULT_INSTANCE;
  static {
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = new IntentFilterData();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      IntentFilterData.class, DEFAULT_INSTANCE);
  }

  private static volatile com.google.protobuf.Parser<IntentFilterData> PARSER;
}
