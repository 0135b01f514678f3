package com.mitevik.championshipracing2013;

public class KindPayloadPair implements ActionDescriptor {
   private final AppVersion kind;
   private final Platform2 payload;

   public KindPayloadPair(AppVersion kind, Platform2 payload) {
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public AppVersion getId() {
      return this.kind;
   }

   @Override
   public Platform2 getType() {
      return this.payload;
   }
}
