package com.google.wireless.android.wh.common;

import java.util.List;

public final class IntentFilter extends
    com.google.protobuf.GeneratedMessageLite<
        IntentFilter, IntentFilter.Builder> implements
    IntentFilterOrBuilder {
  private IntentFilter() {
  }
  private com.google.protobuf.Internal.ProtobufList<String> action_ =
      emptyProtobufList();
  /**
   * <code>repeated string action = 1;</code>
   */
  public List<String>
      getActionList() {
    return action_;
  }
  private void ensureActionIsMutable() {
    com.google.protobuf.Internal.ProtobufList<String> tmp = action_;
    if (!tmp.isModifiable()) {
      action_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  private void addAllAction(
      Iterable<String> values) {
    ensureActionIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, action_);
  }

  private com.google.protobuf.Internal.ProtobufList<String> category_ =
      emptyProtobufList();
  /**
   * <code>repeated string category = 2;</code>
   */
  public List<String>
      getCategoryList() {
    return category_;
  }
  private void ensureCategoryIsMutable() {
    com.google.protobuf.Internal.ProtobufList<String> tmp = category_;
    if (!tmp.isModifiable()) {
      category_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  private void addAllCategory(
      Iterable<String> values) {
    ensureCategoryIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, category_);
  }

  private com.google.protobuf.Internal.ProtobufList<IntentFilterData> data_ =
      emptyProtobufList();
  public List<IntentFilterData> getDataList() {
    return data_;
  }
  private void ensureDataIsMutable() {
    com.google.protobuf.Internal.ProtobufList<IntentFilterData> tmp = data_;
    if (!tmp.isModifiable()) {
      data_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }
  private void addAllData(
      Iterable<? extends IntentFilterData> values) {
    ensureDataIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, data_);
  }

  private int order_;
  public int getOrder() {
    return order_;
  }
  private void setOrder(int value) {
    
    order_ = value;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        IntentFilter, Builder> implements
      IntentFilterOrBuilder {
    // Construct using com.google.wireless.android.wh.common.IntentFilter.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>repeated string action = 1;</code>
     */
    public Builder addAllAction(
        Iterable<String> values) {
      copyOnWrite();
      instance.addAllAction(values);
      return this;
    }

    /**
     * <code>repeated string category = 2;</code>
     */
    public Builder addAllCategory(
        Iterable<String> values) {
      copyOnWrite();
      instance.addAllCategory(values);
      return this;
    }

    public Builder addAllData(
        Iterable<? extends IntentFilterData> values) {
      copyOnWrite();
      instance.addAllData(values);
      return this;
    }

    public Builder setOrder(int value) {
      copyOnWrite();
      instance.setOrder(value);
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
        return new IntentFilter();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "action_",
            "category_",
            "data_",
            IntentFilterData.class,
            "order_",
          };
          // Lite runtime schema: field numbers and types for the entries above.
          String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0003\u0000\u0001\u021a\u0002" +
              "\u021a\u0003\u001b\u0004\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<IntentFilter> parser = PARSER;
        if (parser == null) {
          synchronized (IntentFilter.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<IntentFilter>(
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


  private static final IntentFilter DEFAULT_INSTANCE;
  static {
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = new IntentFilter();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      IntentFilter.class, DEFAULT_INSTANCE);
  }

  private static volatile com.google.protobuf.Parser<IntentFilter> PARSER;
}
