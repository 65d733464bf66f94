/*
 * Sends web-service requests to the endpoint in the static serviceUrl and returns part of each
 * reply. Every call method builds a request under the fixed namespace with the given method name
 * and the caller's values keyed by strings such as "strMobile" or "userid". It puts that request
 * into an envelope, sends it through a transport created for serviceUrl, and reads the result out
 * of the envelope afterwards. checkUser goes further, scanning the result for a user and saving it
 * into the session.
 */
package com.elvevex.util;

import a.a.a.g;
import a.a.a.h;
import a.a.a.j;

import java.io.IOException;

public class ReportClient {
	private String tag = ReportClient.class.getSimpleName();
	private final String namespace = "http://tempuri.org/";
	private String soapAction = "http://tempuri.org/";

	private String methodName = "";

	/**
	 * Static and shared by every instance; the activities overwrite it from the stored district
	 * index.
	 */
	public static String serviceUrl = "http://203.0.113.1/WEBSVC_VAD/SERVICE.ASMX";

	/**
	 * Each call overwrites these three fields, so they hold the latest request, reply and data set
	 * on this instance.
	 */
	h request;
	h response;
	h dataSet;
	
	public h callService(String methodName_in) {
		try {
			
			soapAction = soapAction + methodName_in;
			methodName = methodName_in;
			request = new h(namespace, methodName);
			j envelope = new j(110);

			envelope.p = true;
			envelope.a(request);

			a.a.b.b androidHttp = new a.a.b.b(serviceUrl);

			androidHttp.a(soapAction, envelope);

			response = (h) envelope.a_3;
			// The data set is reached from the first element of the reply through "diffgram" and
			// then "NewDataSet"; if any step fails, the exception is caught below and dataSet
			// keeps its earlier value.
			dataSet = (h) (((h) ((h) response.a_(0))
					.c("diffgram")).c("NewDataSet"));

		} catch (Exception e) {
			AppLog.logError(tag, e.getMessage()+": Function Call Failed !");
		}
		// On failure this returns whatever dataSet held before, which is null if nothing has
		// succeeded on this instance yet.
		return dataSet;
	}
	
	public h callServiceWithTranId(String methodName_in, String tran_id) {
		try {
			
			soapAction = soapAction + methodName_in;
			methodName = methodName_in;
			AppLog.logError(tag, "method:" + methodName_in);
			request = new h(namespace, methodName);
		    g data = new g();
		    // The transaction id goes in through a separate g object built with "tranid", not as a
		    // keyed pair like the other methods' values.
		    data.a("tranid");
		    data.b(tran_id.toString());
		    data.l = g.b;
		    
		    request.a(data);
			
			
			j envelope = new j(110);

			envelope.p = true;
			envelope.a(request);

			a.a.b.b androidHttp = new a.a.b.b(serviceUrl);

			androidHttp.a(soapAction, envelope);

			response = (h) envelope.a_3;
			dataSet = (h) (((h) ((h) response.a_(0))
					.c("diffgram")).c("NewDataSet"));

		} catch (Exception e) {
			AppLog.logError(tag, e.getMessage()+": Function Call Failed !");
		}
		return dataSet;
	}

	public h callServiceWithMobile(String methodName_in, String fileno, String mobileno) throws IOException {
		try {
			
			soapAction = soapAction + methodName_in;
			methodName = methodName_in;
			AppLog.logError(tag, "method:" + methodName_in);
			request = new h(namespace, methodName);
			// Values are added mobile first, the reverse of the fileno, mobileno parameter order.
			request.b("strMobile", mobileno.toString());
			request.b("strfileno", fileno.toString());
			
			j envelope = new j(110);

			envelope.p = true;
			envelope.a(request);

			a.a.b.b androidHttp = new a.a.b.b(serviceUrl);

			androidHttp.a(soapAction, envelope);

			response = (h) envelope.a_3;
			dataSet = (h) (((h) ((h) response.a_(0))
					.c("diffgram")).c("NewDataSet"));

		} catch(IOException e) {
			// I/O failures reach the caller; any other exception is logged and the current dataSet
			// is returned, as in the two methods above.
			throw e;
		} catch (Exception e) {
			AppLog.logError(tag, e.getMessage()+": Function Call Failed !");
		}
		return dataSet;
	}
	
	public h callServiceWithKalam(String methodName_in, String days, String kalam, String owner) throws IOException {
		try {
			
			soapAction = soapAction + methodName_in;
			methodName = methodName_in;
			AppLog.logError(tag, "method:" + methodName_in);
			request = new h(namespace, methodName);
			request.b("strKalam", kalam);
			request.b("betweenDays", days);
			request.b("strOwner", owner);
			
			j envelope = new j(110);

			envelope.p = true;
			envelope.a(request);

			a.a.b.b androidHttp = new a.a.b.b(serviceUrl);

			androidHttp.a(soapAction, envelope);

			AppLog.logError("test", envelope.a_3.toString());
			response = (h) envelope.a_3;
			dataSet = (h) (((h) ((h) response.a_(0))
					.c("diffgram")).c("NewDataSet"));

		} catch(IOException e) {
			throw e;
		} catch (Exception e) {
			AppLog.logError(tag, e.getMessage()+": Function Call Failed !");
		}
		return dataSet;
	}
	
	public h callServiceWithCounts(String methodName_in, String days, String kalam, String cnt0to30, 
			String cnt31to45, String cnt46to60, String cnt61to75, String cnt76to90, String cnt91) throws IOException {
		try {
			
			soapAction = soapAction + methodName_in;
			methodName = methodName_in;
			AppLog.logError(tag, "method:" + methodName_in);
			request = new h(namespace, methodName);
			request.b("strKalam", kalam);
			request.b("betweenDays", days);
			request.b("strCnt0to30", cnt0to30);
			request.b("strCnt31to45", cnt31to45);
			request.b("strCnt46to60", cnt46to60);
			request.b("strCnt61to75", cnt61to75);
			request.b("strCnt76to90", cnt76to90);
			request.b("strCnt91", cnt91);
			
			j envelope = new j(110);

			envelope.p = true;
			envelope.a(request);

			a.a.b.b androidHttp = new a.a.b.b(serviceUrl);

			androidHttp.a(soapAction, envelope);

			AppLog.logError("test", envelope.a_3.toString());
			response = (h) envelope.a_3;
			dataSet = (h) (((h) ((h) response.a_(0))
					.c("diffgram")).c("NewDataSet"));

		} catch(IOException e) {
			throw e;
		} catch (Exception e) {
			AppLog.logError(tag, e.getMessage()+": Function Call Failed !");
		}
		return dataSet;
	}
	
	/**
	 * Returns true only when some data-set entry is an h whose d("USERUNQID") is true; the first
	 * such entry's USERUNQID and USERNAME are saved under userid and username, and userid is the
	 * key autoLogin in DashboardLoginActivity checks.
	 */
	public boolean checkUser(ServiceHelper session, String userid, String password) {
		boolean userFound = false;
		try {
			methodName = "CheckUser";
			soapAction = soapAction + methodName;
			AppLog.logError(tag, "method:" + methodName);
			request = new h(namespace, methodName);
			request.b("userid", userid);
			request.b("password", password);
			
			j envelope = new j(110);

			envelope.p = true;
			envelope.a(request);

			a.a.b.b androidHttp = new a.a.b.b(serviceUrl);

			androidHttp.a(soapAction, envelope);

			AppLog.logError("test", envelope.a_3.toString());
			response = (h) envelope.a_3;
			dataSet = (h) (((h) ((h) response.a_(0))
					.c("diffgram")).c("NewDataSet"));
			// A null data set means no user, and nothing is saved.
			if(dataSet==null)
				return false;
			else{
				for(int i=0; i<dataSet.a_();i++){
					Object row = dataSet.a_(i);
					if(row instanceof h){
						h ds = (h) row;
						 if(ds.d("USERUNQID")){
							 session.saveValue("userid", ds.c("USERUNQID").toString());
							 session.saveValue("username", ds.c("USERNAME").toString());
							 userFound = true;
							 break;
						 }
					}
				}
			}
		
		}catch(Exception e){
			// Any exception during the call or the entry scan also gives false.
			AppLog.logError(tag, e.getMessage());
			return false;
		}
		AppLog.logError(tag, dataSet.toString());
		return userFound;
	}
}
