package cachekey;

import g3.f_2;

import java.security.MessageDigest;

/** A signature that will never invalidate cached data. */
public final class EmptySignature implements f_2 {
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
  public void b(MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
