/*
 * Runs one or more requests on a worker thread and reports the outcome to a waiting consumer.
 * run() marks the token's thread state, lets an optional SenderPrepareCall veto the send, then
 * either fakes success (sync) or calls BusinessController.excuteData for each request in order,
 * passing each result to the SenderCallBack, whose return value decides whether to go on. The
 * final result is posted as a ResponseModel onto the ArrayBlockingQueue that ThreadPool holds for
 * the token. Responses sit at the same index as their requests.
 */
package ctrip.business.util;

import android.os.Looper;

import ctrip.business.CtripBusinessBean;
import ctrip.business.ErrorMessages;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.RequestEntity;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.controller.ThreadStateEnum;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * 发送数据任务类
 */
public class SenderTask implements Runnable {
	private String token;
	private int taskType;
	private boolean sync;
	private SenderCallBack resultCallBack = null;
	private SenderPrepareCall preCall = null;
	private RequestEntity[] requestEntityArr = null;
	/**
	 * When set, the success report takes its addInfo from this response slot instead of the last
	 * executed one.
	 */
	private Integer addInforIndex = null;
	private ResponseEntity[] responseEntityArr = null;
	private int childTaskCount = 0;
	/**
	 * Starts empty so a type-2 report carries a non-null array even when no child indexes were
	 * set.
	 */
	private int[] childTaskIndexArr = new int[0];
	public boolean isSuccess = false;
	
	/**
	 * @param sync
	 *            是否强制同步操作，如为true，实际不调用底层通讯层，强制返回成功
	 * @param addinforIndex
	 *            成功时取附加信息的Response下标
	 * @param backgroundService
	 *            未使用
	 * @param token
	 *            发用数据service辨识码
	 * @param preCall
	 *            发送前预处理
	 * @param resultCallBack
	 *            发送后调用这个Callback处理返回结果
	 * @param requestEntity
	 *            发送Http的相关内容
	 */
	public SenderTask( boolean sync,Integer addinforIndex, boolean backgroundService, String token,SenderPrepareCall preCall, SenderCallBack resultCallBack,RequestEntity... requestEntity) {
		this.sync = sync;
		this.addInforIndex = addinforIndex;
		setField(token, preCall, resultCallBack, requestEntity);

	}

	private void setField(String token,SenderPrepareCall preCall, SenderCallBack resultCallBack,RequestEntity... requestEntityArr) {
		this.token = token;
		this.requestEntityArr = requestEntityArr;
		this.responseEntityArr = new ResponseEntity[this.requestEntityArr.length];
		// A null callback becomes one that returns false for both outcomes, so sendRequest stops
		// after the first request it executes.
		if (resultCallBack == null) {//匿名内部类
			this.resultCallBack = new SenderCallBack() {

				@Override
				public boolean senderSuccess(SenderTask task, int index) {
					return false;
				}

				@Override
				public boolean senderFail(SenderTask task, int index) {
					return false;
				}
			};
		} else {
			this.resultCallBack = resultCallBack;
		}

		this.preCall = preCall;

	}

	@SuppressWarnings("static-access")
	@Override
	public void run() {
		try {
			// 确保当前线程有Looper
			if (Looper.myLooper() == null) {
				Looper.prepare();
			}
			if (requestEntityArr != null) {
				if(!StringUtil.isEmpty(token)){
					LogUtil.e( "**thread***"+Thread.currentThread().getId()+"**token**"+token );
					BusinessController.setThreadState(token,ThreadStateEnum.activite);
				}
				if (preCall != null) {
					StringBuilder sb = new StringBuilder();
					if (!preCall.executePrepare(requestEntityArr, sb)) {// 客户端前取消
						// The veto is reported as an error at slot 0 of a fresh array; no request
						// is sent and the task's own responseEntityArr stays empty.
						ResponseEntity rse = ResponseEntity.getInstance();
						RequestEntity req = this.requestEntityArr[0];
						rse.setResponseBean((CtripBusinessBean) null);
						rse.setErrorInfo(sb.toString());
						ResponseEntity[] responseEntityArr_ = new ResponseEntity[this.requestEntityArr.length];// 临时变量
						responseEntityArr_[0] = rse;
						this.reciverError(responseEntityArr_, 0);
						return;
					}
				}
				if (this.sync) {
					this.sendRequestSync();
				} else {
					this.sendRequest();
				}
				LogUtil.e( "**thread***"+Thread.currentThread().getId()+"**token**"+token );
				if(!StringUtil.isEmpty(token)){
					BusinessController.removeThreadState(token);
				}
			}
		} catch (Exception e) {
			// On failure the last response gets error 90004. If that slot is null, a new
			// response is created for it first.
			LogUtil.d("Exception", e);
			try {
				int index = responseEntityArr.length - 1;
				if (responseEntityArr[index] == null) {
					responseEntityArr[index] = ResponseEntity.getInstance();
				}
				responseEntityArr[index].setErrorCode(90004);
				responseEntityArr[index].setErrorInfo(ErrorMessages.getErrorMessage(90004));
				reciverError(responseEntityArr, index);
			} catch (Exception ep) {
				LogUtil.d("Exception", ep);
			}

		}
	}

	/**
	 * 只发送标记为Http框架的请求，不做结果分发
	 */
	public void sendRequestForHttpFramework() {
		// Handles only http-framework requests; responses are stored but nothing is posted to the
		// queue, and a false callback result ends the method.
		int index = 0;
		for (RequestEntity req : requestEntityArr) {
			req.setToken(token);
			if (req.isHttpFramework) {
				ResponseEntity rse = BusinessController.excuteData(req);
				responseEntityArr[index] = rse;
				boolean goon = true;
				// States are compared by value.
				if ("0".equals(rse.getResponseState())) {// 底层成功
					isSuccess = true;
					goon = this.resultCallBack.senderSuccess(this, index);
				} else if ("1".equals(rse.getResponseState())) {// 底层错误
					isSuccess = false;
					goon = this.resultCallBack.senderFail(this, index);
				} else if ("2".equals(rse.getResponseState())) {// 取消Http
					isSuccess = false;
					this.resultCallBack.senderFail(this, index);
					goon = false;
				}
				index++;
				if (!goon) {
					return;
				}
			} else {
				// Skipped requests still advance index so responses stay aligned with their
				// requests.
				index++;
			}
		}
	}

	public void sendRequest() {
		int index = 0;
		boolean isCancel = false;
		for (RequestEntity req : requestEntityArr) {
			req.setToken(token);
			// A state other than 0, 1 or 2 leaves goon true and isSuccess unchanged, so the loop
			// moves on; state 2 stops it whatever the callback returns.
			if (!req.isHttpFramework) {
				ResponseEntity rse = BusinessController.excuteData(req);
				responseEntityArr[index] = rse;
				boolean goon = true;
				if ("0".equals(rse.getResponseState())) {// 底层成功
					isSuccess = true;
					goon = this.resultCallBack.senderSuccess(this, index);
				} else if ("1".equals(rse.getResponseState())) {// 底层错误
					isSuccess = false;
					goon = this.resultCallBack.senderFail(this, index);
				} else if ("2".equals(rse.getResponseState())) {// 取消Http
					isSuccess = false;
					this.resultCallBack.senderFail(this, index);
					goon = false;
					isCancel = true;
				}
				index++;
				if (!goon) {
					break;
				}
			} else {
				index++;
			}
		}

		// index - 1 is the slot of the last executed request, or the last slot if the loop ran to
		// the end: with three requests where the second fails and senderFail returns false, index
		// is 2 and slot 1 is reported. If every request is http-framework, that slot is still null
		// and the report has no error details.
		if (isCancel) {
			this.reciverCancel(responseEntityArr, index - 1);
		} else {

			// 成功分发
			if (isSuccess && taskType == 2) {
				childTaskCount = this.resultCallBack.computeChildServiceCount(this);
			}
			// 返回最后一个Response数据
			if (isSuccess) {
				this.reciverSuccess(responseEntityArr, index - 1);
			} else {
				this.reciverError(responseEntityArr, index - 1);
			}
			if (isSuccess && taskType == 2) {
				this.resultCallBack.senderChildService(this);
			}
		}

	}

	/**
	 * 同步模式：不实际发送请求，直接按成功返回
	 */
	public void sendRequestSync() {

		// The callback is told request 0 succeeded though nothing was sent, and the report uses a
		// new one-element array with state 0 rather than responseEntityArr.
		this.resultCallBack.senderSuccess(this, 0);

		ResponseEntity rse = ResponseEntity.getInstance();
		rse.setResponseState("0");
		ResponseEntity[] res = new ResponseEntity[1];
		res[0] = rse;
		reciverSuccess(res, 0);
	}

	public int[] getChildTaskIndexArr() {
		return childTaskIndexArr;
	}

	public RequestEntity[] getRequestEntityArr() {
		return requestEntityArr;
	}

	public ResponseEntity[] getResponseEntityArr() {
		return responseEntityArr;
	}

	public int getTaskType() {
		return taskType;
	}

	public String getToken() {
		return token;
	}

	/**
	 * 替换最后一个Response并设置最终状态
	 * 
	 * @param rse
	 *            返回的数据
	 * @param isSuccess
	 *            最后状态机判断是否成功
	 */
	public void modifyLastResponseEntity(ResponseEntity rse, boolean isSuccess) {
		// Called from a callback, this changes which receiver sendRequest picks, since the final
		// dispatch reads isSuccess after the loop unless a later request sets it again.
		this.responseEntityArr[this.responseEntityArr.length - 1] = rse;
		this.isSuccess = isSuccess;

	}

	private void reciverSuccess(ResponseEntity[] responseEntityArr, int index) {
		ArrayBlockingQueue<ResponseModel> queue = null;

		ResponseEntity rse = responseEntityArr[index];
		if (addInforIndex != null) {
			rse = responseEntityArr[addInforIndex];
		}

		// Type-3 tasks use the queue under the token's part before the first underscore, e.g.
		// token "abc_2" posts to "abc"; such a token must contain an underscore or substring
		// throws.
		if (taskType == 3) {
			queue = ThreadPool.getInstance().getNowExeNames()
					.get(token.substring(0, token.indexOf("_")));
		} else {
			queue = ThreadPool.getInstance().getNowExeNames().get(token);
		}
		// With no queue registered for the key the result is dropped; put blocks while the queue
		// is full.
		if (queue != null) {
			ResponseModel model = new ResponseModel();
			model.setBusinessCode(token);
			model.setTaskType(taskType);
			model.setSuccess(true);
			if (taskType == 2) {
				model.setChildTaskCount(childTaskCount);
				model.setChildTaskIndexArr(childTaskIndexArr);
			}
			if (rse != null) {
				if (!StringUtil.isEmpty(rse.getAddInfo())) {
					model.setAddInfo(rse.getAddInfo());
				}
			}
			try {
				queue.put(model);
			} catch (InterruptedException e) {
				LogUtil.d("Exception", e);
			}
		}
	}

	/**
	 * Copies errorCodeFromServer, error code and info from the chosen response; a null slot yields
	 * a failure model with no details.
	 */
	private void reciverError(ResponseEntity[] responseEntityArr, int index) {

		ArrayBlockingQueue<ResponseModel> queue = null;

		String token_ = token;
		ResponseEntity rse = responseEntityArr[index];

		if (taskType == 3) {
			queue = ThreadPool.getInstance().getNowExeNames()
					.get(token_.substring(0, token_.indexOf("_")));
		} else {
			queue = ThreadPool.getInstance().getNowExeNames().get(token_);
		}
		if (queue != null) {

			ResponseModel model = new ResponseModel();
			model.setBusinessCode(token_);
			model.setTaskType(taskType);
			model.setSuccess(false);
			if (taskType == 2) {
				model.setChildTaskCount(childTaskCount);
				model.setChildTaskIndexArr(childTaskIndexArr);
			}
			if (rse != null) {
				model.errorCodeFromServer = rse.errorCodeFromServer;
				model.setErrorCode(rse.getErrorCode());
				model.setErrorInfo(rse.getErrorInfo());

			}
			try {
				queue.put(model);
			} catch (InterruptedException e) {
				LogUtil.d("Exception", e);
			}
		}
	}

	/**
	 * Same lookup as reciverError, but the model is flagged canceled and errorCodeFromServer is
	 * not copied.
	 */
	private void reciverCancel(ResponseEntity[] responseEntityArr, int index) {
		ArrayBlockingQueue<ResponseModel> queue = null;

		String token_ = token;
		ResponseEntity rse = responseEntityArr[index];

		if (taskType == 3) {
			queue = ThreadPool.getInstance().getNowExeNames()
					.get(token_.substring(0, token_.indexOf("_")));
		} else {
			queue = ThreadPool.getInstance().getNowExeNames().get(token_);
		}
		if (queue != null) {

			ResponseModel model = new ResponseModel();
			model.setBusinessCode(token_);
			model.setTaskType(taskType);
			model.setSuccess(false);
			model.setCanceled(true);
			if (taskType == 2) {
				model.setChildTaskCount(childTaskCount);
				model.setChildTaskIndexArr(childTaskIndexArr);
			}
			if (rse != null) {
				model.setErrorCode(rse.getErrorCode());
				model.setErrorInfo(rse.getErrorInfo());

			}
			try {
				queue.put(model);
			} catch (InterruptedException e) {
				LogUtil.d("Exception", e);
			}
		}
	}

	/**
	 * 设置子任务索引数组
	 * 
	 * @param childTaskIndexArr
	 */
	public void setChildTaskIndexArr(int[] childTaskIndexArr) {
		this.childTaskIndexArr = childTaskIndexArr;
	}

	public void setRequestEntityArr(RequestEntity[] requestEntityArr) {
		this.requestEntityArr = requestEntityArr;
	}

	public void setResponseEntityArr(ResponseEntity[] responseEntityArr) {
		this.responseEntityArr = responseEntityArr;
	}

	/**
	 * 2 enables the child-service steps and 3 the underscore-prefix queue key; other values,
	 * including the default 0, take the plain path.
	 */
	public void setTaskType(int taskType) {
		this.taskType = taskType;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
