package com.mitevik.championshipracing2013;

/** An object with an integer id. */
public interface KeyedItem {
  
  Integer getId();
}
