/*
 * An IOException subtype that wraps a cause to signal insufficient storage.
 */
package com.google.android.instantapps.common.io.exceptions;

import java.io.IOException;

public class InsufficientStorageException extends IOException {
  public InsufficientStorageException(Throwable cause) {
    super(cause);
  }
}
