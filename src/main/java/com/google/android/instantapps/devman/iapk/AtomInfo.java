package com.google.android.instantapps.devman.iapk;

/**
 * Represents metadata of atoms stored in the installed package's Atom File Table.
 */
public final class AtomInfo extends
    com.google.protobuf.GeneratedMessageLite<
        AtomInfo, AtomInfo.Builder> implements
    AtomInfoOrBuilder {
  private AtomInfo() {
    downloadUrl_ = "";
    atomDependencies_ = emptyProtobufList();
    sha256Hash_ = com.google.protobuf.ByteString.EMPTY;
  }
  private com.google.wireless.android.wh.common.Id.AtomId id_;

  public com.google.wireless.android.wh.common.Id.AtomId getId() {
    return id_ == null ? com.google.wireless.android.wh.common.Id.AtomId.getDefaultInstance() : id_;
  }

  private void setId(com.google.wireless.android.wh.common.Id.AtomId value) {
    if (value == null) {
    throw new NullPointerException();
  }
    id_ = value;

    }
  private java.lang.String downloadUrl_;

  public java.lang.String getDownloadUrl() {
    return downloadUrl_;
  }

  private void setDownloadUrl(
      java.lang.String value) {
    if (value == null) {
    throw new NullPointerException();
  }
    downloadUrl_ = value;

  }
  private com.google.protobuf.Internal.ProtobufList<java.lang.String> atomDependencies_;

  public java.util.List<java.lang.String>
      getAtomDependenciesList() {
    return atomDependencies_;
  }
  private void ensureAtomDependenciesIsMutable() {
    if (!atomDependencies_.isModifiable()) {
      atomDependencies_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(atomDependencies_);
     }
  }
  private void addAllAtomDependencies(
      java.lang.Iterable<java.lang.String> values) {
    ensureAtomDependenciesIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, atomDependencies_);
  }
  private int atomSizeBytes_;

  public int getAtomSizeBytes() {
    return atomSizeBytes_;
  }

  private void setAtomSizeBytes(int value) {

    atomSizeBytes_ = value;
  }
  private com.google.protobuf.ByteString sha256Hash_;
  /**
   * <pre>
   * SHA-256 of the atom file bytes.
   * </pre>
   */
  public com.google.protobuf.ByteString getSha256Hash() {
    return sha256Hash_;
  }
  /**
   * <pre>
   * SHA-256 of the atom file bytes.
   * </pre>
   */
  private void setSha256Hash(com.google.protobuf.ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }

    sha256Hash_ = value;
  }

  /**
   * Creates a new builder for type {@link com.google.android.instantapps.devman.iapk.AtomInfo}.
   */
  public static Builder newBuilder() {
  
    return (Builder) DEFAULT_INSTANCE.createBuilder();
   }

  /**
   * Protobuf type {@link com.google.android.instantapps.devman.iapk.AtomInfo}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.google.android.instantapps.devman.iapk.AtomInfo, Builder>
      implements
      com.google.android.instantapps.devman.iapk.AtomInfoOrBuilder {
    // Construct using com.google.android.instantapps.devman.iapk.AtomInfo.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setId(com.google.wireless.android.wh.common.Id.AtomId value) {
      copyOnWrite();
      instance.setId(value);
      return this;
    }

    public Builder setDownloadUrl(
        java.lang.String value) {
      copyOnWrite();
      instance.setDownloadUrl(value);
      return this;
    }

    public Builder addAllAtomDependencies(
        java.lang.Iterable<java.lang.String> values) {
      copyOnWrite();
      instance.addAllAtomDependencies(values);
      return this;
    }

    public Builder setAtomSizeBytes(int value) {
      copyOnWrite();
      instance.setAtomSizeBytes(value);
      return this;
    }
    /**
     * <pre>
     * SHA-256 of the atom file bytes.
     * </pre>
     */
    public Builder setSha256Hash(com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setSha256Hash(value);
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
        return new com.google.android.instantapps.devman.iapk.AtomInfo();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "id_",
            "downloadUrl_",
            "atomDependencies_",
            "atomSizeBytes_",
            "sha256Hash_",
          };
          java.lang.String info =
              "\u0000\u0005\u0000\u0000\u0001\u0006\u0005\u0000\u0001\u0000\u0001\t\u0002\u0208\u0004"
              + "\u021a\u0005\u0004\u0006\n";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.google.android.instantapps.devman.iapk.AtomInfo> parser = PARSER;
        if (parser == null) {
          synchronized (com.google.android.instantapps.devman.iapk.AtomInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.google.android.instantapps.devman.iapk.AtomInfo>(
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


  private static final com.google.android.instantapps.devman.iapk.AtomInfo DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new com.google.android.instantapps.devman.iapk.AtomInfo();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      AtomInfo.class, DEFAULT_INSTANCE);
  }

  public static com.google.android.instantapps.devman.iapk.AtomInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<AtomInfo> PARSER;
}
