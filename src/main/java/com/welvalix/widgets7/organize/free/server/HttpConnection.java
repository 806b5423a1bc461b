/*
 * Callers build one with a Handler, add parameters, then call post or get. Both store the address
 * and the data and run the request on a new thread. run sends DID_START before it connects, then
 * either DID_SUCCEED or DID_ERROR, so the caller's handler sees each step on its own looper's
 * thread. Parameters collect in one builder and are sent only by post; get sends none of them.
 */
package com.welvalix.widgets7.organize.free.server;

import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * One HTTP request on its own thread. The handler is told what 0 when it starts, 1 when it fails
 * (obj: the Exception, also for an answer outside 2xx) and 2 when it is done (obj: the body).
 */
public class HttpConnection implements Runnable {

	public static final int DID_START = 0;
	public static final int DID_ERROR = 1;
	public static final int DID_SUCCEED = 2;

	/**
	 * The same charset is used to encode parameters, to turn the body into bytes and to decode the
	 * answer.
	 */
	private static final String CHARSET = "UTF-8";

	private Handler mHandler;
	/**
	 * Holds pairs that are already form-encoded and joined by &; for example, name Ann with value
	 * a b gives Ann=a+b.
	 */
	private StringBuilder mParameters = new StringBuilder();
	private String mUrl;
	private String mData;

	public HttpConnection(Handler handler) {
		this.mHandler = handler;
	}

	public void addParameter(String name, String value) {
		try {
			// An & goes only between pairs, never before the first one.
			if (this.mParameters.length() > 0) {
				this.mParameters.append('&');
			}
			this.mParameters.append(URLEncoder.encode(name, CHARSET)).append('=')
					.append(URLEncoder.encode(value, CHARSET));
		} catch (UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so this line is not expected to run.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Posts the parameters form-encoded, followed by data.
	 */
	public void post(String url, String data) {
		this.mUrl = url;
		this.mData = data;
		// Each call starts its own thread, which reads the fields set just before it.
		new Thread(this).start();
	}

	public void get(String url) {
		this.mUrl = url;
		// A null, not an empty string, marks a GET, because run writes a body only when mData is
		// not null.
		this.mData = null;
		new Thread(this).start();
	}

	@Override
	public void run() {
		// Sent from the worker thread before any network work; the Handler delivers it on its own
		// looper.
		this.mHandler.sendMessage(Message.obtain(this.mHandler, DID_START));
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(this.mUrl).openConnection();
			if (this.mData != null) {
				String body = this.mParameters.toString();
				// Example: parameters a=1 with data b=2 give a=1&b=2. With empty data the body is
				// just a=1, and with no parameters the body is the data alone. The data is
				// appended as given and is not encoded.
				if (body.length() > 0 && this.mData.length() > 0) {
					body = body + "&";
				}
				byte[] bytes = (body + this.mData).getBytes(CHARSET);
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = connection.getOutputStream();
				out.write(bytes);
				out.close();
			}

			// Reading the response code sends the request and waits for the answer.
			int code = connection.getResponseCode();
			// Integer division keeps only the hundreds digit. 204 gives 2 and passes; 301 gives 3
			// and 404 gives 4, and both go to DID_ERROR as an IOException.
			if (code / 100 != 2) {
				throw new IOException("HTTP " + code + " from " + this.mUrl);
			}

			InputStream in = connection.getInputStream();
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Reads until -1, which marks the end of the stream, and copies only the bytes that
			// each read filled.
			for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
				answer.write(buffer, 0, read);
			}
			in.close();
			// The stream is closed and the connection is disconnected only on this success path.
			connection.disconnect();

			// The whole answer is buffered first and then decoded as UTF-8 into one string, which
			// becomes obj.
			this.mHandler.sendMessage(Message.obtain(this.mHandler, DID_SUCCEED,
					answer.toString(CHARSET)));
		} catch (Exception e) {
			this.mHandler.sendMessage(Message.obtain(this.mHandler, DID_ERROR, e));
		}
	}
}
