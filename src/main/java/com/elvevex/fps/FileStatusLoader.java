package com.elvevex.fps;

import com.elvevex.util.AppLog;
import com.elvevex.util.ReportClient;
import com.elvevex.util.ServiceHelper;

import webservice.soap.model.SoapRecord;

class FileStatusLoader extends Thread {
	final FileStatusResult result;

	FileStatusLoader(final FileStatusResult fileStatusResult) {
		result = fileStatusResult;
	}

	@Override
	public void run() {
		try {
			int tot = 0;
			int openionrecord = 0;
			int srvrecord = 0;
			final ReportClient client = new ReportClient();
			final ServiceHelper helper = new ServiceHelper(result);
			result.response = client.callWithParams("GetFileStatus", result.requestParams);
			if (result.response != null) {
				// first pass counts each kind of record to size the arrays
				for (int i = 0; i < result.response.getPropertyCount(); i++) {
					final Object nj = result.response.getPropertyAt(i);
					if (nj instanceof SoapRecord) {
						final SoapRecord record = (SoapRecord) nj;
						if (record.hasProperty("CURRENTOWNER"))
							tot++;
						if (record.hasProperty("OPENION"))
							openionrecord++;
						if (record.hasProperty("SRVNO"))
							srvrecord++;
					}
				}
				AppLog.debug(result.tag,"totrecord:" + tot);
				AppLog.debug(result.tag,"openionrecord:" + openionrecord);
				AppLog.debug(result.tag,"srvrecord:" + srvrecord);

				result.prevOwners = new String[tot];
				result.currentOwners = new String[tot];
				result.kalams = new String[tot];
				result.outTimes = new String[tot];
				result.fileTypes = new String[tot];

				result.opinionUsers = new String[openionrecord];
				result.opinionSendDates = new String[openionrecord];
				result.opinionReceiveDates = new String[openionrecord];
				result.opinions = new String[openionrecord];

				result.srvNos = new String[srvrecord];
				result.blockNos = new String[srvrecord];
				result.areas = new String[srvrecord];

				int oequence = 0;
				int srv = 0;
				for (int i = 0; i < result.response.getPropertyCount(); i++) {
					final Object nj = result.response.getPropertyAt(i);
					if (nj instanceof SoapRecord) {
						final SoapRecord record = (SoapRecord) nj;
						if (record.hasProperty("CURRENTOWNER")) {
							result.prevOwners[i] = record.getProperty("PREVOWNER").toString();
							result.currentOwners[i] = record.getProperty("CURRENTOWNER").toString();
							result.kalams[i] = record.getProperty("KALAM").toString();
							result.outTimes[i] = record.getProperty("OUT_TIME1").toString();
							try {
								result.fileTypes[i] = record.getProperty("FTYPE").toString();
							} catch (Exception e) {
								result.fileTypes[i] = "-";
							}
						} else if (record.hasProperty("NAME") && result.nameLoaded == 0) {
							result.applicantName = record.getProperty("NAME").toString();
							result.applicantAddress = record.getProperty("ADDRESS").toString();
							result.nameLoaded = 1;
						} else if (record.hasProperty("OPENION")) {
							result.opinionUsers[oequence] = record.getProperty("USERNAME").toString();
							result.opinionSendDates[oequence] = record.getProperty("SENDDATE").toString();
							result.opinionReceiveDates[oequence] = record.getProperty("RECEIVEDATE").toString();
							result.opinions[oequence] = record.getProperty("OPENION").toString();
							oequence++;
						} else if (record.hasProperty("SRVNO")) {
							result.srvNos[srv] = record.getProperty("SRVNO").toString();
							result.blockNos[srv] = record.getProperty("BLKNO").toString();
							result.areas[srv] = record.getProperty("AREA").toString();
							srv++;
						} else if (record.hasProperty("VILLAGE")) {
							result.villageText.setText((": " + record.getProperty("VILLAGE").toString()));
							result.talukaText.setText((": " + record.getProperty("TALUKA").toString()));
						}
					}
				}
			}
		} catch (final Exception ex) {
			AppLog.debug(result.tag, ex.getMessage().toString());
		}
		result.handler.post(result.updateRunnable);
	}
}
