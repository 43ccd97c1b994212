/*
 * Turns the login token into storable text and back. encrypt and decrypt each get their key
 * through key(), which opens the AndroidKeyStore and creates the AES key under its alias on first
 * use. decrypt turns security and runtime failures into null, so a caller can treat an unreadable
 * stored token like a missing one.
 */
package security;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Seals the login token with AES-GCM under a key that the device's AndroidKeyStore creates and
 * keeps; the key never leaves the key store. The text is Base64 of the IV length, IV and sealed
 * bytes.
 */
public final class TokenCipher {
    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String KEY_ALIAS = "eq_watch_token";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";

    private TokenCipher() {
    }

    public static String encrypt(String token) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key());
            // With no parameters given, GCM init picks a fresh IV; it has to be stored because
            // decrypt needs the same one.
            byte[] iv = cipher.getIV();
            byte[] sealed = cipher.doFinal(token.getBytes(StandardCharsets.UTF_8));
            // Example: a 12-byte IV and a 5-byte token sealed with a 16-byte tag give 1 + 12 + 21
            // = 34 bytes before Base64.
            byte[] out = new byte[1 + iv.length + sealed.length];
            out[0] = (byte) iv.length;
            System.arraycopy(iv, 0, out, 1, iv.length);
            System.arraycopy(sealed, 0, out, 1 + iv.length, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("토큰을 암호화하지 못했습니다", e);
        }
    }

    /** The token, or null when the text was not sealed by this key (for example after a restore). */
    public static String decrypt(String encrypted) {
        try {
            byte[] in = Base64.decode(encrypted, Base64.NO_WRAP);
            // The first byte gives the IV length, so the sealed bytes start at 1 + ivLength.
            int ivLength = in[0];
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The 128-bit tag length must match what encrypt produced; a wrong key or altered
            // bytes make doFinal throw, which lands in the catch.
            cipher.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(128, in, 1, ivLength));
            byte[] plain = cipher.doFinal(in, 1 + ivLength, in.length - 1 - ivLength);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | RuntimeException e) {
            Log.w("TeldeLix", "저장된 토큰을 풀지 못했습니다: " + e.getMessage());
            return null;
        }
    }

    /**
     * Synchronized so that two first calls cannot each generate a key under the same alias.
     */
    private static synchronized SecretKey key() throws GeneralSecurityException {
        KeyStore store = KeyStore.getInstance(KEY_STORE);
        try {
            // The AndroidKeyStore is opened with load(null), since it has no stream to read.
            store.load(null);
        } catch (IOException e) {
            // Wrapping keeps key() inside GeneralSecurityException, so the catch clauses of both
            // callers cover it.
            throw new KeyStoreException(e);
        }
        // Returns null when the alias has no key yet, which falls through to generating one.
        Key key = store.getKey(KEY_ALIAS, null);
        if (key instanceof SecretKey) return (SecretKey) key;
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
        generator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return generator.generateKey();
    }
}
