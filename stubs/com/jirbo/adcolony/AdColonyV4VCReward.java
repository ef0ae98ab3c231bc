// Stand-in for AdColony's reward.
package com.jirbo.adcolony;

/**
 * Unlike AdColony's class, this stub has no name() or amount().
 */
public class AdColonyV4VCReward {
	private final boolean success;

	AdColonyV4VCReward(boolean success) {
		this.success = success;
	}

	public boolean success() {
		return success;
	}
}
