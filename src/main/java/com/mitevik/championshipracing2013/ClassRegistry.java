/*
 * Maps integer ids to classes, handler specs, override classes and shared key instances, in both
 * directions where lookups need it. All maps are static, so every instance, including the one from
 * getInstance, sees the same data. The static block fixes the class and key ids at load time, and
 * register and putOverride add handler entries later.
 */
package com.mitevik.championshipracing2013;

import java.util.HashMap;
import java.util.Map;

public class ClassRegistry implements TypeRegistry {

	@Override
	public Class findClass(Integer id) {
		return (Class) idToSpecClass.get(id);
	}

	@Override
	public Class getClassById(Integer id) {
		return (Class) idToClass.get(id);
	}

	@Override
	public Integer getIdByClass(Class clazz) {
		return (Integer) classToId.get(clazz);
	}

	@Override
	public Class getOverrideClass(Integer id) {
		return (Class) idToOverrideClass.get(id);
	}

	@Override
	public void register(Integer id, Class clazz, RequestHandler spec) {
		// A call with any null argument is ignored silently, leaving earlier entries for that id
		// in place.
		if (id == null || clazz == null || spec == null) {
			return;
		}
		// findClass reads this map, not idToClass, so classes given here are kept apart from the
		// fixed ids of the static block.
		idToSpecClass.put(id, clazz);
		idToSpec.put(id, spec);
	}

	@Override
	public RequestHandler getSpec(Integer id) {
		return (RequestHandler) idToSpec.get(id);
	}
	
	@Override
	public void putOverride(Integer id, Class overrideClazz) {
		idToOverrideClass.put(id, overrideClazz);
	}
	
	@Override
	public Integer getIdByKey(StreamedItem key) {
		return (Integer) keyToId.get(key);
	}
	
	@Override
	public StreamedItem getKeyById(Integer id) {
		return (StreamedItem) idToKey.get(id);
	}

	private static final Map idToSpecClass = new HashMap();

	private static final Map idToOverrideClass = new HashMap();
	
	private static final Map idToSpec = new HashMap();

	private static final Map idToClass = new HashMap();

	private static final Map classToId = new HashMap();
	
	private static final Map idToKey = new HashMap();
	
	private static final Map keyToId = new HashMap();

	public static TypeRegistry getInstance() {
		return RegistryHolder.INSTANCE;
	}

	private static void registerClass(Integer id, Class clazz) {
		idToClass.put(id, clazz);
		classToId.put(clazz, id);
	}

	private static void registerKey(Integer id, StreamedItem key) {
		idToKey.put(id, key);
		keyToId.put(key, id);
	}

	static {
		// Ids come from order alone: the fifteen classes get 0 to 14 (FlagEntry 0, IdNamePair 14)
		// and the five keys get 15 to 19, so inserting or moving a line renumbers everything after
		// it.
		int idShift = 0;
		registerClass(idShift++, FlagEntry.class);
		registerClass(idShift++, IntPairRecord.class);
		registerClass(idShift++, IntPair.class);
		registerClass(idShift++, IdRecord.class);
		registerClass(idShift++, ScoredRecord.class);
		registerClass(idShift++, ExtendedRecord.class);
		registerClass(idShift++, LongConverter.class);
		registerClass(idShift++, ResponseMessage.class);
		registerClass(idShift++, StatusMessage.class);
		registerClass(idShift++, SlotRecord.class);
		registerClass(idShift++, LayoutSpec.class);
		registerClass(idShift++, FlagPacket.class);
		registerClass(idShift++, ResourceEntry.class);
		registerClass(idShift++, TextEntry.class);
		registerClass(idShift++, IdNamePair.class);

		registerKey(idShift++, ResponseMessage.EMPTY);
		registerKey(idShift++, FlagEntry.TRUE_ENTRY);
		registerKey(idShift++, FlagEntry.FALSE_ENTRY);
		registerKey(idShift++, IntPair.ZERO);
		registerKey(idShift++, IntPair.NONE);
	}
}
