package com.elvevex.model;

/**
 * One pending file of an owner, as its list shows it: tran id, applicant name, village and taluka.
 * The dates and serial number its callers pass are shown nowhere, so they are not kept.
 */
public class UserDetail {
	private String tranId;
	private String taluka, village;
	private String name;

	public UserDetail(String tranId, String fileDate, String appDate, String taluka,
			String village, String name, String srNoYear) {
		this.tranId = tranId;
		this.taluka = taluka;
		this.village = village;
		this.name = name;
	}

	public String getTranId() {
		return tranId;
	}

	/** The number the file status is looked up by: the tran id, as the file search sends it. */
	public String getFileNo() {
		return tranId;
	}

	public String getName() {
		return name;
	}

	public String getVillage() {
		return village;
	}

	public String getTaluka() {
		return taluka;
	}
}
