/*
 * Type-1 registration listener: codes 1, 2 and 11 go to the abstract registration callbacks, and
 * code 3 goes to onSipSuccess with a fixed text.
 */
package ctrip.android.view.voip.listener;

public abstract class CtripSipRegListener extends CtripSipBaseListener {
	public CtripSipRegListener() {
		super.mType = 1;
	}

	@Override
	public void dispatchEvent(String log, int code) {
		if (code == 1) {
			onRegSuccess();
		} else if (code == 2) {
			onRegFail();
		} else if (code == 3) {
			onSipSuccess("UnReg OK");
		}else if(code == 11){
			onRegTimeout();
		}else{
			// Any other code uses the base class's range dispatch; e.g. code 404 reaches onSipFail
			// with CtripSipResponseType.reasonOf(404).
			super.dispatchEvent(log, code);
		}
	}

	public abstract void onRegSuccess();

	public abstract void onRegFail();

	public abstract void onRegTimeout();

	public void onSipInfo(String info){

	}

	public void onSipSuccess(String info){

	}

	public void onSipFail(String info){

	}

}
