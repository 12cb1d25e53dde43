/*
 * One shared instance counts calls to isOverLimit under its lock, and the first ten-minute window
 * starts when the instance is created.
 */
package ctrip.business;

/**
 * Counts requests in ten-minute windows and reports when more than 100 were made.
 */
public class RequestRateLimiter
{
	private static RequestRateLimiter instance = new RequestRateLimiter();
	private long lastResetTime = 0L;

	private int requestCount = 0;

	private RequestRateLimiter()
	{
		this.lastResetTime = System.currentTimeMillis();
		this.requestCount = 0;
	}

	public static RequestRateLimiter getInstance()
	{
		return (instance);
	}

	synchronized public boolean isOverLimit()
	{
		boolean isOver = false;
		// The call that opens a new window returns false and is not counted.
		if ((System.currentTimeMillis() - this.lastResetTime) > 10 * 60 * 1000)
		{
			this.lastResetTime = System.currentTimeMillis();
			this.requestCount = 0;
		}
		else if (this.requestCount > 100)
		{
			isOver = true;
			this.requestCount++;
		}
		else
		{
			this.requestCount++;
		}
		return isOver;
	}
}
