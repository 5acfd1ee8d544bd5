/*
 * Static pass-throughs to two deprecated platform members: newInstance builds a fresh
 * AssetManager, and addAssetPath hands the path to the given manager and returns its result
 * unchanged.
 */
package android.content.res;

/** Reaches the platform AssetManager's constructor and addAssetPath. */
public final class AssetManagers {
  private AssetManagers() {}

  @SuppressWarnings("deprecation")
  public static AssetManager newInstance() {
    return new AssetManager();
  }

  /** Returns the cookie of the added path, or 0 when it could not be added. */
  @SuppressWarnings("deprecation")
  public static int addAssetPath(AssetManager assetManager, String path) {
    return assetManager.addAssetPath(path);
  }
}
