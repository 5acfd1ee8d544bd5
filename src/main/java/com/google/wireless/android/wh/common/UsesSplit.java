package com.google.wireless.android.wh.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * Impl for {@code <uses-split>} tag.
 */
public final class UsesSplit extends GeneratedMessageLite<UsesSplit, UsesSplit.Builder>
    implements UsesSplitOrBuilder {
  private UsesSplit() {}

  private String name_ = "";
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

  // @@protoc_insertion_point(class_scope:google.wireless.android.wh.common.UsesSplit)
  private static final UsesSplit DEFAULT_INSTANCE;
  static {
    UsesSplit defaultInstance = new UsesSplit();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(UsesSplit.class, defaultInstance);
  }

  public static Parser<UsesSplit> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static UsesSplit.Builder newBuilder() {
    return (UsesSplit.Builder) DEFAULT_INSTANCE.createBuilder();
  }
  /**
   * Impl for `<uses-split>` tag.
   *
   * Protobuf type {@code google.wireless.android.wh.common.UsesSplit}
   */
  public static final class Builder
      extends GeneratedMessageLite.Builder<UsesSplit, UsesSplit.Builder>
      implements UsesSplitOrBuilder {
    // Construct using com.google.wireless.android.wh.common.UsesSplit.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
    /**
     * <code>string name = 1;</code>
     *
     * @param value The name to set.
     * @return This builder for chaining.
     */
    public UsesSplit.Builder setName(String value) {
      copyOnWrite();
      instance.setName(value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:google.wireless.android.wh.common.UsesSplit)
  }

  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        {
          return new UsesSplit();
        }
      case NEW_BUILDER:
        {
          return new UsesSplit.Builder();
        }
      case BUILD_MESSAGE_INFO:
        {
          Object[] objects =
              new Object[] {
                "name_",
              };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case GET_DEFAULT_INSTANCE:
        {
          return DEFAULT_INSTANCE;
        }
      case GET_PARSER:
        {
          Parser<UsesSplit> parser = PARSER;
          if (parser == null) {
            synchronized (UsesSplit.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<UsesSplit>(DEFAULT_INSTANCE);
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

  // @@protoc_insertion_point(class_scope:google.wireless.android.wh.common.UsesSplit)
  private static volatile Parser<UsesSplit> PARSER;
}
