/*
 * A checked exception that adds no members; only its type distinguishes it.
 */
package crypto;

public class EncryptionKeyMismatchException extends Exception {
}
