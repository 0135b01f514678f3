package com.mitevik.championshipracing2013;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.solsalor.wrapper3.WrapperApi;
import com.solsalor.wrapper3.WrapperContext;

import java.util.HashMap;
import java.util.LinkedList;

public class BillingService extends Service implements ServiceConnection {

	static final LinkedList pendingRequests = new LinkedList();
	static final HashMap pendingCallbacks = new HashMap();
	private static final String TAG = BillingService.class.getSimpleName();
	static MarketBillingService listener;
	private boolean available;
	WrapperApi billing;
	BillingClient session;
	int state;
	boolean restoreSent;

	public BillingService() {
		this.state = 2;
		try {
			this.billing = WrapperContext.getInstance();
			this.session = this.billing.getNotifications();
			this.available = true;
		} catch (IllegalStateException localIllegalStateException) {
			this.available = false;
		}
	}

	void sendRequest(int paramInt, String paramString1, String paramString2) {

		if (this.session.isTimerRunning()) {
			this.session.stopTimer();
			MapReader localObject = this.billing.getStore();
			localObject.put(new ResponseMessage(
					Constants.GOOGLE_PLAY_START_ID,
					String.valueOf(paramInt)));
			localObject.put(new ResponseMessage(
					Constants.GOOGLE_PLAY_SIGNATURE,
					paramString2));
			localObject.put(new ResponseMessage(
					Constants.GOOGLE_PLAY_DATA,
					paramString1));
			this.billing.getPurchases()
					.runAction(ConfigKeys.DEFAULT_STATE.intValue());
			try {
				Thread.sleep(100L);
			} catch (InterruptedException e) {
			}
			this.billing.getViewManager().end();
		} else {
			if (!(checkBillingSupported()));

			MapReader localObject = this.billing.getStore();
			MetaRecord localMetaRecord = new MetaRecord();
			localMetaRecord.count4 = localObject
					.get(
					ConfigKeys.RESULT_CODE_KEY,
					IntPair.NONE).getValue();
			localMetaRecord.tag = localObject
					.get(
					ConfigKeys.TAG_KEY,
					ResponseMessage.EMPTY)
					.getMessage();
			localMetaRecord.id = paramInt;
			localMetaRecord.name = paramString2;
			localMetaRecord.url = paramString1;
			if (localMetaRecord.count4.intValue() != -1) {
				try {
					this.billing.getDispatcher().send(localMetaRecord);
				} catch (ApiException localApiException) {
				}
			}
		}
	}

	private void completeRequest(long paramLong,
			BillingResult paramResponseCode) {
		BillingRequest request = (BillingRequest) pendingCallbacks
				.get(Long.valueOf(paramLong));
		if (request != null) {
			request.onResult(paramResponseCode);
		}
		pendingCallbacks.remove(Long.valueOf(paramLong));
	}

	private boolean getPurchaseInformation(int startId, String[] notifyIds) {

		return !this.session.isTimerRunning() ? new PurchaseInformationTask(
				this, startId, notifyIds).execute() : true;
	}

	final boolean bindMarketService() {
		boolean bound = false;
		try {

			bound = getApplicationContext().bindService(
					new Intent(
							"com.android.vending.billing.MarketBillingService.BIND").setPackage("com.android.vending"),
					this,
					Context.BIND_AUTO_CREATE);
		} catch (SecurityException ex) {

			bound = false;
		}

		return bound;
	}

	private boolean checkBillingSupported() {

		return this.billing
				.getStore()
				.get(
						ConfigKeys.AUTO_REFRESH_FLAG,
						FlagEntry.FALSE_ENTRY)
				.getFlag();
	}

	private void runPendingRequests() {

		int maxStartId = -1;
		BillingRequest request = null;
		for (;;) {
			request = (BillingRequest) pendingRequests.peek();
			if (request == null) {
				break;
			} else if (!request.sendRequest()) {
				bindMarketService();
				return;
			}
			pendingRequests.remove();
			if (maxStartId < request.getApiVersion()) {
				maxStartId = request.getApiVersion();
			}
		}
		if (maxStartId >= 0) {
			stopSelf(maxStartId);
		}
	}

	public void setState(int paramInt) {
		this.state = paramInt;
	}

	public void attachContext(Context localContext) {

		attachBaseContext(localContext);
	}

	public void handleCommand(Intent paramIntent, int paramInt) {

		if (paramIntent != null) {
			String action = paramIntent.getAction();
			if ("com.example.subscriptions.CONFIRM_NOTIFICATION".equals(action)) {
				confirmNotifications(
						paramInt,
						paramIntent
								.getStringArrayExtra("notification_id"));
			} else if ("com.example.subscriptions.GET_PURCHASE_INFORMATION"
					.equals(action)) {
				getPurchaseInformation(
						paramInt,
						new String[] { paramIntent
								.getStringExtra("notification_id") });
			} else if ("com.android.vending.billing.RESPONSE_CODE"
					.equals(action)) {
				completeRequest(
						paramIntent
								.getLongExtra("request_id", -1L),
						BillingResult.fromCode(paramIntent
								.getIntExtra(
										"response_code",
										BillingResult.RESULT_ERROR
												.ordinal())));
			} else if ("com.android.vending.billing.PURCHASE_STATE_CHANGED"
					.equals(action)) {
				String str1 = paramIntent
						.getStringExtra("inapp_signed_data");
				String str2 = paramIntent
						.getStringExtra("inapp_signature");
				new OuterCallThread(this, paramInt, str1, str2).start();
			}
		}
	}

	public boolean restoreTransactions() {

		boolean bool = new RestoreTransactionsTask(this).execute();
		if ((bool) && (!this.restoreSent)) {
			this.billing.getViewManager().begin();
		}
		this.restoreSent = false;
		return bool;
	}

	public boolean confirmNotifications(int paramInt,
			String[] paramArrayOfString) {

		return new ConfirmNotificationsRequest(this, paramInt, paramArrayOfString)
				.execute();
	}

	public boolean checkPurchaseStatus(String paramString) {

		return new CheckBillingSupportedTask(this, paramString).execute();
	}

	public boolean requestPurchase(String paramString1,
			String paramString2,
			String paramString3) {
		return new RequestPurchaseTask(this,
				paramString1,
				paramString2,
				paramString3).execute();
	}

	public void unbind() {
		try {
			unbindService(this);
		} catch (IllegalArgumentException localIllegalArgumentException) {
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		listener = BillingServiceStub.asInterface(service);
		// a connection without a binder (nothing answers the action) leaves the requests waiting
		if (listener != null) {
			runPendingRequests();
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		listener = null;
	}

	@Override
	public void onStart(Intent paramIntent, int paramInt) {
		if (this.available) {
			handleCommand(paramIntent, paramInt);
		} else {
			stopSelf();
		}
	}
}
