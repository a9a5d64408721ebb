/*
 * Stand-in for the EAP transaction library (com.fac.eap.eapTransactionsV2), which no registry
 * serves: only the members that this project calls.
 */
package com.fac.eap.eapTransactionsV2.reply.runningLotInfo;

import com.fa.object.Lot;
import com.fac.eap.eapTransactionsV2.base.Transaction;

import java.util.HashMap;
import java.util.Vector;

/**
 * The running lots in order, with a port id and a batch number by lot id, and the equipment status.
 */
public class RunningLotInfoRpy extends Transaction {
	private Vector vLot = new Vector();
	private HashMap mapPortId = new HashMap();
	private HashMap mapBatchNo = new HashMap();
	private String sEqpStatus;
	public RunningLotInfoRpy(){
		super("RUNNING_LOT_INFO_RPY");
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
	public void setEqpStatus(String sEqpStatusParam){
		this.sEqpStatus = sEqpStatusParam;
	}
}
