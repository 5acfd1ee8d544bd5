package com.google.internal.play.atoms.api.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.wireless.android.wh.common.Route;

public final class GetAppSplitsResponse extends
    GeneratedMessageLite<
        GetAppSplitsResponse, GetAppSplitsResponse.Builder> implements
    GetAppSplitsResponseOrBuilder {
  private GetAppSplitsResponse() {
    title_ = "";
    iconUrl_ = "";
    splitInfo_ = emptyProtobufList();
    developerName_ = "";
    privacyPolicyUrl_ = "";
    sharedLibDependency_ = emptyProtobufList();
    signature_ = emptyProtobufList();
    manifest_ = com.google.protobuf.ByteString.EMPTY;
    route_ = emptyProtobufList();
    auxiliaryProtoBytes_ = com.google.protobuf.ByteString.EMPTY;
  }
  private java.lang.String title_;
  private void setTitle(
      java.lang.String value) {
    if (value == null) { throw new NullPointerException(); }
    title_ = value;
  }
  private java.lang.String iconUrl_;
  private void setIconUrl(
      java.lang.String value) {
    if (value == null) { throw new NullPointerException(); }
    iconUrl_ = value;
  }
  private com.google.protobuf.Internal.ProtobufList<SplitInfo> splitInfo_;
  private void ensureSplitInfoIsMutable() {
    com.google.protobuf.Internal.ProtobufList<SplitInfo> tmp =
        splitInfo_;
    if (!tmp.isModifiable()) {
      splitInfo_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
      }
  }

  private void addAllSplitInfo(
      java.lang.Iterable<? extends SplitInfo> values) {
    ensureSplitInfoIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, splitInfo_);
  }

  private java.lang.String developerName_;
  private void setDeveloperName(
      java.lang.String value) {
    if (value == null) { throw new NullPointerException(); }
    developerName_ = value;
  }
  private java.lang.String privacyPolicyUrl_;
  private void setPrivacyPolicyUrl(
      java.lang.String value) {
    if (value == null) { throw new NullPointerException(); }
    privacyPolicyUrl_ = value;
  }
  private com.google.protobuf.Internal.ProtobufList<SharedLibDependency> sharedLibDependency_;
  private void ensureSharedLibDependencyIsMutable() {
    com.google.protobuf.Internal.ProtobufList<SharedLibDependency> tmp =
        sharedLibDependency_;
    if (!tmp.isModifiable()) {
      sharedLibDependency_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
      }
  }

  private void addAllSharedLibDependency(
      java.lang.Iterable<? extends SharedLibDependency> values) {
    ensureSharedLibDependencyIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, sharedLibDependency_);
  }

  private com.google.protobuf.Internal.ProtobufList<java.lang.String> signature_;
  private void ensureSignatureIsMutable() {
    com.google.protobuf.Internal.ProtobufList<java.lang.String> tmp =
        signature_;
    if (!tmp.isModifiable()) {
      signature_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
      }
  }
  private void addAllSignature(
      java.lang.Iterable<java.lang.String> values) {
    ensureSignatureIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, signature_);
  }

  private com.google.protobuf.ByteString manifest_;
  private void setManifest(com.google.protobuf.ByteString value) {
    if (value == null) { throw new NullPointerException(); }
    manifest_ = value;
  }

  private com.google.protobuf.Internal.ProtobufList<Route> route_;
  private void ensureRouteIsMutable() {
    com.google.protobuf.Internal.ProtobufList<Route> tmp =
        route_;
    if (!tmp.isModifiable()) {
      route_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
      }
  }

  private void addAllRoute(
      java.lang.Iterable<? extends Route> values) {
    ensureRouteIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, route_);
  }

  private com.google.protobuf.ByteString auxiliaryProtoBytes_;
  private void setAuxiliaryProtoBytes(com.google.protobuf.ByteString value) {
    if (value == null) { throw new NullPointerException(); }
    auxiliaryProtoBytes_ = value;
  }

  public static com.google.internal.play.atoms.api.v1.GetAppSplitsResponse.Builder newBuilder() {
    return (com.google.internal.play.atoms.api.v1.GetAppSplitsResponse.Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.google.internal.play.atoms.api.v1.GetAppSplitsResponse, Builder> implements
      com.google.internal.play.atoms.api.v1.GetAppSplitsResponseOrBuilder {
    // Construct using com.google.internal.play.atoms.api.v1.GetAppSplitsResponse.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setTitle(
        java.lang.String value) {
      copyOnWrite();
      instance.setTitle(value);
      return this;
    }

    public Builder setIconUrl(
        java.lang.String value) {
      copyOnWrite();
      instance.setIconUrl(value);
      return this;
    }

    public Builder addAllSplitInfo(
        java.lang.Iterable<? extends SplitInfo> values) {
      copyOnWrite();
      instance.addAllSplitInfo(values);
      return this;
    }

    public Builder setDeveloperName(
        java.lang.String value) {
      copyOnWrite();
      instance.setDeveloperName(value);
      return this;
    }

    public Builder setPrivacyPolicyUrl(
        java.lang.String value) {
      copyOnWrite();
      instance.setPrivacyPolicyUrl(value);
      return this;
    }

    public Builder addAllSharedLibDependency(
        java.lang.Iterable<? extends SharedLibDependency> values) {
      copyOnWrite();
      instance.addAllSharedLibDependency(values);
      return this;
    }

    public Builder addAllSignature(
        java.lang.Iterable<java.lang.String> values) {
      copyOnWrite();
      instance.addAllSignature(values);
      return this;
    }

    public Builder setManifest(com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setManifest(value);
      return this;
    }

    public Builder addAllRoute(
        java.lang.Iterable<? extends Route> values) {
      copyOnWrite();
      instance.addAllRoute(values);
      return this;
    }

    public Builder setAuxiliaryProtoBytes(com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setAuxiliaryProtoBytes(value);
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
        return new com.google.internal.play.atoms.api.v1.GetAppSplitsResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "title_",
            "iconUrl_",
            "splitInfo_",
            com.google.internal.play.atoms.api.v1.SplitInfo.class,
            "developerName_",
            "privacyPolicyUrl_",
            "sharedLibDependency_",
            com.google.internal.play.atoms.api.v1.SharedLibDependency.class,
            "signature_",
            "manifest_",
            "route_",
            com.google.wireless.android.wh.common.Route.class,
            "auxiliaryProtoBytes_",
          };
          // Encoded field layout read by the protobuf runtime.
          java.lang.String info =
              "\u0000\n\u0000\u0000\u0001\u000e\n\u0000\u0004\u0000\u0001\u0208\u0002\u0208\u0003\u001b" +
              "\u0004\u0208\u0005\u0208\u0007\u001b\n\u021a\u000b\n\f\u001b\u000e\n";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.google.internal.play.atoms.api.v1.GetAppSplitsResponse> parser = PARSER;
        if (parser == null) {
          synchronized (com.google.internal.play.atoms.api.v1.GetAppSplitsResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.google.internal.play.atoms.api.v1.GetAppSplitsResponse>(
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


  private static final com.google.internal.play.atoms.api.v1.GetAppSplitsResponse DEFAULT_INSTANCE;
  static {
    GetAppSplitsResponse defaultInstance = new GetAppSplitsResponse();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      GetAppSplitsResponse.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<GetAppSplitsResponse> PARSER;
}
