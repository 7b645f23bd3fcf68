// Stand-in for the server's Guard service: a Guard password per user, the tokens its login gives, and files sealed with a key made from that password.
package stubs.server;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import stubs.server.JsonUtil.Err;

/** Guard login (appsuite/api/oxguard/login) and the info store's cryptoAction "Encrypt" and "Decrypt"; callers hold the store's monitor. */
final class Guard {

	/** The auth value of a login with a wrong password, as the app reads it. */
	static final String BAD_PASSWORD = "Bad Password";
	static final String SUFFIX = ".pgp";

	/** Each user's Guard password; a user without one has no Guard keys. */
	final Map<Store.User, String> passwords = new HashMap<>();
	/** Guard tokens given by a login, with the user they unlock. */
	private final Map<String, Store.User> tokens = new HashMap<>();

	/** The reply to a login with the body's encr_password: a new token, or BAD_PASSWORD. */
	JsonObject login(Store.User user, String action, JsonElement body) {
		if (!"login".equals(action)) {
			throw new Dispatcher.Refused(Err.UNKNOWN_ACTION, action, "oxguard");
		}
		String password = passwords.get(user);
		if (password == null || !password.equals(JsonUtil.str(body, "encr_password"))) {
			return JsonUtil.obj("auth", BAD_PASSWORD);
		}
		String token = UUID.randomUUID().toString();
		tokens.put(token, user);
		return JsonUtil.obj("auth", token);
	}

	/** The bytes sealed with the user's Guard key: a random nonce, then AES-GCM. */
	byte[] encrypt(Store.User user, byte[] plain) {
		byte[] nonce = new byte[12];
		new SecureRandom().nextBytes(nonce);
		try {
			byte[] sealed = cipher(Cipher.ENCRYPT_MODE, user, nonce).doFinal(plain);
			return ByteBuffer.allocate(nonce.length + sealed.length).put(nonce).put(sealed).array();
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The plain bytes of a file sealed for the user, with a token that the user's login gave. */
	byte[] decrypt(Store.User user, String token, byte[] sealed) {
		if (token == null || tokens.get(token) != user) {
			throw new Dispatcher.Refused(Err.GUARD_AUTH, token);
		}
		try {
			return cipher(Cipher.DECRYPT_MODE, user, java.util.Arrays.copyOf(sealed, 12)).doFinal(sealed, 12, sealed.length - 12);
		} catch (GeneralSecurityException | IllegalArgumentException e) {
			throw new Dispatcher.Refused(Err.GUARD_AUTH, token);
		}
	}

	private Cipher cipher(int mode, Store.User user, byte[] nonce) {
		String password = passwords.get(user);
		if (password == null) {
			throw new Dispatcher.Refused(Err.GUARD_AUTH, user.name);
		}
		try {
			PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), user.id.getBytes(StandardCharsets.UTF_8), 10_000, 128);
			byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
			Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
			cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, nonce));
			return cipher;
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}
}
