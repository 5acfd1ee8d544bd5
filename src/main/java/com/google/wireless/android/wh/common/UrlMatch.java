package com.google.wireless.android.wh.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

public final class UrlMatch
    extends GeneratedMessageLite<UrlMatch, UrlMatch.Builder>
    implements UrlMatchOrBuilder {
  private UrlMatch() {
    host_ = "";
    port_ = "";
  }

  public enum PathOneofCase
      implements Internal.EnumLite {
    UNSET(6),
    PATH(3),
    PATH_PREFIX(4),
    PATH_PATTERN(5),
    PATH_ADVANCED_PATTERN(7),
    PATHONEOF_NOT_SET(0);
    private final int value;

    private PathOneofCase(int value) {
      this.value = value;
    }

    public static PathOneofCase forNumber(int value) {
      switch (value) {
        case 6: return UNSET;
        case 3: return PATH;
        case 4: return PATH_PREFIX;
        case 5: return PATH_PATTERN;
        case 7: return PATH_ADVANCED_PATTERN;
        case 0: return PATHONEOF_NOT_SET;
        default: return null;
      }
    }
    @Override
    public int getNumber() {
      return this.value;
    }
  };

  // Only one of the path fields is held at a time; the case records which one.
  private int pathOneofCase_ = 0;
  private Object pathOneof_;
  public PathOneofCase
      getPathOneofCase() {
    return PathOneofCase.forNumber(
        pathOneofCase_);
  }

  private String host_;

  public String getHost() {
    return host_;
  }

  private void setHost(String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    host_ = value;
  }

  private String port_;

  @java.lang.Deprecated
  public String getPort() {
    return port_;
  }

  private void setPort(String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    port_ = value;
  }

  public String getPath() {
    if (pathOneofCase_ == 3) {
      return (String) pathOneof_;
    }
    return "";
  }

  private void setPath(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    pathOneofCase_ = 3;
    pathOneof_ = value;
  }

  public String getPathPrefix() {
    if (pathOneofCase_ == 4) {
      return (String) pathOneof_;
    }
    return "";
  }

  private void setPathPrefix(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    pathOneofCase_ = 4;
    pathOneof_ = value;
  }

  public String getPathPattern() {
    if (pathOneofCase_ == 5) {
      return (String) pathOneof_;
    }
    return "";
  }

  private void setPathPattern(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    pathOneofCase_ = 5;
    pathOneof_ = value;
  }

  public String getPathAdvancedPattern() {
    if (pathOneofCase_ == 7) {
      return (String) pathOneof_;
    }
    return "";
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder
      extends GeneratedMessageLite.Builder<
          UrlMatch, Builder>
      implements
      UrlMatchOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setHost(String value) {
      copyOnWrite();
      instance.setHost(value);
      return this;
    }

    @java.lang.Deprecated
    public Builder setPort(String value) {
      copyOnWrite();
      instance.setPort(value);
      return this;
    }

    public Builder setPath(String value) {
      copyOnWrite();
      instance.setPath(value);
      return this;
    }

    public Builder setPathPrefix(String value) {
      copyOnWrite();
      instance.setPathPrefix(value);
      return this;
    }

    public Builder setPathPattern(String value) {
      copyOnWrite();
      instance.setPathPattern(value);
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
        return new UrlMatch();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // Oneof value and case come first, then the plain fields, as the schema string expects.
          Object[] objects = new Object[] {
            "pathOneof_",
            "pathOneofCase_",
            "host_",
            "port_",
          };
          String info =
              "\u0000\u0007\u0001\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0208\u0002" +
              "\u0208\u0003\u023b\u0000\u0004\u023b\u0000\u0005\u023b\u0000\u0006:\u0000\u0007\u023b" +
              "\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<UrlMatch> parser = PARSER;
        if (parser == null) {
          synchronized (UrlMatch.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<UrlMatch>(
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

  private static final UrlMatch DEFAULT_INSTANCE;

  static {
    UrlMatch defaultInstance = new UrlMatch();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
        UrlMatch.class, defaultInstance);
  }

  public static UrlMatch getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<UrlMatch> PARSER;

}
