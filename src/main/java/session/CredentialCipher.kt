/*
 * Encrypts and decrypts a stored password with AES-GCM under a key derived from the account name
 * by PBKDF2. encrypt puts a fresh random 12-byte IV in front of the cipher text and Base64-encodes
 * both. decrypt splits them at that offset, so both sides rely on the same IV_LENGTH.
 */
package session

import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts a stored password with a key derived from its account name (AES-GCM); the text holds
 * the random IV and the cipher text, in Base64.
 */
object CredentialCipher {
    private const val IV_LENGTH = 12
    private val salt = "com.calralia.drive.credentials".toByteArray()

    fun encrypt(value: String, accountName: String): String {
        val iv = ByteArray(IV_LENGTH).also(SecureRandom()::nextBytes)
        val cipher = cipher(Cipher.ENCRYPT_MODE, accountName, iv)
        return Base64.getEncoder().encodeToString(iv + cipher.doFinal(value.toByteArray()))
    }

    fun decrypt(value: String, accountName: String): String {
        val bytes = Base64.getDecoder().decode(value)
        val cipher = cipher(Cipher.DECRYPT_MODE, accountName, bytes.copyOf(IV_LENGTH))
        // doFinal checks the GCM tag and throws when the account name differs or the text was
        // altered.
        return String(cipher.doFinal(bytes, IV_LENGTH, bytes.size - IV_LENGTH))
    }

    private fun cipher(mode: Int, accountName: String, iv: ByteArray): Cipher {
        // 10,000 PBKDF2 rounds give a 256-bit key, which is derived again on every call.
        val spec = PBEKeySpec(accountName.toCharArray(), salt, 10_000, 256)
        val key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded
        return Cipher.getInstance("AES/GCM/NoPadding").apply {
            init(mode, SecretKeySpec(key, "AES"), GCMParameterSpec(128, iv))
        }
    }
}
