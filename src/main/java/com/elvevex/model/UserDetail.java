package com.elvevex.model;

/**
 * One pending file of an owner: its tran id, dates, taluka, village, applicant name and serial
 * number with year.
 */
public class UserDetail {
	private String tranId;
	private String fileDate, appDate;
	private String taluka, village;
	private String name;
	private String srNoYear;

	public UserDetail(String tranId, String fileDate, String appDate, String taluka,
			String village, String name, String srNoYear) {
		this.tranId = tranId;
		this.fileDate = fileDate;
		this.appDate = appDate;
		this.taluka = taluka;
		this.village = village;
		this.name = name;
		this.srNoYear = srNoYear;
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
