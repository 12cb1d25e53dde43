/*
 * Converts HttpServiceCodesModel to and from JSON; the serviceCode field is stored under the key
 * code, while uri keeps its own name.
 */
package ctrip.viewcache.system;

import ctrip.sender.destination.help.json.SimpleConverter;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpServiceCodesModelConverter extends SimpleConverter<HttpServiceCodesModel>{
	
	private static final String CODE = "code";
	private static final String URI = "uri";
	@Override
	public HttpServiceCodesModel newObject(JSONObject jsonObject)
			throws JSONException {
		HttpServiceCodesModel httpServiceCodesModel = new HttpServiceCodesModel();
		// getString throws JSONException when either key is absent, so no partly filled model is
		// returned.
		httpServiceCodesModel.serviceCode = jsonObject.getString(CODE);
		httpServiceCodesModel.uri = jsonObject.getString(URI);
		return httpServiceCodesModel;
	}

	@Override
	public void putData(JSONObject jsonObject, HttpServiceCodesModel code)
			throws JSONException {
		jsonObject.put(CODE, code.serviceCode);
		jsonObject.put(URI, code.uri);
	}
}
