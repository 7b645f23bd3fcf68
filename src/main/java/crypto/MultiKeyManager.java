package crypto;

import primitive.AuthenticatedCipher;
import primitive.PrimitiveGroup;
import primitive.PrimitiveRegistry;
import primitive.WrapperFactory;

import bytes.ByteArrays;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

/**
 * Wraps a group of {@link AuthenticatedCipher} primitives into a single one: encryption uses the
 * primary entry, decryption tries the matching entries.
 */
public class MultiKeyManager implements WrapperFactory {
    private final static Logger logger = Logger.getLogger(MultiKeyManager.class.getName());

    MultiKeyManager() { }

    /**
     * Registers this wrapper in the registry.
     */
    public static void register() {
        PrimitiveRegistry.registerWrapper(new MultiKeyManager());
    }

    @Override
    public Class primitiveClass() {
        return AuthenticatedCipher.class;
    }

    @Override
    public Class inputPrimitiveClass() {
        return AuthenticatedCipher.class;
    }

    @Override
    public AuthenticatedCipher wrap(PrimitiveGroup primitiveSet) {
        return new PrimitiveSetDecryptor(primitiveSet);
    }

    /**
     * Encapsulates a group of {@link AuthenticatedCipher} primitives; encryption uses the primary
     * entry, decryption tries the primitives one by one until one succeeds.
     */
    private static class PrimitiveSetDecryptor implements AuthenticatedCipher {
        private PrimitiveGroup primitiveSet;

        public PrimitiveSetDecryptor(PrimitiveGroup primitiveSet) {
            this.primitiveSet = primitiveSet;
        }

        @Override
        public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
            // The output is the primary entry's identifier followed by its ciphertext, so decrypt
            // can pick keys by the leading five bytes.
            return ByteArrays.concat(
                    primitiveSet.primary().identifier(),
                    ((AuthenticatedCipher) primitiveSet.primary().primitive()).encrypt(plaintext, associatedData));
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
                for (PrimitiveGroup.Entry entry : (List<PrimitiveGroup.Entry>) primitiveSet.entriesFor(prefix)) {
                    try {
                        final byte[] output = ((AuthenticatedCipher) entry.primitive()).decrypt(ciphertextNoPrefix, associatedData);
                        return output;
                    } catch (final GeneralSecurityException e) {
                        logger.info("ciphertext prefix matches a key, but cannot decrypt: " + e.toString());
                        continue;
                    }
                }
            }

            // No matching key found, try all raw cipher primitives.
            for (PrimitiveGroup.Entry entry : (List<PrimitiveGroup.Entry>) primitiveSet.rawEntries()) {
                try {
                    return ((AuthenticatedCipher) entry.primitive()).decrypt(ciphertext, associatedData);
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
