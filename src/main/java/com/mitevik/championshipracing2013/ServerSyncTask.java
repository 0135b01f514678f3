package com.mitevik.championshipracing2013;

import com.solsalor.wrapper3.WrapperApi;

import java.util.ArrayList;
import java.util.List;

class ServerSyncTask implements Runnable {
   ServerSyncTask(UrlHandler host, String accountKey) {
      this.owner = host;
      this.accountKey = accountKey;
   }

   @Override
   public void run() {
      List list = new ArrayList();
      int firstResult = this.owner.resolver.lookup(this.accountKey, list);
      int result = firstResult;
      // One retry when the first lookup fails
      if (firstResult == -1) {
         result = this.owner.resolver.lookup(this.accountKey, list);
      }

      if (result == -1) {
         try {
            SequenceIdMessage seq = new SequenceIdMessage(ConfigKeys.SEQUENCE_ID);
            (new SequenceSender()).send(seq);
         } catch (ApiException ignored) {
         }
      } else {
         try {
            for (Packet request : (List<Packet>) list) {
               ((WrapperApi)this.owner.session).getDispatcher().send(request);
            }
         } catch (ApiException ignored) {
         }
      }

      ((WrapperApi)this.owner.session).getViewManager().end();
   }

   final String accountKey;
   final UrlHandler owner;
}
