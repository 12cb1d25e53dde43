/*
 * Computes and checks the check character that ends an 18-character identity number, using a
 * weighted sum of the first 17 digits modulo 11. uptoeighteen widens a 15-character number to 18.
 * getVerify writes into the shared idDigits array, so one instance should not be shared across
 * threads.
 */
package ctrip.sender.train.help;

public class IDCard {

	final int[] weights = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2, 1 };
	
	final int[] checkCodes = { 1, 0, 88, 9, 8, 7, 6, 5, 4, 3, 2 };

	private int[] idDigits = new int[18];

	public IDCard() {
	}

	public boolean Verify(String IDCardNo) {
		String szverify ="";
		boolean strReturn=false;
		if(IDCardNo.length()==18){
			// Upper-casing lets a lowercase x match the "X" that getVerify returns.
			String id=IDCardNo.toUpperCase();
			try {
				szverify=getVerify(id);
			} catch (NumberFormatException e) {
				return false;
			}
			if(id.substring(17,18).equals(szverify)){
				strReturn=true;
			}
		}
		return strReturn;
	}

	public String getVerify(String eightcardid) {
		int remaining = 0;

		if (eightcardid.length() == 18) {
			eightcardid = eightcardid.substring(0, 17);
		}

		// Input of any other length leaves remaining at 0, so the result is "1".
		if (eightcardid.length() == 17) {
			int sum = 0;
			for (int i = 0; i < 17; i++) {
				String k = eightcardid.substring(i, i + 1);
				idDigits[i] = Integer.parseInt(k);
			}

			for (int i = 0; i < 17; i++) {
				sum += weights[i] * idDigits[i];
			}

			remaining = sum % 11;
		}
		return remaining == 2 ? "X" : String.valueOf(checkCodes[remaining]);
	}

	public String uptoeighteen(String fifteencardid) {
		String eightcardid = fifteencardid.substring(0, 6);
		eightcardid = eightcardid + "19";
		eightcardid = eightcardid + fifteencardid.substring(6, 15);
		eightcardid = eightcardid + getVerify(eightcardid);
		return eightcardid;
	}
}
