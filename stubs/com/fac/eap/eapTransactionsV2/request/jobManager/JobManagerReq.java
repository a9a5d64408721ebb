/*
 * Stand-in for the EAP transaction library (com.fac.eap.eapTransactionsV2), which no registry
 * serves: only the members that this project calls.
 */
package com.fac.eap.eapTransactionsV2.request.jobManager;

import com.fac.eap.eapTransactionsV2.base.Transaction;

public class JobManagerReq extends Transaction {
	private String sBatchId;
	public JobManagerReq(){
		super("JOB_MANAGER_REQ");
	}
	public String getBatchId(){
		return this.sBatchId;
	}
	public void setBatchId(String sBatchIdParam){
		this.sBatchId = sBatchIdParam;
	}
}
