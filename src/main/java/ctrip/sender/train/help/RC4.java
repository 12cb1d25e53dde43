/*
 * Implements a byte-oriented RC4 stream cipher. The constructor runs the key schedule over a
 * 256-byte state. Each rc4 call advances x and y, so successive calls continue one keystream, and
 * decryption needs a fresh instance with the same key fed data in the same order. HloveyRC4 is a
 * separate static routine with its own state that works on chars.
 */
package ctrip.sender.train.help;

public class RC4 {

	private byte[] state;
	private int x, y;

	public RC4(String key) {
		this(key.getBytes());
	}

	public RC4(byte[] k) {
		int index1 = 0, index2 = 0;
		state = new byte[256];
		// An empty key would divide by zero in the schedule, so it is rejected up front.
		if (k == null || k.length == 0)
			throw new NullPointerException();
		for (int i = 0; i < 256; i++)
			state[i] = (byte) i;
		x = 0;
		y = 0;

		for (int i = 0; i < 256; i++) {
			index2 = ((k[index1] & 0xff) + (state[i] & 0xff) + index2) & 0xff;
			byte tmp = state[i];
			state[i] = state[index2];
			state[index2] = tmp;
			index1 = (index1 + 1) % k.length;
		}
	}

	public static String HloveyRC4(String aInput, String aKey) {
		int[] iS = new int[256];
		byte[] iK = new byte[256];

		for (int i = 0; i < 256; i++)
			iS[i] = i;

		for (short i = 0; i < 256; i++) {
			iK[i] = (byte) aKey.charAt((i % aKey.length()));
		}

		int j = 0;

		for (int i = 0; i < 255; i++) {
			j = (j + iS[i] + iK[i]) % 256;
			int temp = iS[i];
			iS[i] = iS[j];
			iS[j] = temp;
		}

		int i = 0;
		j = 0;
		char[] iInputChar = aInput.toCharArray();
		char[] iOutputChar = new char[iInputChar.length];
		for (short x = 0; x < iInputChar.length; x++) {
			i = (i + 1) % 256;
			j = (j + iS[i]) % 256;
			int temp = iS[i];
			iS[i] = iS[j];
			iS[j] = temp;
			int t = (iS[i] + (iS[j] % 256)) % 256;
			int iY = iS[t];
			char iCY = (char) iY;
			// The keystream value is at most 255, so only the low byte of each char changes.
			iOutputChar[x] = (char) (iInputChar[x] ^ iCY);
		}
		return new String(iOutputChar);
	}

	public byte[] rc4(String data) {
		return (data == null ? null : rc4(data.getBytes()));
	}

	public byte[] rc4(byte[] data) {
		return rc4(data, null);
	}

	public byte[] rc4(byte[] data, byte[] result) {
		if (data == null) {
			return null;
		}
		// Passing data as result encrypts in place, as rc4Self does.
		if (result == null) {
			result = new byte[data.length];
		}
		for (int i = 0; i < data.length; i++) {
			x = (x + 1) & 0xff;
			y = ((state[x] & 0xff) + y) & 0xff;
			byte tmp = state[x];
			state[x] = state[y];
			state[y] = tmp;
			int xorIndex = ((state[x] & 0xff) + (state[y] & 0xff)) & 0xff;
			result[i] = (byte) (data[i] ^ state[xorIndex]);
		}
		return result;
	}

	public byte[] rc4Self(byte[] data) {
		return rc4(data, data);
	}
}
