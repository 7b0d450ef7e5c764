package com.britevel.mam;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 登录参数加密: the login JSON is sent as the Base64 text of its AES (ECB, PKCS5 padding)
 * encryption under KEY, which the server decrypts with the same key.
 */
public class AESUtil {
	public static final String KEY = "mams-login-key16";
	public static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

	public static String encrypt(String content) throws Exception {
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
		return Base64.getEncoder().encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)));
	}
}
