package crypto;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.PrimitiveSet;
import com.google.crypto.tink.PrimitiveWrapper;
import com.google.crypto.tink.Registry;
import com.google.crypto.tink.subtle.Bytes;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

/**
 * Wraps a group of {@link Aead} primitives into a single one: encryption uses the
 * primary entry, decryption tries the matching entries.
 */
public class MultiKeyManager implements PrimitiveWrapper {
    private final static Logger logger = Logger.getLogger(MultiKeyManager.class.getName());

    MultiKeyManager() { }

    /**
     * Registers this wrapper in the registry.
     */
    public static void register() throws GeneralSecurityException {
        Registry.registerPrimitiveWrapper(new MultiKeyManager());
    }

    @Override
    public Class getPrimitiveClass() {
        return Aead.class;
    }

    @Override
    public Class getInputPrimitiveClass() {
        return Aead.class;
    }

    @Override
    public Aead wrap(PrimitiveSet primitiveSet) {
        return new PrimitiveSetDecryptor(primitiveSet);
    }

    /**
     * Encapsulates a group of {@link Aead} primitives; encryption uses the primary
     * entry, decryption tries the primitives one by one until one succeeds.
     */
    private static class PrimitiveSetDecryptor implements Aead {
        private PrimitiveSet primitiveSet;

        public PrimitiveSetDecryptor(PrimitiveSet primitiveSet) {
            this.primitiveSet = primitiveSet;
        }

        @Override
        public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
            // The output is the primary entry's identifier followed by its ciphertext, so decrypt
            // can pick keys by the leading five bytes.
            return Bytes.concat(
                    primitiveSet.getPrimary().getIdentifier(),
                    ((Aead) primitiveSet.getPrimary().getPrimitive()).encrypt(plaintext, associatedData));
        }

        @Override
        public byte[] decrypt(final byte[] ciphertext, final byte[] associatedData) throws GeneralSecurityException {
            // Try cipher primitives with matching IDs first.
            if (ciphertext.length > 5) {
                final byte[] prefix = Arrays.copyOfRange(ciphertext, 0, 5);
                final byte[] ciphertextNoPrefix =
                        Arrays.copyOfRange(ciphertext, 5, ciphertext.length);

                // A failing entry is logged and skipped, so a prefix clash between keys still lets
                // a later entry with the same prefix succeed.
                for (PrimitiveSet.Entry entry : (List<PrimitiveSet.Entry>) primitiveSet.getPrimitive(prefix)) {
                    try {
                        final byte[] output = ((Aead) entry.getPrimitive()).decrypt(ciphertextNoPrefix, associatedData);
                        return output;
                    } catch (final GeneralSecurityException e) {
                        logger.info("ciphertext prefix matches a key, but cannot decrypt: " + e.toString());
                        continue;
                    }
                }
            }

            // No matching key found, try all raw cipher primitives.
            for (PrimitiveSet.Entry entry : (List<PrimitiveSet.Entry>) primitiveSet.getRawPrimitives()) {
                try {
                    return ((Aead) entry.getPrimitive()).decrypt(ciphertext, associatedData);
                } catch (final GeneralSecurityException e) {
                    continue;
                }
            }
            // Reached on empty groups or when every candidate failed; the individual causes are
            // not attached.
            throw new GeneralSecurityException("decryption failed");
        }
    }
}
