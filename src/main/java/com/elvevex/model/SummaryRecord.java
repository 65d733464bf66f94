package com.elvevex.model;

/**
 * One current owner's row of the user-wise summary: the owner shown, the counts in six age
 * buckets and the owner's key that the details screen looks files up by.
 */
public class SummaryRecord {
	private String user;
	private String count0to30, count31to45, count46to60, count61to75, count76to90, countAbove90;
	private String owner;

	public SummaryRecord(String user, String count0to30, String count31to45, String count46to60,
			String count61to75, String count76to90, String countAbove90, String owner) {
		this.user = user;
		this.count0to30 = count0to30;
		this.count31to45 = count31to45;
		this.count46to60 = count46to60;
		this.count61to75 = count61to75;
		this.count76to90 = count76to90;
		this.countAbove90 = countAbove90;
		this.owner = owner;
	}

	/** The current owner as shown. */
	public String getUser() {
		return user;
	}

	/** The current owner's key, handed on as "owner1". */
	public String getOwner() {
		return owner;
	}

	public String getCount0to30() {
		return count0to30;
	}

	public String getCount31to45() {
		return count31to45;
	}

	public String getCount46to60() {
		return count46to60;
	}

	public String getCount61to75() {
		return count61to75;
	}

	public String getCount76to90() {
		return count76to90;
	}

	public String getCountAbove90() {
		return countAbove90;
	}
}
