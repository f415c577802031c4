/*
 * Encrypts strings with DES under a key made from the bytes of the constructor string, and returns
 * the ciphertext as Base64 text. Each encrypt call builds the key and cipher again, so an instance
 * holds no state beyond the key bytes.
 */
package com.telrelix.gamecenter.sdk.offline.util;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class DesEncryptor {
    private byte[] key;

    public DesEncryptor(String str) {
        this.key = str.getBytes();
    }

    public final String encrypt(String str) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] bArr = str.getBytes();
        SecureRandom secureRandom = new SecureRandom();
        // DESKeySpec uses the first 8 key bytes and throws InvalidKeyException if there are fewer.
        DESKeySpec dESKeySpec = new DESKeySpec(this.key);
        SecretKey generateSecret = SecretKeyFactory.getInstance("DES").generateSecret(dESKeySpec);
        // Plain "DES" selects the provider's default mode and padding.
        Cipher instance = Cipher.getInstance("DES");
        // Mode 1 is Cipher.ENCRYPT_MODE.
        instance.init(1, generateSecret, secureRandom);
        byte[] doFinal = instance.doFinal(bArr);
        // Base64 flag 0 is DEFAULT, which wraps lines at 76 characters and ends the text with a
        // newline.
        return doFinal == null ? null : new String(Base64.encode(doFinal, 0));
    }
}
