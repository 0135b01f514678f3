package com.mitevik.championshipracing2013;

public interface TypedEntry {
   Integer getId();

   AppVersion getType();
}
