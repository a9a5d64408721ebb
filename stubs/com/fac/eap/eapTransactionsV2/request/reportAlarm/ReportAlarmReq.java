/*
 * Stand-in for the EAP transaction library (com.fac.eap.eapTransactionsV2), which no registry
 * serves: only the members that this project calls.
 */
package com.fac.eap.eapTransactionsV2.request.reportAlarm;

import com.fac.eap.eapTransactionsV2.base.Transaction;

public class ReportAlarmReq extends Transaction {
	private long nAlarmCode;
	private String sAlarmId;
	private String sAlarmText;
	private String sChamberId;
	private int nAlarmState;
	public ReportAlarmReq(){
		super("REPORT_ALARM_REQ");
	}
	public void setAlarmCode(long nAlarmCodeParam){
		this.nAlarmCode = nAlarmCodeParam;
	}
	public void setAlarmId(String sAlarmIdParam){
		this.sAlarmId = sAlarmIdParam;
	}
	public void setAlarmText(String sAlarmTextParam){
		this.sAlarmText = sAlarmTextParam;
	}
	public void setChamberId(String sChamberIdParam){
		this.sChamberId = sChamberIdParam;
	}
	public void setAlarmState(int nAlarmStateParam){
		this.nAlarmState = nAlarmStateParam;
	}
}
