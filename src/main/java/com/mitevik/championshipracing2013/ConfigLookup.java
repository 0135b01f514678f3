/*
 * Reads typed entries from a shared persistent table, mostly by casting whatever a plain lookup
 * returns to the expected record type. Indexed reads turn an id into a slot key, combine it with
 * an index (often an orientation ordinal), and query a fixed group of the table. Several of them
 * fall back to the plain lookup by id when that variant is missing. The orientation checks build
 * on these fallbacks to tell whether portrait and landscape resolve to different records.
 */
package com.mitevik.championshipracing2013;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConfigLookup {

	private final PersistentStore table;

	/**
	 * The reader must really be a PersistentStore, or this cast throws ClassCastException.
	 */
	public ConfigLookup(MapReader table) {
		this.table = (PersistentStore) table;
	}

	public ResourceEntry getEntry(Integer id) {
		return (ResourceEntry) table.lookup(id);
	}

	public ResourceEntry getByIdAndIndex(Integer id, Integer orientationOrdinal) {
		Integer slot = PersistentStore.toSlotKey(id.intValue());
		Integer key = table.combineKey(slot, orientationOrdinal.intValue());
		ResourceEntry e = (ResourceEntry) table.getEntry(Integer.valueOf(65536), key);

		// A missing per-index variant falls back to the entry stored under the bare id.
		return e == null ? getEntry(id) : e;
	}

	public StatusMessage putEntry(Integer id, StatusMessage item) {
		// put takes only the item, so the id serves just to fetch the value the caller gets back
		// as the previous one.
		StatusMessage previous = get(id);
		table.put(item);
		return previous;
	}

	public StatusMessage getOrDefault(Integer id, Integer index,
			StatusMessage item) {
		Integer slot = PersistentStore.toSlotKey(id.intValue());
		Integer key = table.combineKey(slot, index.intValue());
		StatusMessage e = (StatusMessage) table.getEntry(Integer.valueOf(589824), key);
		return e == null ? item : e;
	}

	public StatusMessage getOrDefault(Integer id, StatusMessage item) {
		StatusMessage e = get(id);
		return e == null ? item : e;
	}

	public IdNamePair getRecord(Integer id) {
		return (IdNamePair) table.lookup(id);
	}

	public StatusMessage getItem(Integer id, Integer index) {
		return getOrDefault(id, index, null);
	}

	public TextEntry getText(Integer id) {
		return (TextEntry) table.lookup(id);
	}

	public CompositeRecord getTimerByIndex(Integer id, Integer index) {
		Integer slot = PersistentStore.toSlotKey(id.intValue());
		Integer key = table.combineKey(slot, index.intValue());
		CompositeRecord e = (CompositeRecord) table.getEntry(Integer.valueOf(196608), key);
		return e == null ? getLayout(id) : e;
	}

	public StatusMessage get(Integer id) {
		return (StatusMessage) table.lookup(id);
	}

	public List getList(Integer id) {
		List<StatusMessage> list = new ArrayList<StatusMessage>();

		Integer slot = PersistentStore.toSlotKey(id.intValue());
		Integer key = table.maskKey(589824);
		Map buttons = table.getSubMap(key);

		if (buttons != null) {
			// Indices are probed from 0 upward and the loop stops at the first gap; e.g. items at
			// 0, 1 and 3 yield a list of two.
			for (int i = 0;; i++) {
				key = table.combineKey(slot, i);
				StatusMessage e = (StatusMessage) buttons.get(key);
				if (e == null) {
					break;
				}
				list.add(e);
			}
		}

		return list;
	}

	public CompositeRecord getLayout(Integer id) {
		return (CompositeRecord) table.lookup(id);
	}

	public boolean isAvailable(Integer layoutId) {
		return getLayout(layoutId) != null;
	}

	public boolean isValueAvailable(Integer contentId) {
		return getEntry(contentId) != null;
	}

	public FlagPacket getLayer(Integer id) {
		return (FlagPacket) table.lookup(id);
	}

	public boolean differsBetweenOrientations(Integer key) {
		ScreenOrientation portrait = ScreenOrientation.PORTRAIT;
		CompositeRecord portraitLayout = getTimerByIndex(key,
				Integer.valueOf(portrait.getValue()));
		CompositeRecord landscapeLayout = getTimerByIndex(key,
				Integer.valueOf(portrait.getOpposite().getValue()));

		// When neither variant exists, both calls resolve to the same base layout and the result
		// is false.
		return !portraitLayout.getId().equals(landscapeLayout.getId());
	}

	public boolean hasOrientationVariant(Integer id) {
		boolean different = false;

		ScreenOrientation portrait = ScreenOrientation.PORTRAIT;
		ResourceEntry portraitBackground = getByIdAndIndex(id,
				Integer.valueOf(portrait.getValue()));
		// Without a portrait entry, not even under the bare id, the method reports no variant.
		if (portraitBackground != null) {
			ResourceEntry landscapeBackground = getByIdAndIndex(id,
					Integer.valueOf(portrait.getOpposite().getValue()));

			Integer one = portraitBackground.getId();
			Integer two = landscapeBackground.getId();

			different = !one.equals(two);
		}

		return different;
	}
}
