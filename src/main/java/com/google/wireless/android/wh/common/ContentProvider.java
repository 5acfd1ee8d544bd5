package com.google.wireless.android.wh.common;

import com.google.protobuf.GeneratedMessageLite;

/** Models a content provider */
public final class ContentProvider extends GeneratedMessageLite<ContentProvider, ContentProvider.Builder>
    implements ContentProviderOrBuilder {
  private ContentProvider() {}
  private int initOrder_;
  private java.lang.String label_ = "";
  private java.lang.String name_ = "";
  private java.lang.String authority_ = "";
  private java.lang.String atomName_ = "";

  /**
   * <code>string label = 3;</code>
   */
  private void setLabel(java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    label_ = value;
  }

  /**
   * <code>string name = 4;</code>
   */
  private void setName(java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    name_ = value;
  }

  /**
   * <code>string authority = 5;</code>
   */
  private void setAuthority(java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    authority_ = value;
  }

  /**
   * <code>repeated Metadata metadata = 6;</code>
   */
  private com.google.protobuf.Internal.ProtobufList<com.google.wireless.android.wh.common.Metadata> metadata_ =
      emptyProtobufList();

  private void ensureMetadataIsMutable() {
    com.google.protobuf.Internal.ProtobufList<com.google.wireless.android.wh.common.Metadata> tmp = metadata_;
    if (!tmp.isModifiable()) {
      metadata_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <code>repeated Metadata metadata = 6;</code>
   */
  private void addAllMetadata(
      java.lang.Iterable<? extends com.google.wireless.android.wh.common.Metadata> values) {
    ensureMetadataIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, metadata_);
  }

  /**
   * <code>string atom_name = 7;</code>
   */
  private void setAtomName(java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    atomName_ = value;
  }

  /**
   * <code>int32 init_order = 8;</code>
   */
  private void setInitOrder(int value) {
    
    initOrder_ = value;
  }


  public static ContentProvider.Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  /** Models a content provider */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        ContentProvider, ContentProvider.Builder> implements
      ContentProviderOrBuilder {
    // Construct using ContentProvider.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string label = 3;</code>
     */

    public Builder setLabel(String value) {
      copyOnWrite();
      instance.setLabel(value);
      return this;
    }

    /**
     * <code>string name = 4;</code>
     */

    public Builder setName(String value) {
      copyOnWrite();
      instance.setName(value);
      return this;
    }

    /**
     * <code>string authority = 5;</code>
     */

    public Builder setAuthority(String value) {
      copyOnWrite();
      instance.setAuthority(value);
      return this;
    }

    /**
     * <code>repeated Metadata metadata = 6;</code>
     */

    public Builder addAllMetadata(
        java.lang.Iterable<? extends com.google.wireless.android.wh.common.Metadata> values) {
      copyOnWrite();
      instance.addAllMetadata(values);
      return this;
    }

    /**
     * <code>string atom_name = 7;</code>
     */

    public Builder setAtomName(String value) {
      copyOnWrite();
      instance.setAtomName(value);
      return this;
    }

    /**
     * <code>int32 init_order = 8;</code>
     */

    public Builder setInitOrder(int value) {
      copyOnWrite();
      instance.setInitOrder(value);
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
        return new ContentProvider();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "label_",
            "name_",
            "authority_",
            "metadata_",
            com.google.wireless.android.wh.common.Metadata.class,
            "atomName_",
            "initOrder_",
          };
          java.lang.String info =
              "\u0000\u0006\u0000\u0000\u0003\b\u0006\u0000\u0001\u0000\u0003\u0208\u0004\u0208\u0005"
              + "\u0208\u0006\u001b\u0007\u0208\b\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ContentProvider> parser = PARSER;
        if (parser == null) {
          synchronized (ContentProvider.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ContentProvider>(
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


  private static final ContentProvider DEFAULT_INSTANCE;
  static {
    ContentProvider defaultInstance = new ContentProvider();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      ContentProvider.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<ContentProvider> PARSER;

  public static com.google.protobuf.Parser<ContentProvider> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
