package com.google.wireless.android.wh.common;

import com.google.protobuf.GeneratedMessageLite;

/** Protos relating to package id. */
public final class Id {

  public interface AtomIdOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {
  }
  /** Models an android atom id with package name and local atom name */
  public static final class AtomId extends
      GeneratedMessageLite<AtomId, AtomId.Builder> implements
      AtomIdOrBuilder {
    private AtomId() {}
    private java.lang.String packageName_ = "";
    /**
     * <code>string package_name = 1;</code>
     * @return The packageName.
     */
    public java.lang.String getPackageName() {
      return packageName_;
    }
    /**
     * <code>string package_name = 1;</code>
     * @param value The packageName to set.
     */
    private void setPackageName(java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
    
      packageName_ = value;
    }

    private java.lang.String atomName_ = "";
    /**
     * <code>string atom_name = 2;</code>
     * @return The atomName.
     */
    public java.lang.String getAtomName() {
      return atomName_;
    }
    /**
     * <code>string atom_name = 2;</code>
     * @param value The atomName to set.
     */
    private void setAtomName(java.lang.String value) {
      java.lang.Class<?> valueClass = value.getClass();
    
      atomName_ = value;
    }


    public static com.google.wireless.android.wh.common.Id.AtomId.Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
    /** Models an android atom id with package name and local atom name */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.google.wireless.android.wh.common.Id.AtomId, Builder> implements
        com.google.wireless.android.wh.common.Id.AtomIdOrBuilder {
      // Construct using com.google.wireless.android.wh.common.Id.AtomId.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string package_name = 1;</code>
       * @param value The packageName to set.
       * @return This builder for chaining.
       */
      public Builder setPackageName(String value) {
        copyOnWrite();
        instance.setPackageName(value);
        return this;
      }

      /**
       * <code>string atom_name = 2;</code>
       * @param value The atomName to set.
       * @return This builder for chaining.
       */
      public Builder setAtomName(String value) {
        copyOnWrite();
        instance.setAtomName(value);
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
          return new com.google.wireless.android.wh.common.Id.AtomId();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "packageName_",
              "atomName_",
            };
            java.lang.String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.google.wireless.android.wh.common.Id.AtomId> parser = PARSER;
          if (parser == null) {
            synchronized (com.google.wireless.android.wh.common.Id.AtomId.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.google.wireless.android.wh.common.Id.AtomId>(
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


    private static final com.google.wireless.android.wh.common.Id.AtomId DEFAULT_INSTANCE;
    static {
      AtomId defaultInstance = new AtomId();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        AtomId.class, defaultInstance);
    }

    public static com.google.wireless.android.wh.common.Id.AtomId getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<com.google.wireless.android.wh.common.Id.AtomId> PARSER;
  }
}
