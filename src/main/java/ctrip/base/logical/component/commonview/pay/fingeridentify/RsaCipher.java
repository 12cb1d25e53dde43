/*
 * RSA helpers over a Base64-encoded X.509 public key, both using the "BC" provider.
 * encryptWithPublicKey decodes and builds the key, then encrypts one block with PKCS#1 v1.5
 * padding in ECB mode; isValidPublicKey only checks that the key can be built.
 */
package ctrip.base.logical.component.commonview.pay.fingeridentify;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public abstract class RsaCipher extends Base64Decoder{

	/**
	 * encrypt with RSA.
	 */
	public static byte[] encryptWithPublicKey(byte[] srcData, String publicKeyData)
			throws InvalidKeyException, NoSuchAlgorithmException,
			NoSuchProviderException, InvalidKeySpecException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		// decodeBase64 comes from Base64Decoder with DEFAULT flags; malformed Base64 throws
		// IllegalArgumentException, which is not declared here.
		byte[] decodedPublicKey =RsaCipher.decodeBase64(publicKeyData);
		X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(decodedPublicKey);
		KeyFactory keyFactory = KeyFactory.getInstance("RSA", "BC");
	    PublicKey publicKey = keyFactory.generatePublic(x509EncodedKeySpec);

		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "BC");
		cipher.init(Cipher.ENCRYPT_MODE, publicKey);
		// doFinal encrypts a single block, so the input is limited by the key size; e.g. a
		// 2048-bit key allows at most 256 minus 11 padding bytes, which is 245 bytes.
		return cipher.doFinal(srcData);
	}

	public static boolean isValidPublicKey(String publicKey) throws NoSuchAlgorithmException, NoSuchProviderException {
		boolean flag = false;
		byte[] decodedPublicKey = RsaCipher.decodeBase64(publicKey);
		
		X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(decodedPublicKey);
		KeyFactory keyFactory = KeyFactory.getInstance("RSA", "BC");
	    // Only InvalidKeySpecException counts as invalid; a missing provider or algorithm
	    // propagates as declared, and bad Base64 throws before this point.
	    try {
	    	keyFactory.generatePublic(x509EncodedKeySpec);
	    	flag = true;
	    } catch (InvalidKeySpecException e) {
	    }
		return flag;
	}
}
