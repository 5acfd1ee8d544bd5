package com.google.wireless.android.wh.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * Impl for {@code <uses-static-library>} tag.
 */
public final class UsesStaticLibrary extends GeneratedMessageLite<UsesStaticLibrary, UsesStaticLibrary.Builder>
    implements UsesStaticLibraryOrBuilder {
  private UsesStaticLibrary() {}

  private String name_ = "";
  /**
   * <code>string name = 1;</code>
   *
   * @return The name.
   */
  public String getName() {
    return name_;
  }
  /**
   * <code>string name = 1;</code>
   *
   * @param value The name to set.
   */
  private void setName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    name_ = value;
  }

  private int version_;
  /**
   * <code>int32 version = 2;</code>
   *
   * @return The version.
   */
  public int getVersion() {
    return version_;
  }
  /**
   * <code>int32 version = 2;</code>
   *
   * @param value The version to set.
   */
  private void setVersion(int value) {

    version_ = value;
  }

  private String certDigest_ = "";
  /**
   * <code>string cert_digest = 3;</code>
   *
   * @return The certDigest.
   */
  public String getCertDigest() {
    return certDigest_;
  }
  /**
   * <code>string cert_digest = 3;</code>
   *
   * @param value The certDigest to set.
   */
  private void setCertDigest(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    certDigest_ = value;
  }

  // @@protoc_insertion_point(class_scope:google.wireless.android.wh.common.UsesStaticLibrary)
  private static final UsesStaticLibrary DEFAULT_INSTANCE;
  static {
    UsesStaticLibrary defaultInstance = new UsesStaticLibrary();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      UsesStaticLibrary.class, defaultInstance);
  }

  public static Parser<UsesStaticLibrary> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static UsesStaticLibrary.Builder newBuilder() {
    return (UsesStaticLibrary.Builder) DEFAULT_INSTANCE.createBuilder();
  }
  /**
   * Impl for `<uses-static-library>` tag.
   *
   * Protobuf type {@code google.wireless.android.wh.common.UsesStaticLibrary}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<UsesStaticLibrary, UsesStaticLibrary.Builder>
      implements UsesStaticLibraryOrBuilder {
    // Construct using com.google.wireless.android.wh.common.UsesStaticLibrary.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
    /**
     * <code>string name = 1;</code>
     *
     * @param value The name to set.
     * @return This builder for chaining.
     */
    public UsesStaticLibrary.Builder setName(String value) {
      copyOnWrite();
      instance.setName(value);
      return this;
    }

    /**
     * <code>int32 version = 2;</code>
     *
     * @param value The version to set.
     * @return This builder for chaining.
     */
    public UsesStaticLibrary.Builder setVersion(int value) {
      copyOnWrite();
      instance.setVersion(value);
      return this;
    }

    /**
     * <code>string cert_digest = 3;</code>
     *
     * @param value The certDigest to set.
     * @return This builder for chaining.
     */
    public UsesStaticLibrary.Builder setCertDigest(String value) {
      copyOnWrite();
      instance.setCertDigest(value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:google.wireless.android.wh.common.UsesStaticLibrary)
  }
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new UsesStaticLibrary();
      }
      case NEW_BUILDER: {
        return new UsesStaticLibrary.Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "name_",
            "version_",
            "certDigest_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002"
              + "\u0004\u0003\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<UsesStaticLibrary> parser = PARSER;
        if (parser == null) {
          synchronized (UsesStaticLibrary.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<UsesStaticLibrary>(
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


  // @@protoc_insertion_point(class_scope:google.wireless.android.wh.common.UsesStaticLibrary)
  private static volatile Parser<UsesStaticLibrary> PARSER;

}
