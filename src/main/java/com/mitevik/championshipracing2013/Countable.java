package com.mitevik.championshipracing2013;

/** A message that carries a count: for messages sent to the store server, how often the client retries it. */
public interface Countable {
    void setCount(int count);

    int getCount();
}
