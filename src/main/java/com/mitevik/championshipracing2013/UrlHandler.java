/*
 * Handles a WebViewContainerMessage URL while holding the session's UI lock. Cancel URLs hide
 * payments, URLs starting with "gplay" start a purchase, and submit URLs go to a ServerSyncTask
 * thread. Any other URL is looked up as a resource and shown in a web-content screen, or in a
 * not-found screen when the lookup fails.
 */
package com.mitevik.championshipracing2013;

import com.solsalor.wrapper3.WrapperApi;

import java.util.List;

public class UrlHandler extends AbstractRequestHandler {

    final RemoteConfigFetcher resolver;

    public UrlHandler(RemoteConfigFetcher resolver) {
        this.resolver = resolver;
    }

    @Override
    public List execute(Packet message) throws ApiException {
        return handleContainer((WebViewContainerMessage) message);
    }

    /**
     * If the first fetchUrl returns null, the same name is tried once more, and a null from both
     * attempts is returned.
     */
    private String lookupOrFallback(String name) {
        String result = resolver.fetchUrl(name);
        if (result == null) {
            result = resolver.fetchUrl(name);
        }
        return result;
    }

    public List handleContainer(WebViewContainerMessage input)
            throws ApiException {
        ((WrapperApi) session).getUiLock().lock();
        String url = input.url;
        if (url.indexOf("doCancel=") != -1) {
            ((WrapperApi) session).getPayments().hide();
            ((WrapperApi) session).getUiLock().unlock();
        } else if (url.startsWith("gplay")) {
            ((WrapperApi) session).getUiLock().unlock();
            ((WrapperApi) session).getNotifications().purchase(url);
        } else if (url.indexOf("doSubmit=") != -1) {
            // This branch doesn't unlock the UI lock, so the lock is still held when execute
            // returns.
            new Thread(new ServerSyncTask(this, url)).start();
        } else {
            String resource = lookupOrFallback(url);
            if (resource == null) {
                // When no resource is found, the screen is built with error text instead of
                // progress and content.
                TransitionConfig transform = ServiceFactory.createService().withBackground().withTitle().withCloseButton()
                        .withBackButton().withErrorText().withFooter().withAnimation().withTransition()
                        .setScreen(Constants.SCREEN_NOT_FOUND).done().build();
                ((WrapperApi) session).getDispatcher().send(transform);
            } else {
                TransitionConfig transform = ServiceFactory.createService().withBackground().withTitle().withCloseButton()
                        .withBackButton().withProgress().withContent().withFooter().withAnimation().withTransition()
                        .setScreen(Constants.SCREEN_WEB_CONTENT).done().build();
                ((WrapperApi) session).getDispatcher().send(transform);
                // The content screen is dispatched first, and then an enabled entry for the
                // resource is shown in the main view.
                ResourceEntry entry = new ResourceEntry(Constants.SCREEN_WEB_CONTENT, resource, 0);
                entry.setEnabled(true);
                ((WrapperApi) session).getPayments().createView(Constants.VIEW_MAIN, entry, false);
            }
            ((WrapperApi) session).getUiLock().unlock();
        }
        // The result is always null, so there are no follow-up packets.
        return null;
    }
}
