package com.mitevik.championshipracing2013;

import android.os.Looper;

import com.solsalor.wrapper3.WrapperApi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MenuController
{
  public static final String PLACEHOLDER_KEY = "PH_ML_O_B";
  private static final Pattern placeholderPattern;
  private static Pattern hrefPattern;
  private static Pattern textPattern;
  private static String blankCode;
  private final WrapperApi wrapper;
  private final MapReader preferences;
  private final TrialTimer consentProvider;
  private final TypeRegistry registry;

  public MenuController(WrapperApi wrapperApi, TrialTimer trialTimer)
  {
    this.wrapper = wrapperApi;
    this.preferences = wrapperApi.getStore();
    this.consentProvider = trialTimer;
    this.registry = wrapperApi.getRegistry();

    registerActions(wrapperApi);
  }

  private String fillPlaceholder(String template, String content)
  {
    StringBuilder builder = new StringBuilder(content);
    Matcher matcher = placeholderPattern.matcher(template);
    if (!matcher.find())
      throw new IllegalStateException();
    builder.insert(0, template.substring(0, matcher.start()));

    return builder.append(template.substring(matcher.end())).toString();
  }

  private String renderChoices(String template, List<RequestEntry> choices)
  {
    StringBuilder builder = new StringBuilder();
    Iterator iterator = choices.iterator();
    while (iterator.hasNext())
    {
      RequestEntry entry = (RequestEntry)iterator.next();

      int index = entry.index;

      Matcher matcher = hrefPattern.matcher(template);

      String name = entry.name;

      String item = matcher.replaceAll("action://" + Constants.ACTION_SET_VALUE + "\\$id=285147138&value=" + (index + 1) + "," + Constants.ACTION_SET_VALUE + "\\$id=" + Constants.PREF_CHOICE_NAME + "&value=" + name + "," + Constants.ACTION_SEQUENCE_ID + "\\$sequenceId=" + Constants.STEP_PURCHASE_REQUEST);

      item = textPattern.matcher(item).replaceAll(entry.html);

      builder.append(item);
    }

    return builder.toString();
  }

  private List<RequestEntry> findChoices(int[][] groups, int groupIndex, String operatorName)
  {
    List choices = new ArrayList();

    int[] group = groups[groupIndex];

    for (int i = 0; i < group.length; i++)
    {
      int choiceId = group[i];

      String name = this.wrapper.getSettings().getItem(Constants.CONFIG_CHOICE_NAME, Integer.valueOf(choiceId)).getValue();

      String html = this.wrapper.getSettings().getItem(Constants.CONFIG_CHOICE_TEXT, Integer.valueOf(choiceId)).getValue();

      RequestEntry entry = new RequestEntry(this, choiceId, name, html);

      // a choice matching the operator name replaces all others
      if (name.equalsIgnoreCase(operatorName))
      {
        choices = new ArrayList();
        choices.add(entry);
        break;
      }

      choices.add(entry);
    }

    return choices;
  }

  private void registerActions(WrapperApi wrapperApi)
  {
    this.registry.registerAction(Constants.ACTION_STORED_ITEM, StoredItem.class, new ApiRequestHandler());
    this.registry.registerAction(Constants.ACTION_SAVED_RECORD, SavedRecord.class, new ApiRequestHandler());
    this.registry.registerAction(Constants.ACTION_PLAYER_PROFILE, PlayerProfile.class, new ApiRequestHandler());
    this.registry.registerAction(Constants.ACTION_CACHE_ENTRY, CacheEntryMessage.class, new ApiRequestHandler());
    this.registry.registerAction(Constants.ACTION_SIMPLE_RECORD, SimpleRecord.class, new ApiRequestHandler());
    this.registry.registerAction(Constants.ACTION_PRODUCT_ITEM, ProductItem.class, new ApiRequestHandler());
    this.registry.registerAction(Constants.ACTION_LIST_RECORD, ListRecord.class, new ApiRequestHandler());
    this.registry.registerAction(Constants.ACTION_EXTENDED_RECORD, MetaRecord.class, new ApiRequestHandler());
    this.registry.registerAction(Constants.ACTION_SYNC_RECORD, SyncRecordMessage.class, new ApiRequestHandler());
    this.registry.registerAction(Constants.ACTION_PLAYER_RECORD, PlayerRecord.class, new ApiRequestHandler());
    this.registry.registerAction(Constants.ACTION_CONSUMER_DATA, ConsumerData.class, new ApiRequestHandler());
    this.registry.registerAction(Constants.ACTION_LEVEL_RECORD, LevelRecord.class, new ApiRequestHandler());

    this.registry.registerAction(Constants.ACTION_LAYOUT, TransitionConfig.class, new LayoutHandler());
    this.registry.registerAction(Constants.ACTION_WEB_VIEW_CONTAINER, WebViewContainerMessage.class, new UrlHandler(new RemoteConfigFetcher(wrapperApi)));
    this.registry.registerAction(Constants.ACTION_WEB_URL, WebUrlMessage.class, new WebUrlHandler());

    this.registry.registerAction(Constants.ACTION_SEQUENCE_ID, SequenceIdMessage.class, new SequenceIdHandler());

    this.registry.registerAction(Constants.ACTION_LOAD_HTML, ResourcePayload.class, new LoadHtmlCommand());

    this.registry.registerAction(Constants.ACTION_EXIT, ExitMessage.class, new ExitRequestHandler());

    this.registry.registerAction(Constants.ACTION_NULL_PAYLOAD, NullPayload.class, new RefreshRequestHandler());
    this.registry.registerAction(Constants.ACTION_SEND, NamedPayloadRecord.class, new SendHandler());

    this.registry.registerAction(Constants.ACTION_TEXT_PAYLOAD, StringPayload.class, new TextPayloadHandler());
    this.registry.registerAction(Constants.ACTION_EMPTY_PACKET, EmptyPacket.class, new EmptyPacketHandler());
    this.registry.registerAction(Constants.ACTION_VALUE, BooleanPacket.class, new FlagRequestHandler());

    this.registry.registerAction(Constants.ACTION_TRIAL_PURCHASE, EmptyPayload.class, new TrialPurchaseAction());
    this.registry.registerAction(Constants.ACTION_FREE_TRIAL, PinCodeMessage.class, new FreeTrialAction());

    this.registry.registerAction(Constants.ACTION_SUBSCRIBE, SubscriptionMessage.class, new SubscribeCommand());

    this.registry.registerAction(Constants.ACTION_SHUTDOWN, ShutdownMessage.class, new ShutdownRequestHandler());

    this.registry.registerAction(Constants.ACTION_SERVICE_REQUEST, ServiceRequest.class, new ServiceRequestHandler());

    this.registry.registerAction(Constants.ACTION_INTERSTITIAL, EmptyAction.class, new InterstitialRequestHandler());

    this.registry.registerAction(Constants.ACTION_LAYOUT, TransitionConfig.class, new LayoutHandler());
    this.registry.registerAction(Constants.ACTION_LOAD_ITEMS, ContainerMessage.class, new LoadItemsRequest());

    this.registry.registerAction(Constants.ACTION_DESTINATION_PREFIX, DestinationPrefixMessage.class, new DestinationPrefixHandler());

    this.registry.registerAction(Constants.ACTION_SCREEN, ScreenMessage.class, new ScreenHandler());

    this.registry.registerAction(Constants.ACTION_TRIAL_PURCHASE_REQUEST, EmptyMessage.class, new TrialPurchaseHandler());

    MapReader wrapperPreferences = wrapperApi.getStore();
    if (wrapperPreferences.read(Constants.PREF_EXTENDED_ACTIONS, FlagEntry.FALSE_ENTRY).getValue())
    {
      this.registry.registerAction(Constants.ACTION_SEND_MESSAGE, TextListPacket.class, new SendMessageAction());
      this.registry.registerAction(Constants.ACTION_ITEM_IDS, ItemIdsMessage.class, new ItemIdsHandler());
      this.registry.registerAction(Constants.ACTION_FLAG_UPDATE, EmptyPayload2.class, new FlagUpdateHandler());
    }

    this.registry.registerStep(Constants.STEP_PREFERENCE, PreferenceHandler.class);
    this.registry.registerStep(Constants.STEP_CATEGORY, CategoryEntry.class);
    this.registry.registerStep(Constants.STEP_PROFILE, ProfileEntry.class);
    this.registry.registerStep(Constants.STEP_PLACEHOLDER, PlaceholderAction.class);
    this.registry.registerStep(Constants.STEP_URL, UrlAction.class);
    this.registry.registerStep(Constants.STEP_SETUP, SetupAction.class);
    this.registry.registerStep(Constants.STEP_REFRESH, RefreshMessage.class);
    this.registry.registerStep(Constants.STEP_PURCHASE_REQUEST, PurchaseRequest.class);
    this.registry.registerStep(Constants.STEP_CONNECTION_STATE, ConnectionStateTask.class);
    this.registry.registerStep(Constants.STEP_RECONNECT, ReconnectTask.class);
    this.registry.registerStep(Constants.STEP_SERVICE_INIT, ServiceInitializer.class);
    this.registry.registerStep(Constants.STEP_PURCHASE, PurchaseAction.class);
    this.registry.registerStep(Constants.STEP_RESOLVE, StepResolver.class);
    this.registry.registerStep(Constants.STEP_TOGGLE, ToggleAction.class);
    this.registry.registerStep(Constants.STEP_START_PAGE, StartPageAction.class);
  }

  private void handlePurchaseState()
  {
    boolean hasAccess = this.preferences.read(Constants.PREF_HAS_ACCESS, FlagEntry.FALSE_ENTRY).getValue();

    boolean wrapperVisible = this.preferences.getFlagEntry(Constants.PREF_WRAPPER_VISIBLE).getValue();
    if (hasAccess)
    {
      if (wrapperVisible)
        runAction(Constants.STEP_REFRESH.intValue());
      else
        this.wrapper.getEventHandler().execute(WrapperEvent.START_PURCHASED_GAME);
    }
    else
      onMenuReady();
  }

  private TypedEntry createAction(int stepId)
  {
    TypedEntry step = null;
    try
    {
      Class stepClass = this.registry.getStepClass(stepId);

      step = (TypedEntry)stepClass.newInstance();
      if ((step instanceof ValueCallback))
        ((ValueCallback)step).onValue(this.wrapper);
    }
    catch (Exception ignored)
    {
    }
    return step;
  }

  private void dispatchPending()
  {
    List requests = buildActionList();
    try
    {
      Iterator iterator = requests.iterator();
      while (iterator.hasNext())
      {
        Packet request = (Packet)iterator.next();
        this.wrapper.getDispatcher().send(request);
      }
    }
    catch (ApiException ignored)
    {
    }
  }

  private List<Packet> buildActionList()
  {
    ArrayList requests = new ArrayList();
    if (this.preferences.read(Constants.PREF_SKIP_CHOICES, FlagEntry.FALSE_ENTRY).getValue())
    {
      requests.add(new NullPayload());
    }
    else
    {
      int operatorIndex = findCurrentIndex();

      ConfigLookup settings = this.wrapper.getSettings();
      if (operatorIndex != -1)
      {
        this.preferences.put(new IntPair(Constants.PREF_OPERATOR_INDEX, Integer.valueOf(operatorIndex)));

        String operatorSetting = settings.getItem(Constants.CONFIG_OPERATOR_SETTING, Integer.valueOf(operatorIndex)).getValue();

        this.preferences.put(new ResponseMessage(Constants.PREF_OPERATOR_SETTING, operatorSetting));

        // groups are written as "{1,2},{3,4}"
        String[] groupTexts = settings.getText(Constants.CONFIG_CHOICE_GROUPS).getValue().split("\\},");

        int[][] groups = new int[groupTexts.length][];

        for (int j = 0; j < groupTexts.length; j++)
        {
          String groupText = groupTexts[j];
          String[] idTexts = groupText.replaceAll("\\{", "").replaceAll("\\}", "").split(",");

          int[] ids = new int[idTexts.length];

          for (int k = 0; k < idTexts.length; k++)
          {
            String idText = idTexts[k];
            ids[k] = Integer.valueOf(idText).intValue();
          }

          groups[j] = ids;
        }

        List choices = findChoices(groups, operatorIndex, this.wrapper.getEvents().getOperatorName());

        if (choices.size() > 1)
        {
          String itemTemplate = settings.getText(Constants.CONFIG_CHOICE_ITEM_TEMPLATE).getValue();

          String items = renderChoices(itemTemplate, choices);

          String pageTemplate = settings.getText(Constants.CONFIG_CHOICE_PAGE_TEMPLATE).getValue();

          String page = fillPlaceholder(pageTemplate, items);

          ResourceEntry resourceEntry = new ResourceEntry(Constants.PAGE_CHOICES, page, Constants.RESOURCE_TYPE_HTML.intValue());

          this.preferences.put(resourceEntry);

          BuilderAction builderAction = ServiceFactory.createService().withHeader().withTitle().withText().withButtons().asChoicePage().withBackKey().withCloseKey().withScroll().withStyles().withPage(Constants.PAGE_CHOICES).build();

          requests.add(builderAction.toRequest());
        }
        else
        {
          RequestEntry entry = (RequestEntry)choices.get(0);

          this.preferences.put(new IntPairRecord(Integer.valueOf(285147138), Integer.valueOf(entry.index + 1)));

          this.preferences.put(new ResponseMessage(Constants.PREF_CHOICE_NAME, entry.name));

          requests.add(new NullPayload());
        }
      }
      else
      {
        BuilderAction builderAction = ServiceFactory.createService().withHeader().withTitle().withText().withButtons().asErrorPage().withBackKey().withCloseKey().withScroll().withStyles().withPage(Constants.PAGE_NO_OPERATOR).build();

        requests.add(builderAction.toRequest());
      }
    }return requests;
  }

  private int findCurrentIndex()
  {
    int index = -1;

    boolean lastIsBlank = false;

    String operatorCode = this.wrapper.getEvents().getOperatorCode();
    if (operatorCode != null)
    {
      int count = this.preferences.getIntPair(Constants.PREF_OPERATOR_COUNT).getValue();

      for (int k = 0; k < count; k++)
      {
        String codes = this.wrapper.getSettings().getItem(Constants.CONFIG_OPERATOR_CODES, Integer.valueOf(k)).getValue();

        lastIsBlank = blankCode.equals(codes);
        if (codes.indexOf(operatorCode) != -1)
        {
          index = k;
          break;
        }
      }
      // a blank last entry serves as the fallback for unknown operators
      if ((index == -1) && (lastIsBlank))
        index = count - 1;
    }
    else
    {
      index = this.preferences.read(Constants.PREF_OPERATOR_INDEX, IntPair.NONE).getValue();
      if (index == -1)
      {
        int count = this.preferences.getIntPair(Constants.PREF_OPERATOR_COUNT).getValue();

        String codes = this.wrapper.getSettings().getItem(Constants.CONFIG_OPERATOR_CODES, Integer.valueOf(count - 1)).getValue();

        if (blankCode.equals(codes))
          index = count - 1;
      }
    }
    return index;
  }

  public void onMenuReady()
  {

    int choiceCount = this.preferences.read(Constants.PREF_CHOICE_COUNT, IntPair.ZERO).getValue();

    ConfigLookup settings = this.wrapper.getSettings();

    List choiceList = settings.getList(Constants.CONFIG_CHOICE_LIST);

    List priceList = settings.getList(Constants.CONFIG_PRICE_LIST);

    List titleList = settings.getList(Constants.CONFIG_TITLE_LIST);

    if ((choiceList != null) && (priceList != null) && (titleList != null) && (choiceCount > 0))
    {
      boolean wrapperVisible = this.preferences.getFlagEntry(Constants.PREF_WRAPPER_VISIBLE).getValue();
      if (wrapperVisible)
      {
        int subchoiceCount = this.preferences.read(Constants.PREF_SUBCHOICE_COUNT, IntPair.ZERO).getValue().intValue();

        if (subchoiceCount <= 0)
          runAction(Constants.STEP_REFRESH.intValue());
      }
      else
      {
        throw new RuntimeException("Not implemented: No access. Display subchoices if we have them, otherwise no choices message or quit. wrapperVisible=" + wrapperVisible);
      }
    }
    else
    {
      runAction(Constants.STEP_PURCHASE_REQUEST.intValue());
    }
  }

  // runs the chain directly off the main thread, otherwise on a new thread
  public void runAction(int stepId)
  {
    if (Looper.getMainLooper().getThread() != Thread.currentThread())
      runChain(stepId);
    else
      new SaveStateThread(this, stepId).start();
  }

  public void onVisibilityChanged(boolean visible)
  {
    boolean hasAccess = this.preferences.read(Constants.PREF_HAS_ACCESS, FlagEntry.FALSE_ENTRY).getValue();
    boolean flowStarted = this.preferences.read(Constants.PREF_FLOW_STARTED, FlagEntry.FALSE_ENTRY).getValue();

    if (!visible)
    {
      if (!hasAccess)
      {
        boolean trialAccess = this.consentProvider.updateTrial();
        this.preferences.put(new FlagEntry(Constants.PREF_HAS_ACCESS, Boolean.valueOf(trialAccess)));

        hasAccess = trialAccess;
      }
      if (hasAccess)
        handlePurchaseState();
      else if (!flowStarted)
        dispatchPending();
    }
    else if (!hasAccess)
      dispatchPending();
    else
      handlePurchaseState();
  }

  // each step returns the id of the next one until the end step is reached
  public void runChain(int stepId)
  {
    boolean hasNext = false;
    do
    {
      TypedEntry step = createAction(stepId);
      if (step != null)
        stepId = step.getId();
      else
        stepId = Constants.STEP_END.intValue();
      hasNext = stepId != Constants.STEP_END.intValue();
    }
    while (hasNext);
  }

  static
  {
    placeholderPattern = Pattern.compile("${PH_ML_O_B}", 16);
    hrefPattern = Pattern.compile("${href}", 16);
    textPattern = Pattern.compile("${text}", 16);
    blankCode = "000";
  }
}
