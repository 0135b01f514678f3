/*
 * Builds readable names for ids for log or debug text, taken at class load from the public static
 * final Integer fields of ConfigKeys.
 */
package com.mitevik.championshipracing2013;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Map;

public final class ConstantNames {
	
	private ConstantNames() {
		super();
	}
	
	public static String describeKey(StreamedItem key) {
		return key != null ?
				namesById.get(key.getId()) + ": " + key :
				"NULL";
	}
	
	public static String describeId(Integer id) {
		String result = (String) namesById.get(id);
		if (result == null) {
			// When no exact name exists, bits 8 to 15 are read as an index suffix: 0x0305 looks up
			// 0x0005 and, if that is named, yields the name followed by [3].
			Integer index = id & ~0x0FF00;
			Integer suffix = (id & 0x0000FF00) >> 8; 
			String baseName = (String) namesById.get(index);
			if (baseName == null) {
				result = "<<Unknown ID: 0x" + new Formatter().format("%1$08X", id) + ">>";
			} else {
				result = baseName + "[" + suffix + "]";
			}
		}
		return result;
	}
	
	private static final Map namesById = new HashMap();
	
	static {
        try {
			for (Field field : ConfigKeys.class.getDeclaredFields()) {
				int modifiers = field.getModifiers();
				if (Modifier.isPublic(modifiers) &&
						Modifier.isStatic(modifiers) &&
						Modifier.isFinal(modifiers)) {
					// Only fields declared as boxed Integer qualify; primitive int constants are
					// skipped.
					if (field.getGenericType().equals(Integer.class)) {
						namesById.put((Integer)field.get(null), field.getName());
					}
				}
			}
		} catch (IllegalArgumentException e) {
			throw new IllegalStateException(e);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
