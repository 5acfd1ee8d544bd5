// Stand-in for the nano protobuf runtime (the served javanano lacks the lite interop that the
// generated messages call): thrown when bytes do not parse as the message.
package com.google.protobuf.nano;

import java.io.IOException;

public class InvalidProtocolBufferNanoException extends IOException {
  public InvalidProtocolBufferNanoException(String message, Throwable cause) {
    super(message, cause);
  }
}
