package com.mitevik.championshipracing2013;

public class PurchaseAction extends BaseProtocolMessage {
   public PurchaseAction() {
   }

   public Integer getCancelCode() {
      return ConfigKeys.CANCEL_CODE;
   }

   @Override
   public Integer getId() {
      try {
         this.wrapperHelper.send(new EmptyPacket());
      } catch (ApiException e) {
         return ConfigKeys.STATUS_DONE;
      }

      try {
         ProductItem packet = new ProductItem();
         packet.token = this.wrapper.getSession().getToken();
         this.wrapperHelper.send(packet);
      } catch (ApiException e) {
         this.wrapperEnv.put(new StatusMessage(ConfigKeys.STATUS_ERROR_CODE, this.wrapperEnv.get(ConfigKeys.MESSAGE_KEY, StatusMessage.EMPTY2).getValue()));

         try {
            this.wrapperHelper.send(new BooleanPacket());
         } catch (ApiException ignored) {
         }

         return ConfigKeys.STATUS_RETRY;
      }

      return ConfigKeys.STATUS_DONE;
   }

   @Override
   public AppVersion getType() {
      return AppVersion.V3_0_0;
   }
}
