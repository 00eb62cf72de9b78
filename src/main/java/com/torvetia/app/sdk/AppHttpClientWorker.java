package com.torvetia.app.sdk;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.work.WorkerParameters;

import app.helpers.CommonUtils;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.List;

import javax.net.ssl.SSLException;

/**
 * HTTP Client Worker Class extends @AppBaseSdkWorker 
 * Invokes HTTP worker as a background process
 */
@Instrumented
@Keep
public class AppHttpClientWorker extends AppBaseSdkWorker {

	// HTTP client connection object
	private URLConnection mConnection;
	
	// HTTP operation type (None=0,HTTP_GET=1,HTTP_POST=2)
	private int mRequestType = 0;

	// HTTP connection timeout
	private int mTimeoutConnection;

	// HTTP read call timeout
	private int mTimeoutData;

	// Default HTTP user agent
	private String mDefaultUserAgent;

	// HTTP user agent
	private String mUserAgent;

	// Flag if X-Device-User-Agent is required
	private boolean mXDeviceUserAgentRequired;

	// HTTP path
	private String mPath;
	
	// HTTP path parameters
	private String mPathParams;
	
	// HTTP character set encoding
	private String mCharSet;

	// HTTP operation
	private String mHttpMethod = "GET";

	/**
	 * Create an instance of AppHttpClientWorker
	 * @param context
	 * @param params
	 */
	public AppHttpClientWorker(Context context, WorkerParameters params) {
		super(context, params);
	}

	/**
	 * Create and validate connection
	 * @return Returns FALSE only if the connection host differs from the requested host
	 */
	private boolean createConnection() {
		try {
			// Create URL connection object (open URL connection)
			URL url = new URL(mPath);
			mConnection = (URLConnection) FirebasePerfUrlConnection.instrument(URLConnectionInstrumentation.openConnection(url.openConnection()));

			// A null connection still returns true, so sendGet throws IllegalStateException and
			// doSdkWork reports failed result 0.
			if (mConnection == null)
				return true;

			// Compare server domain names (before and after the redirect) to
			// ensure they are both the same
			String preRedirectServerName = url.getHost();
			String postRedirectServerName = "";
			URL redirectedUrl = mConnection.getURL();
			if (redirectedUrl != null) {
				postRedirectServerName = redirectedUrl.getHost();
			}
			// The check applies only when both hosts are non-empty and differ; an empty host on
			// either side skips it.
			if (postRedirectServerName != null && preRedirectServerName != null && !postRedirectServerName.isEmpty()
					&& !preRedirectServerName.isEmpty() && !postRedirectServerName.equals(preRedirectServerName)) {
				Logger.getInstance().flush();
				return false;
			}

			// Set Content Encoding to custom defined charset
			mConnection.setRequestProperty("Accept-Charset", mCharSet); //$NON-NLS-1$

			// Set Connection Timeout to ConnectionTimeout
			mConnection.setConnectTimeout(mTimeoutConnection);

			// Set SO_TIMEOUT value to Data Timeout (SocketTimeoutException)
			mConnection.setReadTimeout(mTimeoutData);

			// Set User-Agent as configured from settings based on flags
			if (mXDeviceUserAgentRequired) {
				// Sent only when the flag is set, and always with the default agent, never the
				// wrapped one.
				mConnection.setRequestProperty("X-Device-User-Agent", mDefaultUserAgent); //$NON-NLS-1$
			}

			// Escape user agent if the user agent length is greater than 0
			if (mUserAgent == null) {
				mUserAgent = mDefaultUserAgent;
			} else if (!mUserAgent.isEmpty()) {
				mUserAgent = "%%%" + mUserAgent + "%%%";
			}

			mConnection.setRequestProperty("User-Agent", mUserAgent); //$NON-NLS-1$
		} catch (MalformedURLException e) {
			// Caught failures are only logged and true is still returned, so sendGet runs with
			// whatever connection was assigned.
			Logger.getInstance().logError(e, "HTTP client creation failed. Malformated URL(%s)", mPath); //$NON-NLS-1$
		} catch (IOException e) {
			Logger.getInstance().logError(e, "HTTP client creation failed"); //$NON-NLS-1$
		} catch (Exception e) {
			// Log directly through the logger's writer
			Logger logger = Logger.getInstance();
			Object[] args = new Object[0];
			synchronized (logger) {
				((LogWriter) logger.writer).log(e, 9, "HTTP client creation failed", args); //$NON-NLS-1$
			}
		}

		return true;
	}

	/**
	 * Sends the HTTP request (GET or POST)
	 * @throws IOException for connection exceptions
	 * @return HttpResponse 
	 */
	private HttpResponse sendGet() throws IOException {
		if (mConnection == null) {
			throw new IllegalStateException("No connection object to execute HTTP GET"); //$NON-NLS-1$
		}

		try {
			((HttpURLConnection) mConnection).setRequestMethod(mHttpMethod);
			// Define as applied for URL
			if (mHttpMethod != null && mHttpMethod.equalsIgnoreCase("GET")) {
				mConnection.setRequestProperty("Content-Type", "text/plain"); //$NON-NLS-1$
				mRequestType = 1;

				// Download
				mConnection.setDoInput(true);
			} else if (mHttpMethod != null && mHttpMethod.equalsIgnoreCase("POST")) {
				mConnection.setRequestProperty("Content-Type", "application/json"); //$NON-NLS-1$
				mRequestType = 2;

				//Doing the actual upload
				mConnection.setDoOutput(true);
				// The body uses the platform default charset; mCharSet only fills the
				// Accept-Charset header.
				OutputStreamWriter wr = new OutputStreamWriter(mConnection.getOutputStream(), Charset.defaultCharset());
				PrintWriter out = new PrintWriter(wr);
				out.print(mPathParams);
				out.flush();
				out.close();
				wr.close();
			}

			// For POST, getOutputStream has already connected, so this call has no further effect.
			mConnection.connect();

			// The body is read into a String here, before the finally block disconnects.
			return processDownload();
		} finally {
			// Close this connection
			((HttpURLConnection) mConnection).disconnect();
		}
	}

	/**
	 * Processes download from the mConnection
	 * @throws IOException when the response code cannot be retrieved or reading the response fails
	 * @return HttpResponse
	 */
	private HttpResponse processDownload() throws IOException {
		if (mConnection == null) {
			throw new IllegalStateException("There is no HTTP connection object"); //$NON-NLS-1$
		}

		if (mRequestType == 0) {
			// HTTP operation was not set yet
			throw new IllegalStateException("HTTP operation was not set yet"); //$NON-NLS-1$
		}

		// Gets response results
		BufferedReader reader = null;
		String result = null;
		java.util.Map<String, List<String>> redirectedUrl = null;

		// Gets HTTP response code
		int responseCode = ((HttpURLConnection) mConnection).getResponseCode();

		// getResponseCode returns -1 when no valid status line is found, which ends in the
		// IOException below.
		if (responseCode >= 0) {
			// Gets response message
			StringBuilder msg = CommonUtils.buildIntSequence(responseCode, "HTTP/1.1:", "-"); //$NON-NLS-1$
			msg.append(((HttpURLConnection) mConnection).getResponseMessage());
			String httpMessage = msg.toString();

			// Checks for HTTP response code ranges and performs action
			if (responseCode < HttpURLConnection.HTTP_OK) {
				// 100-199 response codes categorized information request
				Logger.getInstance().log('D', "Request information - %s", httpMessage); //$NON-NLS-1$
			} else if (responseCode < HttpURLConnection.HTTP_MULT_CHOICE) {
				// 200-299 response codes categorized successful request
				Logger.getInstance().log('D', "Request succeeded - %s", httpMessage); //$NON-NLS-1$
			} else if (responseCode < HttpURLConnection.HTTP_BAD_REQUEST) {
				// 300-399 response codes categorized redirected request
				Logger.getInstance().log('W', "Request failed due to relocation/redirect error with error code - %d and error details - %s",
						responseCode, httpMessage); //$NON-NLS-1$

				// Some redirected URL provide different content
				if (responseCode == 302 || responseCode == 301 || responseCode == 303) {
					// Only 301, 302 and 303 keep the headers; 307, 308 and other 3xx codes leave
					// redirectedUrl null.
					redirectedUrl = ((HttpURLConnection) mConnection).getHeaderFields();
				}
			} else if (responseCode < HttpURLConnection.HTTP_INTERNAL_ERROR) {
				// 400-499 response codes categorized client error request
				Logger.getInstance().log('W', "Request failed due to client error with error code - %d and error details - %s",
						responseCode, httpMessage); //$NON-NLS-1$
			} else if (responseCode < 600) {
				// 500-599 response codes categorized server error request
				Logger.getInstance().log('W', "Request failed due to server error with error code - %d and error details - %s",
						responseCode, httpMessage); //$NON-NLS-1$
			} else {
				// Unknown status code
				Logger.getInstance().log('W', "Request failed due to unknown error with error code - %d and error details - %s",
						responseCode, httpMessage); //$NON-NLS-1$
			}

			// Parse response for informational and successful requests
			if (responseCode < HttpURLConnection.HTTP_MULT_CHOICE) {
				// Only codes below 300 read a body; every other code returns a null result.
				InputStream is = null;
				InputStreamReader streamReader = null;
				try {
					// Read request response as String
					is = mConnection.getInputStream();
					streamReader = new InputStreamReader(is, Charset.defaultCharset());
					reader = new BufferedReader(streamReader);

					StringBuilder builder = new StringBuilder();
					String str;
					String newline = System.getProperty("line.separator"); //$NON-NLS-1$

					if (newline == null) {
						newline = "\n"; //$NON-NLS-1$
					}

					while ((str = reader.readLine()) != null) {
						builder.append(str).append(newline);
					}
					
					// The search resumes past the inserted newline. With newline "\n", "x<br><br>"
					// read as one line becomes "x\n\n\n".
					for (int i = builder.indexOf("<br>"); i  != -1; i = builder.indexOf("<br>", i + newline.length())) { //$NON-NLS-1$
						builder.replace(i, i + 4, newline);						
					}

					// Store the result string
					result = builder.toString();

				} catch (Exception e) {
					// A read failure leaves result null, but the status code is still returned.
					Logger.getInstance().log('W', "Exception occurred. Failed to access request response"); //$NON-NLS-1$
				} finally {
					// Close the request stream reader
					try {
						if (is != null) {
							is.close();
						}
						if (streamReader != null) {
							streamReader.close();
						}
						if (reader != null) {
							reader.close();
						}
					} catch (Exception e) {
						Logger.getInstance().log('W', "Exception occurred. Failed closing resources"); //$NON-NLS-1$
					}
					// Reset the operation type also when reading fails
					mRequestType = 0;
				}
			}
		} else {
			// Unknown error
			throw new IOException("Could not retrieve response code from HttpUrlConnection"); //$NON-NLS-1$
		}

		mRequestType = 0;

		return new HttpResponse(responseCode, result, redirectedUrl);
	}
	
	/**
	 * Compares the requested host with the host the connection ended on
	 * @return Returns FALSE only if both hosts are known and differ
	 */
	private boolean isSameHost() {
		try {
			String requestedHost = new URL(mPath).getHost();
			URL finalUrl = mConnection.getURL();
			String finalHost = finalUrl != null ? finalUrl.getHost() : "";
			return requestedHost == null || finalHost == null || requestedHost.isEmpty()
					|| finalHost.isEmpty() || finalHost.equals(requestedHost);
		} catch (MalformedURLException e) {
			return true;
		}
	}

	@Override
	public androidx.work.ListenableWorker.Result doSdkWork() {
		// Get worker input data
		mPath = getInputData().getString("worker_inputdata_path");
		mPathParams = getInputData().getString("worker_inputdata_path_params");
		mUserAgent = getInputData().getString("worker_inputdata_user_agent");
		mDefaultUserAgent = getInputData().getString("worker_inputdata_default_user_agent");
		mCharSet = getInputData().getString("worker_inputdata_char_set");
		mHttpMethod = getInputData().getString("worker_inputdata_http_method");
		// Missing or wrongly typed values fall back to false or 0; a timeout of 0 means
		// URLConnection waits without limit.
		final Object enabled = getInputData().a.get("worker_inputdata_user_agent_required");
		mXDeviceUserAgentRequired = enabled instanceof Boolean ? (Boolean) enabled : false;
		final Object connTimeout = getInputData().a.get("worker_inputdata_timeout_connection");
		mTimeoutConnection = connTimeout instanceof Integer ? (Integer) connTimeout : 0;
		final Object dataTimeout = getInputData().a.get("worker_inputdata_timeout_data");
		mTimeoutData = dataTimeout instanceof Integer ? (Integer) dataTimeout : 0;
		
		// Create HTTP client
		if (!createConnection()) {
			// A host mismatch ends the run before any request is sent.
			return androidx.work.ListenableWorker.Result.failure();
		}
		
		// Send HTTP request and get response
		HttpResponse response = null;
		// Order matters: SocketTimeoutException, SSLException and UnknownHostException are
		// IOException subclasses and must precede it. Failed result codes: 0 runtime, 1 timeout, 2
		// SSL, 3 unknown host, 4 other IO, 5 other checked, 6 Error.
		try {
			response = sendGet();
		} catch (RuntimeException e) {
			Np.a_2.i(e);
			androidx.work.Data.Builder dataBuilder = new androidx.work.Data.Builder();
			dataBuilder.putInt("worker_key_failed_result", 0);
			// getMessage may be null, so the info entry can be null.
			dataBuilder.putString("worker_key_failed_info", e.getMessage());
			androidx.work.Data failData = dataBuilder.build();
			androidx.work.ListenableWorker.Result failResult = androidx.work.ListenableWorker.Result.failure(failData);
			return failResult;
		} catch (SocketTimeoutException e) {
			Np.a_2.i(e);
			androidx.work.Data.Builder dataBuilder = new androidx.work.Data.Builder();
			dataBuilder.putInt("worker_key_failed_result", 1);
			dataBuilder.putString("worker_key_failed_info", "SocketTimeoutException");
			androidx.work.Data failData = dataBuilder.build();
			androidx.work.ListenableWorker.Result failResult = androidx.work.ListenableWorker.Result.failure(failData);
			return failResult;
		} catch (SSLException e) {
			Np.a_2.i(e);
			androidx.work.Data.Builder dataBuilder = new androidx.work.Data.Builder();
			dataBuilder.putInt("worker_key_failed_result", 2);
			dataBuilder.putString("worker_key_failed_info", "SSLException");
			androidx.work.Data failData = dataBuilder.build();
			androidx.work.ListenableWorker.Result failResult = androidx.work.ListenableWorker.Result.failure(failData);
			return failResult;
		} catch (UnknownHostException e) {
			// No internet connection error or server is not reachable
			Np.a_2.i(e);
			androidx.work.Data.Builder dataBuilder = new androidx.work.Data.Builder();
			dataBuilder.putInt("worker_key_failed_result", 3);
			dataBuilder.putString("worker_key_failed_info", "UnknownHostException");
			androidx.work.Data failData = dataBuilder.build();
			androidx.work.ListenableWorker.Result failResult = androidx.work.ListenableWorker.Result.failure(failData);
			return failResult;
		} catch (IOException e) {
			Np.a_2.i(e);
			androidx.work.Data.Builder dataBuilder = new androidx.work.Data.Builder();
			dataBuilder.putInt("worker_key_failed_result", 4);
			dataBuilder.putString("worker_key_failed_info", "IOException");
			androidx.work.Data failData = dataBuilder.build();
			androidx.work.ListenableWorker.Result failResult = androidx.work.ListenableWorker.Result.failure(failData);
			return failResult;
		} catch (Exception e) {
			Np.a_2.i(e);
			androidx.work.Data.Builder dataBuilder = new androidx.work.Data.Builder();
			dataBuilder.putInt("worker_key_failed_result", 5);
			dataBuilder.putString("worker_key_failed_info", e.getMessage());
			androidx.work.Data failData = dataBuilder.build();
			androidx.work.ListenableWorker.Result failResult = androidx.work.ListenableWorker.Result.failure(failData);
			return failResult;
		} catch (Error e) {
			// Errors store only the result code, with no info entry.
			CrashReporter.reportFatal();
			androidx.work.Data.Builder dataBuilder = new androidx.work.Data.Builder();
			dataBuilder.putInt("worker_key_failed_result", 6);
			androidx.work.Data failData = dataBuilder.build();
			androidx.work.ListenableWorker.Result failResult = androidx.work.ListenableWorker.Result.failure(failData);
			return failResult;
		}
		
		// A response that ended on a different host is not published
		if (mConnection != null && !isSameHost()) {
			Logger.getInstance().flush();
			return androidx.work.ListenableWorker.Result.failure();
		}

		// Publish the response for the caller
		synchronized (ResponseHolder.class) {
			ResponseHolder.latestResponse = response;
		}

		return androidx.work.ListenableWorker.Result.success();
	}
}
