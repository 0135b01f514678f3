/*
 * Keeps items in a two-level, encrypted store. Items are grouped into sub-maps of the cache by
 * bits 16-23 of their key; the cache is loaded lazily from an encrypted file and written back on
 * save. Loading prefers the file read through readBytes, which exists2 checks for, and falls back
 * to the readFile copy; data read from the fallback is then rewritten in the readBytes form. Keys
 * with bit 28 set are pending: they stay in memory only, are stripped from saved copies and are
 * carried across reloads. Registered keys with a sub-index in bits 8-15 are found indirectly
 * through a pointer record, and a fixed set of state items is copied to and from an Android
 * Bundle.
 */
package com.mitevik.championshipracing2013;

import android.os.Bundle;

import java.io.IOException;
import java.lang.reflect.Field;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class PersistentStore
		implements StateCallbacks, MapReader {

	static final String BUNDLE_KEY = "BBA_V";
	private static final String MEMORY_FILE = "memory";
	/**
	 * Maps a slot (key & 0xff0000) to a map of full key to item. It is null until load or reset,
	 * and put, save and values need it set.
	 */
	private HashMap cache;
	/**
	 * Holds keys registered with bit 28 set; these are removed from every saved copy and by
	 * clearPending.
	 */
	private final Set pendingKeys;
	/**
	 * Maps a key with bits 8-15 cleared to the id (0xff0000 | sub-index) of the record that holds
	 * its current sub-index.
	 */
	private final HashMap slotMasks;
	private final MessageSetCodec source;
	private final StorageAccess storage;
	/**
	 * memoryKey joined with domain forms the passphrase for the readBytes copy; memoryKey alone,
	 * prefixed, opens the readFile copy.
	 */
	private final String memoryKey;
	private final String domain;

	public PersistentStore(MessageSetCodec source, StorageAccess storageAccess, String memoryKey, String domain) {
		pendingKeys = new HashSet();
		slotMasks = new HashMap();
		this.source = source;
		storage = storageAccess;
		this.memoryKey = memoryKey;
		this.domain = domain;
		// Registration fills pendingKeys and slotMasks, so it must run after both are created.
		loadDefaults();
	}

	/**
	 * Clears bits 8-15, e.g. 0x00120305 becomes 0x00120005.
	 */
	public static final Integer toSlotKey(int i) {
		return Integer.valueOf(i & 0xffff00ff);
	}

	private Object decodeObject(byte[] bytes, String s) throws IOException, IllegalAccessException, InstantiationException, InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		return ItemMapSerializer.deserialize(PasswordCipher.decrypt(s, bytes));
	}

	/**
	 * Removes every pending key from the given map's sub-maps and returns the removed items; a
	 * null map yields an empty set. On the live cache this takes the items out, which is why save
	 * passes cloned sub-maps.
	 */
	private Set collectPending(Map map) {
		Set items = new HashSet(pendingKeys.size());
		Map holder;
		Integer key;
		if (map != null) {
			for (Iterator iterator = pendingKeys.iterator(); iterator.hasNext(); ) {
				key = (Integer) iterator.next();
				holder = (Map) map.get(maskKey(key.intValue()));
				if (holder != null) {
					StreamedItem screenWrapper = (StreamedItem) holder.remove(key);
					if (screenWrapper != null)
						items.add(((StreamedItem) (screenWrapper)));
				}
			}
		}
		return items;
	}

	private void writeMemory(StorageAccess storageAccess, String s, Map map) throws IOException, InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		byte serialized[] = ItemMapSerializer.serialize(map);
		// The passphrase joins domain and the given key, which loadFromBackup rebuilds from the
		// same memoryKey.
		byte encrypted[] = PasswordCipher.encrypt(PasswordCipher.joinKey(domain, s), serialized);
		storageAccess.writeBytes(encrypted, "memory");
	}

	/**
	 * Puts every item of the set back into the cache, replacing any entry that has the same key.
	 */
	private void removeAll(Set set) {
		StreamedItem wrapper;
		for (Iterator iterator = set.iterator(); iterator.hasNext(); put(wrapper))
			wrapper = (StreamedItem) iterator.next();

	}

	/**
	 * For a key whose base was registered with a sub-index, replaces bits 8-15 with the value of
	 * the pointer record in slot 0xff0000. Example: registering 0x00120305 maps base 0x00120005 to
	 * 0xff0003; a lookup of 0x00120705 then reads record 0x10ff0003 and, if it holds 3, resolves
	 * to 0x00120305. With no record the sub-index becomes 0; unregistered keys pass through
	 * unchanged.
	 */
	private final Integer resolveKey(int value) {
		int recordSlot = 0xff0000;
		Integer slotKey = toSlotKey(value);
		Integer recordId = (Integer) slotMasks.get(slotKey);
		if (recordId != null) {
			int mask = 0x10000000;
			IntPairRecord record = (IntPairRecord) getEntry(Integer.valueOf(recordSlot), Integer.valueOf(mask | recordId.intValue()));
			if (record != null)
				slotKey = combineKey(slotKey, ((Number) record.getValue()).intValue());
			value = ((Number) slotKey).intValue();
		}
		return Integer.valueOf(value);
	}

	// Registers every key constant declared in Constants.
	private void loadDefaults() {
		Field fields[] = Constants.class.getDeclaredFields();
		int count = fields.length;
		for (int index = 0; index < count; ) {
			Field field = fields[index];
			try {
				Integer key = (Integer) field.get(null);
				// Skips 0xff00 and any key whose low 28 bits are all zero, so a key that carries
				// only bit 28 or higher bits is not registered.
				if (key.intValue() != 0xff00 && (key.intValue() & 0xfffffff) > 0)
					registerKey(key);
			} catch (IllegalAccessException e) {
			}
			index++;
		}
	}

	private void loadFromPrimary() throws PersistenceException {
		// This copy is decrypted with a passphrase derived from memoryKey alone, unlike the copy
		// read in loadFromBackup.
		String s = PasswordCipher.prefixKey(memoryKey);
		try {
			byte bytes[] = storage.readFile("memory");
			cache = (HashMap) decodeObject(bytes, s);
			// Rewrites the data in the joinKey form that loadFromBackup reads. The MEMORY_CREATED
			// flag is added afterwards, so it reaches storage only on the next save.
			writeMemory(storage, memoryKey, cache);
			put(new FlagEntry(Constants.MEMORY_CREATED, Boolean.valueOf(true)));
		} catch (Exception exception) {
			throw new PersistenceException("Error during reading memory!", exception);
		}
	}

	private void loadFromBackup() throws PersistenceException {
		String s = PasswordCipher.joinKey(domain, memoryKey);
		// Pending items are taken out of the current cache before it is replaced and put back
		// afterwards, so their in-memory values survive the reload. If reading fails, they stay
		// removed from the old cache.
		Set set = collectPending(cache);
		try {
			byte bytes[] = storage.readBytes("memory");
			cache = (HashMap) decodeObject(bytes, s);
		} catch (Exception exception) {
			throw new PersistenceException("Error during reading memory!", exception);
		}
		removeAll(set);
	}

	private void registerKey(Integer key) {
		int i = key.intValue();
		int mask;
		// Bit 28 marks a key as pending.
		if ((i & 0x10000000) != 0)
			pendingKeys.add(key);
		mask = i & 0x0000ff00;
		// A non-zero sub-index in bits 8-15 links the base key to pointer record 0xff0000 |
		// sub-index. A later registration with the same base but another sub-index overwrites the
		// link.
		if (mask > 0) {
			HashMap masks = slotMasks;
			int slotMask = 0xffff00ff;
			int slotKey = toSlotKey(i).intValue() & slotMask;
			int typeBits = 0xff0000;
			int slot = mask >> 8;
			int maskValue = typeBits | slot;
			masks.put(Integer.valueOf(slotKey), Integer.valueOf(maskValue));
		}
	}

	/**
	 * Returns the fallback when the resolved key has no entry, including when nothing is loaded.
	 */
	public StreamedItem getOrDefault(Integer key, StreamedItem screenWrapper) {
		StreamedItem retval = lookup(key);
		if (retval == null) retval = screenWrapper;
		return retval;
	}

	public StreamedItem getEntry(Integer slot, Integer key) {
		StreamedItem retval = null;
		HashMap holder = getSubMap(slot);
		if (holder != null)
			retval = (StreamedItem) holder.get(key);
		return retval;
	}

	@Override
	public IntPairRecord getIntPairRecord(Integer key, IntPairRecord intpairrecord) {
		// Each typed getter casts the stored item, so an item of another type under that key
		// throws ClassCastException.
		return (IntPairRecord) getOrDefault(key, intpairrecord);
	}

	@Override
	public FlagEntry getFlagEntry(Integer key, FlagEntry flagEntry) {
		return (FlagEntry) getOrDefault(key, flagEntry);
	}

	@Override
	public IntPair getIntPair(Integer key, IntPair intPair) {
		return (IntPair) getOrDefault(key, intPair);
	}

	@Override
	public ResponseMessage getResponseMessage(Integer key, ResponseMessage responseMessage) {
		return (ResponseMessage) getOrDefault(key, responseMessage);
	}

	@Override
	public LongConverter getIntLongPair(Integer key, LongConverter intLongPair) {
		return (LongConverter) getOrDefault(key, intLongPair);
	}

	/**
	 * Expects bits 8-15 of key to be clear, as after toSlotKey: 0x00120005 with 3 gives
	 * 0x00120305.
	 */
	public final Integer combineKey(Integer key, int i) {
		return Integer.valueOf(key.intValue() | i << 8);
	}

	void reset() {
		// Discards all items, pending ones included, and prevents a later ensureLoaded from
		// loading, because that only loads while cache is null.
		cache = new HashMap();
	}

	@Override
	public void saveState(Bundle bundle) {
		HashSet set = new HashSet();
		// Missing items are replaced by shared defaults. The set drops duplicates, so if all three
		// flags are missing, FALSE_ENTRY is stored once.
		set.add(getIntPair(Constants.STATE_PAIR, IntPair.ZERO));
		set.add(getResponseMessage(Constants.STATE_MESSAGE, ResponseMessage.EMPTY));
		set.add(getFlagEntry(Constants.STATE_FLAG, FlagEntry.FALSE_ENTRY));
		set.add(getFlagEntry(Constants.STATE_FLAG_SECOND, FlagEntry.FALSE_ENTRY));
		set.add(getFlagEntry(Constants.STATE_FLAG_THIRD, FlagEntry.FALSE_ENTRY));
		set.add(getIntPair(Constants.STATE_PAIR_SECOND, IntPair.ZERO));
		set.add(getIntPair(Constants.STATE_PAIR_THIRD, IntPair.ZERO));
		try {
			// Serialization failures are swallowed, leaving the bundle without the BBA_V entry.
			bundle.putByteArray("BBA_V", source.serialize(set));
		} catch (Exception exception) {
		}
	}

	@Override
	public void put(StreamedItem screenWrapper) {
		Integer key = screenWrapper.getId();
		// Bits 16-23 of the key choose the sub-map, which is created on first use; cache must
		// already be set.
		Integer slot = maskKey(key.intValue());
		Map map = getSubMap(slot);
		if (map == null) {
			map = new HashMap();
			cache.put(slot, map);
		}
		// Items are stored under the full key, so entries that differ only in bits 8-15 coexist.
		map.put(key, ((screenWrapper)));
	}

	@Override
	public void register(Integer key) {
		registerKey(key);
	}

	@Override
	public FlagEntry getFlagEntry(Integer key) {
		return (FlagEntry) lookup(key);
	}

	public final Integer maskKey(int i) {
		// Keeps bits 16-23 only, e.g. 0x10ff0003 maps to slot 0x00ff0000.
		int j = 0xff0000 & i;
		return Integer.valueOf(j);
	}

	@Override
	public synchronized void ensureLoaded() throws PersistenceException {
		// Loads only while cache is null; because the method is synchronized, concurrent callers
		// trigger a single load.
		if (cache == null)
			load();
	}

	@Override
	public void restoreState(Bundle bundle) {
		try {
			// A missing entry, a failed decode or an unloaded cache ends in an exception that is
			// ignored; items put before it stay.
			Set set = (Set) source.deserialize(bundle.getByteArray("BBA_V"));
			for (Iterator iterator = set.iterator(); iterator.hasNext(); put((StreamedItem) iterator.next()));
		} catch (Exception exception) {
		}
	}

	@Override
	public IntPair getIntPair(Integer key) {
		return (IntPair) lookup(key);
	}

	@Override
	public synchronized void load() throws PersistenceException {
		// Prefers the readBytes copy; if it is absent or cannot be decoded, falls back to the
		// readFile copy.
		if (storage.exists2("memory")) {
			try {
				loadFromBackup();
			} catch (PersistenceException persistenceexception) {
				loadFromPrimary();
			}
		} else {
			loadFromPrimary();
		}
		if (FlagHolder.getEnabled()) {
			for (Iterator iterator = cache.keySet().iterator(); iterator.hasNext(); ) {
				Integer slot = (Integer) iterator.next();
				Map map = (Map) cache.get(slot);
				Iterator keyIterator = (new TreeSet(map.keySet())).iterator();
				while (keyIterator.hasNext()) {
					Integer key = (Integer) keyIterator.next();
					int value = key.intValue();
				}
			}
		}
	}

	@Override
	public IntPairRecord getIntPairRecord(Integer key) {
		return (IntPairRecord) lookup(key);
	}

	@Override
	public synchronized void save() throws PersistenceException {
		// Sub-maps are cloned so that stripping pending keys changes only the written copy, not
		// the live cache.
		HashMap map = new HashMap(cache.size());
		Iterator iterator = cache.entrySet().iterator();
		while (iterator.hasNext()) {
			java.util.Map.Entry entry = (java.util.Map.Entry) iterator.next();
			map.put(entry.getKey(), (HashMap) ((HashMap) entry.getValue()).clone());
		}
		collectPending(map);
		try {
			writeMemory(storage, memoryKey, map);
		} catch (Exception exception) {
			throw new PersistenceException("Error during persisting memory!", exception);
		}
	}

	@Override
	public LongConverter getIntLongPair(Integer key) {
		return (LongConverter) lookup(key);
	}

	@Override
	public synchronized void clearPending() {
		Map holder;
		Integer key;
		// Removes pending items from the live cache; does nothing before loading.
		if (cache != null) {
			for (Iterator iterator = pendingKeys.iterator(); iterator.hasNext(); ) {
				key = (Integer) iterator.next();
				holder = (Map) cache.get(maskKey(key.intValue()));
				if (holder != null)
					holder.remove(key);
			}

		}
	}

	@Override
	public ResponseMessage getResponseMessage(Integer key) {
		return (ResponseMessage) lookup(key);
	}

	@Override
	public Set values() {
		// Flattens all sub-maps into one set; cache must be loaded.
		HashSet set = new HashSet();
		java.util.Map.Entry entry;
		Map map;
		StreamedItem screenWrapper;
		for (Iterator iterator = cache.entrySet().iterator(); iterator.hasNext(); ) {
			entry = (java.util.Map.Entry) iterator.next();
			map = (Map) entry.getValue();
			Iterator valueIterator = map.values().iterator();
			while (valueIterator.hasNext()) {
				screenWrapper = (StreamedItem) valueIterator.next();
				set.add(screenWrapper);
			}
		}

		return set;
	}

	@Override
	@SuppressWarnings("rawtypes")
	public TypedEntry getTypedEntry(Integer key) {
		return (TypedEntry) lookup(key);
	}

	@Override
	public StreamedItem lookup(Integer key) {
		// The slot comes from the caller's key, and the key inside that slot comes from
		// resolveKey.
		return getEntry(maskKey(key.intValue()), resolveKey(key.intValue()));
	}

	public final HashMap getSubMap(Integer slot) {
		// Returns null when nothing is loaded or the slot has no items.
		HashMap retval = null;
		if (cache != null)
			retval = (HashMap) cache.get(slot);
		return retval;
	}

}
