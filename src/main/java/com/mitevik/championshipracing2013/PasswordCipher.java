package com.mitevik.championshipracing2013;

import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the store with a key derived from a password: PBKDF2 (HMAC-SHA1) and AES/CBC, the IV in front of the data.
 */
public final class PasswordCipher {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final byte[] SALT = "alw.memory".getBytes(UTF8);
    private static final int ITERATIONS = 1000;
    private static final int IV_LENGTH = 16;

    private PasswordCipher() {
    }

    public static String prefixKey(String key) {
        return "memory:" + key;
    }

    public static String joinKey(String domain, String key) {
        return domain + ":" + key;
    }

    private static Cipher cipher(int mode, String password, byte[] iv) throws NoSuchAlgorithmException,
            InvalidKeySpecException, NoSuchPaddingException, InvalidKeyException, NoSuchProviderException {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        byte[] key = factory.generateSecret(new PBEKeySpec(password.toCharArray(), SALT, ITERATIONS, 128)).getEncoded();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        try {
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        } catch (InvalidAlgorithmParameterException e) {
            throw new InvalidKeyException(e);
        }
        return cipher;
    }

    public static byte[] encrypt(String password, byte[] data) throws InvalidKeyException, NoSuchAlgorithmException,
            NoSuchProviderException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        byte[] body = cipher(Cipher.ENCRYPT_MODE, password, iv).doFinal(data);
        byte[] result = new byte[IV_LENGTH + body.length];
        System.arraycopy(iv, 0, result, 0, IV_LENGTH);
        System.arraycopy(body, 0, result, IV_LENGTH, body.length);
        return result;
    }

    public static byte[] decrypt(String password, byte[] data) throws InvalidKeyException, NoSuchAlgorithmException,
            NoSuchProviderException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        byte[] iv = new byte[IV_LENGTH];
        System.arraycopy(data, 0, iv, 0, IV_LENGTH);
        return cipher(Cipher.DECRYPT_MODE, password, iv).doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
    }
}
