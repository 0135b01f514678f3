package com.mitevik.championshipracing2013;

/**
 * Allows a call only if the last allowed one is more than the minimum interval ago.
 */
public class RateLimiter {

	private static final long MIN_INTERVAL_MS = 400;
	
	private long lastAllowedTime;
	
	public boolean tryAcquire() {
		
		long now = System.currentTimeMillis();
		long minAllowedTime = now - MIN_INTERVAL_MS;
		
		// The class-wide lock serializes all instances. A call passes only when strictly more than
		// 400 ms have passed.
		synchronized (RateLimiter.class) {
			if (lastAllowedTime < minAllowedTime) {
				lastAllowedTime = now;
				return true;
			}
		}
		
		return false;
	}
}
