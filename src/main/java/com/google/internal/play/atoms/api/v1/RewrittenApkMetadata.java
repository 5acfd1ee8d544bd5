package com.google.internal.play.atoms.api.v1;

public final class RewrittenApkMetadata extends
    com.google.protobuf.GeneratedMessageLite<
        RewrittenApkMetadata, RewrittenApkMetadata.Builder> implements
    RewrittenApkMetadataOrBuilder {
  private RewrittenApkMetadata() {
  }
  private static final class StrippedSplitInfosDefaultEntryHolder {
    static final com.google.protobuf.MapEntryLite<
        java.lang.String, StrippedSplitInfo> defaultEntry =
            com.google.protobuf.MapEntryLite
            .<java.lang.String, StrippedSplitInfo>newDefaultInstance(
                com.google.protobuf.WireFormat.FieldType.STRING,
                "",
                com.google.protobuf.WireFormat.FieldType.MESSAGE,
                StrippedSplitInfo.getDefaultInstance());
  }
  private com.google.protobuf.MapFieldLite<
      java.lang.String, StrippedSplitInfo> strippedSplitInfos_ =
          com.google.protobuf.MapFieldLite.emptyMapField();

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.google.internal.play.atoms.api.v1.RewrittenApkMetadata, Builder> implements
      com.google.internal.play.atoms.api.v1.RewrittenApkMetadataOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.google.internal.play.atoms.api.v1.RewrittenApkMetadata();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "strippedSplitInfos_",
            StrippedSplitInfosDefaultEntryHolder.defaultEntry,
          };
          // Encoded field layout read by the protobuf runtime.
          java.lang.String info =
              "\u0000\u0001\u0000\u0000\u0002\u0002\u0001\u0001\u0000\u0000\u00022";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.google.internal.play.atoms.api.v1.RewrittenApkMetadata> parser = PARSER;
        if (parser == null) {
          synchronized (com.google.internal.play.atoms.api.v1.RewrittenApkMetadata.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.google.internal.play.atoms.api.v1.RewrittenApkMetadata>(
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


  private static final com.google.internal.play.atoms.api.v1.RewrittenApkMetadata DEFAULT_INSTANCE;
  static {
    RewrittenApkMetadata defaultInstance = new RewrittenApkMetadata();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      RewrittenApkMetadata.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<RewrittenApkMetadata> PARSER;
}
