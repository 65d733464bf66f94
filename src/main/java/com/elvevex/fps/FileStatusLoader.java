/*
 * Worker thread that fetches one file's status for FileStatusResult and unpacks the reply into
 * parallel string arrays and single fields on that activity. The reply is read twice: once to
 * count the rows of each group, then to fill the arrays those counts sized. The thread ends by
 * posting result.uiUpdater on result.handler, so the UI thread binds lists and labels only after
 * this thread has written its fields.
 */
package com.elvevex.fps;

import a.a.a.h;

import com.elvevex.util.AppLog;
import com.elvevex.util.ReportClient;
import com.elvevex.util.ServiceHelper;

class FileStatusLoader extends Thread {
	/**
	 * The activity that supplies the file number, handler and tag, and that receives every parsed
	 * value.
	 */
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
			// A null reply skips both passes: the arrays keep their earlier values, and the
			// updater is still posted.
			result.dataHolder = client.callServiceWithTranId("GetFileStatus", result.fileNo);
			if (result.dataHolder != null) {
				// first pass counts each kind of record to size the arrays
				for (int i = 0; i < result.dataHolder.a_(); i++) {
					final Object obj = result.dataHolder.a_(i);
					if (obj instanceof h) {
						final h record = (h) obj;
						if (record.d("CURRENTOWNER"))
							tot++;
						if (record.d("OPENION"))
							openionrecord++;
						if (record.d("SRVNO"))
							srvrecord++;
					}
				}
				AppLog.debug(result.tag,"totrecord:" + tot);
				AppLog.debug(result.tag,"openionrecord:" + openionrecord);
				AppLog.debug(result.tag,"srvrecord:" + srvrecord);

				// Arrays in a group share one length, so index k across prevOwners, currentOwners,
				// kalams, outTimes and fileTypes describes the same movement row; a count of zero
				// gives empty arrays, not null.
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

				// Each group has its own cursor, which advances only when that group takes a row.
				// For example, movement rows at reply positions 0, 2 and 5 land in slots 0, 1 and
				// 2.
				int opinion = 0;
				int srv = 0;
				int movement = 0;
				for (int i = 0; i < result.dataHolder.a_(); i++) {
					final Object obj = result.dataHolder.a_(i);
					if (obj instanceof h) {
						final h record = (h) obj;
						if (record.d("CURRENTOWNER")) {
							result.prevOwners[movement] = record.c("PREVOWNER").toString();
							result.currentOwners[movement] = record.c("CURRENTOWNER").toString();
							result.kalams[movement] = record.c("KALAM").toString();
							result.outTimes[movement] = record.c("OUT_TIME1").toString();
							// FTYPE is optional. If reading it fails, "-" is stored, and
							// FileStatusUiUpdater shows that as the under-process text.
							try {
								result.fileTypes[movement] = record.c("FTYPE").toString();
							} catch (Exception e) {
								result.fileTypes[movement] = "-";
							}
							movement++;
						} else if (record.d("NAME") && result.nameLoaded == 0) {
							result.applicantName = record.c("NAME").toString();
							result.applicantAddress = record.c("ADDRESS").toString();
							result.nameLoaded = 1;
						} else if (record.d("OPENION")) {
							result.opinionUsers[opinion] = record.c("USERNAME").toString();
							result.opinionSendDates[opinion] = record.c("SENDDATE").toString();
							result.opinionReceiveDates[opinion] = record.c("RECEIVEDATE").toString();
							result.opinions[opinion] = record.c("OPENION").toString();
							opinion++;
						} else if (record.d("SRVNO")) {
							result.srvNos[srv] = record.c("SRVNO").toString();
							result.blockNos[srv] = record.c("BLKNO").toString();
							result.areas[srv] = record.c("AREA").toString();
							srv++;
						} else if (record.d("VILLAGE")) {
							// Village and taluka get a leading ": " because the updater sets them
							// as the whole label text, while name and address are appended with "
							// : ".
							result.villageName = ": " + record.c("VILLAGE").toString();
							result.talukaName = ": " + record.c("TALUKA").toString();
						}
					}
				}
			}
		} catch (final Exception ex) {
			// Any exception stops parsing where it stands; slots filled so far keep their values
			// and the rest stay null.
			AppLog.debug(result.tag, ex.getMessage());
		}
		// This is posted after success, a null reply or a caught exception alike; arrays that were
		// never built can send the updater into its NullPointerException branch.
		result.handler.post(result.uiUpdater);
	}
}
