package crypto;

import config.CryptoConfig;

import java.security.GeneralSecurityException;

/**
 * Registers the key manager and the cipher wrapper with the registry.
 */
public abstract class CryptoRegistryInit {

    public static final String templateName = new SymmetricKeyManager().getKeyType();
    public static final CryptoConfig keyTemplateA  = CryptoConfig.defaultInstance();
    public static final CryptoConfig keyTemplateB  = CryptoConfig.defaultInstance();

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
    public static void initialize() {
        registerAll();
    }

    /**
     * Registers the key manager and the wrapper.
     */
    public static void registerAll() {
        // Register the key manager with new keys allowed, then the wrapper
        SymmetricKeyManager.register( /* newKeyAllowed = */ true);
        // Registered after the key manager, so the wrapper is only added once the cipher key type
        // is known to the registry.
        MultiKeyManager.register();
    }
}
