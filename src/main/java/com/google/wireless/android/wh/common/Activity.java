package com.google.wireless.android.wh.common;

import com.google.protobuf.GeneratedMessageLite;

/** Models an Activity. */
public final class Activity extends GeneratedMessageLite<Activity, Activity.Builder>
    implements ActivityOrBuilder {
  private Activity() {}
  private java.lang.String name_ = "";
  /**
   * <code>string name = 1;</code>
   * @return The name.
   */
  public java.lang.String getName() {
    return name_;
  }
  /**
   * <code>string name = 1;</code>
   * @param value The name to set.
   */
  private void setName(java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    name_ = value;
  }
  /**
   * <code>string name = 1;</code>
   */
  private void clearName() {
    
    name_ = getDefaultInstance().getName();
  }

  private java.lang.String targetActivity_ = "";
  /**
   * <code>string target_activity = 10;</code>
   * @return The targetActivity.
   */
  public java.lang.String getTargetActivity() {
    return targetActivity_;
  }
  /**
   * <code>string target_activity = 10;</code>
   * @param value The targetActivity to set.
   */
  private void setTargetActivity(java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    targetActivity_ = value;
  }

  private java.lang.String theme_ = "";
  /**
   * <code>string theme = 2;</code>
   * @param value The theme to set.
   */
  private void setTheme(java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    theme_ = value;
  }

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
   * <code>repeated Metadata metadata = 3;</code>
   * @param value The metadata to add.
   */
  private void addMetadata(com.google.wireless.android.wh.common.Metadata value) {
    value.getClass();
  ensureMetadataIsMutable();
    metadata_.add(value);
  }

  /**
   * <code>repeated Metadata metadata = 3;</code>
   */
  private void clearMetadata() {
    metadata_ = emptyProtobufList();
  }

  private java.lang.String atomName_ = "";
  /**
   * <code>string atom_name = 4;</code>
   * @return The atomName.
   */
  public java.lang.String getAtomName() {
    return atomName_;
  }
  /**
   * <code>string atom_name = 4;</code>
   * @param value The atomName to set.
   */
  private void setAtomName(java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    atomName_ = value;
  }

  private java.lang.String label_ = "";
  /**
   * <code>string label = 5;</code>
   * @return The label.
   */
  public java.lang.String getLabel() {
    return label_;
  }
  /**
   * <code>string label = 5;</code>
   * @param value The label to set.
   */
  private void setLabel(java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    label_ = value;
  }
  /**
   * <code>string label = 5;</code>
   */
  private void clearLabel() {
    
    label_ = getDefaultInstance().getLabel();
  }

  private int configChangesBitmask_;
  /**
   * <code>int32 config_changes_bitmask = 6;</code>
   * @param value The configChangesBitmask to set.
   */
  private void setConfigChangesBitmask(int value) {
    
    configChangesBitmask_ = value;
  }

  private java.lang.String parentActivityName_ = "";
  /**
   * <code>string parent_activity_name = 7;</code>
   * @param value The parentActivityName to set.
   */
  private void setParentActivityName(java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    parentActivityName_ = value;
  }

  private com.google.protobuf.Int32Value screenOrientation_;
  /**
   * <code>.google.protobuf.Int32Value screen_orientation = 8;</code>
   */
  private void setScreenOrientation(com.google.protobuf.Int32Value value) {
    value.getClass();
  screenOrientation_ = value;
    
    }

  private com.google.protobuf.Internal.ProtobufList<com.google.wireless.android.wh.common.IntentFilter> intentFilter_ =
      emptyProtobufList();
  /**
   * <code>repeated IntentFilter intent_filter = 9;</code>
   */
  public java.util.List<com.google.wireless.android.wh.common.IntentFilter> getIntentFilterList() {
    return intentFilter_;
  }

  private void ensureIntentFilterIsMutable() {
    com.google.protobuf.Internal.ProtobufList<com.google.wireless.android.wh.common.IntentFilter> tmp = intentFilter_;
    if (!tmp.isModifiable()) {
      intentFilter_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <code>repeated IntentFilter intent_filter = 9;</code>
   * @param value The intentFilter to add.
   */
  private void addIntentFilter(com.google.wireless.android.wh.common.IntentFilter value) {
    value.getClass();
  ensureIntentFilterIsMutable();
    intentFilter_.add(value);
  }

  /**
   * <code>repeated IntentFilter intent_filter = 9;</code>
   */
  private void clearIntentFilter() {
    intentFilter_ = emptyProtobufList();
  }


  public static com.google.wireless.android.wh.common.Activity.Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  /** Models an Activity. */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.google.wireless.android.wh.common.Activity, Builder> implements
      com.google.wireless.android.wh.common.ActivityOrBuilder {
    // Construct using com.google.wireless.android.wh.common.Activity.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string name = 1;</code>
     * @param value The name to set.
     * @return This builder for chaining.
     */
    public Builder setName(String value) {
      copyOnWrite();
      instance.setName(value);
      return this;
    }
    /**
     * <code>string name = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearName() {
      copyOnWrite();
      instance.clearName();
      return this;
    }

    /**
     * <code>string target_activity = 10;</code>
     * @param value The targetActivity to set.
     * @return This builder for chaining.
     */
    public Builder setTargetActivity(String value) {
      copyOnWrite();
      instance.setTargetActivity(value);
      return this;
    }

    /**
     * <code>string theme = 2;</code>
     * @param value The theme to set.
     * @return This builder for chaining.
     */
    public Builder setTheme(String value) {
      copyOnWrite();
      instance.setTheme(value);
      return this;
    }

    /**
     * <code>repeated Metadata metadata = 3;</code>
     * @param value The metadata to add.
     * @return This builder for chaining.
     */
    public Builder addMetadata(com.google.wireless.android.wh.common.Metadata value) {
      copyOnWrite();
      instance.addMetadata(value);
      return this;
    }

    /**
     * <code>repeated Metadata metadata = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearMetadata() {
      copyOnWrite();
      instance.clearMetadata();
      return this;
    }

    /**
     * <code>string atom_name = 4;</code>
     * @param value The atomName to set.
     * @return This builder for chaining.
     */
    public Builder setAtomName(String value) {
      copyOnWrite();
      instance.setAtomName(value);
      return this;
    }

    /**
     * <code>string label = 5;</code>
     * @param value The label to set.
     * @return This builder for chaining.
     */
    public Builder setLabel(String value) {
      copyOnWrite();
      instance.setLabel(value);
      return this;
    }
    /**
     * <code>string label = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearLabel() {
      copyOnWrite();
      instance.clearLabel();
      return this;
    }

    /**
     * <code>int32 config_changes_bitmask = 6;</code>
     * @param value The configChangesBitmask to set.
     * @return This builder for chaining.
     */
    public Builder setConfigChangesBitmask(int value) {
      copyOnWrite();
      instance.setConfigChangesBitmask(value);
      return this;
    }

    /**
     * <code>string parent_activity_name = 7;</code>
     * @param value The parentActivityName to set.
     * @return This builder for chaining.
     */
    public Builder setParentActivityName(String value) {
      copyOnWrite();
      instance.setParentActivityName(value);
      return this;
    }

    /**
     * <code>.google.protobuf.Int32Value screen_orientation = 8;</code>
     */
    public Builder setScreenOrientation(com.google.protobuf.Int32Value value) {
      copyOnWrite();
      instance.setScreenOrientation(value);
      return this;
    }

    /**
     * <code>repeated IntentFilter intent_filter = 9;</code>
     */

    public Builder addIntentFilter(com.google.wireless.android.wh.common.IntentFilter value) {
      copyOnWrite();
      instance.addIntentFilter(value);
      return this;
    }


    /**
     * <code>repeated IntentFilter intent_filter = 9;</code>
     */

    public Builder clearIntentFilter() {
      copyOnWrite();
      instance.clearIntentFilter();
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
        return new com.google.wireless.android.wh.common.Activity();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "name_",
            "theme_",
            "metadata_",
            com.google.wireless.android.wh.common.Metadata.class,
            "atomName_",
            "label_",
            "configChangesBitmask_",
            "parentActivityName_",
            "screenOrientation_",
            "intentFilter_",
            com.google.wireless.android.wh.common.IntentFilter.class,
            "targetActivity_",
          };
          java.lang.String info =
              "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0002\u0000\u0001\u0208\u0002\u0208\u0003\u001b"
              + "\u0004\u0208\u0005\u0208\u0006\u0004\u0007\u0208\b\t\t\u001b\n\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.google.wireless.android.wh.common.Activity> parser = PARSER;
        if (parser == null) {
          synchronized (com.google.wireless.android.wh.common.Activity.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.google.wireless.android.wh.common.Activity>(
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


  private static final com.google.wireless.android.wh.common.Activity DEFAULT_INSTANCE;
  static {
    Activity defaultInstance = new Activity();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Activity.class, defaultInstance);
  }

  public static com.google.wireless.android.wh.common.Activity getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<com.google.wireless.android.wh.common.Activity> PARSER;

  public static com.google.protobuf.Parser<com.google.wireless.android.wh.common.Activity> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
