/*
 * Wraps the default EventBus; register and unregister check isRegistered first, so repeated calls
 * do nothing, and post sends TaggedValue events.
 */
package com.teltator.home.event;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {

	public static void register(Object subscriber) {
		if (!EventBus.getDefault().isRegistered(subscriber)) {
			EventBus.getDefault().register(subscriber);
		}
	}

	public static void unregister(Object subscriber) {
		if (EventBus.getDefault().isRegistered(subscriber)) {
			EventBus.getDefault().unregister(subscriber);
		}
	}

	public static void post(TaggedValue event) {
		EventBus.getDefault().post(event);
	}

}
