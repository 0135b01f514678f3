package com.mitevik.championshipracing2013;

/** Registry of {@link StreamedItem} implementations. */
public interface TypeRegistry {
  /** Returns the implementation type for the given ID. */
  Class findClass(Integer id);

  /** Returns the record type for the given ID. */
  Class getClassById(Integer id);

  /** Returns the ID for the given type. */
  Integer getIdByClass(Class type);

  /** Returns an alternative type for the given ID. */
  Class getOverrideClass(Integer id);

  /** Registers the implementation and handler with the given ID. */
  void register(Integer id, Class type, RequestHandler handler);

  /** Returns the handler for the given ID. */
  RequestHandler getSpec(Integer id);

  /** Registers an alternative type with the given ID. */
  void putOverride(Integer id, Class type);

  /** Returns the ID for the given record. */
  Integer getIdByKey(StreamedItem record);

  /** Returns the shared record with the given ID. */
  StreamedItem getKeyById(Integer id);

  default void registerAction(Integer id, Class type, RequestHandler handler) {
    register(id, type, handler);
  }

  /** Registers a step of the store's flow; steps are kept as alternative types. */
  default void registerStep(Integer id, Class type) {
    putOverride(id, type);
  }

  default Class getStepClass(int id) {
    return getOverrideClass(Integer.valueOf(id));
  }
}
