/*
 * Dispatches a Packet to the RequestHandler registered for its id, then runs every follow-up
 * packet that handler returns back through load, depth-first and recursively. send() is the same
 * path as load().
 */
package com.mitevik.championshipracing2013;

import java.util.Collections;
import java.util.List;

public class BatchRequestHandler implements ItemLoader, ScreenExecutor {

    protected final TypeRegistry handlerRegistry;
    protected final ContextProvider session;

    public BatchRequestHandler(ContextProvider session) {
        handlerRegistry = RegistryHolder.getFactory();
        this.session = session;
    }

    @Override
    public List load(Packet item) throws ApiException {
        if (item != null) {
            RequestHandler handler = handlerRegistry.getSpec(item.getId());
            // Handlers that implement ValueCallback receive the session before they handle the
            // packet.
            if (handler instanceof ValueCallback) {
                ((ValueCallback) handler).onValue(session);
            }
            // Marker packets run their handler while holding the session's UI lock. The finally
            // block releases the lock even when the handler throws, and follow-ups run only after
            // it is released.
            boolean handlerLocks = item instanceof Marker;
            if (handlerLocks) {
                session.getUiLock().lock();
            }
            List<Packet> followups;
            try {
                followups =
                        handler.handleRequest(Collections.emptyMap(), item);
            } finally {
                if (handlerLocks) {
                    session.getUiLock().unlock();
                }
            }
            if (followups != null) {
                for (Packet message : followups) {
                    load(message);
                }
            }
        }
        // The result is always null, so callers get output only through the follow-up packets.
        return null;
    }

    @Override
    public void send(Packet message) throws ApiException {
        load(message);
    }
}
