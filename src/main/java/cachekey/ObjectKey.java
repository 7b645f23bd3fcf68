package cachekey;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * Wraps an object as a key; the digest is built from the object's string form, while equality
 * and hashing are delegated to the object itself.
 */
public final class ObjectKey implements Key {

  private final Object object;

  public ObjectKey(Object object) {
    this.object = Preconditions.checkNotNull(object);
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Only the string form reaches the digest, so two unequal objects that print the same produce
    // the same digest bytes.
    messageDigest.update(object.toString().getBytes(Key.CHARSET));
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      // Equality and hashing go to the wrapped object, not its string form, and must stay
      // consistent with each other.
      return object.equals(other.object);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return object.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{" +
            "object=" + object +
            '}';
  }

}
