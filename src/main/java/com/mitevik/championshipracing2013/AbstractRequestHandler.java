package com.mitevik.championshipracing2013;

import java.util.List;
import java.util.Map;

public abstract class AbstractRequestHandler implements RequestHandler, ValueCallback {
   protected ContextProvider session;

   public abstract List execute(Packet request) throws ApiException;

   @Override
   public List handleRequest(Map params, Packet request) throws ApiException {
      return this.execute(request);
   }

   @Override
   public void onError(String message) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void onValue(ContextProvider session) {
      this.session = session;
   }
}
