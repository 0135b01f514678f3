package com.mitevik.championshipracing2013;

/** Registry of {@link StreamedItem} implementations. */
public interface TypeRegistry {

  /** Returns the implementation type for the given ID. */
  Class getType(Integer id);

  /** Returns the ID for the given record. */
  Integer getId(StreamedItem record);

  /** Returns the ID for the given type. */
  Integer getId(Class type);
  
  /** Registers the implementation with the given ID. */
  void register(Integer id, Class type);

  /** Registers the implementation and handler with the given ID. */
  void register(Integer id, Class type, RequestHandler handler);

  /** Returns an alternative type for the given ID. */
  Class getAlternateType(Integer id);

  /** Returns the handler for the given ID. */
  RequestHandler getHandler(Integer id);

  /** Returns a fallback type for the given ID. */
  Class getFallbackType(Integer id);

  /** Instantiates an item corresponding the given ID. */
  StreamedItem createItem(Integer id);
}
