/*
 * A checked exception type that adds no members to Exception.
 */
package crypto;

public class EncryptionException extends Exception {
}
