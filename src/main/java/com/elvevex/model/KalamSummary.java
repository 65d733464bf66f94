package com.elvevex.model;

/**
 * One kalam's row of the role-wise summary: the file counts in six age buckets and their total.
 * The role its callers pass first is not shown anywhere, so it is not kept.
 */
public class KalamSummary {
	private String kalam;
	private String days0To30, days31To45, days46To60, days61To75, days76To90, daysOver90;
	private String total;

	public KalamSummary(String role, String kalam, String days0To30, String days31To45,
			String days46To60, String days61To75, String days76To90, String daysOver90,
			String total) {
		this.kalam = kalam;
		this.days0To30 = days0To30;
		this.days31To45 = days31To45;
		this.days46To60 = days46To60;
		this.days61To75 = days61To75;
		this.days76To90 = days76To90;
		this.daysOver90 = daysOver90;
		this.total = total;
	}

	public String getKalam() {
		return kalam;
	}

	public String getDays0To30() {
		return days0To30;
	}

	public String getDays31To45() {
		return days31To45;
	}

	public String getDays46To60() {
		return days46To60;
	}

	public String getDays61To75() {
		return days61To75;
	}

	public String getDays76To90() {
		return days76To90;
	}

	public String getDaysOver90() {
		return daysOver90;
	}

	public String getTotal() {
		return total;
	}
}
