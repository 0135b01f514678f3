/*
 * When constructed, registers three message ids, each with its message class and handler.
 * getFactory returns the shared RegistryHolder.INSTANCE rather than a new registry.
 */
package com.mitevik.championshipracing2013;

public class MessageRegistry extends ClassRegistry {
	
	public MessageRegistry() {
		register(ConfigKeys.WRAPPER_ACTION_ID, WrapperAction.class,
				new WrapperActionHandler());
		register(ConfigKeys.STATUS_ID, StatusMessage.class,
				new StatusHandler());
		register(ConfigKeys.OBJECT_LIST_ID, ObjectListMessage.class,
				new ListDispatchHandler());
	}
	
	public static TypeRegistry getFactory(){
		return RegistryHolder.INSTANCE;
	}
}
