/*
 * Stand-in for the EAP transaction library (com.fac.eap.eapTransactionsV2), which no registry
 * serves: only the members that this project calls.
 */
package com.fac.eap.eapTransactionsV2.reply.jobManager;

import com.fa.object.Lot;
import com.fac.eap.eapTransactionsV2.base.Transaction;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * The lots of a job in the order they were added, with a port id and a batch number by lot id.
 */
public class JobManagerRpy extends Transaction {
	private Vector vLot = new Vector();
	private HashMap mapPortId = new HashMap();
	private HashMap mapBatchNo = new HashMap();
	public JobManagerRpy(){
		super("JOB_MANAGER_RPY");
	}
	public void addLot(Lot lotParam){
		this.vLot.addElement(lotParam);
	}
	public void addPortId(String sLotIdParam,String sPortIdParam){
		this.mapPortId.put(sLotIdParam,sPortIdParam);
	}
	public void addBatchNo(String sLotIdParam,String sBatchNoParam){
		this.mapBatchNo.put(sLotIdParam,sBatchNoParam);
	}
	public Iterator getLotList(){
		return this.vLot.iterator();
	}
	public String getPortIdByLotId(String sLotIdParam){
		return (String)this.mapPortId.get(sLotIdParam);
	}
	public String getBatchNoByLotId(String sLotIdParam){
		return (String)this.mapBatchNo.get(sLotIdParam);
	}
}
