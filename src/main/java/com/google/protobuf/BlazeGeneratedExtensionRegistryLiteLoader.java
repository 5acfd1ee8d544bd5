/*
 * Package-private Loader subclass whose only member is a public no-argument constructor.
 */
package com.google.protobuf;

final class BlazeGeneratedExtensionRegistryLiteLoader extends java_com_google_android_instantapps_devman__devman_6a33e983GeneratedExtensionRegistryLite.Loader {
  public BlazeGeneratedExtensionRegistryLiteLoader() {
  }
}
