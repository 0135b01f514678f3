package com.mitevik.championshipracing2013;

import com.solsalor.util.StreamUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The client of the store server. A message goes out as an HTTP POST to SERVER_URL: its registry id, then its fields;
 * the answer is a count, then each message as its registry id and its fields. The answer's messages are returned for
 * the dispatcher to hand to their handlers.
 */
public class StoreClient implements ResourceLoader {
    private final ContextProvider context;
    private final TypeRegistry registry = RegistryHolder.getFactory();

    public StoreClient(ContextProvider context) {
        this.context = context;
    }

    @Override
    public List load(Toggleable t) throws ApiException {
        if (t.getPayload() == null) {
            t.setPayload(new KindPayloadPair(AppVersion.LATEST, ClientPlatform.ANDROID));
        }
        HttpURLConnection connection = null;
        try {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(body);
            out.writeInt(t.getId().intValue());
            t.writeTo(out);
            out.flush();

            String url = context.getStore().get(Constants.SERVER_URL, ResponseMessage.EMPTY).getValue();
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty(ProductHeader.X_ACC_PRODUCT_VERSION.getHeaderName(),
                    t.getPayload().getId().toVersionString());
            connection.setRequestProperty(ProductHeader.X_ACC_PRODUCT_TYPE.getHeaderName(), t.getPayload().getType().name());
            connection.setFixedLengthStreamingMode(body.size());
            OutputStream os = connection.getOutputStream();
            body.writeTo(os);
            os.close();

            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new ApiException(ApiException.ERROR_CODE_SECOND);
            }
            InputStream in = connection.getInputStream();
            try {
                return parse(in);
            } finally {
                StreamUtil.close(in);
            }
        } catch (IOException e) {
            throw new ApiException(ApiException.ERROR_CODE_FIRST);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    public List loadWithRetry(Toggleable t, int retries) throws ApiException {
        for (int attempt = 0; ; attempt++) {
            try {
                return load(t);
            } catch (ApiException e) {
                if (attempt >= retries) {
                    throw e;
                }
            }
        }
    }

    @Override
    public List parse(InputStream is) throws IOException {
        DataInputStream in = new DataInputStream(is);
        int count = in.readInt();
        List messages = new ArrayList();
        for (int i = 0; i < count; i++) {
            Integer id = Integer.valueOf(in.readInt());
            Class type = registry.findClass(id);
            if (type == null) {
                throw new IOException("Unknown message id: " + id);
            }
            try {
                Packet message = (Packet) type.newInstance();
                // some messages read fields by the version they were written for
                message.setPayload(new KindPayloadPair(AppVersion.LATEST, ClientPlatform.ANDROID));
                message.readFrom(in);
                messages.add(message);
            } catch (IllegalAccessException e) {
                throw new IOException(e);
            } catch (InstantiationException e) {
                throw new IOException(e);
            }
        }
        return messages;
    }

    // Sends on its own thread; the callback, if any, is told the answer or the failure.
    @Override
    public void store(final Toggleable t, final StoreResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List results = loadWithRetry(t, t instanceof Countable ? ((Countable) t).getCount() : 0);
                    if (callback != null) {
                        callback.onSuccess(results);
                    }
                } catch (ApiException e) {
                    if (callback != null) {
                        callback.onError(e);
                    }
                }
            }
        }).start();
    }
}
