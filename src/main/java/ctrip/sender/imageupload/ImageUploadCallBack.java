package ctrip.sender.imageupload;

/**
 * Callback for the outcome of a head image upload. Failures may arrive on the calling thread or on
 * a network callback thread.
 */
public interface ImageUploadCallBack {
	/**
	 * 请求上传成功
	 * @return boolean
	 */
    public boolean doSuccess();

    /**
     * 请求上传失败
     * @return boolean
     */
    public boolean doFail();
}
