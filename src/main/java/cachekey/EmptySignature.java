package cachekey;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/** A signature that will never invalidate cached data. */
public final class EmptySignature implements Key {
  /**
   * One shared instance serves every caller, and the private constructor keeps it the only one, so
   * identity comparison is enough.
   */
  private static final EmptySignature INSTANCE = new EmptySignature();

  private EmptySignature() {}

  /** Returns a key that never adds any additional invalidation to a cached value. */
  public static EmptySignature getInstance() {
    return INSTANCE;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
