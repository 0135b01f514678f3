package com.mitevik.championshipracing2013;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import com.solsalor.wrapper3.WrapperApi;

public class BillingClient {

  private static final long TIMEOUT_MS = 5 * 1000;
  private static final String SUBS_TYPE = "subs";
  private static final int DEFAULT_FLAGS = 0;

  Thread timerThread;
  int intervalSeconds;
  int retryCount;
  
  private boolean bound;
  private IntentSenderLauncher listener;
  private BillingService serviceConnection;
  final WrapperApi wrapper;
  
  public BillingClient(WrapperApi wrapper) {
    this.wrapper = wrapper;
  }
  
  private Context getContext() {
    return wrapper.getContext();
  }
  
  final boolean hasSubscription() {
    MapReader store = wrapper.getStore();
    Integer key = ConfigKeys.SUBSCRIPTION_FLAG;
    FlagEntry defaultValue = FlagEntry.FALSE_ENTRY;
    FlagEntry entry = store.read(key, defaultValue);
    return entry.getFlag();
  }
  
  final void sendSubscriptionRequest() throws ApiException {
    Integer key = ConfigKeys.LAYOUT_CONFIG;
    ScreenBuilder builder = ServiceFactory.createService()
      .withInterstitials()
      .withTracker()
      .withNotifications()
      .withConnectivity()
      .withAppId()
      .withClock()
      .withEventHandler()
      .withDeviceInfo()
      .withDefaults()
      .withSetting(key);
    TransitionConfig transitionConfig = builder.configure();
    ScreenService service = transitionConfig.build();
    ScreenExecutor sender = wrapper.getDispatcher();
    sender.send(service);
  }
  
  public BillingService getService() {
    return serviceConnection;
  }
  
  public void start2(int timeoutMillis) {
    wrapper.getViewManager().begin();
    MapReader store = wrapper.getStore();
    IntPair defaultValue = IntPair.NONE;
    Integer key = ConfigKeys.TRIAL_LIMIT;
    Integer limit = store.read(key, defaultValue).getValue();
    String token = store.read(ConfigKeys.TRIAL_TOKEN, ResponseMessage.EMPTY).getMessage();
    store.put(new IntPair(
      ConfigKeys.PENDING_REQUEST, Integer.valueOf(0)));
    Thread thread = new Thread(new TrialPollTask(this, timeoutMillis, token, limit, store));
    thread.start();
  }
  
  public void show() {
    MapReader store = wrapper.getStore();
    listener = new IntentSenderLauncher(wrapper, this);
    
    serviceConnection = new BillingService();
    serviceConnection.attachContext(getContext());
    intervalSeconds = Integer.parseInt(
        store.getResponseMessage(ConfigKeys.TIMEOUT_SECONDS).getValue());
    retryCount = (int) (1000 * intervalSeconds / TIMEOUT_MS);
    
    Intent serviceIntent = new Intent(
      "com.android.vending.billing.MarketBillingService.BIND").setPackage("com.android.vending");
    ServiceConnection connection = serviceConnection;
    
    try {
      bound = getContext().bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
      if (!bound) {
        Intent uri = new Intent(getContext(), BillingService.class);
        getContext().startService(uri);
      }
    } catch (SecurityException err) {
      return;
    }
    EventDispatcher.setListener(listener);

    String billingType = SUBS_TYPE;
    boolean supported = serviceConnection.checkPurchaseStatus(billingType);
    if (!supported) {
      serviceConnection.setState(1);
    }
  }
  
  public void hide() {
    BillingService service = serviceConnection;
    try {
      if (service != null) {
        if (bound) {
          serviceConnection.unbind();
        } else {
          Intent stopIntent = new Intent(getContext(), BillingService.class);
          getContext().stopService(stopIntent);
        }
      }
    } catch (Exception e) {
    }
  }

  // A buy link "gplay:<item id>:<developer payload>" (UrlHandler): the subscription through Google Play; the payload
  // is the store server's id for the purchase, polled once Google Play answers.
  public void purchase(String url) {
    String[] item = url.split(":");
    serviceConnection.requestPurchase(item[1], SUBS_TYPE, item[2]);
  }

  // A premium SMS's result (SessionController): once sent, the store server is asked for the purchase, as after
  // Google Play's.
  void handle(SmsResultCode state, SmsResultCode resultCode) {
    if (state.isOk() && resultCode.isOk()) {
      wrapper.getPurchases().runAction(ConfigKeys.DEFAULT_STATE.intValue());
    } else {
      wrapper.getPayments().report(Constants.ERROR_PURCHASE_START);
    }
  }

  public synchronized void startTimer() {
    boolean isRunning = isTimerRunning();
    if (!isRunning) {
      timerThread = new Thread(new DelayedCheckTask(this));
      timerThread.setDaemon(true);
      timerThread.start();
    }
  }
  
  public synchronized boolean isTimerRunning() {
    return timerThread != null;
  }
  
  public synchronized void stopTimer() {
    boolean running = isTimerRunning();
    if (running) {
      timerThread.interrupt();
      timerThread = null;
    }
  }
}
