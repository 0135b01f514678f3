/*
 * Decides an SMS billing result from the message label for testing. CANNOT_SEND and NETWORK_DELAY
 * labels are answered at once; any other label is posted as key, value and id to a test endpoint
 * and then answered according to whether it contains CLEAR. Code 1 is reported for CANNOT_SEND,
 * for any failure of the post and for CLEAR; -1 is reported otherwise.
 */
package com.mitevik.championshipracing2013;

import com.solsalor.wrapper3.WrapperContext;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class SmsTestSender implements BillingCallback2 {
	private static final String CANNOT_SEND_TAG = "CANNOT_SEND";
	private static final String CLEAR_TAG = "CLEAR";
	private static final String NETWORK_DELAY_TAG = "NETWORK_DELAY";

	/**
	 * Does nothing; only the detailed variant reports results.
	 */
	@Override
	public void notifyResult(String uniqueId, String messageLabel) {
	}

	@Override
	public void notifyResultDetails(String uniqueId, String messageLabel, ResultObserver resultObserver) {
		// CANNOT_SEND: state and result code are both reported as 1.
		if (messageLabel.contains(CANNOT_SEND_TAG)) {
			resultObserver.onStateChanged(new SmsResultCode(1), new SmsResultCode(1));
		} else if (messageLabel.startsWith(NETWORK_DELAY_TAG)) {
			// NETWORK_DELAY: state and result code are both reported as -1.
			resultObserver.onStateChanged(new SmsResultCode(-1), new SmsResultCode(-1));
		} else {
			// The test endpoint lives next to the configured server URL.
			String smsTestEndpoint = WrapperContext.getInstance().getStore().getResponseMessage(Constants.SERVER_URL).getValue().split("/asc/a3")[0] + "/testapi/smsTest";

			try {
				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
				DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);

				// Splits at every =, so a=b=c posts a and b; a label without = throws and is
				// reported as code 1.
				String[] split = messageLabel.split("=");
				String key = split[0];
				String value = split[1];

				// The body is three writeUTF strings, each a 2-byte length followed by modified
				// UTF-8.
				dataOutputStream.writeUTF(key);
				dataOutputStream.writeUTF(value);
				dataOutputStream.writeUTF(uniqueId);
				dataOutputStream.flush();

				byte[] byteArray = byteArrayOutputStream.toByteArray();
				URL url = new URL(smsTestEndpoint);
				HttpURLConnection connection = (HttpURLConnection) url.openConnection();
				connection.setDoOutput(true);
				connection.setDoInput(true);
				connection.setInstanceFollowRedirects(false);
				connection.setRequestMethod("POST");
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				connection.setRequestProperty("Content-Length", Integer.toString(byteArray.length));
				connection.setUseCaches(false);
				DataOutputStream outputStream = new DataOutputStream(connection.getOutputStream());
				outputStream.write(byteArray);
				outputStream.flush();

				// A non-200 reply is turned into an exception so that it gets the same code-1
				// report as other failures.
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
					throw new RuntimeException("Server returned response code " + connection.getResponseCode());
				}

				connection.disconnect();

			} catch (Exception e) {
				resultObserver.onStateChanged(new SmsResultCode(1), new SmsResultCode(1));
				return;
			}

			// Reached only after a successful post; CLEAR anywhere in the label yields 1.
			if (messageLabel.contains(CLEAR_TAG)) {
				resultObserver.onStateChanged(new SmsResultCode(1), new SmsResultCode(1));
			} else {
				resultObserver.onStateChanged(new SmsResultCode(-1), new SmsResultCode(-1));
			}
		}
	}
}
