package com.mitevik.championshipracing2013;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the store server that the wrapper talks to (the config value SERVER_URL, path /asc/a3), listening on
 * 127.0.0.1 only. It is the server's side of the client's protocol (StoreClient) and reads and writes with the
 * project's own message classes: a request is a message's registry id and its fields, with the headers that
 * ProductHeader names; the answer is a count, then each message as its registry id and its fields.
 * Answers: the session start (ProductItem "ogp://refresh") gets the store page and a user token; the page's free-trial
 * link (SavedRecord) gets the free trial, once; purchases (the buy link's PlayerRecord, a purchase token, Google Play's
 * purchase data) stay unpaid, and a trial purchase (the SyncRecordMessage polls) is never confirmed. It also takes
 * SmsTestSender's posts at /testapi/smsTest.
 * Start it in-process (new StoreServer(port, trialSeconds).start(), getUrl() is the SERVER_URL to configure) or on its
 * own: java ... com.mitevik.championshipracing2013.StoreServer [port] (-Dstoreserver.trialSeconds=N).
 */
public class StoreServer {
    public static final String PATH = "/asc/a3";
    public static final String SMS_TEST_PATH = "/testapi/smsTest";
    static final String REFRESH_TOKEN = "ogp://refresh";
    static final String UNPAID_TEXT = "The payment has not been received.";
    static final String TRIAL_USED_TEXT = "The free trial has been used.";
    static final String GOOGLE_PLAY_ITEM = "com.mitevik.championshipracing2013.full";
    static final int GOOGLE_PLAY_REQUEST = 1001;

    // The messages that the client sends to the server, by registry id (MenuController's ApiRequestHandler ones).
    private static final Map REQUESTS = new HashMap();

    private final HttpServer server;
    private final int trialSeconds;
    private final String token = UUID.randomUUID().toString();
    private final List received = new ArrayList();
    private boolean trialGiven;

    public StoreServer(int port, int trialSeconds) throws IOException {
        this.trialSeconds = trialSeconds;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext(PATH, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                handleMessage(exchange);
            }
        });
        server.createContext(SMS_TEST_PATH, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                handleSmsTest(exchange);
            }
        });
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("storeserver.port", 8080).intValue();
        StoreServer server = new StoreServer(port, Integer.getInteger("storeserver.trialSeconds", 3600).intValue());
        server.start();
        System.out.println("Store server at " + server.getUrl());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The address to configure as SERVER_URL. */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + PATH;
    }

    /** The messages read from the client so far, and the SMS test posts as {key, value, uniqueId}. */
    public synchronized List getReceived() {
        return new ArrayList(received);
    }

    private void handleMessage(HttpExchange exchange) throws IOException {
        byte[] body;
        try {
            DataInputStream in = new DataInputStream(exchange.getRequestBody());
            Class type = (Class) REQUESTS.get(Integer.valueOf(in.readInt()));
            Packet request = (Packet) type.newInstance();
            request.setPayload(new KindPayloadPair(
                    AppVersion.parse(exchange.getRequestHeaders().getFirst(ProductHeader.X_ACC_PRODUCT_VERSION.getHeaderName())),
                    ClientPlatform.fromName(exchange.getRequestHeaders().getFirst(ProductHeader.X_ACC_PRODUCT_TYPE.getHeaderName()))));
            request.readFrom(in);
            body = write(answer(request), request.getPayload());
        } catch (Exception e) {
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private void handleSmsTest(HttpExchange exchange) throws IOException {
        DataInputStream in = new DataInputStream(exchange.getRequestBody());
        String[] post = {in.readUTF(), in.readUTF(), in.readUTF()};
        synchronized (this) {
            received.add(post);
        }
        exchange.sendResponseHeaders(200, -1);
        exchange.close();
    }

    private synchronized List answer(Packet request) {
        received.add(request);
        List answer = new ArrayList();
        if (request instanceof ProductItem && REFRESH_TOKEN.equals(((ProductItem) request).token)) {
            answer.add(new WrapperAction(new ResourceEntry(ConfigKeys.PRIMARY_KEY, storePage(), Constants.RESOURCE_TYPE_HTML.intValue())));
            answer.add(new WrapperAction(new ResponseMessage(ConfigKeys.TOKEN_KEY, token)));
            answer.add(new ExitMessage());
        } else if (request instanceof SavedRecord && !trialGiven) {
            // one free trial for the user of this server's token
            trialGiven = true;
            answer.add(new WrapperAction(new IntPair(ConfigKeys.FREE_TRIAL_KEY, Integer.valueOf(trialSeconds))));
            answer.add(new WrapperAction(new IntPair(ConfigKeys.TRIAL_PURCHASE_COUNT, Integer.valueOf(1))));
            answer.add(new ExitMessage());
            answer.add(new EmptyMessage());
        } else if (request instanceof SavedRecord || request instanceof ProductItem || request instanceof PlayerRecord
                || request instanceof MetaRecord) {
            StringPayload status = new StringPayload();
            status.text = request instanceof SavedRecord ? TRIAL_USED_TEXT : UNPAID_TEXT;
            answer.add(status);
            answer.add(new BooleanPacket(Boolean.FALSE));
        } else if (request instanceof StoredItem) {
            StoredItem item = (StoredItem) request;
            String page = page(item.layoutId);
            if (page != null) {
                ResourceEntry entry = new ResourceEntry(item.layoutId, page, Constants.RESOURCE_TYPE_HTML.intValue());
                answer.add(new WrapperAction(entry));
                answer.add(new ResourcePayload(item.viewId, entry));
            }
        }
        // The others are taken as they are: ad events, profile and level records, and the trial purchase polls,
        // which are never confirmed (KEY_SYNC_CONFIRMED is never sent).
        return answer;
    }

    private static byte[] write(List answer, ActionDescriptor payload) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(answer.size());
        for (Object item : answer) {
            Packet message = (Packet) item;
            message.setPayload(payload);
            out.writeInt(message.getId().intValue());
            message.writeTo(out);
        }
        out.flush();
        return bytes.toByteArray();
    }

    private static String page(Integer key) {
        if (ConfigKeys.PRIMARY_KEY.equals(key) || ConfigKeys.FALLBACK_KEY.equals(key) || Constants.CONTENT_VIEW.equals(key)) {
            return storePage();
        }
        return Constants.TITLE_VIEW.equals(key) ? "<html><body><h2>Championship Racing 2013</h2></body></html>" : null;
    }

    // Links as MenuController.renderChoices writes them: action://<id>$k=v&k2=v2
    static String storePage() {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width\">"
                + "<link rel=\"stylesheet\" href=\"${PRIVATE_STORAGE_URI}/alw.res\"></head><body>"
                + "<h1>Championship Racing 2013</h1>"
                + "<p><a href=\"action://" + Constants.ACTION_SAVED_RECORD + "$offer=trial\">Free trial</a></p>"
                + "<p><a href=\"action://" + Constants.ACTION_WEB_VIEW_CONTAINER + "$viewContainerId=" + Constants.VIEW_MAIN
                + "&url=gplay:" + GOOGLE_PLAY_ITEM + ":" + GOOGLE_PLAY_REQUEST + "\">Buy with Google Play</a></p>"
                + "<p><a href=\"action://" + Constants.ACTION_SEND_MESSAGE + "\">Buy by SMS</a></p>"
                + "<form onsubmit=\"location.href=&quot;action://" + Constants.ACTION_FREE_TRIAL
                + "$pinCode=&quot;+this.pin.value;return false\">PIN: <input name=\"pin\"><input type=\"submit\"></form>"
                + "</body></html>";
    }

    static {
        REQUESTS.put(Constants.ACTION_STORED_ITEM, StoredItem.class);
        REQUESTS.put(Constants.ACTION_SAVED_RECORD, SavedRecord.class);
        REQUESTS.put(Constants.ACTION_PLAYER_PROFILE, PlayerProfile.class);
        REQUESTS.put(Constants.ACTION_CACHE_ENTRY, CacheEntryMessage.class);
        REQUESTS.put(Constants.ACTION_SIMPLE_RECORD, SimpleRecord.class);
        REQUESTS.put(Constants.ACTION_PRODUCT_ITEM, ProductItem.class);
        REQUESTS.put(Constants.ACTION_LIST_RECORD, ListRecord.class);
        REQUESTS.put(Constants.ACTION_EXTENDED_RECORD, MetaRecord.class);
        REQUESTS.put(Constants.ACTION_SYNC_RECORD, SyncRecordMessage.class);
        REQUESTS.put(Constants.ACTION_PLAYER_RECORD, PlayerRecord.class);
        REQUESTS.put(Constants.ACTION_CONSUMER_DATA, ConsumerData.class);
        REQUESTS.put(Constants.ACTION_LEVEL_RECORD, LevelRecord.class);
    }
}
