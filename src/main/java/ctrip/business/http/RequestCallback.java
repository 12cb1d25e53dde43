/*
 * Names the OkHttp Callback type accepted by the asynchronous posts; implementers supply onFailure
 * and onResponse.
 */
package ctrip.business.http;

import com.squareup.okhttp.Callback;

public interface RequestCallback
        extends Callback {
}
