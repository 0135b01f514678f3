package com.mitevik.championshipracing2013;

public enum PurchaseState {
  PURCHASED, CANCELED, REFUNDED,
  EXPIRED;
  
  public static PurchaseState fromOrdinal(int ordinal) {
    PurchaseState[] values = allValues();
    if (ordinal < 0 || ordinal >= values.length) {
      return CANCELED;
    }
    return values[ordinal];
  }
  
  public static PurchaseState fromName(String name) {
    return Enum.valueOf(PurchaseState.class, name);
  }

  public static final PurchaseState[] allValues() {
    return values().clone();
  }
}
