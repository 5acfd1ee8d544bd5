package com.google.wireless.android.wh.common;

public final class Service extends
    com.google.protobuf.GeneratedMessageLite<
        Service, Service.Builder> implements
    ServiceOrBuilder {
  private Service() {
  }
  private String label_ = "";
  private void setLabel(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    label_ = value;
  }

  private String name_ = "";
  private void setName(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    name_ = value;
  }

  private com.google.protobuf.Internal.ProtobufList<Metadata> metadata_ =
      emptyProtobufList();
  private void ensureMetadataIsMutable() {
    com.google.protobuf.Internal.ProtobufList<Metadata> tmp = metadata_;
    if (!tmp.isModifiable()) {
      metadata_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  private void addAllMetadata(
      Iterable<? extends Metadata> values) {
    ensureMetadataIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, metadata_);
  }

  private String atomName_ = "";
  private void setAtomName(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    atomName_ = value;
  }

  private com.google.protobuf.Internal.ProtobufList<IntentFilter> intentFilter_ =
      emptyProtobufList();
  private void ensureIntentFilterIsMutable() {
    com.google.protobuf.Internal.ProtobufList<IntentFilter> tmp = intentFilter_;
    if (!tmp.isModifiable()) {
      intentFilter_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  private void addAllIntentFilter(
      Iterable<? extends IntentFilter> values) {
    ensureIntentFilterIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, intentFilter_);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        Service, Builder> implements
      ServiceOrBuilder {
    // Construct using com.google.wireless.android.wh.common.Service.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    public Builder setLabel(
        String value) {
      copyOnWrite();
      instance.setLabel(value);
      return this;
    }

    public Builder setName(
        String value) {
      copyOnWrite();
      instance.setName(value);
      return this;
    }

    public Builder addAllMetadata(
        Iterable<? extends Metadata> values) {
      copyOnWrite();
      instance.addAllMetadata(values);
      return this;
    }

    public Builder setAtomName(
        String value) {
      copyOnWrite();
      instance.setAtomName(value);
      return this;
    }

    public Builder addAllIntentFilter(
        Iterable<? extends IntentFilter> values) {
      copyOnWrite();
      instance.addAllIntentFilter(values);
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
        return new Service();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "label_",
            "name_",
            "metadata_",
            Metadata.class,
            "atomName_",
            "intentFilter_",
            IntentFilter.class,
          };
          // Lite runtime schema: field numbers and types for the entries above.
          String info =
              "\u0000\u0005\u0000\u0000\u0003\u0007\u0005\u0000\u0002\u0000\u0003\u0208\u0004" +
              "\u0208\u0005\u001b\u0006\u0208\u0007\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<Service> parser = PARSER;
        if (parser == null) {
          synchronized (Service.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Service>(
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


  private static final Service DEFAULT_INSTANCE;
  static {
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = new Service();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      Service.class, DEFAULT_INSTANCE);
  }

  private static volatile com.google.protobuf.Parser<Service> PARSER;

  public static com.google.protobuf.Parser<Service> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
