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
         this.wrapperHelper.send(new EmptyPacket2());
      } catch (ApiException e) {
         return ConfigKeys.STATUS_DONE;
      }

      try {
         TokenPacket packet = new TokenPacket();
         packet.token = this.wrapper.getSession().getToken();
         this.wrapperHelper.send(packet);
      } catch (ApiException e) {
         this.wrapperEnv.report(new StatusMessage(ConfigKeys.STATUS_ERROR_CODE, this.wrapperConfig.getEntry(ConfigKeys.MESSAGE_KEY).getValue()));

         try {
            this.wrapperHelper.send(new FlagMessage());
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
