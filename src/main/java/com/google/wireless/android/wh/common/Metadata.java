package com.google.wireless.android.wh.common;

public final class Metadata extends
    com.google.protobuf.GeneratedMessageLite<
        Metadata, Metadata.Builder> implements
    MetadataOrBuilder {
  private Metadata() {
  }
  private String name_ = "";
  public String getName() {
    return name_;
  }
  private void setName(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    name_ = value;
  }

  private String value_ = "";
  public String getValue() {
    return value_;
  }
  private void setValue(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    value_ = value;
  }

  private String resource_ = "";
  private void setResource(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    resource_ = value;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        Metadata, Builder> implements
      MetadataOrBuilder {
    // Construct using com.google.wireless.android.wh.common.Metadata.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    public Builder setName(
        String value) {
      copyOnWrite();
      instance.setName(value);
      return this;
    }

    public Builder setValue(
        String value) {
      copyOnWrite();
      instance.setValue(value);
      return this;
    }

    public Builder setResource(
        String value) {
      copyOnWrite();
      instance.setResource(value);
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
        return new Metadata();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "name_",
            "value_",
            "resource_",
          };
          // Lite runtime schema: field numbers and types for the entries above.
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002" +
              "\u0208\u0003\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<Metadata> parser = PARSER;
        if (parser == null) {
          synchronized (Metadata.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Metadata>(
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


  private static final Metadata DEFAULT_INSTANCE;
  static {
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = new Metadata();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      Metadata.class, DEFAULT_INSTANCE);
  }

  private static volatile com.google.protobuf.Parser<Metadata> PARSER;
}
