package com.google.wireless.android.wh.common;

public final class Route extends
    com.google.protobuf.GeneratedMessageLite<
        Route, Route.Builder> implements
    RouteOrBuilder {
  private Route() {
  }
  private UrlMatch urlMatch_;
  public UrlMatch getUrlMatch() {
    return urlMatch_ == null ? UrlMatch.getDefaultInstance() : urlMatch_;
  }
  private void setUrlMatch(UrlMatch value) {
    if (value == null) {
      throw new NullPointerException();
    }
    urlMatch_ = value;
  }
  private void setUrlMatch(
      UrlMatch.Builder builderForValue) {
    urlMatch_ = builderForValue.build();
  }

  private String atomName_ = "";
  public String getAtomName() {
    return atomName_;
  }
  private void setAtomName(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    atomName_ = value;
  }

  private String activityClass_ = "";
  private void setActivityClass(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    activityClass_ = value;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        Route, Builder> implements
      RouteOrBuilder {
    // Construct using com.google.wireless.android.wh.common.Route.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    public Builder setUrlMatch(UrlMatch value) {
      copyOnWrite();
      instance.setUrlMatch(value);
      return this;
    }
    public Builder setUrlMatch(
        UrlMatch.Builder builderForValue) {
      copyOnWrite();
      instance.setUrlMatch(builderForValue);
      return this;
    }

    public Builder setAtomName(
        String value) {
      copyOnWrite();
      instance.setAtomName(value);
      return this;
    }

    public Builder setActivityClass(
        String value) {
      copyOnWrite();
      instance.setActivityClass(value);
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
        return new Route();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "urlMatch_",
            "atomName_",
            "activityClass_",
          };
          // Lite runtime schema: field numbers and types for the entries above.
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\u0208\u0003" +
              "\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<Route> parser = PARSER;
        if (parser == null) {
          synchronized (Route.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Route>(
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


  private static final Route DEFAULT_INSTANCE;
  static {
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = new Route();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      Route.class, DEFAULT_INSTANCE);
  }

  public static Route getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Route> PARSER;
}
