package com.google.wireless.android.wh.common;

import com.google.protobuf.GeneratedMessageLite;

/** Models an Application */
public final class Application extends GeneratedMessageLite<Application, Application.Builder>
    implements ApplicationOrBuilder {
  private Application() {}
  private boolean supportsRtl_;
  private java.lang.String name_ = "";
  private java.lang.String icon_ = "";
  private java.lang.String label_ = "";
  private java.lang.String theme_ = "";

  /** <code>string name = 6;</code> */
  private void setName(java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();

    name_ = value;
  }

  /** <code>string icon = 1;</code> */
  public java.lang.String getIcon() {
    return icon_;
  }

  /** <code>string icon = 1;</code> */
  private void setIcon(java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();

    icon_ = value;
  }

  /** <code>string label = 2;</code> */
  public java.lang.String getLabel() {
    return label_;
  }

  /** <code>string label = 2;</code> */
  private void setLabel(java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();

    label_ = value;
  }

  /** <code>string theme = 4;</code> */
  private void setTheme(java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();

    theme_ = value;
  }

  private com.google.protobuf.Internal.ProtobufList<com.google.wireless.android.wh.common.Metadata>
      metadata_ = emptyProtobufList();
  /** <code>repeated Metadata metadata = 5;</code> */
  public java.util.List<com.google.wireless.android.wh.common.Metadata> getMetadataList() {
    return metadata_;
  }
  /** <code>repeated Metadata metadata = 5;</code> */
  public int getMetadataCount() {
    return metadata_.size();
  }
  /** <code>repeated Metadata metadata = 5;</code> */
  public com.google.wireless.android.wh.common.Metadata getMetadata(int index) {
    return metadata_.get(index);
  }
  private void ensureMetadataIsMutable() {
    com.google.protobuf.Internal.ProtobufList<com.google.wireless.android.wh.common.Metadata> tmp =
        metadata_;
    if (!tmp.isModifiable()) {
      metadata_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  /** <code>repeated Metadata metadata = 5;</code> */
  private void addAllMetadata(
      java.lang.Iterable<? extends com.google.wireless.android.wh.common.Metadata> values) {
    ensureMetadataIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(values, metadata_);
  }

  /** <code>repeated Metadata metadata = 5;</code> */
  private void clearMetadata() {
    metadata_ = emptyProtobufList();
  }

  /** <code>bool supports_rtl = 8;</code> */
  private void setSupportsRtl(boolean value) {
    supportsRtl_ = value;
  }

  public static com.google.wireless.android.wh.common.Application.Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  /** Models an Application */
  public static final class Builder
      extends com.google.protobuf.GeneratedMessageLite.Builder<
          com.google.wireless.android.wh.common.Application,
          com.google.wireless.android.wh.common.Application.Builder>
      implements
      com.google.wireless.android.wh.common.ApplicationOrBuilder {
    // Construct using com.google.wireless.android.wh.common.Application.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /** <code>string name = 6;</code> */
    public Builder setName(String value) {
      copyOnWrite();
      instance.setName(value);
      return this;
    }

    /** <code>string icon = 1;</code> */
    public Builder setIcon(String value) {
      copyOnWrite();
      instance.setIcon(value);
      return this;
    }

    /** <code>string label = 2;</code> */
    public Builder setLabel(String value) {
      copyOnWrite();
      instance.setLabel(value);
      return this;
    }

    /** <code>string theme = 4;</code> */
    public Builder setTheme(String value) {
      copyOnWrite();
      instance.setTheme(value);
      return this;
    }

    /** <code>repeated Metadata metadata = 5;</code> */

    public Builder addAllMetadata(
        java.lang.Iterable<? extends com.google.wireless.android.wh.common.Metadata> values) {
      copyOnWrite();
      instance.addAllMetadata(values);
      return this;
    }

    /** <code>repeated Metadata metadata = 5;</code> */

    public Builder clearMetadata() {
      copyOnWrite();
      instance.clearMetadata();
      return this;
    }

    /** <code>bool supports_rtl = 8;</code> */
    public Builder setSupportsRtl(boolean value) {
      copyOnWrite();
      instance.setSupportsRtl(value);
      return this;
    }
  }

  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0,
      java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        {
          return new com.google.wireless.android.wh.common.Application();
        }
      case NEW_BUILDER:
        {
          return new Builder();
        }
      case BUILD_MESSAGE_INFO:
        {
          java.lang.Object[] objects =
              new java.lang.Object[] {
                "icon_",
                "label_",
                "theme_",
                "metadata_",
                com.google.wireless.android.wh.common.Metadata.class,
                "name_",
                "supportsRtl_",
              };
          java.lang.String info =
              "\u0000\u0006\u0000\u0000\u0001\b\u0006\u0000\u0001\u0000\u0001\u0208\u0002\u0208\u0004"
                  + "\u0208\u0005\u001b\u0006\u0208\b\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case GET_DEFAULT_INSTANCE:
        {
          return DEFAULT_INSTANCE;
        }
      case GET_PARSER:
        {
          com.google.protobuf.Parser<com.google.wireless.android.wh.common.Application> parser =
              PARSER;
          if (parser == null) {
            synchronized (com.google.wireless.android.wh.common.Application.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<
                        com.google.wireless.android.wh.common.Application>(DEFAULT_INSTANCE);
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

  private static final com.google.wireless.android.wh.common.Application DEFAULT_INSTANCE;

  static {
    Application defaultInstance = new Application();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
        Application.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<com.google.wireless.android.wh.common.Application>
      PARSER;

  public static com.google.protobuf.Parser<com.google.wireless.android.wh.common.Application>
      parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
