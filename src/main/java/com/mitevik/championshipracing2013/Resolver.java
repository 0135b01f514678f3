package com.mitevik.championshipracing2013;

public abstract interface Resolver
{
  public abstract LayoutResult resolve(CompositeRecord nodeTree);
}
