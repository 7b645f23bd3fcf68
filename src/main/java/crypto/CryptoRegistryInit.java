package crypto;

import com.google.crypto.tink.aead.AesGcmKeyManager;
import com.google.crypto.tink.proto.RegistryConfig;

import java.security.GeneralSecurityException;

/**
 * Registers the key manager and the cipher wrapper with the registry.
 */
public abstract class CryptoRegistryInit {

    public static final String templateName = AesGcmKeyManager.aes128GcmTemplate().getTypeUrl();
    public static final RegistryConfig keyTemplateA  = RegistryConfig.getDefaultInstance();
    public static final RegistryConfig keyTemplateB  = RegistryConfig.getDefaultInstance();

    static {
        try {
            if (false) {
                throw (GeneralSecurityException) null;
            }
            // Runs once on class load; a GeneralSecurityException escaping here surfaces as an
            // ExceptionInInitializerError, so any later use of the class fails too.
            initialize();
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Registers all specific configuration.
     */
    public static void initialize() throws GeneralSecurityException {
        registerAll();
    }

    /**
     * Registers the key manager and the wrapper.
     */
    public static void registerAll() throws GeneralSecurityException {
        // Register the key manager with new keys allowed, then the wrapper
        AesGcmKeyManager.register( /* newKeyAllowed = */ true);
        // Registered after the key manager, so the wrapper is only added once the cipher key type
        // is known to the registry.
        MultiKeyManager.register();
    }
}
