package com.mitevik.championshipracing2013;

/** The phone's identity and network operator, as the messages to the store server carry them. */
public interface ScreenEvent {
    String getMcc();

    String getImei();

    String getImsi();

    String getSerial();

    String getLanguage();

    String getOperatorCode();

    String getOperatorName();
}
