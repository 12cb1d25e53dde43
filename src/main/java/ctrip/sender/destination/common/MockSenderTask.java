/*
 * Produces a mock response for a request off the UI thread and hands it to the DataEvent callback.
 * The response class comes from the first six characters of the request's service code. If a JSON
 * file named after that class exists under mock_data on external storage, the file is parsed;
 * otherwise a generator builds the data. Progress updates only show a toast naming the source that
 * was used.
 */
package ctrip.sender.destination.common;

import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.ServiceEntityType;
import ctrip.business.districtEx.mock.JsonSaver;
import ctrip.business.districtEx.mock.Mocker;
import ctrip.sender.destination.core.DataEvent;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class MockSenderTask extends AsyncTask<Void, Boolean, CtripBusinessBean> {

	private final static String mock_folder = "mock_data";
	
	private CtripBusinessBean mRequest;
	private DataEvent mCallback;
	
	private JsonSaver jsonSaver = new JsonSaver();
	
	MockSenderTask(DataEvent callback, CtripBusinessBean actionRequest) {
		mCallback = callback;
		mRequest = actionRequest;
	}

	private File getMockJsonFile() {
		String filePath = Environment.getExternalStorageDirectory().getAbsoluteFile() +
				File.separator + mock_folder + 
				File.separator + getResponseJsonFileName();
		
		return new File(filePath);
	}
	
	@SuppressWarnings("unchecked")
	private Class<? extends CtripBusinessBean> getResponseClass() {
		// The first six characters are parsed as an integer and mapped to a response class; a
		// shorter code throws StringIndexOutOfBoundsException, and non-digits throw
		// NumberFormatException.
		int requestModleCode = Integer.parseInt(mRequest.getRealServiceCode().substring(0, 6));

		return (Class<? extends CtripBusinessBean>) ServiceEntityType.getClass(requestModleCode);
	}
	
	private String getResponseJsonFileName() {
	  // Example: a response class named FooResponse maps to the file FooResponse.json.
	  return getResponseClass().getSimpleName() + ".json";
	}
	
	@Override
	protected CtripBusinessBean doInBackground(Void... params) {
		Class<? extends CtripBusinessBean> clazz = getResponseClass();
	  
		// 优先读取指定格式Mock JSON文件
		File file = getMockJsonFile();
		if (file.exists()) {
		  
			// This is GUI hint
			publishProgress(false);
			
	    InputStreamReader streamReader = null;
	    
			try {
				// The file is read as UTF-8. Read errors become a RuntimeException, and the stream
				// is closed in finally with close errors ignored.
				streamReader = new InputStreamReader(
	        new FileInputStream(file), "UTF-8");
				return jsonSaver.read(streamReader, clazz);
			} catch (IOException e) {
				throw new RuntimeException(e);
			} finally {
				if (streamReader != null) {
					try {
						streamReader.close();
					} catch (IOException e) {
					}
				}
			}
		}
		
		// This is GUI hint
		publishProgress(true);
		
		// 动态生成Mock数据
		return Mocker.getMockDataGenerator().gen(clazz);		
	}

	@Override
	protected void onPostExecute(CtripBusinessBean result) {
		// A null result only produces a toast; onSuccess is not called and no failure is reported
		// to the callback.
		if (result == null) {
			Toast.makeText(AppContext.getContext(), 
					"No mock data file for request " + mRequest.getClass().getSimpleName() + ".", 
					Toast.LENGTH_SHORT).show();
			return;
		}
		mCallback.onSuccess(result);
	}
	
	@Override
	protected void onProgressUpdate(Boolean... values) {
		boolean dynamic = values[0];
		if (dynamic) {
			Toast.makeText( AppContext.getContext(), "Mocking...(dynamic)", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(AppContext.getContext(), "Mocking...(using json)", Toast.LENGTH_SHORT).show();
		}
	}
}
