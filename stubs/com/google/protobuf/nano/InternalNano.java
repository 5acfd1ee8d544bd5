// Stand-in for the nano protobuf runtime (the served javanano lacks the lite interop that the
// generated messages call): the lock the generated messages take for their lazy empty arrays.
package com.google.protobuf.nano;

public final class InternalNano {
  public static final Object LAZY_INIT_LOCK = new Object();

  private InternalNano() {}
}
