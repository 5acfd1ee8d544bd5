package com.google.wireless.android.wh.common;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class UsesFeature extends GeneratedMessageLite<UsesFeature, UsesFeature.Builder>
    implements UsesFeatureOrBuilder {
  private UsesFeature() {
    name_ = "";
    required_ = 0;
  }

  private String name_;

  private void setName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    name_ = value;
  }

  // Stored as the enum's wire number.
  private int required_;

  private void setRequired(
      com.google.wireless.android.wh.common.RequirementType value) {
    if (value == null) {
      throw new NullPointerException();
    }
    required_ = value.getNumber();
  }

  private int esGlVersion_;

  private void setEsGlVersion(int value) {

    esGlVersion_ = value;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder extends GeneratedMessageLite.Builder<UsesFeature, Builder>
      implements UsesFeatureOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setName(String value) {
      copyOnWrite();
      instance.setName(value);
      return this;
    }

    public Builder setRequired(com.google.wireless.android.wh.common.RequirementType value) {
      copyOnWrite();
      instance.setRequired(value);
      return this;
    }

    public Builder setEsGlVersion(int value) {
      copyOnWrite();
      instance.setEsGlVersion(value);
      return this;
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        {
          return new UsesFeature();
        }
      case NEW_BUILDER:
        {
          return new Builder();
        }
      case BUILD_MESSAGE_INFO:
        {
          // Field names in the order the schema string below lists their fields.
          Object[] objects = new Object[] {
            "name_",
            "required_",
            "esGlVersion_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002"
              + "\f\u0003\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case GET_DEFAULT_INSTANCE:
        {
          return DEFAULT_INSTANCE;
        }
      case GET_PARSER:
        {
          Parser<UsesFeature> parser = PARSER;
          if (parser == null) {
            synchronized (UsesFeature.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<UsesFeature>(DEFAULT_INSTANCE);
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

  private static final UsesFeature DEFAULT_INSTANCE;

  static {
    UsesFeature defaultInstance = new UsesFeature();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(UsesFeature.class, defaultInstance);
  }

  private static volatile Parser<UsesFeature> PARSER;

  public static Parser<UsesFeature> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
