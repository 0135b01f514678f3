package com.mitevik.championshipracing2013;

public class KindPayloadPair implements ActionDescriptor {
   private final AppVersion kind;
   private final ClientPlatform payload;

   public KindPayloadPair(AppVersion kind, ClientPlatform payload) {
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public AppVersion getId() {
      return this.kind;
   }

   @Override
   public ClientPlatform getType() {
      return this.payload;
   }
}
