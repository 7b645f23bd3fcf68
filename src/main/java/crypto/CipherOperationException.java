package crypto;

/**
 * Thrown when encrypting or decrypting files fails; operation is "Encrypt" or "Decrypt".
 */
public class CipherOperationException extends Exception {
    private final String operation;

    public CipherOperationException(String operation) {
        this.operation = operation;
    }

    public final String getOperation() {
        return operation;
    }
}
